// Stand-in for the image loader (shrunk name c.c.a.b_2): fetches the picture at a URL off the main
// thread, decodes it and sets it on the view on the main thread. A failed fetch changes nothing.
package c.c.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class b_2 {
	private Activity activity;
	private String url;

	public static b_2 b(Context context) {
		return new b_2();
	}

	public b_2 a(Activity activity) {
		this.activity = activity;
		return this;
	}

	public b_2 a(String url) {
		this.url = url;
		return this;
	}

	public void a(final ImageView view) {
		final Activity ekran = activity;
		final String adres = url;
		new Thread() {
			public void run() {
				try {
					InputStream giris = new URL(adres).openStream();
					final Bitmap resim = BitmapFactory.decodeStream(giris);
					giris.close();
					if (resim != null) {
						ekran.runOnUiThread(new Runnable() {
							public void run() {
								view.setImageBitmap(resim);
							}
						});
					}
				} catch (IOException e) {
					System.out.println("Image not loaded: " + e);
				}
			}
		}.start();
	}
}
