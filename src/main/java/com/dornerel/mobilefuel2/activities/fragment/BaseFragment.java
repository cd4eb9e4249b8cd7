/*
 * Common base for the app's fragments. It keeps one static Activity shared by every fragment
 * instance, set on attach when the host is one of a fixed set of activity types, or otherwise
 * taken from GlobalSettings on start. Subclasses get keyboard helpers and a default onBackPressed
 * that returns false, meaning the press is not consumed. Pause always hides the keyboard before
 * the platform pause runs. Because the field is static, it outlives any one fragment and keeps
 * pointing at the last host stored.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.activity.LoginActivity;
import com.dornerel.mobilefuel2.activities.activity.MapActivity;
import com.dornerel.mobilefuel2.activities.activity.OTFHelperActivity;
import com.dornerel.mobilefuel2.activities.activity.PumpActivity;
import com.dornerel.mobilefuel2.activities.activity.RegisterActivity;
import com.dornerel.mobilefuel2.activities.activity.SigninActivity;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;

public class BaseFragment extends Fragment {

    /**
     * One value serves every fragment; it is null until an attach callback or onStart sets it.
     */
    protected static Activity activity = null;


    public BaseFragment() {
    }

    //hides the soft keyboard if it is showing
    protected void hideKeyboard() {
      // Any failure, such as having no attached activity, is swallowed, so callers can use this at
      // any lifecycle point.
      try{
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // A window token exists only while the view is attached; without one, nothing is hidden.
        if (imm != null && getView() != null && getView().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
             }
    }catch(Exception ie){
      }
    }

    /**
     * Sets resize mode first so the layout shrinks above the keyboard, then toggles the keyboard;
     * toggling while it is already showing hides it.
     */
    protected void showKeyboard() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * This is the older Activity-based attach callback. When it does store the host, it also asks
     * for portrait orientation and logs any failure of that request.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (BaseFragment.activity == null) {
            // First call only, for SigninActivity or LoginActivity
            if (activity instanceof SigninActivity || activity instanceof LoginActivity) {
                BaseFragment.activity = activity;

                try {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false, meaning the press is not consumed; the subclasses here return true when they
     * handle it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause, while the view still exists.
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Falls back to the activity that GlobalSettings records as current when no attach
        // callback stored one.
        if (activity == null) {
            activity = GlobalSettings.obtainInstance().getCurrentActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces the static field whenever the host is one of the six listed activity classes or a
     * subclass of one, even if the field is already set; any other context leaves it unchanged.
     * Every branch stores the same context object, so the order of the checks only decides which
     * branch returns.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof SigninActivity) {
            activity = (SigninActivity) context;
            return;
        }else if(context instanceof RegisterActivity) {
            activity = (RegisterActivity) context;
            return;
        }else if(context instanceof OTFHelperActivity) {
            activity = (OTFHelperActivity) context;
            return;
        }
        else if(context instanceof MapActivity) {
            activity = (MapActivity) context;
            return;
        }
        else if(context instanceof PumpActivity) {
            activity = (PumpActivity) context;
            return;
        }
        else if(context instanceof LoginActivity) {
            activity = (LoginActivity) context;
            return;
        }
    }

    /**
     * Empty hook that subclasses can override to react to location changes.
     */
    public void onLocationUpdate(double latitude, double longitude) {
    }

}
