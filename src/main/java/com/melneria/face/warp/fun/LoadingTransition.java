/*
 * Runs when the splash delay ends: opens WelcomeActivity, shows the interstitial over it, and
 * finishes the splash so back navigation skips it.
 */
package com.melneria.face.warp.fun;

import android.content.Intent;

class LoadingTransition implements Runnable {
    final LoadingActivity loadingActivity;

    LoadingTransition(LoadingActivity loadingActivity) {
        this.loadingActivity = loadingActivity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(loadingActivity, WelcomeActivity.class);
        loadingActivity.startActivity(mainIntent);
        loadingActivity.interstitialManager.showAd();
        loadingActivity.finish();
    }
}
