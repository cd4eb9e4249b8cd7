// Stand-in for the Adobe Experience Platform Mobile SDK's Analytics extension (not served by Maven
// Central).
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {}

    public static String extensionVersion() { return "0.0.0-stand-in"; }
}
