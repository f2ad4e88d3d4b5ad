package br.com.peldafen.dicionario_biblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.peldafen.dicionario_biblico.activity.MainActivity;
import br.com.peldafen.dicionario_biblico.activity.SplashActivity;
import br.com.peldafen.dicionario_biblico.e.BibleDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static String row(Activity screen, int position) {
		return (String) ((ListView) screen.findViewById(R.id.list)).getItemAtPosition(position);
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
		new BibleDatabase(RuntimeEnvironment.getApplication()).setFavorite(2, true);
		MainActivity main = AppStart.start();
		assertEquals(13, ((ListView) main.findViewById(R.id.list)).getCount());
		assertEquals("Abraão", row(main, 0));
		assertEquals("★ águia", row(main, 1));
	}
}
