// Stand-in for the Adobe Experience Platform Mobile SDK's callback type (not served by Maven Central).
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> {
    void call(T value);

    void fail(AdobeError error);
}
