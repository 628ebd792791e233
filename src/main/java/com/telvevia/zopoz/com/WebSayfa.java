/*
 * Shows one record from the local database as a detail screen: the item id from the launching
 * intent selects the row, and its title and three text fields are rendered as HTML below a banner
 * ad. Three buttons go to the exit prompt, share the app's store address as plain text, or open a
 * rating dialog. A connectivity check, made once in onCreate, picks how the large image area
 * behaves. Online with an image name, tapping the image opens ResimGoster with the id and built
 * image address. Offline, a placeholder is shown and the tooltip text changes on a timed schedule.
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
import android.text.Editable;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Random;

import org.xml.sax.XMLReader;

public class WebSayfa extends AppCompatActivity {
    public DatabaseHelper dbHelper;
    /**
     * These views are looked up in onCreate and later read by the countdown callbacks, so they are
     * fields rather than locals.
     */
    public TextView textTitle;
    public TextView textDescription;
    public TextView tooltipTextView;
    public ImageView buyukResim;
    public LinearLayout tooltipLayout;

    private static Random random = new Random();

    /**
     * The hardware back key and the first button both go through ExitPrompt.show instead of the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        ExitPrompt.show(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.web_detay_ic);
        final Intent intent = this.getIntent();
        final String itemidd = intent.getStringExtra("itemid");
        // The extra must be a decimal string; a missing or non-numeric value makes parseInt throw.
        // The original string is kept because it is passed on unchanged to ResimGoster.
        final int itemid = Integer.parseInt(itemidd);
        final AdView adView = (AdView) this.findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        final Button butona = (Button) this.findViewById(R.id.butona);
        final Button butonb = (Button) this.findViewById(R.id.butonb);
        final Button butonc = (Button) this.findViewById(R.id.butonc);
        butona.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                WebSayfa.this.onBackPressed();
            }
        });
        butonb.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Context context = WebSayfa.this.getApplicationContext();
                final String packageName = context.getPackageName();
                // The shared text is the store details address followed by this app's package
                // name.
                final String sharingBody = "https://play.google.com/store/apps/details?id=" + packageName;
                final Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingBody);
                sharingIntent.setType("text/plain");
                WebSayfa.this.startActivity(sharingIntent);
            }
        });
        butonc.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                WebSayfa.this.showRateDialog();
            }
        });
        // createDataBase runs before any read. An IOException from it becomes an Error, so
        // onCreate never continues without a database.
        this.dbHelper = new DatabaseHelper(this);
        try {
            this.dbHelper.createDataBase();
        } catch (IOException oe) {
            throw new Error("UnableToUpdateDatabase");
        }
        try {
            this.dbHelper.getWritableDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // Values are read by column position, so the query's column order must stay as used here.
        // The cursor and helper are closed once the strings are copied out.
        final Cursor records = this.dbHelper.getItem(itemid);
        records.moveToFirst();
        final String gelenzorluk = records.getString(6);
        final String gelenBaslik = records.getString(2);
        final String gelenTarif = records.getString(4);
        final String gelenBahan = records.getString(5);
        final String resim = records.getString(3);
        records.close();
        this.dbHelper.close();
        // The image name is appended as-is after the folder name taken from a string resource.
        final String resimgelen = "http://www.images-host.example/mobil/resimdroid.php?klasor=" + this.getString(R.string.klasor) + "&resim=" + resim;
        // Three red bold labelled sections are joined with line breaks. The database text is
        // inserted without escaping, so any markup it holds is rendered.
        final String description = "<font color=red><b>Hidangan:  : </b></font>" + gelenzorluk + "<br>" + "<font color=red><b>Bahan-bahan : </b></font>" + gelenBahan + "<br><font color=red><b>Cara-Cara : </b></font><br>" + gelenTarif;
        this.textTitle = (TextView) this.findViewById(R.id.textTitle);
        this.textDescription = (TextView) this.findViewById(R.id.detay);
        this.tooltipTextView = (TextView) this.findViewById(R.id.tooltip_text);
        this.tooltipLayout = (LinearLayout) this.findViewById(R.id.tooltip);
        // The title is decoded twice. For example, "&lt;b&gt;Soup&lt;/b&gt;" first becomes the
        // literal text "<b>Soup</b>", then bold "Soup".
        this.textTitle.setText(Html.fromHtml(Html.fromHtml(gelenBaslik).toString()));
        this.textDescription.setMovementMethod(new ScrollingMovementMethod());
        // The tag handler turns list tags in the stored text into bullet lines.
        this.textDescription.setText(Html.fromHtml(description, null, new HtmlListTagHandler()));
        final ImageView resimgosterButon = (ImageView) this.findViewById(R.id.resimgoster);
        this.buyukResim = (ImageView) this.findViewById(R.id.bresim);
        final Context context2 = this.getApplicationContext();
        // This stays false unless the active network is Wi-Fi or mobile. With no active network,
        // getActiveNetworkInfo returns null, the resulting exception is caught, and the screen
        // continues as offline.
        boolean checkInternet = false;
        try {
            final ConnectivityManager connec = (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
            // Only Wi-Fi and mobile networks count; other network types count as offline.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                checkInternet = true;
                System.out.println(activeNetwork.getTypeName());
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                checkInternet = true;
                System.out.println(activeNetwork.getTypeName());
            }
        } catch (Exception ex) {
            System.out.println("Exception at network connection....." + ex);
        }
        if (checkInternet) {
            // An empty image name hides both the image and the tooltip, whether online or offline.
            if (resim.equals("")) {
                this.buyukResim.setVisibility(View.INVISIBLE);
                this.tooltipLayout.setVisibility(View.INVISIBLE);
            } else {
                this.tooltipLayout.setVisibility(View.INVISIBLE);
                // Both timers start together and only onFinish matters. The tooltip appears at 3 s
                // and hides at 10 s, so it is visible for about 7 s.
                new CountDownTimer(3000L, 1000L) {
                    @Override
                    public void onTick(final long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        WebSayfa.this.tooltipLayout.setVisibility(View.VISIBLE);
                    }
                }.start();
                new CountDownTimer(10000L, 1000L) {
                    @Override
                    public void onTick(final long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        WebSayfa.this.tooltipLayout.setVisibility(View.INVISIBLE);
                    }
                }.start();
                // The click listener is set only in this online-with-image branch. finish removes
                // this screen, so leaving the image screen does not return here.
                this.buyukResim.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                        final Intent resimIntent = new Intent(WebSayfa.this, ResimGoster.class);
                        resimIntent.putExtra("itemid", itemidd);
                        resimIntent.putExtra("resimurl", resimgelen);
                        WebSayfa.this.startActivity(resimIntent);
                        WebSayfa.this.finish();
                    }
                });
            }
        } else if (resim.equals("")) {
            this.buyukResim.setVisibility(View.INVISIBLE);
            this.tooltipLayout.setVisibility(View.INVISIBLE);
        } else {
            // Offline with an image name, a placeholder drawable fills the background and no click
            // listener is attached.
            this.buyukResim.setBackgroundResource(R.drawable.bhamgri);
            this.tooltipLayout.setVisibility(View.INVISIBLE);
            // All three timers start at once. Text yazi10 shows from 3 s to 7 s, then yazi11 until
            // the tooltip hides at 14 s.
            new CountDownTimer(3000L, 1000L) {
                @Override
                public void onTick(final long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    WebSayfa.this.tooltipLayout.setVisibility(View.VISIBLE);
                    WebSayfa.this.tooltipTextView.setText(R.string.yazi10);
                }
            }.start();
            new CountDownTimer(7000L, 1000L) {
                @Override
                public void onTick(final long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    WebSayfa.this.tooltipTextView.setText(R.string.yazi11);
                }
            }.start();
            new CountDownTimer(14000L, 1000L) {
                @Override
                public void onTick(final long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    WebSayfa.this.tooltipLayout.setVisibility(View.INVISIBLE);
                }
            }.start();
        }
    }

    /**
     * The dialog shows the literal title and message set last. Because it is not cancelable, back
     * and outside taps do nothing, and it closes only through its buttons.
     */
    public final void showRateDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.yazi1);
        builder.setTitle("Rate");
        builder.setMessage("Please, rate the app at Google Play");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yazi2, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                // The market scheme is tried first. If no app handles it,
                // ActivityNotFoundException leads to opening the web store page for the same
                // package.
                final Uri uri = Uri.parse("market://details?id=" + WebSayfa.this.getPackageName());
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store opens in a task of its own and is kept out of the history.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    WebSayfa.this.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    WebSayfa.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + WebSayfa.this.getPackageName())));
                }
            }
        });
        builder.setNegativeButton(R.string.yazi3, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                // Declining only closes the dialog and leaves the screen as it was.
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * A closing ul appends a newline and an opening li appends a newline, a tab and a bullet. For
     * example, "<ul><li>Salt</li><li>Egg</li></ul>" becomes "\n\t• Salt\n\t• Egg\n". Other tags
     * add nothing here.
     */
    public class HtmlListTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {
            if (tag.equals("ul") && !opening) {
                output.append("\n");
            }
            if (tag.equals("li") && opening) {
                output.append("\n\t\u2022 ");
            }
        }
    }
}
