package com.zenlerel.facelibrary;

/**
 * The face library's key check: the key is valid up to its expiry date (DateUtils2).
 */
public class LicenseChecker {

    public static boolean isExpired() {
        return DateUtils2.isExpired();
    }
}
