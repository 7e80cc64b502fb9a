/*
 * Plain stand-in for Play services' status, which is not served as a jar.
 */
package com.google.android.gms.common.api;

public class Status {
}
