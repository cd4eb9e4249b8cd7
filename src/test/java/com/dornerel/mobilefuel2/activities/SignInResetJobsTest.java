/*
 * Covers the password recovery screens that SigninActivity hosts in its fragment container: the
 * security-question reset, the temporary-password path, and routing from the login screen to
 * registration or to a forced reset. Each test starts a new StubServer and builds SigninActivity
 * through signIn. It moves between screens by tapping visible text found by reads, or by clicking
 * views of the data binding. shownBinding waits until the container holds the expected fragment
 * type and returns its binding. Server state is read back through server.store to check the
 * account's password and expiry.
 */
package com.dornerel.mobilefuel2.activities;

import static com.dornerel.mobilefuel2.activities.SignInJobsTest.prefs;
import static com.dornerel.mobilefuel2.activities.SignInJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.mobilefuel2.activities.activity.MapActivity;
import com.dornerel.mobilefuel2.activities.activity.RegisterActivity;
import com.dornerel.mobilefuel2.activities.activity.SigninActivity;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordFragment;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordSuccessFragment;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordThirdFragment;
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordEmailFragment;
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordSecurityFragment;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordBinding;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordSuccessBinding;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordThirdBinding;
import com.dornerel.mobilefuel2.databinding.ResetPasswordSecurityBinding;
import com.vons.mobilefuel2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.FuelAppStore;
import stubs.server.StubServer;

/** Password reset by security question, forgot password by temporary password, and the sign-in screen's routing buttons. */
@RunWith(RobolectricTestRunner.class)
public class SignInResetJobsTest {
    /**
     * The one account every test uses; its security question and "Fuel2024!" password come from
     * the server's store.
     */
    private static final String EMAIL = "driver@example.com";
    private StubServer server;

    /**
     * The URL property is set before any test builds an activity.
     */
    @Before public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.url());
    }

    @After public void stop() { server.stop(); }

    /**
     * Builds and idles so the first fragment, the LoginFragment, is attached before callers look
     * it up.
     */
    private static SigninActivity signIn() {
        SigninActivity a = Robolectric.buildActivity(SigninActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SigninActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Whatever fragment occupies the container at the moment, or null.
     */
    private static Fragment shown(SigninActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T shownBinding(SigninActivity a, Class<? extends Fragment> screen) throws Exception {
        // Waits for both the right fragment class and a created view. The assert then uses the
        // simple class name as its message, so a timeout names the screen that was expected. The
        // cast is unchecked, so the binding type must match that fragment's layout.
        waitFor(() -> screen.isInstance(shown(a)) && shown(a).getView() != null);
        assertTrue(screen.getSimpleName(), screen.isInstance(shown(a)));
        return (T) DataBindingUtil.getBinding(shown(a).getView());
    }

    @Test
    public void resetPasswordAsksTheSecurityQuestionAndRefusesAWrongAnswer() throws Exception {
        SigninActivity a = signIn();
        tap(shown(a).getView(), "Forgot password?");
        ForgotPasswordBinding forgot = shownBinding(a, ForgotPasswordFragment.class);
        forgot.emailInput.setText(EMAIL);
        forgot.submitButton.performClick();
        // The temporary-password screen must show after submit; its binding is not needed here.
        shownBinding(a, ForgotPasswordSuccessFragment.class);

        // back from the temporary-password screen asks this user's question
        a.onBackPressed();
        ResetPasswordSecurityBinding answer = shownBinding(a, ResetPasswordSecurityFragment.class);
        // The question text comes from the server for this user.
        assertEquals("What was the name of your first pet?", answer.statusText.getText().toString());
        answer.inputField.setText("Fluffy");
        answer.submitButton.performClick();
        waitFor(() -> answer.messageText.getText().length() > 0);
        // A wrong answer keeps this screen and shows the server's mismatch message.
        assertEquals("The answer does not match our records", answer.messageText.getText().toString());

        answer.inputField.setText("Rusty");
        answer.submitButton.performClick();
        // The right answer opens the forgot-password screen, which must carry the e-mail in its
        // arguments under "userid".
        shownBinding(a, ForgotPasswordFragment.class);
        assertEquals(EMAIL, shown(a).getArguments().getString("userid"));

        // back from the forgot-password screen returns to this user's question
        a.onBackPressed();
        ResetPasswordSecurityBinding again = shownBinding(a, ResetPasswordSecurityFragment.class);
        assertEquals(EMAIL, shown(a).getArguments().getString("userid"));
        assertEquals("What was the name of your first pet?", again.statusText.getText().toString());

        // back goes on through the reset's e-mail screen to the sign-in screen, whose back closes the app
        a.onBackPressed();
        shownBinding(a, ResetPasswordEmailFragment.class);
        a.onBackPressed();
        // Back from the e-mail screen reaches the login fragment asynchronously, hence the wait
        // rather than a direct check.
        waitFor(() -> shown(a) instanceof LoginFragment);
        a.onBackPressed();
        // Back on the login screen finishes the activity.
        assertTrue(a.isFinishing());
    }

    /** Taps the shown view that reads these words, as a person does. */
    private static void tap(View root, String words) {
        // Fails with the words in the message when no shown view matches.
        View v = reads(root, words);
        assertNotNull("no shown view reads " + words, v);
        v.performClick();
    }

    /**
     * Depth-first search in child order. An invisible view prunes its whole subtree, since isShown
     * also needs visible ancestors. Text must match exactly through contentEquals, so a trailing
     * space or different case finds nothing.
     */
    private static View reads(View v, String words) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && words.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = reads(((android.view.ViewGroup) v).getChildAt(i), words);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void forgotPasswordSendsTemporaryPasswordThenNewPasswordSignsIn() throws Exception {
        SigninActivity a = signIn();
        tap(shown(a).getView(), "Forgot password?");
        ForgotPasswordBinding forgot = shownBinding(a, ForgotPasswordFragment.class);
        forgot.emailInput.setText(EMAIL);
        forgot.submitButton.performClick();

        ForgotPasswordSuccessBinding temporary = shownBinding(a, ForgotPasswordSuccessFragment.class);
        // The newest outbox entry is the mail just sent, and the temporary password is the text
        // after its last '|', e.g. "a|b|xyz" yields "xyz".
        String mail = server.store.outbox.get(server.store.outbox.size() - 1);
        temporary.passwordField.setText(mail.substring(mail.lastIndexOf('|') + 1));
        temporary.actionButton.performClick();

        ForgotPasswordThirdBinding change = shownBinding(a, ForgotPasswordThirdFragment.class);
        change.nameEdit.setText("Better2025");
        // The confirmation differs only in case, so the match check must be case-sensitive; on
        // failure the error shows and the user stays expired on the server.
        change.newPasswordEdit.setText("better2025");
        // Idling before and after the click lets text changes and the error update run.
        shadowOf(Looper.getMainLooper()).idle();
        change.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.passwords_match_failed), change.errorText.getText().toString());
        FuelAppStore.User user = server.store.byEmail(EMAIL);
        assertTrue(user.passwordExpired);

        // With matching passwords the change is saved on the server, the user is signed in and the
        // map opens.
        change.newPasswordEdit.setText("Better2025");
        change.submitButton.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MapActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Better2025", user.password);
        assertNotNull(prefs().getString("ACCESS_TOKEN", null));
        assertFalse(prefs().contains("password")); // the new password is not kept on the device
    }

    @Test
    public void registerAndExpiredPasswordRouteToTheirScreens() throws Exception {
        SigninActivity a = signIn();
        LoginFragment login = (LoginFragment) shown(a);
        // "Create account" starts RegisterActivity as its own activity rather than swapping a
        // fragment.
        tap(login.getView(), "Create account");
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The server marks the account expired, so a correct sign-in must route to the
        // forgot-password fragment instead of the map.
        server.store.byEmail(EMAIL).passwordExpired = true;
        login.vm.setUsername(EMAIL);
        login.vm.setPassword("Fuel2024!");
        login.onLoginClick();
        shownBinding(a, ForgotPasswordFragment.class);
    }
}
