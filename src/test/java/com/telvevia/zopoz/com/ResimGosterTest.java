/*
 * Checks ResimGoster reached through WebResim's enlarge button for the first recipe. One test
 * serves a PNG from a local HTTP server and checks that the banner slot gets the banner's pixel
 * height and that the picture lands in foto. The other checks that the close button, back, and a
 * start with no network each reopen WebSayfa for recipe "1" and finish the screen.
 */
package com.telvevia.zopoz.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.google.android.gms.ads.AdSize;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class ResimGosterTest {
	// The intent WebResim's enlarge button sends for the list's first recipe.
	private static Intent fromWebResim(String resimurl) {
		// Replacing resimurl before WebResim runs makes the enlarge intent carry the test's own
		// address.
		Intent intent = AnaAkTest.fromList(0).putExtra("resimurl", resimurl);
		WebResim webResim = Robolectric.buildActivity(WebResim.class, intent).setup().get();
		webResim.bresim.performClick();
		return shadowOf(webResim).getNextStartedActivity();
	}

	private static void assertReopensWebSayfa(ResimGoster screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(WebSayfa.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("itemid"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void pictureFromServerFillsScreenAboveBanner() throws Exception {
		final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/bhamgri.png"));
		// Port 0 lets the system choose a free port, read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/resim.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png);
			}
		});
		server.start();
		try {
			Intent intent = fromWebResim("http://localhost:" + server.getAddress().getPort() + "/resim.png");
			ResimGoster screen = Robolectric.buildActivity(ResimGoster.class, intent).setup().get();
			assertEquals(AdSize.BANNER.getHeightInPixels(screen), screen.findViewById(R.id.bannerbolumu).getLayoutParams().height);
			// The picture arrives off the main thread, so the loop polls up to 200 times at 50 ms,
			// about 10 seconds, idling the looper so the posted result reaches foto.
			for (int i = 0; i < 200 && screen.foto.getDrawable() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertNotNull(((BitmapDrawable) screen.foto.getDrawable()).getBitmap());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void closeBackAndNoNetworkReopenWebSayfa() {
		Intent intent = fromWebResim("http://localhost:9/none.png");
		ResimGoster screen = Robolectric.buildActivity(ResimGoster.class, intent).setup().get();
		screen.findViewById(R.id.kapat).performClick();
		assertReopensWebSayfa(screen);

		// Each case builds a fresh screen, since the previous one is already finishing.
		screen = Robolectric.buildActivity(ResimGoster.class, intent).setup().get();
		screen.onBackPressed();
		assertReopensWebSayfa(screen);

		AppTestRunner.offline();
		assertReopensWebSayfa(Robolectric.buildActivity(ResimGoster.class, intent).setup().get());
	}
}
