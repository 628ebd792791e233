// Stand-in for app-compat's AlertDialog (shrunk name b.b.k.k): its builder a_2 hands the work on
// to android.app.AlertDialog.Builder.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class k {
	public static class a_2 {
		public final AlertController.b_2 a = new AlertController.b_2();
		private final Context context;
		private int olumlu, olumsuz;
		private DialogInterface.OnClickListener olumluDinleyici, olumsuzDinleyici;

		public a_2(Context context) {
			this.context = context;
		}

		public a_2 a(int baslik) {
			a.f = context.getText(baslik);
			return this;
		}

		public a_2 b(int yazi, DialogInterface.OnClickListener dinleyici) {
			olumlu = yazi;
			olumluDinleyici = dinleyici;
			return this;
		}

		public a_2 a(int yazi, DialogInterface.OnClickListener dinleyici) {
			olumsuz = yazi;
			olumsuzDinleyici = dinleyici;
			return this;
		}

		public AlertDialog a() {
			return new AlertDialog.Builder(context).setTitle(a.f).setMessage(a.h).setCancelable(a.r)
					.setPositiveButton(olumlu, olumluDinleyici).setNegativeButton(olumsuz, olumsuzDinleyici)
					.create();
		}
	}
}
