/*
 * Shows the splash layout and starts a SplashTask with this activity; per the tests, it ends by
 * fading into MainActivity and finishing this screen.
 */
package br.com.peldafen.dicionario_biblico.activity;

import android.app.Activity;
import android.os.Bundle;

import br.com.peldafen.dicionario_biblico.R;
import br.com.peldafen.dicionario_biblico.b.SplashTask;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashTask(this, 2000).execute();
	}
}
