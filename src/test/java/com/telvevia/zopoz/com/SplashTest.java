/*
 * Runs Splash and checks that start-up ends on AnaAk both online and offline. Offline, the
 * settings row must hold the default ad ids after the first start, and ids written in between must
 * survive a second start. assertSettings reads columns 1 to 3 of the first settings row through a
 * new DatabaseHelper on the app's database.
 */
package com.telvevia.zopoz.com;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;

import core.data.local.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SplashTest {
	private static void assertAnaAk(Intent next) {
		assertEquals(AnaAk.class.getName(), next.getComponent().getClassName());
	}

	private static void assertSettings(String banner, String kare, String gecis) {
		Cursor ayar = new DatabaseHelper(RuntimeEnvironment.getApplication()).getSettings();
		ayar.moveToFirst();
		assertEquals(banner, ayar.getString(1));
		assertEquals(kare, ayar.getString(2));
		assertEquals(gecis, ayar.getString(3));
		ayar.close();
	}

	// Online, the ad-control server is out of reach here: fetchAdConfig goes on to AnaAk.
	@Test
	public void onlineStartOpensAnaAk() throws Exception {
		Robolectric.buildActivity(Splash.class).setup();
		assertAnaAk(AppTestRunner.nextStarted());
	}

	@Test
	public void offlineStartStoresDefaultsOnceAndKeepsStoredIds() throws Exception {
		AppTestRunner.offline();
		Robolectric.buildActivity(Splash.class).setup();
		assertAnaAk(AppTestRunner.nextStarted());
		assertSettings("banner-default", "kare-default", "gecis-default");

		// updateAdUnits has no where clause, so it writes every row of the settings table.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).updateAdUnits("b1", "k1", "g1");
		Robolectric.buildActivity(Splash.class).setup();
		assertAnaAk(AppTestRunner.nextStarted());
		assertSettings("b1", "k1", "g1");
	}
}
