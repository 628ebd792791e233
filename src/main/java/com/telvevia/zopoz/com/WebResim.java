/*
 * Detail screen for one item. It looks up the row whose id arrives as the "itemid" extra, then
 * shows its title, an HTML block of labelled fields and an image fetched from a remote URL built
 * from that row, and loads a banner ad. Three buttons go back through ExitPrompt, share the store
 * link as text, or open a rate dialog. After a connectivity check, an image-enlarge button and a
 * timed tooltip are set up. Offline, the button is greyed and the tooltip steps through two
 * messages; online, the button opens ResimGoster with the same itemid and the incoming "resimurl".
 * An empty image column hides both the button and the tooltip.
 */
package com.telvevia.zopoz.com;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import core.data.local.db.DatabaseHelper;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Random;

public class WebResim extends AppCompatActivity {
	public ImageView foto;
	public ImageView bresim;
	public LinearLayout toolOk;
	public TextView tooltipText, tv,detay;
	public DatabaseHelper database;
    private static Random random = new Random();
    public final void showRateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The second setTitle replaces this resource title, so the dialog shows "Rate".
		builder.setTitle(R.string.yazi1);
		builder.setTitle("Rate");
		builder.setMessage("Please, rate the app at Google Play");
		// Not cancelable, so only the two buttons close the dialog.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.yazi2, new DialogInterface.OnClickListener()
		{
		            public void onClick(DialogInterface dialog, int id)
		            {
		                Uri uri = Uri.parse("market://details?id=" + getPackageName());
		                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		                // NO_HISTORY keeps the store page out of the activity history once the
		                // user leaves it.
		                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		                try
		                {
		                    startActivity(goToMarket);
		                }
		                catch (ActivityNotFoundException e)
		                {
		                    // When no installed app handles market: URIs, the same listing is
		                    // opened as a web page instead.
		                    startActivity(new Intent(Intent.ACTION_VIEW, 
		                    	      Uri.parse("http://play.google.com/store/apps/details?id="
		                    	              + WebResim.this.getPackageName())));
		                }
		            }
		        });
		builder.setNegativeButton(R.string.yazi3, new DialogInterface.OnClickListener()
		{
		            public void onClick(DialogInterface dialog, int id)
		            {
		                dialog.cancel();
		            }
		        });
		builder.create().show();}
	@Override
	public void onBackPressed(){
		
		ExitPrompt.show(this);
			
		
	}
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_detay_resim);
		
		Intent intent = getIntent();
		
		final String Id = intent.getStringExtra("itemid");
		final String resimquri = intent.getStringExtra("resimurl");
		final AdView ad = (AdView) findViewById(R.id.adView);
		AdRequest elistirme= new AdRequest.Builder().build();
		ad.loadAd(elistirme);
		
		final Button b1 = (Button) findViewById(R.id.butona);
		final Button b2 = (Button) findViewById(R.id.butonb);
		final Button b3 = (Button) findViewById(R.id.butonc);
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {		
				// Goes through onBackPressed so this button and the back key both end in
				// ExitPrompt.
				WebResim.this.onBackPressed();
		    }
		});

		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				
				Intent share = new Intent();
				String pname = getApplicationContext().getPackageName();
				share.setAction(Intent.ACTION_SEND);
				// The share intent carries only text: the store link for this package.
				share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+ pname);
				share.setType("text/plain");
				startActivity(share);

		    }
		});

		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				showRateDialog();		
		    }
		});
		database = new DatabaseHelper(this);
		try {
			database.createDataBase();
		} catch (IOException ioe) {
			throw new Error("UnableToUpdateDatabase");
		}
		try {
			database.getWritableDatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// Id must be a decimal string; a missing or non-numeric extra makes parseInt throw before
		// any view is filled. Column 2 becomes the title, column 3 builds the image URL and
		// decides the enlarge button, and columns 4 to 7 fill the four labelled lines.
		Cursor cursor = database.getItem(Integer.parseInt(Id));
		cursor.moveToFirst();

		String baslik = cursor.getString(2);
		String resim = cursor.getString(3);		
		String hazirlama = cursor.getString(4);
		String malzeme = cursor.getString(5);
		String container = cursor.getString(6);
		String container2= cursor.getString(7);
		cursor.close();
		database.close();
		// The image is requested from a remote script, with the folder from R.string.klasor and
		// the row's column 3 value as query parameters.
		String resimgelen= "http://images.example/mobil/resimdroid.php?klasor="	+ getString(R.string.klasor) +"&resim="+ resim;
		// Each label sits in a font tag that Html.fromHtml renders red, and br tags put each label
		// and its field on its own line.
		String description = "<font color=red>Cottura :</font>" +hazirlama+
				"<br><font color=red>Dosi per :</font>" +malzeme+ "<br>"
				+ "<font color=red>Ingredienti :</font>" + container+ "<br>"
						+ "<font color=red>Preparazione :</font>" + container2;



		tv = (TextView) findViewById(R.id.textTitle);
		detay = (TextView) findViewById(R.id.detay);
		tooltipText = (TextView) findViewById(R.id.tooltip_text);
		toolOk = (LinearLayout) findViewById(R.id.tooltip);
		// Decoded twice. A stored title such as &lt;b&gt;Pasta&lt;/b&gt; first becomes the text
		// <b>Pasta</b>, which the outer call then renders as bold Pasta.
		tv.setText(Html.fromHtml(Html.fromHtml(baslik).toString()));
		detay.setText(Html.fromHtml(description));
		// The detail text scrolls inside its own view when it is longer than the space the layout
		// gives it.
		detay.setMovementMethod(new ScrollingMovementMethod());
		foto = (ImageView) findViewById(R.id.resimgoster);
		bresim = (ImageView) findViewById(R.id.bresim);
		Glide.with(this).load(resimgelen).into(foto);
		
		////////RESİM BÜYÜTME DUGMESİ
		

		
///<<----------------İnternet olup olmadığını kontrol ediyoruz-------->>   	  
		boolean connected = false;	 	 		
		Context context = getApplicationContext();
		try {
			ConnectivityManager con = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
			// A null NetworkInfo with no active network makes getType throw into the catch,
			// leaving connected false.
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
  	        if (connected == false) {
  	        	  	        	
  	        	// With no image name there is nothing to enlarge, so the button and the tooltip
  	        	// are hidden in both branches.
  	        	if(resim.equals("")) {
  	        		bresim.setVisibility(View.INVISIBLE);
  	        		toolOk.setVisibility(View.INVISIBLE);
  	        		
  	        	}
  	        	else{
  	        		
  	        		
  	        		bresim.setBackgroundResource(R.drawable.bhamgri);
  	        		toolOk.setVisibility(View.INVISIBLE);
     	        	// All three timers start now and run in parallel, so they end 3, 7 and 14
     	        	// seconds after this point. The tooltip appears with yazi10, switches to
     	        	// yazi11, then hides. No click listener is set on bresim in this branch.
     	        	new CountDownTimer(3000, 1000) {

  						public void onTick(long millisUntilFinished) {
  								}

  						public void onFinish() {
  							toolOk.setVisibility(View.VISIBLE);
  							tooltipText.setText(R.string.yazi10);
  						}
  					}.start();

  					new CountDownTimer(7000, 1000) {

  						public void onTick(long millisUntilFinished) {

  						}

  						public void onFinish() {
  							
  							tooltipText.setText(R.string.yazi11);
  						}
  					}.start();
  					new CountDownTimer(14000, 1000) {

  						public void onTick(long millisUntilFinished) {

  						}

  						public void onFinish() {
  							toolOk.setVisibility(View.INVISIBLE);
  						}
  					}.start();
  	        		
  					
  				}
              
  	        }

  	        else {
  	  	        		
  	        	
  	        	if(resim.equals("")) {
  	        		bresim.setVisibility(View.INVISIBLE);
  	        		toolOk.setVisibility(View.INVISIBLE);
  	        	}
  	        	else{
  	        		
  	        		toolOk.setVisibility(View.INVISIBLE);
     	        	// Online, the tooltip keeps whatever text tooltipText already holds; it shows
     	        	// at 3 seconds and hides at 10, both timed from here.
     	        	new CountDownTimer(3000, 1000) {

  						public void onTick(long millisUntilFinished) {
  							
  						}

  						public void onFinish() {
  							toolOk.setVisibility(View.VISIBLE);
  							
  						}
  					}.start();

  					new CountDownTimer(10000, 1000) {

  						public void onTick(long millisUntilFinished) {
  							

  						}

  						public void onFinish() {
  							toolOk.setVisibility(View.INVISIBLE);
  						}
  					}.start();
  	        		
  					
  	            	bresim.setOnClickListener(new View.OnClickListener(){
  	        		public void onClick(View view) {
  	        			
  	        				Intent intent = new Intent(WebResim.this, ResimGoster.class);        	        
  		                	intent.putExtra("itemid", Id); 
  		                	// Passes resimquri, the URL this activity received, not resimgelen, so
  		                	// ResimGoster shows the image the caller supplied. Finishing removes
  		                	// this screen; ResimGoster later goes to WebSayfa, not back here.
  		                	intent.putExtra("resimurl", resimquri); 
  		                	startActivity(intent);        
  		   		     		finish();
  		                	
  					}});
  	        	}
  				
  	            
  	            
  	        }
  	       
  	 ////////RESİM BÜYÜTME DUGMESİ SON------<<<<<
	}
}
