/*
 * Shows one status text at a time from a string-array resource, which is copied into a local
 * SQLite table on first run and then read back by a 1-based position i. onCreate sets up the ads
 * and buttons, then must call dbcreate, insert and GetData in that order before any query: insert
 * needs db, and the resume branch needs savedData. The buttons move i within 1..total through
 * onClick and nextprevious, copy or share the current text, or open the app's store page. The back
 * key stores i in shared preferences so the next launch reopens the same status.
 */
package india.app.humstatuswale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Dard_status extends Activity implements View.OnClickListener {
    Intent intent;
    TextView textView1, textView2;
    String savedData;
    /**
     * Current 1-based row number, matching the Joksno column; starts at 1 when nothing is saved.
     */
    int i = 1;
    ClipboardManager clipBoard;
    SharedPreferences.Editor storeData;
    SharedPreferences sharedString;
    Button  button1, button2, button3, button4, button5;
    String myFile = "MySharedDataFile5";
    AlertDialog.Builder builder;
    SQLiteDatabase db;
    Cursor cur;
    /**
     * Row count set by insert(), used as the upper bound for paging and in the position label.
     */
    long total;
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID="YOUR_AD_UNIT_ID";
    private static final String LOG_TAG = "InterstitialSample";
	 String storeUrl = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().
				setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedString = getSharedPreferences(myFile, Context.MODE_PRIVATE);

        setContentView(R.layout.love);

        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
        adView.loadAd(adRequest1);
		
        button1 = (Button) findViewById(R.id.button1);
        button1.bringToFront();
        button1.setOnClickListener(this);
        button2 = (Button) findViewById(R.id.button2);
        button2.bringToFront();
        button2.setOnClickListener(this);
        button3 = (Button) findViewById(R.id.button3);
        button3.bringToFront();
        button3.setOnClickListener(this);
        button4= (Button) findViewById(R.id.button4);
        button4.bringToFront();
        button4.setOnClickListener(this);
        button5 = (Button) findViewById(R.id.button5);
        button5.bringToFront();
        button5.setOnClickListener(this);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        setOrientation();
        clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        
        dbcreate();
        insert(); 
        GetData();
        	// Only the presence of the key is tested here; the value parsed below is savedData,
        	// which GetData read from the same key.
        	String savedValue = sharedString.getString("Jno_Second", null);
		if (savedValue != null) 
		{
			// resume at the last status shown
			i = Integer.parseInt(savedData);
			// Joksno is stored as text, so i is compared as a quoted string; for i = 3 the query
			// matches '3'.
			cur = db.rawQuery("SELECT * FROM Login WHERE joksno='"+i+"'", null);
			cur.moveToFirst();	
			textView1.setText(cur.getString(1).toString());
			textView2.setText("दर्द स्टेट्स : "+i+"/"+total);	
		}
		else
		{
			// With no saved position, select() leaves cur on row 1.
			select();
			textView1.setText(cur.getString(1).toString());
			textView2.setText("दर्द स्टेट्स : "+i+"/"+total);
		}
    }
    public void setOrientation() {
        int currentOrientation = getRequestedOrientation();
        if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * Writes i as a string under the same key that GetData and onCreate read; commit() writes
     * synchronously before returning.
     */
    public void SaveData()
	{
		storeData = sharedString.edit();
		storeData.putString("Jno_Second" , "" + i);
		storeData.commit();
	}
	public void GetData()
	{
		sharedString = getSharedPreferences(myFile, Context.MODE_PRIVATE);
		// When the key is absent, the default is the preferences object's string form, but
		// onCreate only parses savedData after checking that the key exists.
		savedData = sharedString.getString("Jno_Second", ""+sharedString);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Saves once per press, since repeated events from a held key are ignored; the event still
		// goes to the superclass, so the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			SaveData();
		}
		return super.onKeyDown(keyCode, event);
	}
    public void dbcreate()
	{
		try {
			
			db = openOrCreateDatabase("Dard.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
				// Two text columns: a 1-based position and the status text, which is read back as
				// column index 1.
				db.execSQL("CREATE TABLE IF NOT EXISTS Login(Joksno VARCHAR,Uname VARCHAR);");
		} catch (SQLException e) {
			
			// An SQLException is printed and not rethrown, so later calls run with whatever db
			// holds.
			System.out.print(e);
		}
	}

	public void insert()
	{
		String[] dard = getResources().getStringArray(R.array.dard);
		// Seeds only an empty table, so rows are written once and items added to the array later
		// are not inserted. For three items, the rows ('1',a), ('2',b) and ('3',c) are inserted.
		if (DatabaseUtils.queryNumEntries(db, "Login") == 0)
			for (int n = 0; n < dard.length; n++)
				db.execSQL("INSERT INTO Login VALUES(?,?)", new Object[] {"" + (n + 1), dard[n]});
		// Counted after seeding, so it also holds for a table filled on an earlier run.
		total = DatabaseUtils.queryNumEntries(db, "Login");
	}

	public void select()
	{
		cur = db.rawQuery("SELECT * FROM Login WHERE joksno=?", new String[] {"" + i});
		cur.moveToFirst();
	}

	public void nextprevious()
	{
		// Closes the previous cursor before replacing it; cur must already be open, which onCreate
		// ensures.
		cur.close();
		cur = db.rawQuery("SELECT * FROM Login WHERE joksno='"+i+"'", null);
		cur.moveToFirst();	
			textView1.setText(cur.getString(1).toString());
			textView2.setText("दर्द स्टेट्स : "+i+"/"+total);		
	}

	@Override
	public void onClick(View v) {
		// The bounds checks keep i within 1..total, so clicks at either end do nothing; for total
		// = 50 and i = 50, button2 is ignored.
		if (v == button1 && i > 1) {
			i--;
			nextprevious();
		} else if (v == button2 && i < total) {
			i++;
			nextprevious();
		} else if (v == button3) {
			clipBoard.setText(textView1.getText());
		} else if (v == button4) {
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The shared text is the current status, then a line with the store link built from
			// this app's package name.
			intent.putExtra(Intent.EXTRA_TEXT, textView1.getText() + "\n" + storeUrl + getPackageName());
			startActivity(Intent.createChooser(intent, "Share"));
		} else if (v == button5) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getPackageName())));
		}
	}


}
