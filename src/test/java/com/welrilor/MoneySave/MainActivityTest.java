/*
 * Drives MainActivity under Robolectric by typing amounts, clicking buttons and answering dialogs,
 * then checks the shown total against what the database holds. start() builds a fresh activity
 * before each test. Helpers read the total field, open the list screens through the menu's
 * intents, and copy an adapter's rows into an array for comparison. The database is reached
 * through the application context, so tests read the same stored data the activity writes.
 */
package com.welrilor.MoneySave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so a test can pause and resume the same activity.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
	}

	private String total() {
		return ((EditText) main.findViewById(R.id.e1)).getText().toString();
	}

	// Types the amount and taps add.
	private void add(String amount) {
		((EditText) main.findViewById(R.id.e2)).setText(amount);
		main.findViewById(R.id.b1).performClick();
	}

	// Taps the button, then the dialog's Yes or No.
	private void confirm(int button, int which) {
		main.findViewById(button).performClick();
		// The latest dialog is the one the button click just opened.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(which).performClick();
		// Runs messages posted to the main looper by the dialog click, so their effects are done
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Picks the menu item and starts the screen that its intent names.
	private ListActivity open(int item, Class<? extends ListActivity> expected) {
		shadowOf(main).clickMenuItem(item);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Robolectric records the started intent instead of launching it, so the target screen is
		// built from that intent here.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	private static String[] rows(ListActivity screen) {
		ListAdapter adapter = screen.getListAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) adapter.getItem(i);
		}
		return rows;
	}

	private DB db() {
		return new DB(RuntimeEnvironment.getApplication()).open();
	}

	@Test
	public void opensWithStoredTotal() {
		DB db = db();
		db.insert("Food", 7.25);
		db.close();
		// Rebuilt after the insert, because the activity from start() was created before 7.25 was
		// stored.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("7.25", total());
		assertEquals("$", ((EditText) main.findViewById(R.id.e2)).getHint().toString());
		assertEquals(5, ((android.widget.Spinner) main.findViewById(R.id.s1)).getCount());
	}

	@Test
	public void addStoresEntriesAndShowsSum() {
		add("12.5");
		add("3");
		// 12.5 + 3 = 15.5 is shown with two decimals, and the amount field goes back to "0".
		assertEquals("15.50", total());
		assertEquals("0", ((EditText) main.findViewById(R.id.e2)).getText().toString());
		// The blank add leaves the sum at 15.50, yet three entries are expected in the table
		// afterwards.
		add("");
		assertEquals("15.50", total());
		DB db = db();
		assertEquals(3, db.getAll().length);
		assertEquals(15.5, db.getPrice(), 0);
		db.close();
	}

	@Test
	public void addThatIsNotStoredLeavesTheTotal() {
		add("4");
		SQLiteDatabase notes = SQLiteDatabase.openDatabase(main.getDatabasePath("notes.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// With the table gone, the next add cannot be stored, and the total must stay at 4.00.
		notes.execSQL("drop table notes");
		notes.close();
		add("5");
		assertEquals("4.00", total());
	}

	@Test
	public void addKeepsAddingWhereTheDecimalSeparatorIsAComma() {
		Locale locale = Locale.getDefault();
		// A German default locale formats decimals with a comma. The two adds must still sum to
		// 9.00.
		Locale.setDefault(Locale.GERMANY);
		add("4");
		add("5");
		Locale.setDefault(locale);
		assertEquals("9.00", total());
	}

	@Test
	public void monthEndNoKeepsAndYesStoresTheMonth() {
		add("12.5");
		confirm(R.id.button1, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("12.50", total());
		DB db = db();
		// With no month stored yet, getRecord() is expected to give one empty string, not an empty
		// array.
		assertArrayEquals(new String[] {""}, db.getRecord());
		confirm(R.id.button1, DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", total());
		// Yes stores the month as number then sum, "1_$12.5", and empties the entry list.
		assertArrayEquals(new String[] {"1_$12.5"}, db.getRecord());
		assertArrayEquals(new String[] {""}, db.getAll());
		db.close();
	}

	@Test
	public void resetClearsEntriesAndMonths() {
		add("4");
		confirm(R.id.button1, DialogInterface.BUTTON_POSITIVE);
		add("5");
		// button2 is the reset. It must clear both the new entry and the month stored earlier.
		confirm(R.id.button2, DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", total());
		DB db = db();
		assertArrayEquals(new String[] {""}, db.getAll());
		assertArrayEquals(new String[] {""}, db.getRecord());
		db.close();
	}

	@Test
	public void exitFinishes() {
		// Menu item 4 is exit.
		shadowOf(main).clickMenuItem(4);
		assertTrue(main.isFinishing());
	}

	@Test
	public void viewDetailsListsEveryEntry() {
		add("12.5");
		add("3");
		// Menu item 1 opens Viewing, whose rows must equal getAll() in the same order.
		String[] rows = rows(open(1, Viewing.class));
		assertEquals(2, rows.length);
		assertTrue(rows[0].endsWith("_$12.5") && rows[1].contains("_$3"));
		DB db = db();
		assertArrayEquals(db.getAll(), rows);
		db.close();
	}

	@Test
	public void viewRecordsListsEveryMonth() {
		add("12.5");
		confirm(R.id.button1, DialogInterface.BUTTON_POSITIVE);
		add("3");
		confirm(R.id.button1, DialogInterface.BUTTON_POSITIVE);
		// Months are numbered 1, 2 in the order they were stored.
		String[] rows = rows(open(2, Record.class));
		assertEquals(2, rows.length);
		assertEquals("1_$12.5", rows[0]);
		assertTrue(rows[1].startsWith("2_$3"));
	}

	@Test
	public void tappingAnEntryDeletesIt() {
		add("12.5");
		add("3");
		ListActivity screen = open(3, Menu.class);
		String kept = rows(screen)[1];
		// Tapping position 0 removes the 12.5 entry, leaving only the 3 row, on screen and in the
		// table.
		shadowOf(screen.getListView()).performItemClick(0);
		assertArrayEquals(new String[] {kept}, rows(screen));
		DB db = db();
		assertArrayEquals(new String[] {kept}, db.getAll());
		db.close();
		// Pausing and resuming makes main show the total again, and "3.0" is expected here rather
		// than two decimals.
		controller.pause().resume();
		assertEquals("3.0", total());
	}
}
