/*
 * Runs the sign-in flow inside one fragment container: it shows a login fragment, swaps in
 * password-reset screens, and leaves for registration or the map screen. While the activity is
 * resumed, it subscribes to an injected stream of interaction statuses. shouldHandleStatus filters
 * the stream by code, handleStatus dispatches each status, and most cases end in
 * showScreenForStatus, which picks a fragment by status code. onCreate builds the dependency
 * component and injects fields before super.onCreate. The login fragment reports back through the
 * SignInActions callbacks, and a successful login stores the token before opening the map screen.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.R;
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.signin.ui.SignInConfiguration;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.components.FuelSigninComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.fragment.BaseFragment;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordFragment;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordSuccessFragment;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordThirdFragment;
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordEmailFragment;
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordSecurityFragment;
import com.dornerel.mobilefuel2.activities.fragment.SigninFragment;
import com.dornerel.mobilefuel2.activities.model.ApplicationSettingsResponse;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.SSOUtils;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Implements HasComponent so code holding this activity can reach the sign-in component, and
 * SignInActions because createLoginFragment passes this activity to LoginFragment.newInstance as
 * its callback target.
 */
public class SigninActivity extends BaseActivity implements HasComponent<FuelSigninComponent> ,SignInActions{

    /**
     * Set only by initComponent in onCreate, so getComponent returns null before that runs.
     */
    private  FuelSigninComponent component;
    /**
     * Live only between onResume and onPause. It is disposed and set to null so repeated resumes
     * never stack subscriptions.
     */
    private  Disposable interactionDisposable;
    @Inject
    Observable<RxInteractionModule.RxInteractionStatus> interactionObservable;
    @Inject
    RegisterClickViewModel registerClickViewModel;
    @Inject
    UserRegisterRequest userRegisterRequest;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Static, so every SigninActivity shares it. It is true from onResume until the next onPause.
     */
    public static Boolean resumed = false;
    @Inject
    Activity hostActivity;
    private Dialog dialog;
    /**
     * Read from the launch intent in onCreate and defaults to 0 when the extra is absent.
     */
    private int launchFlag;

    /**
     * Reset screens call this to hide the bar; showActionBar and createLoginFragment make it
     * visible again.
     */
    private void  hideActionBar() {
        this.findViewById(R.id.action_bar).setVisibility(View.GONE);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Does nothing for a null response or null settings; otherwise it hands the settings to Utils
     * with the sign-in coordinator layout as the anchor view.
     */
    private void applySettings(ApplicationSettingsResponse appSettings) {
        if (appSettings != null && appSettings.getSettings() != null) {
            Utils.handleAppSettings(appSettings, findViewById(com.vons.mobilefuel2.R.id.coordinator_lyt_signin), this);
        }
    }

    // Interaction status codes this screen reacts to.
    private static boolean shouldHandleStatus(RxInteractionModule.RxInteractionStatus status) {

        // Codes not listed here are dropped by the stream filter before handleStatus sees them.
        return status.code == 16 ||
                status.code == 17 ||
                status.code == 18 ||
                status.code == 76 ||
                status.code == 19 ||
                status.code == 13 ||
                status.code == 36 ||
                status.code == 90 ||
                status.code == 43 ||
                status.code == 92 ||
                status.code == 73 ||
                status.code == 74 ||
                status.code == 75 ||
                status.code == 95;
    }

    /**
     * Example: a status with code 74 reaches showScreenForStatus and opens the reset-email screen;
     * 13 opens registration, 43 closes this task's activities, and 36 opens the map screen.
     */
    private void handleStatus(RxInteractionModule.RxInteractionStatus status) {
        if (status.code == 13) {
            goToRegistration();
        } else if (status.code == 16 ||
                status.code == 17 ||
                status.code == 18 ||
                status.code == 73 ||
                status.code == 74 ||
                status.code == 75) {
            showScreenForStatus(status);
        } else if (status.code == 43) {
            finishAffinity();
        } else if (status.code == 36) {
            goToPayment();
        } else if (status.code == 19) {
            // Code 19 first shows a confirmation dialog; its screen change happens only when the
            // user taps Done.
            showPasswordResetDialog(status);
        } else if (status.code == 90) {
            showScreenForStatus(status);
        } else if (status.code == 95) {
            showScreenForStatus(status);
        } else if (status.code == 76) {
            // Code 76 matches no case in showScreenForStatus, so it falls to the default case and
            // adds a login fragment.
            showScreenForStatus(status);
        }
    }

    /**
     * This activity is not finished, so it stays beneath the map screen on the back stack.
     */
    private void goToPayment() {
        AppDynamics.getInstance().trackEvent("goto_landing");
        Intent mapIntent = new Intent(this, MapActivity.class);
        mapIntent.putExtra("signin_launch_flag", "LAUNCH_PAYMENT_FROM_REGISTERATION");
        startActivity(mapIntent);
    }

    private void goToRegistration() {
        AppDynamics.getInstance().trackEvent("goto_landing");
        Intent registerIntent = new Intent(this, RegisterActivity.class);
        startActivity(registerIntent);
    }

    /**
     * The null check makes a second call do nothing; nulling the field lets onResume start a fresh
     * subscription.
     */
    private void disposeSubscription() {
        if(interactionDisposable != null) {
            interactionDisposable.dispose();
            interactionDisposable = null;
        }
    }

    /**
     * The catch covers only exceptions thrown while the subscription is built, and reports them to
     * both analytics services. handleStatus runs inside doOnNext on whatever thread the stream
     * emits on.
     */
    private void subscribeToInteractions() {
        try {
            interactionDisposable =
                    interactionObservable
                            .filter(status -> shouldHandleStatus(status))
                            .doOnNext(status -> handleStatus(status))
                            .subscribe();
        }
        catch (Exception e) {
            AdobeAnalytics.getInstance(getApplicationContext()).trackError("appand:signin:main Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    private void showActionBar() {
        this.findViewById(R.id.action_bar).setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is not cancelable, so only the Done button leaves it. It is kept in a field so
     * that case 19 in showScreenForStatus can dismiss it before showing the login fragment again.
     */
    private void showPasswordResetDialog(RxInteractionModule.RxInteractionStatus status) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(com.vons.mobilefuel2.R.layout.alertdialog_customtitle_view);
        TextView txtDialog = (TextView) dialog.findViewById(com.vons.mobilefuel2.R.id.text_dialog);
        txtDialog
                .setText("Reset Password Successfully");
        if (dialog != null)
            dialog.show();
        Button btnDone = (Button) dialog.findViewById(com.vons.mobilefuel2.R.id.btn_dialog);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenForStatus(status);
            }
        });

    }

    /**
     * Shows the action bar again, because reset screens may have hidden it, then builds the login
     * configuration. Forgot-password authentication is turned off and the banner, logo and theme
     * colours come from app resources.
     */
    public  LoginFragment createLoginFragment() {
        this.showActionBar();

        SignInConfiguration config = new SignInConfiguration();
        config.setDisplayName("");
        config.setBannerName(this.getString(com.vons.mobilefuel2.R.string.banner));
        config.setLogo(com.vons.mobilefuel2.R.drawable.ic_banner_for_u);
        config.setPrimaryBtnColor(com.vons.mobilefuel2.R.color.color_theme_module_button);
        config.setPrimaryColor(com.vons.mobilefuel2.R.color.color_theme_module_link);
        config.setFromInside(false);
        config.setForgotPasswordAuth(false);

        // The client map depends on the wallet environment and on whether the stored Okta MFA
        // preferences mark this user for MFA.
        config.setClientMap(com.android.safeway.andwallet.util.Utils.Companion.getClientMap(Utils.getWalletEnvironment(), new OktaMfaPreferences(this).isOktaMfaUser()));
        return LoginFragment.newInstance(config, this);
    }

    @Override
    public FuelSigninComponent getComponent() {
        return component;
    }

    /**
     * Every case except default replaces the container contents (75 without a known question first
     * fetches it), while default adds a login fragment on top. Cases 17, 18, 90 and 95 call status.data.toString(), so those statuses
     * must carry non-null data; 75 may come without.
     */
    public void showScreenForStatus(RxInteractionModule.RxInteractionStatus status) {
        // Each call opens one transaction and commits it at the end. The early return in case 75
        // leaves its transaction uncommitted.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (status.code) {
            case 16:
            case 74:
                hideActionBar();
                ft.replace(com.vons.mobilefuel2.R.id.fragment_container, ResetPasswordEmailFragment.newInstance(16));
                break;
            case 17:
            case 75:
                hideActionBar();
                // Code 17 is passed to the fragment even when the incoming status is 75. Back from
                // the forgot-password screens sends 75 without data: the user and question are then
                // those this reset looked up, kept in the shared request. A reset by temporary
                // password looked up no question: that of the e-mail it went to is fetched (as 17).
                if (status.data == null && userRegisterRequest.getResetSecurityQues() == null && userRegisterRequest.getResetEmail() != null) {
                    registerClickViewModel.inputValue.set(userRegisterRequest.getResetEmail());
                    registerClickViewModel.fetchSecurityQuestion();
                    return;
                }
                Object question = status.data != null ? status.data : userRegisterRequest.getResetSecurityQues();
                // Example: a 75 status with null data, stored question "Q" and stored e-mail "a@b"
                // gives a fragment for "a@b" with "Q". A status that carries data instead uses
                // status.message and data.toString().
                ft.replace(com.vons.mobilefuel2.R.id.fragment_container, ResetPasswordSecurityFragment.newInstance(status.data != null ? status.message : userRegisterRequest.getResetEmail(), question == null ? null : question.toString(), 17));
                break;
            case 18:
                hideActionBar();
                // From onForgetPasswordClick and onPasswordExpired, the message and data are both
                // empty strings.
                ft.replace(com.vons.mobilefuel2.R.id.fragment_container, ForgotPasswordFragment.newInstance(status.message, status.data.toString()));
                break;
            case 19:
            case 73:
                if (dialog != null)
                    dialog.dismiss();
                // Replaces the reset screens with a fresh login fragment; the dismiss closes the
                // confirmation dialog opened for code 19.
                ft.replace(com.vons.mobilefuel2.R.id.fragment_container, this.createLoginFragment());
                break;
            case 90:
                hideActionBar();
                ft.replace(com.vons.mobilefuel2.R.id.fragment_container, ForgotPasswordSuccessFragment.newInstance(status.data.toString(), ""));
                break;
            case 95:
                hideActionBar();
                StringBuilder ForgotPasswordThirdScreenTransition = new StringBuilder();
                ForgotPasswordThirdScreenTransition.append(" Forgot Password Third Screen Transition ").append(status.data.toString());
                ft.replace(com.vons.mobilefuel2.R.id.fragment_container, ForgotPasswordThirdFragment.newInstance(status.data.toString()));
                break;
            default:
                // This case uses add, not replace, so any fragment already in the container stays
                // beneath the new login fragment.
                ft.add(com.vons.mobilefuel2.R.id.fragment_container, this.createLoginFragment());
                break;
        }
        // Allows the commit even after the activity state has been saved, for example when a
        // status arrives late; the change can then be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * The context must be an Activity; any other context throws a ClassCastException, which the
     * catch only prints. The keyboard is hidden only when a focused view with a window token
     * exists.
     */
    public void hideKeyboard(Context context) {
        try {
            (((Activity) context).getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if ((((Activity) context).getCurrentFocus()) != null && (((Activity) context).getCurrentFocus()).getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow((((Activity) context).getCurrentFocus()).getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before injectSigninActivity. It creates a new FuelRegisterModule on every call.
     */
    public void initComponent() {
        component = MobileFuelApplication.from(this).getComponent().createSigninComponent(
                getActivityModule(),
                new FuelRegisterModule());
    }

    @Override
    public void onBackPressed() {
        // Only a BaseFragment in the container that returns true keeps the activity open.
        // Otherwise the activity finishes without popping the fragment back stack.
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.vons.mobilefuel2.R.id.fragment_container);
        if (!(fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed())) {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Building the component and injecting fields before super.onCreate means both exist when
        // super.onCreate restores any saved fragments.
        initComponent();
        component.injectSigninActivity(this);
        super.onCreate(savedInstanceState);
        this.setContentView(com.vons.mobilefuel2.R.layout.activity_signin);
        findViewById(com.vons.mobilefuel2.R.id.img_back).setOnClickListener((v) -> onBackClick(v));
        ((TextView) findViewById(com.vons.mobilefuel2.R.id.txt_page_name)).setText("");
        this.showActionBar();
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            hideKeyboard(this);
            if (getIntent() != null) {
                launchFlag = getIntent().getIntExtra("signin_launch_flag", 0);
            }
            GlobalSettings.obtainInstance().setCurrentContext(this);
            // The settings LiveData is bound to this activity's lifecycle, so applySettings runs
            // for each emission while the activity is active.
            registerClickViewModel.loadAppSettings().observe(this, (appSettings) -> applySettings(appSettings));
            // Only on a fresh start; after recreation the fragment manager restores the container,
            // so adding here would create a duplicate login fragment.
            if (savedInstanceState == null) {
                showSignInFragment();
            }
            AdobeAnalytics.getInstance(getApplicationContext()).trackScreen("appand:signin:main");
            AppDynamics.getInstance().trackScreen("appand:signin:main");
        } catch (Exception e) {
            AdobeAnalytics.getInstance(getApplicationContext()).trackError("appand:signin:main Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the global context only if it still points at this activity, so a newer activity
        // that set itself is left in place.
        if (GlobalSettings.obtainInstance().getCurrentContext() == this) GlobalSettings.obtainInstance().setCurrentContext(null);
        super.onDestroy();
    }

    @Override
    public void onForgetPasswordClick(String username) {
        // Opens ForgotPasswordFragment through case 18 with an empty message and empty data.
        showScreenForStatus(new RxInteractionModule.RxInteractionStatus(18, "", ""));
    }

    @Override
    public void onLoginSuccess(OktaAccessToken oktaAccessToken, String username, String password) {
        // Writes the raw token under two keys in the private "MyPrefsFile" file, not in the
        // injected preferences. commit() writes synchronously before SSO claims are stored and the
        // map screen opens.
        SharedPreferences prefs= getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        prefs.edit().putString("sso_token", oktaAccessToken.getRawValue()).commit();
        prefs.edit().putString("ACCESS_TOKEN", oktaAccessToken.getRawValue()).commit();
        SSOUtils.storeSsoClaims(this, oktaAccessToken.getRawValue());
        goToPayment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                String value = intent.getStringExtra("data");
                // Only an intent carrying a "data" string extra swaps in SigninFragment. It is
                // added to the back stack, and any exception is reported to both analytics
                // services.
                if (value != null) {
                    Fragment fragment = SigninFragment.newInstance();
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(com.vons.mobilefuel2.R.id.fragment_container, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            } catch (Exception e) {
                AdobeAnalytics.getInstance(getApplicationContext()).trackError("appand:signin:main Error " + e.toString());
                AppDynamics.getInstance().reportError(e, 1);
            }
        }
    }

    @Override
    public void onPasswordExpired(String s, String s1) {
        showScreenForStatus(new RxInteractionModule.RxInteractionStatus(18, "", ""));
    }
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;

        // Stops status handling while paused, so no screen change is attempted in the background.
        disposeSubscription();
    }

    @Override
    public void onRegistrationClick() {
        goToRegistration();
    }

    @Override
    public void onLoginFailed(String s) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        registerClickViewModel.loadAppSettings();
        // Disposing before subscribing keeps at most one subscription active per resume.
        disposeSubscription();
        subscribeToInteractions();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up button follows the same rules as the Back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onLoginFragmentPrepareOptions() {

    }

    /**
     * Adds the login fragment tagged "sign_in_fragment" and records the transaction under the same
     * back-stack name; onCreate calls this only when there is no saved state.
     */
    public void showSignInFragment()
    {
        Fragment signInFragment = createLoginFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(com.vons.mobilefuel2.R.id.fragment_container, signInFragment,"sign_in_fragment");
        fragmentTransaction.addToBackStack("sign_in_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
