/*
 * Launch screen that prepares the local database, waits one second on a background thread, then
 * decides which ad unit ids the app should use before opening AnaAk. With a Wi-Fi or mobile
 * connection, fetchAdConfig posts to a remote endpoint keyed by the package name and stores any
 * changed banner, square and interstitial ids. Offline, initDefaultAds fills the ids from string
 * resources only when the stored banner id is empty. Each branch of that decision, the JSON
 * failure path and the back key call openMainActivity.
 */
package com.telvevia.zopoz.com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import core.data.local.db.DatabaseHelper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
	public DatabaseHelper database;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		database=new DatabaseHelper(this);

		//<<--------Veritabanı bağlantısı-------->>
	 	try {
				// As in the other screens, a failed database copy or creation becomes an Error
				// rather than letting the timer read settings from a missing database.
				database.createDataBase();
			} catch (IOException ioe) {
				throw new Error("UnableToUpdateDatabase");
			}
			try {
				database.getWritableDatabase();
			} catch(SQLException sqle){
				throw sqle;
		}
	 	//<<--------Veritabanı bağlantısı-END / / / SON-------->>
	 	Thread timer = new Thread() {

			public void run() {

				try {
					// The one-second wait runs off the main thread, so the splash layout stays
					// drawn. An interruption only cuts the wait short, because the finally block
					// still runs the connection check and ad setup.
					sleep(1000);

				} catch (InterruptedException e) {

					e.printStackTrace();
				} finally {

					boolean connected = false;
					Context context = getApplicationContext();

					try {

						ConnectivityManager con = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);

						// A null NetworkInfo when no network is active makes getType throw; the
						// catch below leaves connected false, so the offline path runs.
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
					if (connected) {
						// İnternet Bağlantısı Var ise Canlı Admob Bilgisi Gönderilir.

						Splash.this.fetchAdConfig();

					} else {
						// İnternet Bağlantısı Yoksa Varsayılan Admob Bilgileri Gönderilir.

						Splash.this.initDefaultAds();
					}					            
					// The database is closed only after fetchAdConfig or initDefaultAds returns,
					// because both read and may update the settings through this helper.
					database.close();
				}
			}
		};
		timer.start();		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	openMainActivity();
	    }
		// Returns false for every key, including back, so the event is not reported as consumed.
		return false;
	}
	   
	
	@Override
	public void onPause() {
		super.onPause();
		// Finishing here removes the splash whenever it loses the foreground, including when AnaAk
		// starts over it or the user leaves during the wait.
		finish();
	}

	// CANLI ADMOB BİLGİLERİNİN ÇEKİLMESİ İŞLEMİ
	
	public void fetchAdConfig(){
		
		Context mContext = getApplicationContext();
		String pName = mContext.getPackageName();

		try {
			getPackageManager().getPackageInfo(getPackageName(), 0);
			String url = "https://ads.example/ads/ads_control.php?app=" + pName;
			URI website = null;
			try {
				website = new URI(url);
			} catch (URISyntaxException e1) {
				e1.printStackTrace();
			}

			String result = "";

			// Relaxes the calling thread's policy to permit all operations before the blocking
			// HTTP request below.
			StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
			
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(website);
			
			try {
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				
				// A failed request leaves result without a JSON array to parse, so the
				// JSONException path opens AnaAk without touching the stored ids.
				result= EntityUtils.toString(entity, "UTF-8");
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			httpclient.getConnectionManager().shutdown();

			try {

				JSONArray feedInfoArray = new JSONArray(result);

				// Only the first object of the array is read. It must carry the banner, kare and
				// gecis keys, or getString throws into the same JSONException path.
				JSONObject feedInfoObj = feedInfoArray.getJSONObject(0);
				String banner=feedInfoObj.getString("banner");
				String kare=feedInfoObj.getString("kare");
				String gecis=feedInfoObj.getString("gecis");
				

				Cursor ayar = database.getSettings();
				ayar.moveToFirst();
				String ad = ayar.getString(1);	
				ayar.close();
					
					// Decision, with ad as the stored banner id. An empty remote banner with ad
					// "X" keeps X. An empty remote banner with an empty or null ad writes the
					// resource defaults. A remote "B" equal to ad changes nothing. A remote "B"
					// against ad "X" writes B along with the remote kare and gecis.
					if(banner.isEmpty() == true){
						
					if(ad != null && !ad.isEmpty()){
						openMainActivity();}
					else{ 
						
						String adres = this.getString(R.string.banner_ad_unit_id); 
						String kareres = this.getString(R.string.kare_ad_unit_id); 
						String geciss = this.getString(R.string.interstitial_unit_id); 
						database.updateAdUnits(adres,kareres,geciss);
						openMainActivity();
						
					}
					
					}
					else{ 
						
						if(banner.equals(ad)){
							openMainActivity();
						}
						else{
							database.updateAdUnits(banner,kare,gecis);
							openMainActivity();
							}
								}
					

			}  catch (JSONException e) {
				openMainActivity();
				e.printStackTrace();
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}		
	}
	
	
	/**
	 * Offline counterpart of fetchAdConfig. Stored ids are kept whenever a banner id exists, and
	 * resource ids are written only when it is null or empty, so a database without a banner id
	 * still gets ad units.
	 */
	public void initDefaultAds(){
		
		
		Cursor ayar = database.getSettings();
 		ayar.moveToFirst();
 		String ad = ayar.getString(1);	
		ayar.close();

			if(ad != null && !ad.isEmpty()){
			openMainActivity();
			}
			else{ 
						
			String adres = this.getString(R.string.banner_ad_unit_id); 
			String kareres = this.getString(R.string.kare_ad_unit_id); 
			String geciss = this.getString(R.string.interstitial_unit_id); 
			database.updateAdUnits(adres,kareres,geciss);
			openMainActivity();
					}
		
		
	}
	
	// Back and the timer may both get here. Once the splash is finishing (after either, or after
	// a pause) AnaAk is not opened again.
	public final synchronized void openMainActivity(){
		if (isFinishing()) {
			return;
		}
		startActivity(new Intent(getApplicationContext(),AnaAk.class));
		finish();
	}
	
}
