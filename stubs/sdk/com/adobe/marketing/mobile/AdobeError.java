// Stand-in for the Adobe Experience Platform Mobile SDK's AdobeError (not served by Maven Central).
package com.adobe.marketing.mobile;

public class AdobeError {
    private final String errorName;

    AdobeError(String errorName) { this.errorName = errorName; }

    public String getErrorName() { return errorName; }
}
