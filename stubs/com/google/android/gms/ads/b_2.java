// Stand-in for the Google Mobile Ads ad request: it carries nothing.
package com.google.android.gms.ads;

public class b_2 {
}
