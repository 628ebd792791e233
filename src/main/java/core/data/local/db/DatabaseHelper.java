package core.data.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The database shipped in assets. createDataBase copies it into the app's database path on the
 * first start only, so the stored ad ids survive later starts.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "tarifler.db";
	private final Context context;

	public DatabaseHelper(Context context) {
		// Version 1, with empty onCreate and onUpgrade: all tables come from the asset copy.
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	public void createDataBase() throws IOException {
		File hedef = context.getDatabasePath(DB_NAME);
		// Any existing file counts as installed, so a newer shipped copy never replaces it. This
		// is also why the stored ad ids survive.
		if (hedef.exists()) {
			return;
		}
		hedef.getParentFile().mkdirs();
		try (InputStream giris = context.getAssets().open(DB_NAME);
				OutputStream cikis = new FileOutputStream(hedef)) {
			byte[] tampon = new byte[8192];
			int n;
			while ((n = giris.read(tampon)) > 0) {
				cikis.write(tampon, 0, n);
			}
		} catch (IOException e) {
			// A half-written copy is removed, so the next start copies again instead of taking it
			// as installed.
			hedef.delete();
			throw e;
		}
	}

	// Columns: 0 id, 1 banner, 2 kare, 3 gecis.
	public Cursor getSettings() {
		return getReadableDatabase().rawQuery("SELECT * FROM ayarlar", null);
	}

	public void updateAdUnits(String banner, String kare, String gecis) {
		ContentValues degerler = new ContentValues();
		degerler.put("banner", banner);
		degerler.put("kare", kare);
		degerler.put("gecis", gecis);
		// With no where clause, every row of ayarlar gets these three ids.
		getWritableDatabase().update("ayarlar", degerler, null, null);
	}

	// Columns: 0 id, 1 kategori, 2 baslik, 3 resim ("" for none), 4 pisirme, 5 porsiyon,
	// 6 malzeme, 7 hazirlama.
	public Cursor getItem(int id) {
		return getReadableDatabase().rawQuery("SELECT * FROM tarifler WHERE id = ?",
				new String[] { String.valueOf(id) });
	}

	public Cursor getItems() {
		return getReadableDatabase().rawQuery("SELECT * FROM tarifler ORDER BY id", null);
	}

	// The shipped copy already holds the tables.
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
