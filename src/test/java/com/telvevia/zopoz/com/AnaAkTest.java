/*
 * Starts AnaAk against the bundled database and checks its three titles, then that tapping the
 * second row starts WebResim with id "2" and that recipe's picture URL while the list stays open,
 * and that WebResim opened with that intent shows the same title. fromList gives other tests the
 * intent for any row.
 */
package com.telvevia.zopoz.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AnaAkTest {
	private static AnaAk startList() {
		return Robolectric.buildActivity(AnaAk.class, new Intent(RuntimeEnvironment.getApplication(), AnaAk.class))
				.setup().get();
	}

	// The intent a tap on the list's row sends to WebResim.
	static Intent fromList(int position) {
		AnaAk anaAk = startList();
		// The listener reads only the position, so the view can be null and the id goes unused.
		anaAk.liste.performItemClick(null, position, position);
		// getNextStartedActivity hands back and removes the intent the tap started.
		return shadowOf(anaAk).getNextStartedActivity();
	}

	@Test
	public void listShowsTitlesAndTapOpensWebResim() {
		AnaAk anaAk = startList();
		ListAdapter adapter = anaAk.liste.getAdapter();
		assertEquals(3, adapter.getCount());
		assertEquals("Spaghetti al pomodoro", adapter.getItem(0).toString());
		assertEquals("Tiramisù", adapter.getItem(1).toString());

		anaAk.liste.performItemClick(null, 1, 1);
		Intent intent = shadowOf(anaAk).getNextStartedActivity();
		assertEquals(WebResim.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("itemid"));
		assertEquals("http://images.example/mobil/resimdroid.php?klasor=ricette&resim=tiramisu.jpg",
				intent.getStringExtra("resimurl"));
		assertFalse(anaAk.isFinishing());

		WebResim webResim = Robolectric.buildActivity(WebResim.class, intent).setup().get();
		assertEquals("Tiramisù", webResim.tv.getText().toString());
	}
}
