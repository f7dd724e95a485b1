/*
 * Changes only the row source; loading, helper lifetime and display stay in Viewing.show().
 */
package com.welrilor.MoneySave;

/**
 * Lists every month total, one row each, as DB.getRecord() gives it.
 */
public class Record extends Viewing {
	@Override
	protected String[] rows(DB mDbHelper) {
		return mDbHelper.getRecord();
	}
}
