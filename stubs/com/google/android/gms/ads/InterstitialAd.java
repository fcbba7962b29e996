// Stand-in for the Google Mobile Ads interstitial: the ad service is not rebuilt here, so it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Does nothing here, whereas the real interstitial shows a loaded ad.
     */
    public void show() {
    }
}
