package com.telvevia.zopoz.com;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The back step of a recipe screen: asks before leaving. Yes finishes the screen, so AnaAk's list
 * shows again; no closes the dialog and the recipe stays.
 */
public class ExitPrompt {
	public static void show(final Activity ekran) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ekran);
		builder.setTitle(R.string.cikis_soru);
		builder.setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Only this screen finishes. AnaAk was never finished, so its list shows again.
				ekran.finish();
			}
		});
		builder.setNegativeButton(R.string.hayir, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		builder.create().show();
	}
}
