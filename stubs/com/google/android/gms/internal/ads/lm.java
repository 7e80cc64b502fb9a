/*
 * Plain stand-in for a type of the ads SDK, which is not rebuilt here.
 */
package com.google.android.gms.internal.ads;

public class lm {
    public lm() {
    }

    public lm(Object value) {
    }
}
