/*
 * Full-screen image viewer opened from WebResim with the extras "resimurl" and "itemid". onCreate
 * opens the local database, reads the banner ad unit id from the settings row and places a banner
 * in the bannerbolumu container. It then checks for a Wi-Fi or mobile connection. With one, it
 * loads the image URL into foto; without one, it leaves at once. The close icon, the back key and
 * the offline case all start WebSayfa with the same itemid and finish this activity.
 */
package com.telvevia.zopoz.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import core.data.local.db.DatabaseHelper;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class ResimGoster extends Activity {
	public ImageView foto;
	public DatabaseHelper database;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resimgoster);
		
		Intent intent = getIntent();
		String clickedresim = intent.getStringExtra("resimurl");
		

		//<<--------Veritabanı bağlantısı-------->>
		database = new DatabaseHelper(this);
				 	try {
		 				// A failed database copy or creation is turned into an Error, so startup
		 				// stops here instead of reading settings from a missing database.
		 				database.createDataBase();
		 			} catch (IOException ioe) {
		 				throw new Error("UnableToUpdateDatabase");
		 			}
		 			try {
		 				database.getWritableDatabase();
		 			} catch(SQLException sqle){
		 				throw sqle;
		 			}
		 		// Column reads assume the settings query returns at least one row; column 1 holds
		 		// the banner ad unit id passed to setAdUnitId.
		 		Cursor setting = database.getSettings();
		 		setting.moveToFirst();
		 		String ad = setting.getString(1);
		 		String kare = setting.getString(2);
		 		String gecis = setting.getString(3);
		setting.close();
		database.close();
		AdView adView=new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(ad);
	    
	    final RelativeLayout bolum=(RelativeLayout)this.findViewById(R.id.bannerbolumu);
	    // The container is sized to the standard banner height in pixels for this screen's
	    // density, so the space is reserved before the ad arrives.
	    int h=AdSize.BANNER.getHeightInPixels(this);
	    bolum.getLayoutParams().height=h;
	    
	    bolum.addView(adView);
	    AdRequest elistirme= new AdRequest.Builder().build();
	    adView.loadAd(elistirme);

	    final ImageView kapat=(ImageView)findViewById(R.id.kapat);
	    foto=(ImageView)findViewById(R.id.resimgoster);

////KAPAT DÜGMESİ			      
	   kapat.setOnClickListener(new View.OnClickListener() { 
		public void onClick(View v) { 
// İlgili ID yi alıyoruz bir sonraki activity icin
			 Intent intent3 = getIntent();
			 // The itemid is read from the launching intent so WebSayfa reopens the entry this
			 // image came from.
			 final String Id = intent3.getStringExtra("itemid");
			 Intent intent2 = new Intent(getApplicationContext(), WebSayfa.class);
				
			 intent2.putExtra("itemid", Id);
			 startActivity(intent2);		
		     finish();
		} });
////KAPAT - END -----------------------<<<<				      
	    
////<<----------------İnternet olup olmadığını kontrol ediyoruz-------->>   	  
		boolean connected = false;	 	 		
		Context context = getApplicationContext();
		try {
			ConnectivityManager con = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
			// With no active network the NetworkInfo is null, so getType throws a
			// NullPointerException; the catch absorbs it and connected stays false.
			NetworkInfo network = con.getActiveNetworkInfo();
			if (network.getType() == ConnectivityManager.TYPE_WIFI) {
				System.out.println(network.getTypeName());
				connected = true;
			}

			if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
				System.out.println(network.getTypeName());
				connected = true;
			}
		} catch (Exception e) {

			System.out.println("Exception at network connection....." + e);

		}
	 
	   
////<<-------------------Eğer internet yoksa-------------------->>
	    if (connected == false) {
	    	
	    	  
// İlgili ID yi alıyoruz bir sonraki activity icin
			 Intent intent3 = getIntent();
			 final String Id = intent3.getStringExtra("itemid");

			 Intent intent2 = new Intent(getApplicationContext(), WebSayfa.class);
				
			 intent2.putExtra("itemid", Id);
			 startActivity(intent2);		
		     finish();
// NoInternet - End -----------------------<<<<    
	    }
////NoInternet - End -----------------------<<<<
	    if (connected == true) {	    
    // Only reached when connected is true; Glide fetches and decodes clickedresim asynchronously
    // and binds it to foto.
    Glide.with(this).load(clickedresim).into(foto);
    }
	    
	}   
	@Override
	public void onBackPressed() {
		openWebSayfa();
	}

	/**
	 * Used by the back key and repeats the close button's steps: it forwards itemid to WebSayfa
	 * and finishes.
	 */
	public final void openWebSayfa() {
		Intent intent3 = getIntent();
		final String Id = intent3.getStringExtra("itemid");
		Intent intent2 = new Intent(getApplicationContext(), WebSayfa.class);

		intent2.putExtra("itemid", Id);
		startActivity(intent2);
		finish();
	}
}
