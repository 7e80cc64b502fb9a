package services;

import util.AdUtils;

/**
 * The shared services of the ads code.
 */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final AdUtils utils = new AdUtils();
}
