package com.calvilor.foxsaasapp.app;

/**
 * App-wide constants.
 */
public class Config {

    /**
     * Request codes handed to the permission helper, one per permission group.
     */
    public static class RequestCode {
        public static final int LOCATION = 1;
        public static final int PHONE = 2;
        public static final int CONTACT = 3;
    }
}
