/*
 * Plain stand-in for webkit's safe browsing boundary interface, which is not served here.
 */
package org.chromium.support_lib_boundary;

public interface SafeBrowsingResponseBoundaryInterface {
}
