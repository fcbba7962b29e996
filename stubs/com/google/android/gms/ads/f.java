// Stand-in for the Google Mobile Ads interstitial: the ad service is not rebuilt here, so it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class f {

    public f(Context context) {
    }

    /* set the ad unit id */
    public void a(String adUnitId) {
    }

    /* load an ad */
    public void a(b_2 adRequest) {
    }

    /* show the loaded ad */
    public void a() {
    }
}
