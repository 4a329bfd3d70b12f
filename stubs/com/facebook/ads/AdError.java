// Stand-in for FAN, an ad service not served here: why an ad did not load.
package com.facebook.ads;

/**
 * Only a message here; FAN's AdError also has getErrorCode.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
