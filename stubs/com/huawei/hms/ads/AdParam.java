// Stand-in for Huawei's ads SDK: ad loads succeed unless a test asked for a failure.
package com.huawei.hms.ads;

public class AdParam {

    private static int nextLoadError;

    /** The next ad load fails with this error code. */
    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    /** The error code for this load, 0 when it succeeds. */
    public static int takeLoadError() {
        int errorCode = nextLoadError;
        nextLoadError = 0;
        return errorCode;
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
