/*
 * Shows the account menu screen. On attach it gets the FuelMapComponent from the host activity,
 * which fills this fragment's fields and then receives the shared RegisterClickViewModel. onCreate
 * passes the fragment arguments to that view model's restoreState, and onCreateView binds it into
 * the fragment_account layout. Each resume hides the support action bar, resets the view model and
 * copies an email stored in the MyPrefsFile preferences into it; each stop shows the bar again.
 * Back presses become an RxInteractionStatus of 70 sent to the injected observer. Injection has to
 * run before onCreate, because viewModel is used there.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.FragmentAccountBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class AccountMenuFragment extends BaseFragment {

    /**
     * Filled by the component in inject; onCreate, onPause and onResume all use it, so it must be
     * set before onCreate runs.
     */
    RegisterClickViewModel viewModel;
    Activity activity;
    /**
     * May stay null; onBackPressed checks it before emitting.
     */
    Observer<RxInteractionModule.RxInteractionStatus> observer;

    private String version = "";
    private FuelMapComponent component;

    private FragmentAccountBinding binding;
    private TextView versionView;

    public static Fragment newInstance() {
        return new AccountMenuFragment();
    }

    /**
     * Casts the host to HasComponent and its component to FuelMapComponent, so a host of any other
     * type throws ClassCastException. The fragment is injected first because the next call passes
     * the viewModel field that this injection has just filled. With no attached activity nothing
     * is injected.
     */
    private void inject() {
        if (getActivity() != null) {
            component = (FuelMapComponent) ((HasComponent) getActivity()).getComponent();
            component.injectAccountMenuFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    /**
     * Always consumes the back press by returning true; status 70 is emitted only if an observer
     * was injected.
     */
    @Override
    public boolean onBackPressed() {
        if (observer != null) {
            observer.onNext(new RxInteractionModule.RxInteractionStatus(70));
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here means viewModel is ready when onCreate calls restoreState.
        inject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A NameNotFoundException from the package lookup is only logged, and the version
        // assignment is skipped.
        try {
            getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            version = "1.50";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewModel.restoreState(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_account,
                container,
                false
        );
        // Any exception while binding or tracking is reported to both analytics services instead
        // of propagating, and the inflated root is still returned.
        try {
            binding.setModel(viewModel);
            versionView = binding.versionText;
            versionView.setText(getString(R.string.splash_version, "2.4.2"));
            // Both analytics services record the same screen name.
            AdobeAnalytics.getInstance(getActivity()).trackState("appand:myaccount:overview");
            AppDynamics.getInstance().trackScreen("appand:myaccount:overview");

        } catch (Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:myaccount:overview Error " + e.toString());
            AppDynamics.getInstance().reportError(e,1);}
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the view model's entered state when leaving; onResume applies the same reset
        // again on return.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        // The reset comes first, so the stored email below is applied on top of the cleared state.
        viewModel.onReset();
        // Reads the app-private MyPrefsFile store; a missing "email" key yields null.
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String emailText = prefs.getString("email", null);
        // Null or empty stored email leaves the field as the reset left them; the device id
        // keeps the value restoreState gave it.
        if(!TextUtils.isEmpty(emailText)){
            viewModel.emailText.set(emailText);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
    }

}
