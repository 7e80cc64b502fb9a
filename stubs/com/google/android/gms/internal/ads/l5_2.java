/*
 * Plain stand-in for the ads SDK's load error, which is not rebuilt here.
 */
package com.google.android.gms.internal.ads;

public class l5_2 extends Exception {
    public l5_2(String message) {
        super(message);
    }
}
