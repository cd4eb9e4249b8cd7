/*
 * Drives a numbered registration questionnaire through data-binding observables: the title, hint,
 * input type, length and visibility fields describe the question on screen, and a binding adapter
 * applies the input settings to the EditText. onNext saves the current answer to SharedPreferences
 * (the password stays in memory), advances the counter and calls showStep to set up the next
 * question. For questions 4 and 5 it first sends the answer to a remote validator and only
 * advances once validateInput calls it back. goToStep walks backwards and refills the answer from
 * the saved values. onReset must run before onNext or goToStep, since it supplies the preferences
 * both of them use.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dornerel.mobilefuel2.activities.model.ErrorMessage;
import com.dornerel.mobilefuel2.activities.model.ValidateRegisterUser;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import com.dornerel.mobilefuel2.activities.util.GlobalSettings;

import javax.inject.Inject;

/**
 * Holds the whole form state: currentQuestion and currentStep track the question on screen, and
 * the public observables are what the bound layout reads, so setting them changes the screen.
 */
public class RegisterViewModel extends ViewModelBase {

    /**
     * Source of strings, system services and preferences; onReset also copies it into context.
     */
    @Inject
    Activity activity;

    @Inject
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;

    /**
     * Null until onReset runs; backs the saved answers under the keys firstName, lastName,
     * zipCode, phoneNumber and email.
     */
    SharedPreferences preferences;

    @Inject
    FuelApiService apiService;

    private Context context;

    private static LocationManager locationManager;
    private Location lastLocation;

    /**
     * Question on screen, starting at 1; onNext, goToStep and showStep step 7 change it, and
     * currentStep mirrors it for the layout.
     */
    public int currentQuestion = 1;
    /**
     * Used only in the progress text and as the bound checked in onNext; the questions handled
     * here run from 1 to 7.
     */
    public int totalQuestions = 10;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> answer = new ObservableField<>();

    public ObservableField<String> extraText = new ObservableField<>();
    public ObservableField<String> buttonText = new ObservableField<>();

    public ObservableInt currentStep = new ObservableInt(currentQuestion);
    /**
     * The initial label uses " / " and "Questions"; every later update writes the "4/10 questions"
     * form.
     */
    public ObservableField<String> progressText = new ObservableField<>(currentQuestion + " / " + totalQuestions + " Questions");
    public ObservableField<String> postalCode = new ObservableField<>();
    /**
     * Starts empty rather than null because goToStep and showStep call equalsIgnoreCase on it;
     * validateInput overwrites it with the server's first error message.
     */
    public ObservableField<String> errorMessage = new ObservableField<>("");

    public ObservableField<String> note = new ObservableField<>();

    public ObservableField<String> prompt = new ObservableField<>();

    public ObservableInt stepNumber = new ObservableInt();

    public ObservableBoolean enabled = new ObservableBoolean();
    public ObservableBoolean visible = new ObservableBoolean();

    public ObservableInt inputType = new ObservableInt();
    public ObservableInt maxLength = new ObservableInt();
    public ObservableInt skipVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableInt extraVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableInt errorVisibility = new ObservableInt(View.INVISIBLE);

    /**
     * Question whose validation request is outstanding, with 0 meaning none; validateInput
     * compares it with its own step so that a late reply cannot advance the form.
     */
    private int pendingStep;
    /**
     * Set only after a successful server check, so that the next onNext skips validation once;
     * onNext clears it again straight away.
     */
    private boolean validated;
    // The password answer stays in memory only, for going back to its step.
    private String password;


    /**
     * Runs when any of the three bound attributes changes; with requireAll false, an attribute
     * missing from the layout arrives as 0. Each case replaces the filters with a single length
     * cap, so a maxLength of 25 lets at most 25 characters in. Question 5 sets no filter and keeps
     * the one already on the field, and a question outside 1 to 7 only gets focus.
     */
    @BindingAdapter(value = {"inputType", "maxLength", "questionNum"}, requireAll = false)
    public static void applyInputConfig(EditText editText, int inputType, int maxLength, int questionNum) {
        editText.requestFocus();
        switch (questionNum) {
            case 1:
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;
            case 2:
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;
            case 4:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;
            case 5:
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 6:
                // The password class and variation are combined, and the transformation method is
                // set as well, so the typed characters are masked.
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                break;
            case 7:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;
        }
    }

    /**
     * Binds context and preferences to the injected activity; preferences stay null until this
     * runs, so onNext and goToStep must come after it.
     */
    @Override
    public void onReset() {
        super.onReset();
        context = activity;
        preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        super.addOnPropertyChangedCallback(callback);
    }

    public void release() {
    }

    /**
     * Synchronous lookup on the calling thread: with fine-location permission it takes the network
     * provider's last known fix and reverse-geocodes it to at most one address. postalCode changes
     * only when both a fix and an address are found. Without permission, without a fix, or on any
     * exception, the previous value stays.
     */
    public void fetchPostalCode() {
        Geocoder geocoder;
        List<Address> addresses;

        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager = (LocationManager) activity.getSystemService(activity.LOCATION_SERVICE);
                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastLocation != null) {
                    geocoder = new Geocoder(context, Locale.getDefault());

                    addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                    if (addresses.size() > 0) {
                        String szipcode = addresses.get(0).getPostalCode();
                        postalCode.set(szipcode);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Mirrors typed text into answer, which is the value onNext saves.
     */
    public TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Question 3 shows skip on every keystroke, even when the field is empty.
                if (currentStep.get() == 3) {
                    skipVisibility.set(View.VISIBLE);
                }

                // Empty text leaves answer at its previous value, so erasing the field does not
                // clear what onNext will save.
                if (s.toString().length() > 0) {
                    skipVisibility.set(View.VISIBLE);
                    answer.set(s.toString());
                    buttonText.set(activity.getString(R.string.ok_button));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * currentStep holds the question on screen, and goToStep treats its argument as the step being
     * left, so from question 4 this shows question 3. At question 1, goToStep(1) only hides the
     * extra and error views.
     */
    public void onBack(View view) {
        if (currentStep.get() > 0)
            goToStep(currentStep.get());
    }

    public void onNext(View view) {

        // Questions 4 and 5 take two passes. The first pass sends the answer to validateInput and
        // returns without saving; validateInput then calls back with validated set, and that pass
        // falls through to save and advance.
        if (currentQuestion != 4 && currentQuestion != 5) {
            errorVisibility.set(View.INVISIBLE);
        } else if (!validated) {
            pendingStep = currentQuestion;
            validateInput(currentQuestion, answer.get());
            return;
        }
        // Reset here so that the next visit to question 4 or 5 is validated again.
        validated = false;

        // Question 7 has no case and writes nothing, though commit still runs; commit writes
        // synchronously before the screen moves on.
        SharedPreferences.Editor editor = preferences.edit();
        switch (currentQuestion) {
            case 1:
                editor.putString("firstName", answer.get());
                break;
            case 2:
                editor.putString("lastName", answer.get());
                break;
            case 3:
                editor.putString("zipCode", answer.get());
                break;
            case 4:
                editor.putString("phoneNumber", answer.get());
                break;
            case 5:
                editor.putString("email", answer.get());
                break;
            case 6:
                // The password never reaches SharedPreferences; goToStep(7) restores it from this
                // field.
                password = answer.get();
                break;
        }

        editor.commit();

        // Status 7 follows question 6 and status 8 follows question 7; both are sent before
        // currentQuestion advances, and only if an observer was injected.
        if (currentQuestion == 6) {
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(7));
            }
        }

        if (currentQuestion == 7) {
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(8));
            }
        }

        // Example: leaving question 3 sets currentQuestion to 4 and the progress to "4/10
        // questions", configures the phone step, then empties answer and hides skip.
        if (currentQuestion <= totalQuestions) {
            currentQuestion++;
            currentStep.set(currentQuestion);
            progressText.set(currentQuestion + "/" + totalQuestions + " questions");
            showStep(currentQuestion);
            answer.set("");
            skipVisibility.set(View.INVISIBLE);
        }
    }

    /**
     * fetchPostalCode runs synchronously, so answer gets the fresh postal code when the lookup
     * works, and the previous postalCode (null before any success) when it does not.
     */
    public void onUseLocation(View view) {
        fetchPostalCode();
        answer.set(postalCode.get());
    }

    // Moves back to question (step - 1) and restores its saved answer.
    public void goToStep(int step) {

        // stepNumber is set to the destination; case numbers name the step being left, so case 5
        // shows question 4.
        stepNumber.set(step - 1);


        switch (step) {

            // Leaving step 8 returns to question 7. Title and hint are not set here; instead the
            // observer receives status 7 carrying the value saved under loyalityCard, or null if
            // there is none.
            case 8:
                currentQuestion = 7;
                currentStep.set(currentQuestion);
                progressText.set(currentQuestion + "/" + totalQuestions + " questions");
                String loyalityCard = preferences.getString("loyalityCard", null);
                maxLength.set(16);
                inputType.set(InputType.TYPE_CLASS_NUMBER);
                if (statusObserver != null) {
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(7, loyalityCard));
                }
                break;
            case 7:
                // Restored from memory rather than preferences, since onNext never stores the
                // password.
                String password = this.password;
                if (password == null || password.isEmpty())
                    answer.set("");
                else
                    answer.set(password);
                currentQuestion = 6;
                currentStep.set(currentQuestion);
                progressText.set(currentQuestion + "/" + totalQuestions + " questions");
                extraVisibility.set(View.INVISIBLE);
                title.set(activity.getString(R.string.password));
                description.set(activity.getString(R.string.password_desc));
                hint.set(activity.getString(R.string.password_hint));
                maxLength.set(12);
                inputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 6:
                String email = preferences.getString("email", null);
                if (email == null || email.isEmpty())
                    answer.set("");
                else
                    answer.set(email);
                currentQuestion = 5;
                currentStep.set(currentQuestion);
                progressText.set(currentQuestion + "/" + totalQuestions + " questions");
                extraVisibility.set(View.INVISIBLE);
                title.set(activity.getString(R.string.email_address));
                description.set(activity.getString(R.string.email_body));
                hint.set(activity.getString(R.string.email_hint));
                maxLength.set(25);
                inputType.set(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // An errorMessage equal to "1" reopens the error view; any other text, including a
                // server message, hides it.
                if (errorMessage.get().equalsIgnoreCase("1")) {
                    errorVisibility.set(View.VISIBLE);
                } else {
                    errorVisibility.set(View.INVISIBLE);
                }
                break;
            case 5:
                String phoneNumber = preferences.getString("phoneNumber", null);
                if (phoneNumber == null || phoneNumber.isEmpty())
                    answer.set("");
                else
                    answer.set(phoneNumber);
                extraVisibility.set(View.INVISIBLE);
                currentQuestion = 4;
                currentStep.set(currentQuestion);
                progressText.set(currentQuestion + "/" + totalQuestions + " questions");
                title.set(activity.getString(R.string.phone_number));
                description.set(activity.getString(R.string.phone_desc));
                hint.set(activity.getString(R.string.phone_hint));
                maxLength.set(15);
                inputType.set(InputType.TYPE_CLASS_PHONE);
                if (errorMessage.get().equalsIgnoreCase("1")) {
                    errorVisibility.set(View.VISIBLE);
                } else {
                    errorVisibility.set(View.INVISIBLE);
                }
                break;
            case 4:
                errorVisibility.set(View.INVISIBLE);
                String zipcode = preferences.getString("zipCode", null);
                if (zipcode == null || zipcode.isEmpty())
                    answer.set("");
                else
                    answer.set(zipcode);
                currentQuestion = 3;
                currentStep.set(currentQuestion);
                progressText.set(currentQuestion + "/" + totalQuestions + " questions");
                // Only the zip code question shows the extra view, in both goToStep and showStep.
                extraVisibility.set(View.VISIBLE);
                title.set(activity.getString(R.string.zipcode));
                description.set(activity.getString(R.string.zipcode_desc));
                hint.set(activity.getString(R.string.zipcode_hint));
                maxLength.set(5);
                inputType.set(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                String lastName = preferences.getString("lastName", null);
                if (lastName == null || lastName.isEmpty())
                    answer.set("");
                else
                    answer.set(lastName);
                currentQuestion = 2;
                currentStep.set(currentQuestion);
                progressText.set(currentQuestion + "/" + totalQuestions + " questions");
                extraVisibility.set(View.INVISIBLE);
                title.set(activity.getString(R.string.last_name));
                description.set("");
                hint.set("");
                maxLength.set(25);
                inputType.set(InputType.TYPE_CLASS_TEXT);
                errorVisibility.set(View.INVISIBLE);
                break;
            case 2:
                extraVisibility.set(View.INVISIBLE);
                errorVisibility.set(View.INVISIBLE);
                String firstName = preferences.getString("firstName", null);
                if (firstName == null || firstName.isEmpty())
                    answer.set("");
                else
                    answer.set(firstName);
                currentQuestion = 1;
                currentStep.set(currentQuestion);
                progressText.set(currentQuestion + "/" + totalQuestions + " questions");
                // Sets answer again to the raw preference value, so a missing first name leaves
                // answer null rather than empty.
                answer.set(firstName);
                title.set(activity.getString(R.string.first_name));
                description.set("");
                hint.set("");
                maxLength.set(25);
                inputType.set(InputType.TYPE_CLASS_TEXT);
                break;
            // Case 1 changes no question, so going back from question 1 keeps the form where it
            // is.
            case 1:
                extraVisibility.set(View.INVISIBLE);
                errorVisibility.set(View.INVISIBLE);
                break;
            default:
                break;

        }
        // Refreshes every bound property at once, after all fields are set.
        notifyChange();
    }

    /**
     * Configures the screen for a question reached going forward. Except at step 7, it leaves
     * currentQuestion, answer and progress to the caller, which onNext sets.
     */
    public void showStep(int step) {
        stepNumber.set(step);
        switch (step) {
            case 1:
                title.set(activity.getString(R.string.first_name));
                description.set("");
                hint.set("");
                maxLength.set(25);
                inputType.set(InputType.TYPE_CLASS_TEXT);
                errorVisibility.set(View.INVISIBLE);
                break;
            case 2:
                SharedPreferences preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                preferences.getString("firstName", null);

                title.set(activity.getString(R.string.last_name));
                description.set("");
                hint.set("");
                maxLength.set(25);
                inputType.set(InputType.TYPE_CLASS_TEXT);
                errorVisibility.set(View.INVISIBLE);
                break;
            case 3:
                extraVisibility.set(View.VISIBLE);
                title.set(activity.getString(R.string.zipcode));
                description.set(activity.getString(R.string.zipcode_desc));
                hint.set(activity.getString(R.string.zipcode_hint));
                maxLength.set(5);
                inputType.set(InputType.TYPE_CLASS_NUMBER);
                errorVisibility.set(View.INVISIBLE);
                break;
            case 4:
                extraVisibility.set(View.INVISIBLE);
                title.set(activity.getString(R.string.phone_number));
                description.set(activity.getString(R.string.phone_desc));
                hint.set(activity.getString(R.string.phone_hint));
                maxLength.set(15);
                inputType.set(InputType.TYPE_CLASS_PHONE);
                errorVisibility.set(View.INVISIBLE);
                break;
            case 5:
                extraVisibility.set(View.INVISIBLE);
                title.set(activity.getString(R.string.email_address));
                description.set(activity.getString(R.string.email_body));
                hint.set(activity.getString(R.string.email_hint));
                maxLength.set(25);
                inputType.set(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                if (errorMessage.get().equalsIgnoreCase("1")) {
                    errorVisibility.set(View.VISIBLE);
                } else {
                    errorVisibility.set(View.INVISIBLE);
                }
                break;
            case 6:
                extraVisibility.set(View.INVISIBLE);
                title.set(activity.getString(R.string.password));
                description.set(activity.getString(R.string.password_desc));
                hint.set(activity.getString(R.string.password_hint));
                maxLength.set(12);
                inputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                errorVisibility.set(View.INVISIBLE);
                break;
            // Step 7 sets its own counter and clears the answer, then shows the skip button with
            // skip text; the text watcher swaps that text to OK once anything is typed.
            case 7:
                extraVisibility.set(View.INVISIBLE);
                errorVisibility.set(View.INVISIBLE);
                currentQuestion = 7;;
                currentStep.set(currentQuestion);
                progressText.set(currentQuestion + "/" + totalQuestions + " questions");
                answer.set("");
                skipVisibility.set(View.VISIBLE);
                buttonText.set(activity.getString(R.string.skip_button));
                title.set(activity.getString(R.string.loyalty_card_header));
                description.set(activity.getString(R.string.loyalty_card_body));
                hint.set(activity.getString(R.string.loyalty_card_hint));
                maxLength.set(16);
                inputType.set(InputType.TYPE_CLASS_NUMBER);
                notifyChange();
                break;
            default:
                break;
        }
        notifyChange();

    }


    /**
     * Builds the request URL from the environment settings plus the raw value: the email validator
     * for step 5, and the phone validator with a fixed query parameter for step 4. The request
     * runs on the io scheduler, and the reply is handled on the main thread, where the observables
     * are touched.
     */
    public void validateInput(int step, String value) {

        String httpRequest = null;
        if (step == 5)
            httpRequest = GlobalSettings.environment.getEmailValidatorUrl() + value;
        else if (step == 4) {
            httpRequest = GlobalSettings.environment.getCcPhoneValidatorUrl() + value + "?banner=safeway";
        }
        apiService.validateRegisterUser(httpRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ValidateRegisterUser>() {

            @Override
            public void onSuccess(ValidateRegisterUser registerResponse) {
                new StringBuilder().append("Alex :: registerresponse :: ").append(registerResponse.getIsValid());
                // proceed is true only if this reply matches the pending question and the user is
                // still on it, so a reply for a question left meanwhile neither saves nor
                // advances. pendingStep is cleared either way.
                boolean proceed = pendingStep == step && currentQuestion == step;
                pendingStep = 0;
                // An ack of "1" marks a rejection: the error view is shown with the first error's
                // message, and the form stays on the question.
                if (registerResponse.getAck().equalsIgnoreCase("1")) {
                    errorVisibility.set(View.VISIBLE);
                    ErrorMessage[] errors = registerResponse.getErrors();
                    errorMessage.set(errors[0].getMessage());
                } else if (proceed) {
                    errorVisibility.set(View.INVISIBLE);
                    validated = true;
                    // onNext(null) now finds validated true, so it saves the answer and moves on.
                    onNext(null);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            // A failed request only clears pendingStep and refreshes the bindings; the user stays
            // on the question and can press next again.
            @Override
            public void onError(Throwable e) {
                pendingStep = 0;
                notifyChange();
            }
        });
    }
}
