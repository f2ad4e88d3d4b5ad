/*
 * Runs on a background thread, writes a fixed run of numbers to the log, then sleeps for whatever
 * is left of a minimum duration before it starts MainActivity with a fade transition and finishes
 * the calling activity. Only the time the logging took is measured against the minimum, not the
 * time since the task was created.
 */
package br.com.peldafen.dicionario_biblico.b;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import br.com.peldafen.dicionario_biblico.R;
import br.com.peldafen.dicionario_biblico.activity.MainActivity;

/** 
 * 
 * @description Splash Screen Displaying Task. Waits until a simulated lengthy work is done in background.
 *
 */
public class SplashTask extends AsyncTask<Void, Void, Void> {
	private Activity activity;

	public SplashTask(Activity activity, long minimumDuration) {
		this.activity = activity;
		this.minimumDuration = minimumDuration;
	}

	private long minimumDuration, startTime, endTime;
	
	/**
	 * Writes the numbers 0 to 9999 to the log.
	 */
	private void logNumbers() {
		for(int i = 0; i < 10000;i++)
			Log.i("", i + "");
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		startTime = System.currentTimeMillis();
		logNumbers();
		endTime = System.currentTimeMillis();
		
		// For example, if logging took 300 ms and minimumDuration is 2000, the thread sleeps 1700
		// ms; if logging took 2500 ms, it does not sleep at all.
		long duration = endTime - startTime;
		if(duration < minimumDuration ) {
			try {
				Thread.sleep(minimumDuration - duration);
			} catch (InterruptedException e) {
				// An interrupted sleep is only printed, and navigation still goes ahead, so the
				// splash can end before the minimum.
				e.printStackTrace();
			}
		}
		
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		// Finishing takes the splash activity off the back stack, so pressing Back in MainActivity
		// does not return to it.
		activity.finish();
		
		return null;
	}
	
	protected void openMain(Long result) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
}
