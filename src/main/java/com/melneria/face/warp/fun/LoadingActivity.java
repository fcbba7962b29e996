/*
 * Splash screen that shows a layout, starts loading an interstitial, and posts LoadingTransition
 * to run after splashDelay.
 */
package com.melneria.face.warp.fun;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class LoadingActivity extends Activity {
	private static int splashDelay = 4000;//milis
	InterstitialManager interstitialManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);

		interstitialManager = new InterstitialManager(this);
		new Handler().postDelayed(new LoadingTransition(this), splashDelay);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the ad each time the splash returns to the foreground.
		interstitialManager.loadAd();
	}
}
