/*
 * Drives the main screen of a spending tracker. A read-only field shows the running total, an
 * input field and a type spinner add entries, and two buttons close the month or wipe everything.
 * Each handler opens a fresh DB, does its work and closes it, so no connection is held between
 * events. The total is read back from the stored entry prices in onCreate and onResume; between
 * those it lives in the field's text, which the add and month-end handlers parse. The options menu
 * starts other screens by class name.
 */
package com.welrilor.MoneySave;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MainActivity extends Activity {
	private EditText amountEdit;
	private EditText addEdit;
	private Spinner typeSpinner;
	private Button addButton;
	private Button monthButton;
	private Button resetButton;
	private DB mDbHelper;
	 /**
	  * Item ids for the options menu; onMenuItemSelected switches on them.
	  */
	 private static final int M_V1 = 1;
	 private static final int M_V2 = 2;
	 private static final int M_D = 3;
	 private static final int M_E = 4;
	 boolean start=false;
	 
	 TranslateAnimation translateAnimation;
	  RotateAnimation anim;
	RotateAnimation leftAnim,rightAnim;
	@Override 
	protected void onDestroy() {
		
 super.onDestroy();
	}
	
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		menu.add(0, M_V1, 0,getResources().getString(R.string.vd)); //添加Menu选项
        menu.add(0, M_V2, 0, getResources().getString(R.string.vr));
        menu.add(0, M_D, 0, getResources().getString(R.string.dd));
        menu.add(0, M_E, 0, getResources().getString(R.string.e));      
		return super.onCreateOptionsMenu(menu);
	}

	
@Override
public boolean onMenuItemSelected(int featureId, MenuItem item) {
	 Class cls = null;
	switch(item.getItemId())
    {
    case M_V1:
        try {
             // The class is looked up by name at runtime. If it cannot be found, the stack trace
             // is printed and no screen opens.
             cls = Class.forName("com.welrilor.MoneySave.Viewing");           
             Intent intent = new Intent(this, cls);// 第一个参数也可以是Context类型
             startActivity(intent);
        } catch (ClassNotFoundException e) {
             e.printStackTrace();
        }
    	break;
    case M_V2:
    	try {
            cls = Class.forName("com.welrilor.MoneySave.Record");           
            Intent intent = new Intent(this, cls);// 第一个参数也可以是Context类型
            startActivity(intent);
       } catch (ClassNotFoundException e) {
            e.printStackTrace();
       }
    	break;
    case M_D:
    	try {
            cls = Class.forName("com.welrilor.MoneySave.Menu");           
            Intent intent = new Intent(this, cls);// 第一个参数也可以是Context类型
            startActivity(intent);
       } catch (ClassNotFoundException e) {
            e.printStackTrace();
       }
    	break;
    // finish() closes this screen, then control falls into default, which only breaks.
    case M_E:   finish();	   
    default:
    	break;
    }
	return super.onMenuItemSelected(featureId, item);
}
	 		
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main);
	find();
    // The total field is not user-editable. Only code writes it, and the handlers below read it
    // back as the current total.
    amountEdit.setEnabled(false);
    addEdit.setHint("$");
    getamount();
    
    bindListeners();
    leftImage = findViewById(R.id.imageView2);
    rightImage = findViewById(R.id.imageView3);
    leftImage.setAlpha(0.3f);
    rightImage.setAlpha(0.3f);
	
	// The pivot is x = 0 absolute and y = 1 relative to the view, which is its bottom-left corner.
	// The image swings from -10 to 100 degrees.
	leftAnim=new RotateAnimation(-10f, 100f, RotateAnimation.ABSOLUTE, 0, RotateAnimation.RELATIVE_TO_SELF, 1f);
    leftAnim.setInterpolator(new LinearInterpolator());  
     leftAnim.setRepeatCount(RotateAnimation.INFINITE);  
     // One sweep lasts 60 seconds for the left image and 30 seconds for the right, repeating
     // without end at constant speed.
     leftAnim.setDuration(60000);   
    rightAnim=new RotateAnimation(-10f, 100f, RotateAnimation.ABSOLUTE, 0, RotateAnimation.RELATIVE_TO_SELF, 1f);
     rightAnim.setInterpolator(new LinearInterpolator());  
   rightAnim.setRepeatCount(RotateAnimation.INFINITE);  
    rightAnim.setDuration(30000);  
	    
	
	leftImage.startAnimation(leftAnim);
	rightImage.startAnimation(rightAnim);
	
}

private ImageView leftImage,rightImage;
public class ReverseInterpolator implements Interpolator
{
    @Override
    public float getInterpolation(float input)
    {
        // Maps progress in reverse: 0 gives 1, 0.25 gives 0.75, and 1 gives 0.
        return Math.abs(input - 1f);

    }
}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return super.onTouchEvent(event);
		
	}

//get database amount temp 
private void getamount() {
	// Reopens the database on each call, so the shown total matches the stored entries at this
	// moment.
	mDbHelper = new DB(this);
	mDbHelper.open();
	double amount=mDbHelper.getPrice();
	mDbHelper.close();
	// Concatenation uses Double's own text, so a sum of 15.7 shows as 15.7 and an empty table as
	// 0.0, unlike the two-decimal format the add handler writes.
	amountEdit.setText(amount+"");
}
//find all id 
private void find() {
	addButton = findViewById(R.id.b1);
	amountEdit = findViewById(R.id.e1);
	addEdit = findViewById(R.id.e2);
	typeSpinner = findViewById(R.id.s1);
	// Spinner choices come from the ty array resource.
	ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(
            this, R.array.ty, android.R.layout.simple_spinner_item);
    typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    typeSpinner.setAdapter(typeAdapter);
    monthButton=findViewById(R.id.button1);
    resetButton=findViewById(R.id.button2);
}

//bind all listeners
private void bindListeners() {
	this.addButton.setOnClickListener(addClickListener);
	typeSpinner.setOnItemSelectedListener(typeSelectedListener);
	monthButton.setOnClickListener(monthEndClickListener);
	resetButton.setOnClickListener(resetClickListener);
}


private OnClickListener resetClickListener=new OnClickListener(){
	
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(MainActivity.this)
		 .setIcon(android.R.drawable.ic_dialog_alert)
		 .setTitle(getResources().getString(R.string.confirm))
		 .setMessage(getResources().getString(R.string.comfirm2))
		 .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener(){		 
			       @Override
					public void onClick(DialogInterface dialog, int which) {
					 try{
					 mDbHelper = new DB(MainActivity.this);
					 mDbHelper.open();
					 // Drops and recreates both tables, erasing every entry and month record, and
					 // then zeroes the display. Any failure is swallowed and the dialog simply
					 // closes.
					 mDbHelper.droptable();
					 mDbHelper.createtable();
					 mDbHelper.close();
					 amountEdit.setText("0");
					  
					 }catch(Exception e)
					 {}
			 
		 }				   
		 }).setNegativeButton(getResources().getString(R.string.no),null).show();
		 
	}
	
	};


private OnClickListener monthEndClickListener=new OnClickListener(){
	
@Override
public void onClick(View v) {
	new AlertDialog.Builder(MainActivity.this)
	 .setIcon(android.R.drawable.ic_dialog_alert)
	 .setTitle(getResources().getString(R.string.confirm))
	 .setMessage(getResources().getString(R.string.comfirm1))
	 .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener(){		 
		       @Override
				public void onClick(DialogInterface dialog, int which) {
				 try{
				 // The month's total is taken from the displayed text, not recomputed from the
				 // entries. Non-numeric text throws here, and nothing is saved.
				 double temp=Double.parseDouble(amountEdit.getText().toString());
				 mDbHelper = new DB(MainActivity.this);
				 mDbHelper.open();
				 // fillin must run before deletesome, so the total is stored as a month row before
				 // the entries it sums are removed.
				 mDbHelper.fillin(temp);
				 mDbHelper.deletesome();
				 mDbHelper.close();
				 amountEdit.setText("0");
				  
				 }catch(Exception e)
				 {}
		 
	 }				   
	 }).setNegativeButton(getResources().getString(R.string.no),null).show();
	 
}

};
//监听spinner
private OnItemSelectedListener typeSelectedListener = new OnItemSelectedListener() {

@Override
public void onItemSelected(AdapterView parent, View v, int position,long id) {
    String selectedType = (String) parent.getSelectedItem();
    // The chosen item text becomes the type stored with later entries. Until a selection arrives,
    // it stays --.
    type = selectedType;
}

@Override
public void onNothingSelected(AdapterView parent) {
}
};
private String type="--";
public static final String PREF="AC_PREF";
public static final String PREF_Amount = "AC_Amount";
private OnClickListener addClickListener= new OnClickListener() {
	@Override
	public void onClick(View v) {
		
		 try{
			double temp=Double.parseDouble(amountEdit.getText().toString());
			 double credit;
			 try{
			 credit=Double.parseDouble(addEdit.getText().toString()); 
			
			 }catch(Exception e)
			 {
			 	// A blank or non-numeric entry counts as 0 and is still inserted as a zero-price
			 	// row.
			 	credit=0;
			 }
			 temp=temp+credit;
			 // Two decimals with a US decimal point keep the text parseable by Double.parseDouble
			 // on the next add: 12.50 plus 3.2 shows as 15.70.
			 DecimalFormat nf=new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
			 mDbHelper = new DB(MainActivity.this);
		     mDbHelper.open();
		     // Only the entered amount is stored; the total is rebuilt later by summing these
		     // rows.
		     mDbHelper.insert(type,credit);
		     mDbHelper.close();
			 amountEdit.setText(nf.format(temp));
		     addEdit.setText("0");
			 }catch (Exception e) {
				 // Any failure above lands here. The fallback creates the tables first and then
				 // repeats the same steps. If the tables already exist, createtable throws, and
				 // the whole attempt is dropped without a message; the shown total stays as stored.
				 mDbHelper.close();
				 try{
					 mDbHelper = new DB(MainActivity.this);
				     mDbHelper.open();
				     mDbHelper.createtable();
				     double temp=Double.parseDouble(amountEdit.getText().toString());
					 double credit;
					 try{
					 credit=Double.parseDouble(addEdit.getText().toString()); 
					
					 }catch(Exception c)
					 {
					 	credit=0;
					 }
					 temp=temp+credit;
					 DecimalFormat nf=new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
				     mDbHelper.insert(type,credit);
				     mDbHelper.close();
					 amountEdit.setText(nf.format(temp));
				     addEdit.setText("0");
				     
				}
				 catch (Exception c) {
					 // Closes whatever was opened before the failure; the input field is left as
					 // typed.
					 mDbHelper.close();
				}							
		}				
		}
};

@Override
protected void onResume() {
 super.onResume();
 // Re-reads the total whenever the screen returns to the front, so changes made while another
 // screen was shown appear here.
 getamount(); 
}

	
}
