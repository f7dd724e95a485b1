/*
 * Deletion runs through a DB helper opened and closed around the single delete call. show() then
 * rebuilds the whole list from the table, so the tapped row disappears.
 */
package com.welrilor.MoneySave;

import android.view.View;
import android.widget.ListView;

/**
 * Lists the entries as Viewing does; tapping one deletes it and shows what is left.
 */
public class Menu extends Viewing {
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// A row is "date_type_$price"; the date text before the first "_" is the entry's key.
		String date = ((String) l.getItemAtPosition(position)).split("_")[0];
		DB mDbHelper = new DB(this);
		mDbHelper.open();
		mDbHelper.delete(date);
		mDbHelper.close();
		show();
	}
}
