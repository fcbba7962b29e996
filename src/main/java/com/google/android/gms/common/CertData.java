/*
 * Base type for certificate hash values: the constructor requires 25 bytes and caches their array
 * hash, equality compares the bytes subclasses return from getBytes, and toBytes turns a string
 * into ISO-8859-1 bytes.
 */
package com.google.android.gms.common;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class CertData
{

    private int hashCode;

    protected CertData(final byte[] certificateHashData) {

        // The hash data must be exactly 25 bytes long.
        com.google.android.gms.common.internal.Preconditions.checkArgument(certificateHashData.length == 25, "cert hash data has incorrect length");
        this.hashCode = Arrays.hashCode(certificateHashData);
    }

    abstract byte[] getBytes();

    @Override
    public boolean equals(final Object o) {

        if (o != null) {

            if (o instanceof CertData) {

                final CertData hash = (CertData) o;

                // Compares array contents rather than references, so separate instances holding
                // equal bytes are equal.
                return Arrays.equals(getBytes(), hash.getBytes());
            }
        }

        return false;
    }

    @Override
    public int hashCode() {

        return this.hashCode;
    }

    protected static byte[] toBytes(final String keyword) {

        try {

            // ISO-8859-1 maps each char below 256 to a single byte of the same value.
            return keyword.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException e) {

            // Every Java platform must support ISO-8859-1, so this branch is treated as
            // unreachable.
            throw new AssertionError(e);
        }
    }

}
