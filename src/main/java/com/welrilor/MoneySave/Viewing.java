/*
 * Each refresh opens a new DB helper, reads the rows and closes the helper before the adapter is
 * set, so no connection outlives a refresh. Subclasses override rows() to choose which data is
 * listed.
 */
package com.welrilor.MoneySave;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

/**
 * Lists every entry, one row each, as DB.getAll() gives it. Record and Menu reuse this list.
 */
public class Viewing extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show();
	}

	// Reloads the rows from the database into the list.
	protected void show() {
		DB mDbHelper = new DB(this);
		mDbHelper.open();
		String[] rows = rows(mDbHelper);
		mDbHelper.close();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	/**
	 * Subclass hook; by default every stored entry is listed.
	 */
	protected String[] rows(DB mDbHelper) {
		return mDbHelper.getAll();
	}
}
