/*
 * Sends Adobe Mobile analytics page states and actions, adding app, visitor and stored preference
 * values to each page state. Several alias methods forward to trackPage, trackPageError,
 * trackAction and the lifecycle calls. configure loads the SDK configuration from a bundled asset.
 * All instances share one static context-data map, which each tracking call clears or replaces
 * before filling it. Every tracking method does nothing unless GlobalSettings.isDebugMode is true.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.adobe.mobile.Visitor;
import com.dornerel.mobilefuel2.activities.MobileFuelApplication;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class AdobeAnalytics {

    /**
     * Shared by every instance and refilled on each call. ConcurrentHashMap rejects null keys and
     * values, so a null argument makes put throw; the try blocks in trackAction and trackPage
     * catch that and print it.
     */
    private static ConcurrentHashMap<String, Object> contextData = new ConcurrentHashMap<>();
    private SharedPreferences prefs;
    private static String searchTerm = "";
    private static int searchCount = 0;
    private static String previousPage = "";

    private Context context;

    public AdobeAnalytics(Context context) {
        this.context = context;
    }

    public static AdobeAnalytics create(Context context) {
        return new AdobeAnalytics(context);
    }

    /**
     * Returns a new instance on every call; shared state lives only in the static fields.
     */
    public static AdobeAnalytics getInstance(Context context) { return create(context); }

    public void trackError(String error) { trackPageError(error); }

    public void logError(String error) { trackPageError(error); }

    public void trackState(String pageName) { trackPage(pageName); }

    public void trackScreen(String pageName) { trackPage(pageName); }

    public void collectLifecycleData(Activity activity) { collectLifecycle(activity); }

    public void pauseCollectingLifecycleData() { pauseLifecycle(); }

    /** An action with no page or module of its own. */
    public void trackAction(String action) { trackAction("", action, action); }

    /**
     * Turns on SDK debug logging, replaces the SDK configuration with the ADBMobileConfig.json
     * asset, then passes the context to the SDK. If the asset is missing or any step fails, the
     * error is printed and the remaining steps are skipped.
     */
    public void configure() {
        try {

            Config.setDebugLogging(true);
            Config.overrideConfigStream(context.getAssets().open("ADBMobileConfig.json"));

            Config.setContext(context);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseLifecycle() {
        Config.pauseCollectingLifecycleData();
    }

    public void collectLifecycle(Activity context) {
        Config.collectLifecycleData(context);
    }
    /**
     * Replaces the shared map with a new one that holds only pageError. For example, errorCode
     * "E12" sends "otfandroidapp:E12" under the fixed state name Page Errors.
     */
    public void trackPageError(String errorCode){
        if (GlobalSettings.isDebugMode) {
            contextData = new ConcurrentHashMap<>();
            contextData.put("pageError", "otfandroidapp:" + errorCode);
            Analytics.trackState("Page Errors",contextData);
        }


    }
    /**
     * The module name serves as the action name and also as a key. For example,
     * trackAction("home", "search", "milk") sends action search with a.action=search, search=milk
     * and home=search. The one-argument overload passes an empty page name, so the empty string
     * becomes a key.
     */
    public void trackAction(String pageName, String moduleName, String targetName) {
        if (GlobalSettings.isDebugMode) {
            try {
                contextData.clear();
                contextData.put("a.action", moduleName);
                contextData.put(moduleName, targetName);
                contextData.put(pageName, moduleName);
                Analytics.trackAction(moduleName, contextData);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the term and count in the static fields, sends the page state first, then sends the
     * search action through trackAction with the search term as its target.
     */
    public void trackSearch(String pageName, String searchTerm, int searchCount) {
        if (GlobalSettings.isDebugMode) {
            AdobeAnalytics.searchTerm = searchTerm;
            AdobeAnalytics.searchCount = searchCount;
            trackPage(pageName);
            contextData.clear();
            contextData.put("a.action", "search");
            trackAction(pageName, "search", searchTerm);
        }
    }

    public  void trackPage(String pageName){
        if (GlobalSettings.isDebugMode) {
            try {
                prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                contextData.clear();
                // Adds the platform and banner prefix, so appand:faqs becomes
                // mobileand:OTFAndroidSafeway:appand:faqs; this value is both the tracked state
                // name and sf.pagename.
                String pageNameExt = "mobileand:OTFAndroidSafeway:" + pageName;
                // Optional SDK values are added only when they are non-null, because the map
                // cannot hold null.
                if (Visitor.getMarketingCloudId() != null) {
                    contextData.put("sf.visitorID", Visitor.getMarketingCloudId());
                }
                contextData.put("sf.apptype", "otfandroid");
                if (Config.getVersion() != null) {
                    contextData.put("sf.sdkversion", Config.getVersion());
                }
                contextData.put("sf.pagename", pageNameExt);
                contextData.put("sf.loginstate", MobileFuelApplication.from(context.getApplicationContext()).isUserLoggedIn());
                contextData.put("sf.platform", "mobileand:");
                contextData.put("sf.banner", "OTFAndroidSafeway");
                // The zip code is added only when the key exists and holds a non-null string.
                if (prefs.contains("zipcode")) {
                    if (prefs.getString("zipcode", null) != null) {
                        contextData.put("sf.zipcode", prefs.getString("zipcode", null));
                    }
                }
                contextData.put("sf.businesstype", "mobileand:ecomm");
                // Known pages need no extra handling; every page is recorded as the previous one below
                switch (pageName) {
                    case "appand:onboarding:connect_with_phone":
                    case "appand:onboarding:fill_up_and_go":
                    case "appand:onboarding:pay_with_one_touch":
                    case "appand:registration:first_name":
                    case "appand:registration:last_name":
                    case "appand:registration:email_address":
                    case "appand:registration:pwrd":
                    case "appand:registration:phone_number":
                    case "appand:registration:zip_code":
                    case "appand:registration:link_loyalty_card":
                    case "appand:registration:agree_terms":
                    case "appand:search:":
                    case "appand:faqs":
                    case "appand:myaccount:overview":
                    case "appand:map_page":
                    case "appand:signin:main":
                    case "appand:land_at_the_pump:pump_selected":
                    case "appand:find_stations":
                    case "appand:menu_open":
                    case "appand:logout":
                        break;
                }
                // The page being tracked is stored as previousPage and also sent as
                // sf.previouspage in this same call.
                previousPage = pageName;
                contextData.put("sf.previouspage", pageName);
                if (prefs.contains("hHid")) {
                    contextData.put("sf.householdID", prefs.getString("hHid", ""));
                }
                if (prefs.contains("club_card_number")) {
                    contextData.put("sf.cardnumber", prefs.getString("club_card_number", ""));
                }
                // Any exception from the SDK or from reading preferences is caught below, so a
                // failed page view is only printed.
                Analytics.trackState(pageNameExt, contextData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
