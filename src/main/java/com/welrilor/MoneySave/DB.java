/*
 * Stores spending entries and monthly totals in SQLite through the nested SQLiteOpenHelper. open()
 * must run before any other method, because every query uses the db handle it sets, and close()
 * ends the session. The notes table holds one row per entry. The months table holds one row per
 * closed month. fillin followed by deletesome moves the current entries into a month record.
 */
package com.welrilor.MoneySave;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.Timestamp;

public class DB {
 
    public static final String KEY_DATES = "dates";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PRICE = "price";
 
    private static final String DATABASE_TABLE = "notes";
    private static final String DATABASE_TABLER = "months";
    private Context mContext = null;
 
    /**
     * Each entry is keyed by its date text. insert() fills it from a Timestamp's text, to the
     * millisecond, and delete() must be given that same string.
     */
    private static final String DATABASE_CREATE =
        "CREATE TABLE " + DATABASE_TABLE + "("+KEY_DATES + " date primary key,"
        + KEY_TYPE + " TEXT," +
        KEY_PRICE   + " double"+");";
    private static final String DATABASE_CREATER =
    	        "CREATE TABLE " + DATABASE_TABLER + "("
    	        + "month" + " integer," +
    	        KEY_PRICE   + " double"+");";
    
    private DatabaseHelper dbHelper;
    private SQLiteDatabase db;
 
    /**
     * Creates both tables on the open database. SQLite rejects CREATE TABLE for a table that
     * already exists, so callers either drop the tables first or catch the failure.
     */
    public void createtable() {
    	 db.execSQL(DATABASE_CREATE);
    	 db.execSQL(DATABASE_CREATER);
    }

    
    public DB(Context ctx) {
        mContext = ctx;
    }
 
    /**
     * Builds the helper, which runs onCreate or onUpgrade as needed, and keeps the writable handle
     * for the other methods. It returns this so calls can be chained.
     */
    public DB open() throws SQLException {
        dbHelper = new DatabaseHelper(mContext);
        db = dbHelper.getWritableDatabase();
        return this;
    }
 
    public void close() {
        dbHelper.close();
    }
    public void fillin(double price){
    	Cursor cr=db.rawQuery("select * from months;",null);
    	// Months are numbered by row count: with 3 rows already stored, the new row gets month 4.
    	int temp=cr.getCount()+1;//next month number
    	cr.close();
    	String fill="insert into months values("+temp+","+price+");";
    	db.execSQL(fill);
    }
    
    public void insert(String type,double price) {
    	Timestamp dt=new Timestamp(System.currentTimeMillis());
    	String it="insert into notes values(?,?,?);";
    	// Two inserts with the same timestamp text would break the primary key, and execSQL then
    	// throws SQLException.
    	db.execSQL(it, new Object[]{dt.toString(), type, price});
    }
 
    public void delete(String date) {
       String de="delete from notes where dates =?;";
       db.execSQL(de, new Object[]{date});
    }

    
        
    public String[] getAll() {
    	Cursor cr=db.rawQuery("select* from "+DATABASE_TABLE,null);
    	String all="";
    	int index_dates=cr.getColumnIndex(KEY_DATES);
    	int index_type=cr.getColumnIndex(KEY_TYPE);
    	int index_price=cr.getColumnIndex(KEY_PRICE);
    	for(cr.moveToFirst();!cr.isAfterLast();cr.moveToNext())
    	{
    		// Each row becomes date_type_$price followed by a semicolon, so the split below yields
    		// one string per row. On an empty table the split returns a single empty string.
    		all=all+cr.getString(index_dates)+"_"+cr.getString(index_type)+"_"+"$"+cr.getString(index_price)+";";
    	}
    	cr.close();
    	return all.split(";");
    }
    
    public String[] getRecord() {
    	Cursor cr=db.rawQuery("select* from "+DATABASE_TABLER,null);
    	String all="";
    	int index_month=cr.getColumnIndex("month");
    	int index_price=cr.getColumnIndex(KEY_PRICE);
    	for(cr.moveToFirst();!cr.isAfterLast();cr.moveToNext())
    	{
    		// Rows read as month_$price, for example 4_$120.5.
    		all=all+cr.getString(index_month)+"_$"+cr.getString(index_price)+";";
    	}
    	cr.close();
    	return all.split(";");
    }
    
    /**
     * Removes both tables, losing all entries and month records. createtable must follow before
     * this object is used again.
     */
    public void droptable() {
    	db.execSQL("drop table months;");
    	db.execSQL("drop table "+DATABASE_TABLE+";");
    }    
    
    public double getPrice() {
    	Cursor cr=db.rawQuery("select* from "+DATABASE_TABLE,null);
    	int index_price=cr.getColumnIndex(KEY_PRICE);
    	double temp=0;
    	for(cr.moveToFirst();!cr.isAfterLast();cr.moveToNext())
    	{
    		// Prices are read as text and parsed, so prices 2.5 and 3 sum to 5.5.
    		temp=temp+Double.parseDouble(cr.getString(index_price));
    	}
    	cr.close();
    	return temp;
    }
    
    
    /**
     * Empties the notes table only; month records stay.
     */
    public void deletesome() {
    	db.execSQL("delete from "+DATABASE_TABLE+";");
     }

    private static class DatabaseHelper extends SQLiteOpenHelper {
 
        private static final String DATABASE_NAME = "notes.db";
        private static final int DATABASE_VERSION = 2;
 
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
 
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
            db.execSQL(DATABASE_CREATER);
        }
 
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        	// A version change drops both tables and recreates them empty, so stored data does not
        	// survive an upgrade.
        	db.execSQL("DROP TABLE IF EXISTS "+DATABASE_TABLE);
        	db.execSQL("DROP TABLE IF EXISTS "+DATABASE_TABLER);
            onCreate(db);
        }
 
    }
 
  
}
