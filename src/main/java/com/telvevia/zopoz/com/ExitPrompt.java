package com.telvevia.zopoz.com;

import android.app.Activity;
import android.content.DialogInterface;

import b.b.k.k;

/**
 * The back step of a recipe screen: asks before leaving. Yes finishes the screen, so AnaAk's list
 * shows again; no closes the dialog and the recipe stays.
 */
public class ExitPrompt {
	public static void show(final Activity ekran) {
		k.a_2 builder = new k.a_2(ekran);
		builder.a(R.string.cikis_soru);
		builder.b(R.string.evet, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ekran.finish();
			}
		});
		builder.a(R.string.hayir, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		builder.a().show();
	}
}
