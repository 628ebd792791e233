/*
 * Exercises the two recipe screens: WebResim opened with the intent a list tap sends, and WebSayfa
 * opened with a bare item id. Tests check the shown title and details, the timed tooltip on
 * WebResim's enlarge button online and offline, and the share, rate and back steps that both
 * screens offer. Dialog and timing checks rely on idling the main looper: click runs what a button
 * posts, and wait moves the looper's clock forward.
 */
package com.telvevia.zopoz.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class RecipeScreensTest {
	private static WebResim webResim(int position) {
		return Robolectric.buildActivity(WebResim.class, AnaAkTest.fromList(position)).setup().get();
	}

	// As ResimGoster reopens it.
	private static WebSayfa webSayfa(String itemid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSayfa.class).putExtra("itemid", itemid);
		return Robolectric.buildActivity(WebSayfa.class, intent).setup().get();
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void wait(int seconds) {
		// idleFor advances the looper's clock, so delayed posts due within that time run without
		// real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void webResimOnlineShowsRecipeAndEnlargeOpensResimGoster() {
		Intent intent = AnaAkTest.fromList(0);
		WebResim screen = Robolectric.buildActivity(WebResim.class, intent).setup().get();
		assertEquals("Spaghetti al pomodoro", screen.tv.getText().toString());
		String detay = screen.detay.getText().toString();
		for (String label : new String[] { "Cottura :", "Dosi per :", "Ingredienti :", "Preparazione :" }) {
			assertTrue(label, detay.contains(label));
		}
		assertEquals(View.INVISIBLE, screen.toolOk.getVisibility());
		// The tooltip is visible by 4 seconds after setup and hidden again by 11 seconds.
		wait(4);
		assertEquals(View.VISIBLE, screen.toolOk.getVisibility());
		wait(7);
		assertEquals(View.INVISIBLE, screen.toolOk.getVisibility());

		screen.bresim.performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ResimGoster.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("itemid"));
		// WebResim passes its own picture URL on unchanged and closes itself.
		assertEquals(intent.getStringExtra("resimurl"), next.getStringExtra("resimurl"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void webResimOfflineGreysEnlargeAndSaysWhy() {
		Intent intent = AnaAkTest.fromList(0);
		// Going offline after fromList only affects the WebResim built next.
		AppTestRunner.offline();
		WebResim screen = Robolectric.buildActivity(WebResim.class, intent).setup().get();
		assertEquals(screen.getDrawable(R.drawable.bhamgri).getConstantState(),
				screen.bresim.getBackground().getConstantState());
		wait(4);
		assertEquals(View.VISIBLE, screen.toolOk.getVisibility());
		assertEquals(screen.getString(R.string.yazi10), screen.tooltipText.getText().toString());
		// Four seconds on, the tooltip text has changed from the first offline message to the
		// second.
		wait(4);
		assertEquals(screen.getString(R.string.yazi11), screen.tooltipText.getText().toString());
		// performClick returns false when no click listener ran, and no activity starts.
		assertFalse(screen.bresim.performClick());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void webResimWithoutPictureHidesEnlarge() {
		// Position 2 is the third recipe; with no picture, both the enlarge button and its tooltip
		// stay invisible.
		WebResim screen = webResim(2);
		assertEquals(View.INVISIBLE, screen.bresim.getVisibility());
		assertEquals(View.INVISIBLE, screen.toolOk.getVisibility());
	}

	@Test
	public void webSayfaShowsDecodedTitleAndBulletList() {
		WebSayfa screen = webSayfa("1");
		assertEquals("Spaghetti al pomodoro", screen.textTitle.getText().toString());
		// Since Android 7 Html.fromHtml itself gives each <li> its own line with a bullet.
		Spanned detay = (Spanned) screen.textDescription.getText();
		// Three bullet spans, one per list item of the first recipe's details.
		assertEquals(3, detay.getSpans(0, detay.length(), BulletSpan.class).length);
		assertTrue(detay.toString().contains("\n400 g di spaghetti\n"));
	}

	@Test
	public void shareSendsStoreLink() {
		// Each check runs once on a WebResim and once on a WebSayfa, both for the first recipe.
		for (Activity screen : new Activity[] { webResim(0), webSayfa("1") }) {
			screen.findViewById(R.id.butonb).performClick();
			Intent share = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertEquals("text/plain", share.getType());
			assertEquals("https://play.google.com/store/apps/details?id=com.telvevia.zopoz.com",
					share.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void rateDialogOpensMarketOrCloses() {
		for (Activity screen : new Activity[] { webResim(0), webSayfa("1") }) {
			screen.findViewById(R.id.butonc).performClick();
			AlertDialog dialog = latestDialog();
			assertTrue(dialog.isShowing());
			// Not cancelable, so the dialog closes only through its buttons.
			assertFalse(shadowOf(dialog).isCancelable());
			click(dialog, DialogInterface.BUTTON_POSITIVE);
			assertEquals("market://details?id=com.telvevia.zopoz.com",
					shadowOf(screen).getNextStartedActivity().getDataString());

			// The negative button is tried on the same dialog after the market intent was taken.
			click(dialog, DialogInterface.BUTTON_NEGATIVE);
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void backAsksBeforeLeavingTheRecipe() {
		for (Activity screen : new Activity[] { webResim(0), webSayfa("1") }) {
			// A full back press is sent, key down then key up.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			AlertDialog dialog = latestDialog();
			assertTrue(dialog.isShowing());
			click(dialog, DialogInterface.BUTTON_NEGATIVE);
			assertFalse(dialog.isShowing());
			assertFalse(screen.isFinishing());

			// butona opens a prompt whose positive button finishes the screen.
			screen.findViewById(R.id.butona).performClick();
			click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
			assertTrue(screen.isFinishing());
		}
	}
}
