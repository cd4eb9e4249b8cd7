/*
 * Shows the rewards, print-receipt and email-receipt switches and keeps them in step with the
 * user's profile. onCreate injects the view model and the shared status stream. onCreateView loads
 * the profile and binds the switch listeners. While the fragment is resumed, code-93 statuses on
 * the stream carry the profile back and set the switches. Each switch change sends one request
 * that holds the state of all three switches, with the guid and ACCESS_TOKEN read from the
 * "MyPrefsFile" SharedPreferences. refreshEmailToggle re-reads the stored email and sets the email
 * switch to match.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.GetProfileResponse;
import com.dornerel.mobilefuel2.activities.model.NotificationModel;
import com.dornerel.mobilefuel2.activities.model.PreferencesRequest;
import com.dornerel.mobilefuel2.activities.model.ProfilePreferences;
import com.dornerel.mobilefuel2.activities.model.Updates;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.NotificationPreferenceFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 This fragment displays the notification preference toggle buttons.
 User can opt in to "Rewards", "Print Receipt" and "Email Receipt" updates.

 Fragment contains following controls
 1. Email receipt toggle button
 2. Rewards toggle button
 3. Print receipt toggle button

 Turning on the email receipt without a stored email opens the email update screen.
 */
public class NotificationPreferencesFragment extends BaseFragment {

    /**
     * Package-private so NotificationPreferencesFragment_MembersInjector can assign it directly;
     * the three fields below work the same way.
     */
    Activity activity;
    RegisterClickViewModel viewModel;

    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    Observable<RxInteractionModule.RxInteractionStatus> statusObservable;
    /**
     * Holds "MyPrefsFile", set once in onCreateView and read for "guid", "email" and
     * "ACCESS_TOKEN"; it is null before the first view is created.
     */
    private SharedPreferences preferences;
    private FuelMapComponent component;
    private NotificationPreferenceFragmentBinding binding;
    /**
     * Subscription to statusObservable; it is non-null only from subscribeToStatus until
     * disposeSubscription.
     */
    private Disposable disposable;
    private View barline = null;
    private LayoutInflater inflater = null;
    private View rootView = null;
    private Context hostContext = null;
    private final int limit = 3;
    private List<NotificationModel> notifications = new ArrayList<>();

    public static NotificationPreferencesFragment newInstance() {
        return new NotificationPreferencesFragment();
    }

    /**
     * Reads all three switches at call time, so every toggle sends the full current state, not
     * just the switch that changed; the guid is null if none is stored.
     */
    private PreferencesRequest buildPreferencesRequest() {
        PreferencesRequest request = new PreferencesRequest();

        request.setGUID(preferences.getString("guid", null));

        Updates updates = new Updates();
        updates.setRewardsFlag(binding.rewardsItem.rewardsSwitch.isChecked());
        updates.setPrintReceiptFlag(binding.printItem.printSwitch.isChecked());
        updates.setEmailReceiptFlag(binding.emailItem.emailSwitch.isChecked());
        request.setUpdates(updates);

        return request;
    }

    /**
     * Listeners are already bound when the profile arrives. Any switch that applyPreferences flips
     * through setChecked therefore runs its handler and sends an update.
     */
    private void bindListeners() {
        binding.emailItem.emailSwitch.setOnCheckedChangeListener((button, isChecked) -> onEmailToggled(button, isChecked));
        binding.rewardsItem.rewardsSwitch.setOnCheckedChangeListener((button, isChecked) -> onRewardsToggled(button, isChecked));
        binding.printItem.printSwitch.setOnCheckedChangeListener((button, isChecked) -> onPrintToggled(button, isChecked));
    }

    /**
     * The host activity must implement HasComponent and return a FuelMapComponent, or the casts
     * throw. Without an activity nothing is injected and component stays null.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            component = (FuelMapComponent) ((HasComponent) getActivity()).getComponent();

            component.injectNotificationPreferencesFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    /**
     * Turning the switch on with no stored email (null or "") opens UpdateEmailFragment instead of
     * saving, and the switch stays on screen as checked. Turning it off, or on with an email
     * stored, saves all three flags. It does nothing while detached.
     */
    private void onEmailToggled(CompoundButton button, boolean isChecked) {
        if (getActivity() != null) {
            if (isChecked && TextUtils.isEmpty(preferences.getString("email", null))) {
                FragmentManager fm = getActivity().getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fm.beginTransaction();

                DialogFragment dialogFragment = new UpdateEmailFragment();

                dialogFragment.show(fragmentTransaction, getString(R.string.str_update_email));
            } else {
                viewModel.updatePreferences(preferences.getString("ACCESS_TOKEN", null), buildPreferencesRequest());
            }
        }
    }

    /**
     * isChecked is not needed because buildPreferencesRequest reads the switches directly; the
     * same holds for onPrintToggled.
     */
    private void onRewardsToggled(CompoundButton button, boolean isChecked) {
        viewModel.updatePreferences(preferences.getString("ACCESS_TOKEN", null), buildPreferencesRequest());
    }

    private void onPrintToggled(CompoundButton button, boolean isChecked) {
        viewModel.updatePreferences(preferences.getString("ACCESS_TOKEN", null), buildPreferencesRequest());
    }

    /**
     * Filter used by subscribeToStatus so that only statuses with code 93 reach
     * handleProfileResponse.
     */
    private static boolean isProfileResponse(RxInteractionModule.RxInteractionStatus status) {
        return status.code == 93;
    }

    private void handleProfileResponse(RxInteractionModule.RxInteractionStatus status) {
        if (status.code == 93) {
            // The cast assumes a code-93 status always carries a GetProfileResponse.
            GetProfileResponse response = (GetProfileResponse) status.data;
            // Only an ack of "0" updates the switches; any other ack leaves them as they are.
            if (TextUtils.equals(response.getAck(), "0")) {
                applyPreferences(response.getData());
            }
        }
    }
    /**
     * The parameter shadows the SharedPreferences field, hence the explicit this.preferences
     * below.
     */
    private void applyPreferences(ProfilePreferences preferences) {
        binding.rewardsItem.rewardsSwitch.setChecked(preferences.isRewardsFlag());
        binding.printItem.printSwitch.setChecked(preferences.isPrintReceiptFlag());

        // Only apply the email flag when an email address is stored
        if (!TextUtils.isEmpty(this.preferences.getString("email", null))) {
             binding.emailItem.emailSwitch.setChecked(preferences.isEmailReceiptFlag());
        }
    }

    /**
     * Nulling the field makes repeated calls harmless, which onResume depends on.
     */
    private void disposeSubscription() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * All work happens in doOnNext, so subscribe() needs no consumer and the profile is applied on
     * whatever thread statusObservable emits on.
     */
    private void subscribeToStatus() {
        disposable = statusObservable
                .filter(NotificationPreferencesFragment::isProfileResponse)
                .doOnNext(status -> handleProfileResponse(status))
                .subscribe();
    }

    @Override
    public boolean onBackPressed() {
        bindListeners();
        // statusObserver is injected and may be null; status 44 is sent only when it is present.
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(44));
        }
        return true;
    }

    /**
     * Needs an attached activity. Any non-null email, even "", turns the switch on and saves.
     * Unlike onEmailToggled, this does not use an emptiness check; only a missing email turns it
     * off.
     */
    public void refreshEmailToggle() {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String email = prefs.getString("email", null);
        if (email != null) {
            binding.emailItem.emailSwitch.setChecked(true);

            // Update the profile preferences
            viewModel.updatePreferences(preferences.getString("ACCESS_TOKEN", null), buildPreferencesRequest());
        } else {
            binding.emailItem.emailSwitch.setChecked(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before onCreateView, which binds viewModel and
        // calls it.
        injectComponent();

        component.injectNotificationPreferencesFragment(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.notification_preference_fragment, container, false);

        binding.setViewModel(viewModel);

        this.inflater = inflater;
        hostContext = getActivity();

        // Fetched only once, so the same instance survives when the view is recreated.
        if (preferences == null) {
            preferences = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        }

        rootView = binding.getRoot();
        barline = rootView.findViewById(R.id.barline_5);

        // The profile comes back as a code-93 status on statusObservable, which is subscribed only
        // from onResume to onPause.
        viewModel.loadProfile();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Stops profile statuses from touching the switches while the fragment is not in front.
        disposeSubscription();

        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

            hideKeyboard();

            // Disposing first means resuming again never leaves two live subscriptions.
            disposeSubscription();
            subscribeToStatus();
            hideKeyboard();
        }
    }

    @Override
    public void onStop() {
        // Restores the action bar hidden in onResume.
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
}
