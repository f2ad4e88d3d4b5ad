/*
 * Drives the app under Robolectric much as a user would: splash launches through the manifest's
 * launcher entry, start hands over to the main screen, and run replays the -Dsteps list against a
 * stack of screen controllers before printing the top screen's list. The helpers in
 * MainActivityTest read titles, open rows and check the theme.
 */
package br.com.peldafen.dicionario_biblico;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import br.com.peldafen.dicionario_biblico.activity.MainActivity;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app under Robolectric, takes the steps given in -Dsteps and prints what the main
 * screen then lists, one title a line: mvn -q test -Dtest=AppStart. Its name keeps it out of the
 * test run. Steps, split by spaces: search:TEXT, open:ROW (prints the entry), button (the opened
 * entry's), menu:favorites|night_mode|font_size, back, restart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/** Launches the launcher activity and lets its splash task run to its end. */
	public static Activity splash() throws Exception {
		// Runs AsyncTask work on the calling thread instead of a pool, so by the time splash
		// returns the task has started the next screen, as the splash test relies on.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, launcher).setup().get();
	}

	/** The screen that the splash hands over to. */
	public static ActivityController<MainActivity> start() throws Exception {
		return Robolectric.buildActivity(MainActivity.class, shadowOf(splash()).getNextStartedActivity()).setup();
	}

	@Test
	public void run() throws Exception {
		// The top of the deque is the screen that steps act on; menu:favorites pushes, back pops,
		// restart replaces them all.
		Deque<ActivityController<MainActivity>> screens = new ArrayDeque<ActivityController<MainActivity>>();
		screens.push(start());
		AlertDialog entry = null;
		// An unset property gives one empty step, which matches no case and only idles the looper.
		for(String step : System.getProperty("steps", "").trim().split(" +")) {
			MainActivity screen = screens.peek().get();
			String[] word = step.split(":", 2);
			switch(word[0]) {
				case "search": ((EditText) screen.findViewById(R.id.search)).setText(word[1]); break;
				case "open":
					entry = MainActivityTest.open(screen, Integer.parseInt(word[1]));
					TextView text = entry.findViewById(android.R.id.message);
					System.out.println(shadowOf(entry).getTitle() + " (" + text.getTextSize() + " px): " + text.getText()
							+ " [" + entry.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
					break;
				// Needs an earlier open step; entry keeps the last dialog opened.
				case "button": entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); break;
				case "menu":
					shadowOf(screen).getOptionsMenu().performIdentifierAction(
							screen.getResources().getIdentifier(word[1], "id", screen.getPackageName()), 0);
					Intent next = shadowOf(screen).getNextStartedActivity();
					// Only the favourites action starts a new screen; night mode and font size
					// recreate the current one, so next is null for them.
					if(next != null)
						screens.push(Robolectric.buildActivity(MainActivity.class, next).setup());
					break;
				// pause().resume() on the screen underneath reruns its onResume, so its list picks
				// up favourites changed above it.
				case "back": screen.onBackPressed(); screens.pop(); screens.peek().pause().resume(); break;
				case "restart": screens.clear(); screens.push(start()); break;
			}
			// Runs work posted to the main thread, such as the recreate from a menu step, before
			// the next step reads the screen.
			shadowOf(Looper.getMainLooper()).idle();
		}
		if(!MainActivityTest.isLight(screens.peek().get()))
			System.out.println("[night mode]");
		for(String title : MainActivityTest.titles(screens.peek().get()))
			System.out.println(title);
	}
}
