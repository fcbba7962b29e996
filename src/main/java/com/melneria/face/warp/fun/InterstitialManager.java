package com.melneria.face.warp.fun;

import android.content.Context;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

public class InterstitialManager {


    private com.google.android.gms.ads.f interstitial;


    b_2 adRequest = new d_2().a();


    public InterstitialManager(Context context) {


        interstitial = new com.google.android.gms.ads.f(context);


        interstitial.a(context.getString(R.string.ADMOB_INTRESTITIAL_ADUNIT_ID));
        // Begin loading your interstitial.

        interstitial.a(adRequest);
    }

    public void loadAd() {
        interstitial.a(adRequest);
    }

    public void showAd() {

        // Show Ad
        interstitial.a();

        // Load next Ad
        loadAd();
    }
}
