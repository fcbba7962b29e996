// Stand-in for the Google Mobile Ads ad request builder.
package com.google.android.gms.ads;

public class d_2 {

    /* build the request */
    public b_2 a() {
        return new b_2();
    }
}
