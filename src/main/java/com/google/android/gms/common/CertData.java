package com.google.android.gms.common;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class i
{

    private int a;

    protected i(final byte[] certificateHashData) {

        com.google.android.gms.common.internal.an.b(certificateHashData.length == 25, "cert hash data has incorrect length");
        this.a = Arrays.hashCode(certificateHashData);
    }

    abstract byte[] a();

    @Override
    public boolean equals(final Object o) {

        if (o != null) {

            if (o instanceof i) {

                final i hash = (i) o;

                return Arrays.equals(a(), hash.a());
            }
        }

        return false;
    }

    @Override
    public int hashCode() {

        return this.a;
    }

    protected static byte[] a(final String keyword) {

        try {

            return keyword.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException e) {

            throw new AssertionError(e);
        }
    }

}
