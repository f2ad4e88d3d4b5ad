/*
 * Runs MainActivity and the splash under Robolectric against the bundled entries, checking the
 * list, search, entry dialog, favourites screen, night mode and font size. The static helpers
 * titles, open, isLight and pick are shared with AppStart. Favourites are set through a new
 * BibleDatabase before a screen is built, since the list is filled in onResume.
 */
package br.com.peldafen.dicionario_biblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.peldafen.dicionario_biblico.activity.MainActivity;
import br.com.peldafen.dicionario_biblico.activity.SplashActivity;
import br.com.peldafen.dicionario_biblico.c.ListKeys;
import br.com.peldafen.dicionario_biblico.c.PreferenceKeys;
import br.com.peldafen.dicionario_biblico.e.BibleDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reads the adapter's strings, so the ★ prefix is part of each title.
	 */
	static List<String> titles(Activity screen) {
		ListView list = screen.findViewById(R.id.list);
		List<String> titles = new ArrayList<String>();
		for(int i = 0; i < list.getCount(); i++)
			titles.add((String) list.getItemAtPosition(i));
		return titles;
	}

	/** Taps the row at this position and returns the entry it opens. */
	static AlertDialog open(Activity screen, int position) {
		// Clicks through the ListView, so MainActivity.onItemClick runs as on a tap, then takes
		// the newest dialog Robolectric tracked.
		shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(position);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void launcherSplashFadesIntoMainScreenAndFinishes() throws Exception {
		Activity splash = AppStart.splash();
		assertTrue(splash instanceof SplashActivity);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fade_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainScreenListsEveryTitleMarkingFavourites() throws Exception {
		// Entry 2 is the second row, águia, so it gets the ★ while row one does not; the bundled
		// data has 13 entries.
		new BibleDatabase(RuntimeEnvironment.getApplication()).setFavorite(2, true);
		List<String> titles = titles(AppStart.start().get());
		assertEquals(13, titles.size());
		assertEquals(Arrays.asList("Abraão", "★ águia"), titles.subList(0, 2));
	}

	@Test
	public void searchBoxListsMatchingTitlesAndClearedListsAll() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		EditText search = main.findViewById(R.id.search);
		search.setText("e");
		// These results match the start of a title, ignoring case and accents: e finds Elias and
		// êxodo but not Isaque.
		assertEquals(Arrays.asList("Elias", "êxodo"), titles(main));
		search.setText("Isa");
		assertEquals(Arrays.asList("Isaías", "Isaque"), titles(main));
		search.setText("");
		// Clearing the box goes back to the full list of 13.
		assertEquals(13, titles(main).size());
	}

	@Test
	public void openedEntryShowsItsTextAndTogglesItsFavouriteMark() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		AlertDialog entry = open(main, 4);
		assertEquals("Elias", shadowOf(entry).getTitle());
		assertTrue(shadowOf(entry).getMessage().toString().startsWith("Profeta de Israel"));
		// Favoritar and Desfavoritar are the favorite and unfavorite strings, chosen by the
		// entry's current state.
		assertEquals("Favoritar", entry.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's click is handled through a posted message, so the looper is idled before
		// the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("★ Elias", titles(main).get(4));

		entry = open(main, 4);
		assertEquals("Desfavoritar", entry.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Elias", titles(main).get(4));
	}

	@Test
	public void favouritesActionOpensScreenListingOnlyFavourites() {
		// Entry 7, Isaías, becomes the only favourite, so the favourites screen shows just its
		// starred row.
		new BibleDatabase(RuntimeEnvironment.getApplication()).setFavorite(7, true);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertTrue(shadowOf(main).getOptionsMenu().performIdentifierAction(R.id.favorites, 0));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertTrue(next.getBooleanExtra(ListKeys.FAVORITES_SCREEN, false));

		MainActivity favorites = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(Arrays.asList("★ Isaías"), titles(favorites));
		assertEquals(View.GONE, favorites.findViewById(R.id.search).getVisibility());
		// Back finishes the favourites screen, leaving the list underneath.
		favorites.onBackPressed();
		assertTrue(favorites.isFinishing());
	}

	static boolean isLight(Activity screen) {
		TypedValue light = new TypedValue();
		screen.getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true);
		// isLightTheme resolves to nonzero on the light theme and to zero on the dark one that
		// MainActivity sets for night mode.
		return light.data != 0;
	}

	/** Picks a menu action on a new main screen and returns the screen as it is after. */
	static MainActivity pick(int action) {
		// Each call builds a new screen that reads the preferences the last call left, so two
		// night_mode picks turn it on and then off.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(shadowOf(screen.get()).getOptionsMenu().performIdentifierAction(action, 0));
		// Idles the main looper so the recreate the action asked for has taken effect.
		shadowOf(Looper.getMainLooper()).idle();
		return screen.get();
	}

	@Test
	public void nightModeIsStoredAndDarkensTheScreen() {
		MainActivity main = pick(R.id.night_mode);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
		assertTrue(preferences.getBoolean(PreferenceKeys.NIGHT_MODE_KEY, false));
		assertFalse(isLight(main));

		main = pick(R.id.night_mode);
		assertFalse(preferences.getBoolean(PreferenceKeys.NIGHT_MODE_KEY, true));
		assertTrue(isLight(main));
	}

	@Test
	public void fontSizeIsStoredAndSizesTheOpenedText() {
		MainActivity main = pick(R.id.font_size);
		// One font_size pick from the default 16 stores 20.
		assertEquals(20, PreferenceManager.getDefaultSharedPreferences(main).getInt(PreferenceKeys.FONT_SIZE_KEY, 0));
		TextView text = open(main, 0).findViewById(android.R.id.message);
		// getTextSize is in pixels, so 20 sp is converted with the display metrics for the
		// comparison.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, main.getResources().getDisplayMetrics()),
				text.getTextSize(), 0.01);
	}
}
