// Stand-in for Google Play services' argument check (com.google.android.gms.common.internal.an).
package com.google.android.gms.common.internal;

public class an {

    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
