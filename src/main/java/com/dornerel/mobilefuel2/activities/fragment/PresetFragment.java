/*
 * Lets the user choose a pump preset amount, either with radio buttons or by typing into
 * amountEdit. It keeps pumpViewModel's amountLabel, presetAmount and enteredAmount in step and
 * stores the last choice under "preset" in "MyPrefsFile". onCreate injects the view models and
 * loads the preferences. onCreateView restores the stored preset into the radios and label, then
 * installs a text watcher and a radio-group listener that feed each other. A radio writes its
 * amount into the edit text, which re-runs the watcher, and a typed 10 to 50 checks the matching
 * radio. Typed amounts above 125 are brought back to 125.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelPumpComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.PresetRadioGroup;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.FragmentPresetBinding;
import com.vons.mobilefuel2.R;

public class PresetFragment extends BaseFragment {

    /**
     * Package-private for injection; it holds the amount fields the layout is bound to.
     */
    PumpActivationViewModel pumpViewModel;

    RegisterClickViewModel viewModel;
    Activity activity;
    //<editor-fold desc="Fields">
    private FuelPumpComponent component;
    /**
     * Stays null if the lookup in onCreate throws, which is why the preset restore checks it
     * first.
     */
    private SharedPreferences preferences;
    private FragmentPresetBinding binding;
    String previousText = "";
    //</editor-fold>

    public static PresetFragment newInstance() {
        return new PresetFragment();
    }

    /**
     * The host must implement HasComponent and return a FuelPumpComponent. Injecting the fragment
     * first puts both view models in place before their own injection calls.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            component = (FuelPumpComponent) ((HasComponent) getActivity()).getComponent();
            component.injectPresetFragment(this);
            component.injectPumpActivationViewModel(pumpViewModel);
            component.injectRegisterClickViewModel(viewModel);

        }
    }

    //<editor-fold desc="Life Cycle Methods">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectComponent();

        component.injectPresetFragment(this);
        super.onCreate(savedInstanceState);

        // activity comes from injection. A failure here is reported as a page error through
        // AdobeAnalytics and as an error and breadcrumb through AppDynamics, and preferences is
        // left null.
        try {
            preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        } catch (Exception e) {
            String appdExtra = "appand:preset_choose_amount_screen Error " + e.toString();
            AdobeAnalytics.create(getActivity()).trackPageError(appdExtra);
            AppDynamics.getInstance().reportError(e, 1);
            AppDynamics.getInstance().leaveBreadcrumb(e.toString());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_preset, container, false);
        binding.setViewModel(pumpViewModel);
        // The left drawable shows only while the field has focus.
        binding.amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    binding.amountEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    binding.amountEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.output_onlinepngtools, 0, 0, 0);
                }
            }
        });

        // Restores the last choice. "Fill Up" checks the sixth radio with label "0", "$10" through
        // "$50" check their radio and set the bare number, and anything else clears every radio.
        if (preferences != null && preferences.contains("preset")) {
            if (TextUtils.equals(preferences.getString("preset", ""), "Fill Up")) {
                pumpViewModel.amountLabel.set("0");
                binding.presetSixRadio.setChecked(true);
            } else if (TextUtils.equals(preferences.getString("preset", ""), "$10")) {
                binding.presetOneRadio.setChecked(true);
                pumpViewModel.amountLabel.set("10");

            } else if (TextUtils.equals(preferences.getString("preset", ""), "$20")) {
                binding.presetTwoRadio.setChecked(true);
                pumpViewModel.amountLabel.set("20");
            } else if (TextUtils.equals(preferences.getString("preset", ""), "$30")) {
                binding.presetThreeRadio.setChecked(true);
                pumpViewModel.amountLabel.set("30");
            } else if (TextUtils.equals(preferences.getString("preset", ""), "$40")) {
                binding.presetFourRadio.setChecked(true);
                pumpViewModel.amountLabel.set("40");
            } else if (TextUtils.equals(preferences.getString("preset", ""), "$50")) {
                binding.presetFiveRadio.setChecked(true);
                pumpViewModel.amountLabel.set("50");
            } else {
                // For example, a stored "$75" clears all radios and sets the label to "75". The
                // "0" written by the custom-label branch below gives label "0".
                binding.presetFiveRadio.setChecked(false);
                binding.presetFourRadio.setChecked(false);
                binding.presetThreeRadio.setChecked(false);
                binding.presetTwoRadio.setChecked(false);
                binding.presetOneRadio.setChecked(false);
                binding.presetSixRadio.setChecked(false);
                pumpViewModel.amountLabel.set(preferences.getString("preset", "").replace("$", ""));
            }
        }
        // For each edit, beforeTextChanged runs first, then onTextChanged, then afterTextChanged.
        // setText calls made inside these methods start a new nested pass.
        binding.amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing first removes any message left from the previous text.
                binding.amountInputLayout.setError(null);

               // Flags text that is neither empty, " 0", nor an optional "$" followed by digits.
               // For example, "12a" gets the message, while "$20" and "20" do not.
               if (!s.toString().equals("") && !s.toString().equals(" 0") && !s.toString().matches("(\\$)?\\d+")){
                   binding.amountInputLayout.setError("Error:Formt is not correct");
              }
             // Text that is not a plain int, such as "$20" or " 0", throws NumberFormatException
             // and is ignored. enteredAmount then stays as onTextChanged left it.
             try {
                  if(!TextUtils.isEmpty(s.toString())){

                      // Values up to 125 are copied into all three view-model fields. An exact 10,
                      // 20, 30, 40 or 50 also checks the matching radio.
                      if(Integer.valueOf(s.toString())<126){
                          pumpViewModel.amountLabel.set(s.toString());
                          pumpViewModel.presetAmount.set(s.toString());
                          pumpViewModel.enteredAmount.set(s.toString());
                          if (TextUtils.equals(s.toString(), "10")) {
                              binding.presetOneRadio.setChecked(true);
                          } else if (TextUtils.equals(s.toString(), "20")) {
                              binding.presetTwoRadio.setChecked(true);
                          } else if (TextUtils.equals(s.toString(), "30")) {
                              binding.presetThreeRadio.setChecked(true);
                          } else if (TextUtils.equals(s.toString(), "40")) {
                              binding.presetFourRadio.setChecked(true);
                          } else if (TextUtils.equals(s.toString(), "50")) {
                              binding.presetFiveRadio.setChecked(true);
                          }
                      }
                      else if(Integer.valueOf(s.toString())>125){
                          // Amounts above the maximum are clamped to 125
                          binding.amountInputLayout.setError("Error:Maximum Amount $125");
                          // Trace for "130": setText("125") runs a nested pass that clears the
                          // error and copies "125" into amountLabel, presetAmount and
                          // enteredAmount. Back in this pass, the two fields are set again and
                          // every radio is cleared.
                          binding.amountEdit.setText("125");
                          pumpViewModel.presetAmount.set("125");
                          pumpViewModel.enteredAmount.set("125");
                          // The nested pass cleared the error at its start, so the message has to
                          // be set after setText for it to stay visible.
                          binding.amountInputLayout.setError("Error:Maximum Amount $125");

                          binding.presetFiveRadio.setChecked(false);
                          binding.presetFourRadio.setChecked(false);
                          binding.presetThreeRadio.setChecked(false);
                          binding.presetTwoRadio.setChecked(false);
                          binding.presetOneRadio.setChecked(false);
                          binding.presetSixRadio.setChecked(false);
                          binding.amountEdit.append("");
                          // Moves the cursor to the end of the replaced text.
                          binding.amountEdit.setSelection(binding.amountEdit.getText().length());
                          binding.amountInputLayout.setError("Error:Maximum Amount $125");

                          binding.amountInputLayout.setError("Error:Maximum Amount $125");
                      }
                  }else if(s.toString().startsWith("0")){
                      binding.amountInputLayout.setError("Amount can not start with 0");

                  }

                }
               catch (NumberFormatException ex){

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text as it was before each edit.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = pumpViewModel.amountLabel.get();
                amount = amount.replace("$", "");

                // Any non-empty edit clears enteredAmount. afterTextChanged sets it again only for
                // text that parses, so "12a" leaves it empty.
                if (s.length() > 0) {
                    pumpViewModel.enteredAmount.set("");
                }
            }
        });

        binding.presetRadioGroup.setOnCheckedChangeListener(new PresetRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(PresetRadioGroup group, int checkedId) {

                // The group looks up the radio by the id it reports.
                RadioButton btn = (RadioButton)group.findViewById(checkedId);
                // the group also reports a radio the code unchecks (as at the $125 cap): only a checked one picks an amount
                if (!btn.isChecked()) return;

                String btnText = btn.getText().toString();

                String amountText = pumpViewModel.enteredAmount.get();

                // A radio with empty text clears the amount, shows "$0", makes the field
                // non-editable and checks the sixth radio.
                if (TextUtils.equals(btn.getText().toString(), "")) {
                    binding.amountEdit.setText("");
                    pumpViewModel.presetAmount.set("");
                    pumpViewModel.amountLabel.set("$0");
                    binding.amountEdit.setFocusable(false);
                    binding.amountEdit.setFocusableInTouchMode(false);
                    binding.amountEdit.setClickable(false);
                    binding.presetSixRadio.setChecked(true);
                    pumpViewModel.enteredAmount.set("");


                }
                else if (!TextUtils.isEmpty(btnText) && !TextUtils.equals(btnText, "$10") && !TextUtils.equals(btnText, "$20")
                        && !TextUtils.equals(btnText, "$30") && !TextUtils.equals(btnText, "$40") && !TextUtils.equals(btnText, "$50")) {

                    // Covers a non-empty label other than $10 to $50. Trace: enteredAmount becomes
                    // the label, then setText(" 0") runs onTextChanged, which clears
                    // enteredAmount, and afterTextChanged cannot parse " 0". The result is that
                    // presetAmount keeps the label, enteredAmount ends empty and "0" is stored as
                    // the preset.
                    pumpViewModel.presetAmount.set(btnText);
                    pumpViewModel.enteredAmount.set(btnText);
                    binding.amountEdit.setText(" 0");
                    preferences.edit().putString("preset", "0").apply();
                    // Each touch empties the field. Returning false lets the EditText still handle
                    // the touch for focus and cursor placement.
                    binding.amountEdit.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            ((EditText)view).setText("");
                            return false;
                        }
                    });


                } else if(TextUtils.equals(btn.getText().toString(), "$10")) {

                    // setText runs the watcher, which already sets all three fields to "10" and
                    // checks the first radio. The explicit sets that follow store the same values
                    // again.
                    binding.amountEdit.setText("10");

                    pumpViewModel.presetAmount.set("10");
                    pumpViewModel.enteredAmount.set("10");
                    // Stores the radio text "$10", the form that onCreateView matches when
                    // restoring.
                    preferences.edit().putString("preset", btnText).apply();
                    binding.amountEdit.setSelection(binding.amountEdit.getText().length());

                }  else if(TextUtils.equals(btn.getText().toString(), "$20")) {

                    binding.amountEdit.setText("20");
                    pumpViewModel.presetAmount.set("20");
                    pumpViewModel.enteredAmount.set("20");
                    preferences.edit().putString("preset", btnText).apply();
                    binding.amountEdit.setSelection(binding.amountEdit.getText().length());
                    // Turns editing back on after the empty-text branch turned it off. The $30,
                    // $40 and $50 branches do the same.
                    binding.amountEdit.setFocusable(true);
                    binding.amountEdit.setFocusableInTouchMode(true);
                    binding.amountEdit.setClickable(true);


                }  else if(TextUtils.equals(btn.getText().toString(), "$30")) {
                    // Works like the $20 branch; the watcher's pass checks the third radio, which
                    // is already checked.
                    binding.amountEdit.setText("30");
                    pumpViewModel.presetAmount.set("30");
                    pumpViewModel.enteredAmount.set("30");
                    preferences.edit().putString("preset", btnText).apply();
                    binding.amountEdit.setFocusable(true);
                    binding.amountEdit.setFocusableInTouchMode(true);
                    binding.amountEdit.setClickable(true);


                }  else if(TextUtils.equals(btn.getText().toString(), "$40")) {
                    binding.amountEdit.setText("40");
                    pumpViewModel.presetAmount.set("40");
                    pumpViewModel.enteredAmount.set("40");
                    preferences.edit().putString("preset", btnText).apply();
                    binding.amountEdit.setFocusable(true);
                    binding.amountEdit.setFocusableInTouchMode(true);
                    binding.amountEdit.setClickable(true);


                } else if(TextUtils.equals(btn.getText().toString(), "$50")) {
                    binding.amountEdit.setText("50");
                    pumpViewModel.presetAmount.set("50");
                    pumpViewModel.enteredAmount.set("50");
                    // The stored "$50" makes onCreateView check the fifth radio and set the label
                    // to "50" the next time the view is created.
                    preferences.edit().putString("preset", btnText).apply();
                    binding.amountEdit.setFocusable(true);
                    binding.amountEdit.setFocusableInTouchMode(true);
                    binding.amountEdit.setClickable(true);


                }

            }


        });

        return binding.getRoot();
    }






}
