/*
 * Keeps one interstitial ad loaded from the ad unit in the app's string resources, reusing a
 * single request. showAd displays the current ad and immediately starts loading the next.
 */
package com.melneria.face.warp.fun;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialManager {


    private InterstitialAd interstitial;


    AdRequest adRequest = new AdRequest.Builder().build();


    public InterstitialManager(Context context) {


        interstitial = new InterstitialAd(context);


        interstitial.setAdUnitId(context.getString(R.string.ADMOB_INTRESTITIAL_ADUNIT_ID));
        // Begin loading your interstitial.

        interstitial.loadAd(adRequest);
    }

    /**
     * Activities call this from onResume to refresh the ad.
     */
    public void loadAd() {
        interstitial.loadAd(adRequest);
    }

    public void showAd() {

        // Show Ad
        interstitial.show();

        // Load next Ad
        loadAd();
    }
}
