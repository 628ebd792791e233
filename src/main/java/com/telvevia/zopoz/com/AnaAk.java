/*
 * Shows every recipe row from the bundled database as a tappable list of titles. onCreate makes
 * sure the database file is in place, reads all rows in id order into three lists that share one
 * index, then closes the database before building the adapter. A tap uses the tapped position to
 * pick the id and picture name from those lists and sends both to WebResim.
 */
package com.telvevia.zopoz.com;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import core.data.local.db.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Recipe list. A tap opens WebResim for that recipe; this screen stays underneath.
 */
public class AnaAk extends AppCompatActivity {
	public ListView liste;
	public DatabaseHelper database;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anaak);
		database = new DatabaseHelper(this);
		try {
			database.createDataBase();
		} catch (IOException ioe) {
			// A failed first copy stops start-up with an Error, so the list is never built from a
			// missing file.
			throw new Error("UnableToUpdateDatabase");
		}
		final ArrayList<String> idler = new ArrayList<String>();
		final ArrayList<String> resimler = new ArrayList<String>();
		ArrayList<CharSequence> basliklar = new ArrayList<CharSequence>();
		Cursor cursor = database.getItems();
		while (cursor.moveToNext()) {
			// Ids are kept as strings because they travel as String extras.
			idler.add(cursor.getString(0));
			// The title is decoded twice, as on the recipe screens.
			basliklar.add(Html.fromHtml(Html.fromHtml(cursor.getString(2)).toString()));
			resimler.add(cursor.getString(3));
		}
		cursor.close();
		database.close();

		liste = (ListView) findViewById(R.id.liste);
		liste.setAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, basliklar));
		liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(AnaAk.this, WebResim.class);
				intent.putExtra("itemid", idler.get(position));
				// With the klasor string "ricette" and the picture name "tiramisu.jpg", the query
				// ends "klasor=ricette&resim=tiramisu.jpg"; an empty picture name leaves "resim="
				// blank.
				intent.putExtra("resimurl", "http://images.example/mobil/resimdroid.php?klasor="
						+ getString(R.string.klasor) + "&resim=" + resimler.get(position));
				startActivity(intent);
			}
		});
	}
}
