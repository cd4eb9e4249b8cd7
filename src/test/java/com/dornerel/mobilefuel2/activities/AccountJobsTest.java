/*
 * Drives the map activity's account screens under Robolectric against a local StubServer. Before
 * each test, the server is started and signed into, and the tokens and profile that the screens
 * read are written into SharedPreferences; that setup must come first. Each test then opens the
 * map, switches screens with showFragmentForStatus, and idles the main looper so fragment
 * transactions finish before it asserts. Results that depend on background network calls are
 * polled with await, and the server's own state is checked over raw HTTP with the user's token.
 */
package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.test.core.app.ApplicationProvider;

import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn;
import com.dornerel.authenticator.token.data.OktaPreferences;
import com.dornerel.authenticator.util.UserSession;
import com.dornerel.mobilefuel2.activities.activity.MapActivity;
import com.dornerel.mobilefuel2.activities.activity.PumpActivity;
import com.dornerel.mobilefuel2.activities.activity.RegisterActivity;
import com.dornerel.mobilefuel2.activities.fragment.EmailMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.FAQMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.FuelStoreLocatorFragment;
import com.dornerel.mobilefuel2.activities.fragment.AccountMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.NotificationPreferencesFragment;
import com.dornerel.mobilefuel2.activities.fragment.PrivacyPolicyMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.TnCAccountMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.TnCFragment;
import com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment;
import com.dornerel.mobilefuel2.activities.model.QuestionsAnswer;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel;
import com.dornerel.mobilefuel2.databinding.DialogFragmentEmailUpdateBinding;
import com.dornerel.mobilefuel2.databinding.EmailSettingsFragmentBinding;
import com.dornerel.mobilefuel2.databinding.FragmentAccountBinding;
import com.dornerel.mobilefuel2.databinding.NotificationPreferenceFragmentBinding;
import com.dornerel.mobilefuel2.databinding.PhoneSettingsFragmentBinding;
import com.dornerel.mobilefuel2.databinding.RewardsMenuFragmentBinding;
import com.vons.mobilefuel2.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The account area of the map shell, from a signed-in start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The signed-in user's id; it is stored in preferences and forms the profile and preference
     * paths on the server.
     */
    static final String GUID = "200-018-1000001";
    StubServer server;
    Application app;
    SharedPreferences prefs;
    String token;

    @Before
    public void signIn() throws Exception {
        // Port 0 lets the server choose a free port; server.url() then gives the address every
        // call uses.
        server = StubServer.start(0);
        // The server address is published as a system property so code under test can find it.
        System.setProperty(StubServer.SETTING, server.url());
        app = ApplicationProvider.getApplicationContext();
        // Sets up Picasso's content provider before any activity starts.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        StartTest.allowLocation(); // the permissions the app's own screen asks for
        String tokens = tokens("driver@example.com");
        token = MapJobsTest.field(tokens, "access_token");
        // Installed before any token is written or read below.
        AndroidKeyStoreStandIn.install();
        UserSession.setRefreshToken(null); // a new app start: read back from the store
        new OktaPreferences(app).setRefreshToken(MapJobsTest.field(tokens, "refresh_token"));
        prefs = app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the activity sees these values as soon as it starts.
        // The phone number is stored as bare digits; the account screen must show it formatted.
        prefs.edit().putString("sso_token", token).putString("ACCESS_TOKEN", token).putString("guid", GUID)
                .putString("email", "driver@example.com").putString("userid", "driver@example.com").putString("phonenumber", "9255550142").commit();
    }

    /** A sign-in's tokens, the refresh token with them (scope offline_access). */
    String tokens(String user) throws Exception {
        // A password grant on the server; the JSON reply carries both the access token and the
        // refresh token.
        return MapJobsTest.grant(server.url(), "grant_type=password&username=" + user + "&password=Fuel2024!&scope=openid+offline_access");
    }

    /**
     * Each test gets a new server, so data changed in one test never reaches the next.
     */
    @After
    public void stop() { server.stop(); }

    /**
     * Polls until done returns true, using MapJobsTest's helper.
     */
    static void await(BooleanSupplier done) throws Exception { MapJobsTest.await(done); }

    /** A call to the stand-in server with the user's token in the given header. */
    String http(String method, String path, String header, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            // The token is sent bare, with no scheme prefix, in whichever header the endpoint
            // reads: Authorization for the profile path and accessToken for the fuel paths.
            c.setRequestProperty(header, token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            // getInputStream throws on an error status; that exception and any other failure
            // become an IllegalStateException, which fails the test.
            try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The map shell once it has stored the FAQ. */
    MapActivity openMap() throws Exception {
        // Opened with the LAUNCH_MAP flag; returned only after the FAQ has been stored and the
        // store locator fragment is attached, so the map's start-up loads have finished.
        MapActivity a = Robolectric.buildActivity(MapActivity.class,
                new Intent(app, MapActivity.class).putExtra("signin_launch_flag", "LAUNCH_MAP")).setup().get();
        await(() -> prefs.getString("FAQ", null) != null && a.getSupportFragmentManager().findFragmentByTag("fuel_store_locator_fragment") != null);
        return a;
    }

    /**
     * The fragment in the container is the screen currently shown.
     */
    static Fragment top(MapActivity a) { return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container); }

    static Fragment show(MapActivity a, int code) throws Exception {
        // Idling the main looper runs the fragment transaction the status triggers, so top()
        // returns the new screen.
        a.showFragmentForStatus(new RxInteractionStatus(code));
        shadowOf(Looper.getMainLooper()).idle();
        return top(a);
    }

    /**
     * Returns the data binding attached to the fragment's root view, cast to whatever type the
     * caller expects.
     */
    static <T extends ViewDataBinding> T binding(Fragment f) { return DataBindingUtil.getBinding(f.getView()); }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(View v) { return ((TextView) v).getText().toString(); }

    @Test
    public void accountShowsTheUsersDataAndItsButtonsOpenTheirScreens() throws Exception {
        MapActivity a = openMap();
        await(() -> prefs.getString("dnm", null) != null); // the map's token read stores the device id
        FragmentAccountBinding b = binding(show(a, 44));
        assertEquals("driver@example.com", text(b.emailValue));
        // The stored digits 9255550142 must come back as "(925) 555-0142".
        assertEquals("(925) 555-0142", text(b.phoneValue));
        assertEquals(Utils.getDeviceId(), text(b.deviceIdValue));
        assertEquals("Version 2.4.2", text(b.versionText));
        // Each screen class pairs by index with the button at the same index in current below.
        Class<?>[] screens = {EmailMenuFragment.class, NotificationPreferencesFragment.class, TnCAccountMenuFragment.class,
                PrivacyPolicyMenuFragment.class, FuelStoreLocatorFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // The first round uses the account screen already shown; later rounds reopen it,
            // because each click navigated away. The binding is fetched fresh each time because
            // the fragment's view has been replaced.
            FragmentAccountBinding now = binding(i == 0 ? top(a) : show(a, 44));
            View[] current = {now.editButton, now.notificationPrefsButton, now.termsAndConditionsButton, now.policyButton, now.continueButton};
            current[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(top(a)));
        }
        FragmentAccountBinding now = binding(show(a, 44));
        now.privacyPolicyButton.performClick();
        // Both buttons start an activity whose data is a URL. getNextStartedActivity removes the
        // one it returns, so the second assertion sees the second launch.
        assertEquals(GlobalSettings.environment.getPrivacyPolicyUrl(), shadowOf(app).getNextStartedActivity().getDataString());
        now.deleteAccountButton.performClick();
        assertEquals(GlobalSettings.environment.getPrivacyPortalUrl(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void emailChangeCarriesTheTypedPasswordAndAWrongPasswordOrAConfirmationThatDoesNotMatchIsRefused() throws Exception {
        MapActivity a = openMap();
        EmailSettingsFragmentBinding b = binding(show(a, 51));
        // Three tries in order. A confirmation that doesn't match is refused locally, a wrong
        // password is refused by the server, and the sign-in password succeeds.
        b.passwordEditText.setText("Fuel2025!");
        b.newPasswordEditText.setText("dana@example.com");
        b.confirmEditText.setText("dana@example.org");
        b.updateEmailButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirm new email does not match", text(b.errorView));
        b.confirmEditText.setText("dana@example.com");
        b.updateEmailButton.performClick();
        // Waited for, because this refusal comes back from the server.
        await(() -> "The password is not correct".equals(text(b.errorView)));
        b.passwordEditText.setText("Fuel2024!");
        b.updateEmailButton.performClick();
        await(() -> "dana@example.com".equals(text(b.emailTextView)));
        // A sign-in with the new address succeeds, which shows the server's account really
        // changed.
        assertTrue(tokens("dana@example.com").contains("access_token"));
    }

    @Test
    public void phoneChangeReachesTheServer() throws Exception {
        MapActivity a = openMap();
        PhoneSettingsFragmentBinding b = binding(show(a, 52));
        b.newPasswordInput.setText("9255550199");
        b.confirmInput.setText("9255550199");
        // Clicks every Button in the layout, depth-first, rather than a button named in the
        // binding.
        clickButton(b.getRoot());
        await(() -> "9255550199".equals(text(b.phoneLabel)));
        assertTrue(http("GET", "/abs/acct/customers/" + GUID + "/profile", "Authorization", null).contains("9255550199"));
    }

    /**
     * Recursion stops at a Button; a tree with no Button clicks nothing.
     */
    static void clickButton(View root) {
        if (root instanceof android.widget.Button) { root.performClick(); return; }
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickButton(((ViewGroup) root).getChildAt(i));
    }

    @Test
    public void notificationPreferencesLoadTheProfileAndEachToggleSendsAllThree() throws Exception {
        MapActivity a = openMap();
        // Sets rewardsFlag to false on the server before the screen opens. The expected switch
        // states (rewards off, print and email on) must then come from the loaded profile.
        http("POST", "/fuel/v1/profile/preferences", "accessToken", "{\"GUID\":\"" + GUID + "\",\"updates\":{\"rewardsFlag\":false}}");
        NotificationPreferenceFragmentBinding b = binding(show(a, 54));
        // The switches are set only after the profile arrives over the network, hence the wait.
        await(() -> !b.rewardsItem.rewardsSwitch.isChecked() && b.printItem.printSwitch.isChecked() && b.emailItem.emailSwitch.isChecked());
        assertTrue(b.printItem.printSwitch.getGlobalVisibleRect(new Rect())); // on the screen, where a person can reach it
        b.printItem.printSwitch.performClick();
        // Polled over HTTP because the toggle is saved asynchronously. Rewards stays false and
        // email stays true, which shows that one toggle sends all three flags with their current
        // values.
        await(() -> http("GET", "/fuel/v1/profile/" + GUID, "accessToken", null).contains("\"printReceiptFlag\":false"));
        String profile = http("GET", "/fuel/v1/profile/" + GUID, "accessToken", null);
        assertTrue(profile, profile.contains("\"rewardsFlag\":false") && profile.contains("\"emailReceiptFlag\":true"));
    }

    @Test
    public void turningEmailReceiptsOnWithoutAnEmailOpensTheDialogWhichValidates() throws Exception {
        MapActivity a = openMap();
        // Counts polls that find the email already empty. A value written back by the map's load
        // is cleared on the next poll, and the wait ends after 51 such polls.
        long[] quiet = {0}; // an account without e-mail: cleared until the map's own profile load has passed
        await(() -> {
            if (!prefs.getString("email", "").isEmpty()) prefs.edit().putString("email", "").commit(); else quiet[0]++;
            return quiet[0] > 50;
        });
        NotificationPreferenceFragmentBinding b = binding(show(a, 54));
        b.emailItem.emailSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by the tag taken from the str_update_email string resource.
        UpdateEmailFragment d = (UpdateEmailFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.str_update_email));
        assertNotNull(d);
        // The values are set on the dialog's view model rather than typed, and then submit is
        // pressed.
        UpdateEmailViewModel vm = ViewModelProviders.of(d).get(UpdateEmailViewModel.class);
        vm.setEmail("dana@");
        vm.setConfirmEmail("dana@");
        ((DialogFragmentEmailUpdateBinding) binding(d)).submitButton.performClick();
        // The incomplete address fails validation, and the server profile still holds the old
        // email, so nothing was sent.
        assertTrue(vm.isEmailError());
        assertTrue(http("GET", "/abs/acct/customers/" + GUID + "/profile", "Authorization", null).contains("driver@example.com"));
    }

    @Test
    public void theEmailDialogPatchesTheProfileAndStoresTheNewEmail() throws Exception {
        MapActivity a = openMap();
        show(a, 54);
        // The dialog is shown directly under its own tag, with no switch involved.
        UpdateEmailFragment d = new UpdateEmailFragment();
        d.show(a.getSupportFragmentManager(), "update");
        shadowOf(Looper.getMainLooper()).idle();
        UpdateEmailViewModel vm = ViewModelProviders.of(d).get(UpdateEmailViewModel.class);
        vm.setEmail("dana@example.com");
        vm.setConfirmEmail("dana@example.com");
        ((DialogFragmentEmailUpdateBinding) binding(d)).submitButton.performClick();
        // Waits for both the stored email and the dialog's dismissal; the userid preference must
        // change along with the email.
        await(() -> "dana@example.com".equals(prefs.getString("email", null)) && !d.isAdded());
        assertEquals("dana@example.com", prefs.getString("userid", null));
        assertTrue(http("GET", "/abs/acct/customers/" + GUID + "/profile", "Authorization", null).contains("dana@example.com"));
    }

    @Test
    public void rewardsAreShownFromTheServerWithTheArcProgress() throws Exception {
        MapActivity a = openMap();
        RewardsMenuFragmentBinding b = binding(show(a, 48));
        await(() -> "40/100".equals(text(b.nameText)));
        assertEquals("$0.30", text(b.tierText));
        // currentValue is a private field of the progress bar, read by reflection; 40 matches the
        // "40/100" shown.
        assertEquals(40f, (float) field(b.progressBar, "currentValue"), 0.01f);
    }

    @Test
    public void rewardsOfMoreThanTenDollarsShowInDollars() throws Exception {
        // Set in the server's store before the map opens, so the first rewards load sees it; 150
        // must show as "$15.00".
        server.store.users.get(GUID).rewardsAvailable = 150;
        MapActivity a = openMap();
        RewardsMenuFragmentBinding b = binding(show(a, 48));
        await(() -> "40/100".equals(text(b.nameText)));
        assertEquals("$15.00", text(b.tierText));
    }

    @Test
    @Config(qualifiers = "land")
    public void rewardsShowInLandscapeToo() throws Exception {
        MapActivity a = openMap();
        RewardsMenuFragmentBinding b = binding(show(a, 48));
        assertTrue(text(b.noteText).startsWith("Your account is protected"));
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the exact runtime class, not inherited
        // ones; any other name throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void receiptHistoryListsTheUsersReceiptsAndARowOpensItsReceipt() throws Exception {
        MapActivity a = openMap();
        String created = http("POST", "/fuel/v1/transactions", "accessToken",
                "{\"GUID\":\"" + GUID + "\",\"storeId\":\"2301\",\"pumpNumber\":\"3\",\"fdTokenId\":\"tok-4242\",\"preAuthAmount\":\"20\"}");
        // The _id from the create reply is the id the receipt row must hand to PumpActivity.
        String id = MapJobsTest.field(created, "_id");
        http("GET", "/fuel/v1/transactions/" + id, "accessToken", null);
        http("GET", "/fuel/v1/transactions/" + id, "accessToken", null);
        Fragment f = show(a, 46);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ListView list = f.getView().findViewById(R.id.receipt_list);
        // The list must end with exactly one row, the transaction created above.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row view is built straight from the adapter with no view to reuse, not taken from
        // the laid-out list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("$20.00", text(row.findViewById(R.id.receipt_price)));
        assertEquals("Valleymart Fuel Center", text(row.findViewById(R.id.receipt_station)));
        // Clicking row 0 must start PumpActivity with the receipt-from-history flag and the
        // transaction's id.
        list.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pump = shadowOf(a).getNextStartedActivity();
        assertEquals(PumpActivity.class.getName(), pump.getComponent().getClassName());
        assertEquals("LAUNCH_RECEIPT_FROM_HISTORY", pump.getStringExtra("launch_flag"));
        assertEquals(id, pump.getStringExtra("trans_id"));
    }

    @Test
    public void aFaqCategoryOpensItsQuestionsWithTheirAnswers() throws Exception {
        MapActivity a = openMap();
        ListView categories = show(a, 66).getView().findViewById(R.id.faq_category_list);
        assertEquals("Getting started", categories.getAdapter().getItem(0));
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(a) instanceof FAQMenuFragment);
        ExpandableListView qa = top(a).getView().findViewById(R.id.expandable_listview);
        assertEquals(2, qa.getExpandableListAdapter().getGroupCount());
        // The child at group 1, position 0 is the answer to the second question.
        View answer = qa.getExpandableListAdapter().getChildView(1, 0, true, null, qa);
        assertTrue(answerText(answer).startsWith("No. Linking a loyalty card"));
        Parcel saved = Parcel.obtain(); // the screen's state as the device keeps it while the app is in the background
        saved.writeBundle(top(a).getArguments());
        saved.setDataPosition(0);
        // The model's class loader lets the Serializable be rebuilt, so the check proves that both
        // questions survive a parcel round trip.
        Bundle restored = saved.readBundle(QuestionsAnswer.class.getClassLoader());
        assertEquals(2, ((QuestionsAnswer) restored.getSerializable("faq_model")).getQa().size());
        // Reopening the category screen and then opening a category each add one back stack entry,
        // hence entries + 2 below.
        int entries = a.getSupportFragmentManager().getBackStackEntryCount();
        ListView again = show(a, 66).getView().findViewById(R.id.faq_category_list);
        again.getAdapter().getView(1, null, again).findViewById(R.id.category_name).performClick(); // its text: the adapter's handler
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entries + 2, a.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(2, ((ExpandableListView) top(a).getView().findViewById(R.id.expandable_listview)).getExpandableListAdapter().getGroupCount());
    }

    /**
     * Joins the text of every TextView depth-first; a leaf that is not a TextView adds "".
     */
    static String answerText(View v) {
        if (v instanceof TextView) return text(v);
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(answerText(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /**
     * Returns the first WebView found depth-first, or null if there is none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** The screen's own back arrow, as a person finds it (shown, enabled, described "Back"), returns to the account. */
    static void leaveByBackArrow(MapActivity a) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches by content description, not visible text.
        top(a).getView().findViewsWithText(found, a.getString(R.string.app_cd_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Throws NoSuchElementException if no matching arrow is both shown and enabled.
        View arrow = found.stream().filter(v -> v.isShown() && v.isEnabled()).findFirst().orElseThrow();
        arrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(a).getClass().getSimpleName(), top(a) instanceof AccountMenuFragment);
    }

    @Test
    public void theWebPagesLoadTheirAddressesAndAreLeftByTheirBackArrows() throws Exception {
        MapActivity a = openMap();
        // Each status code pairs by index with the URL its page must load last.
        int[] codes = {97, 55, 56, 96, 72};
        String[] urls = {"https://www.fuelstore.example/account/sign-in.html", "https://www.grocer.example/terms-of-use.html",
                "https://www.fuelstore.example/emmd/store/v1/PrivacyPolicy.html", GlobalSettings.environment.getThirdPartyPolicyUrl(),
                "https://www.grocerco.example/emmd/GrocerCo/j4uapp/RewardsInfo/General-FAQ.html"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(urls[i], shadowOf(webView(show(a, codes[i]).getView())).getLastLoadedUrl());
            leaveByBackArrow(a);
        }
        // The notification preferences screen, bound at 54 in the tests above, must also lead back
        // to the account screen.
        show(a, 54);
        leaveByBackArrow(a);
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        r.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, TnCFragment.newInstance(8)).commitNow();
        Fragment tnc = r.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("http://www.grocer.example/terms/TermsOfUse_mobile.html", shadowOf(webView(tnc.getView())).getLastLoadedUrl());
    }
}
