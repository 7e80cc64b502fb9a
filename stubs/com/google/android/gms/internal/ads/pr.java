/*
 * Plain stand-in for a type of the ads SDK, which is not rebuilt here.
 */
package com.google.android.gms.internal.ads;

public interface pr {
}
