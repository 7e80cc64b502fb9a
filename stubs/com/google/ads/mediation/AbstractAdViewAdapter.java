/*
 * Plain stand-in for the ads SDK's mediation adapter, which is not rebuilt here.
 */
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
