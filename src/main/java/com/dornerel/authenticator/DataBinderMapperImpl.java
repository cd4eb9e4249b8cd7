/*
 * Resolves data binding objects for twenty layouts and maps between layout ids, view tag strings
 * and Br id names. A static SparseIntArray, filled when the class loads, turns each R.layout value
 * into a local constant from 1 to 20. getDataBinder switches on that constant, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding class.
 * getLayoutId goes the other way, from tag string to R.layout value, through a HashMap.
 * convertBrIdToString reads a separate id-to-name table. collectDependencies hands back three
 * other mappers so layouts outside this table can still be resolved through them.
 */
package com.dornerel.authenticator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListHeaderBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthAppToAppItemLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthContentCoreRegistrationBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthFragmentForgotPasswordBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaRecycledPhoneSigninFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSignupFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountItemBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPasswordResetSentFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthRegistrationFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthResetPasswordExpiredFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthResetPasswordFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthSigninFragmentBindingImpl;
import com.dornerel.authenticator.databinding.EmailAlreadyInUseFragmentBindingImpl;
import com.dornerel.authenticator.databinding.OktaSignupCarouselItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The table, the switch and InnerLayoutIdLookup must stay in step. Adding a layout means adding a
 * new constant, a put in the static block, a switch case with its exact tag string, and the same
 * string in InnerLayoutIdLookup. If one is missed, getDataBinder returns null or throws, or
 * getLayoutId returns 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not one of these layouts," so no layout may ever be given the
   * value 0.
   */
  private static final int LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST = 1;

  private static final int LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER = 2;

  private static final int LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT = 3;

  private static final int LAYOUT_ANDAUTHCONTENTCOREREGISTRATION = 4;

  private static final int LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD = 5;

  private static final int LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT = 6;

  private static final int LAYOUT_ANDAUTHMFAOOPSPROBLEM = 7;

  private static final int LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT = 8;

  private static final int LAYOUT_ANDAUTHMFASIGNUPFRAGMENT = 9;

  private static final int LAYOUT_ANDAUTHMFASSOACCOUNTITEM = 10;

  private static final int LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT = 11;

  private static final int LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT = 12;

  private static final int LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT = 13;

  private static final int LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT = 14;

  private static final int LAYOUT_ANDAUTHREGISTRATIONFRAGMENT = 15;

  private static final int LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT = 16;

  private static final int LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT = 17;

  private static final int LAYOUT_ANDAUTHSIGNINFRAGMENT = 18;

  private static final int LAYOUT_EMAILALREADYINUSEFRAGMENT = 19;

  /**
   * At 20, this is the highest constant, and it equals the number of layouts, so the table's
   * initial capacity below is exactly enough.
   */
  private static final int LAYOUT_OKTASIGNUPCAROUSELITEM = 20;

  /**
   * Keys are the R.layout values, which can be any int, and values are the dense 1 to 20
   * constants. A dense value lets the switch in getDataBinder use small case labels. The capacity
   * of 20 matches the twenty puts that follow, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every put pairs one R.layout value with its own constant. Reusing a constant for two layouts
    // would send both to the same switch case, and the tag check there would then reject one of
    // them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_account_list, LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_account_list_header, LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_item_layout, LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_content_core_registration, LAYOUT_ANDAUTHCONTENTCOREREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_fragment_forgot_password, LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_linking_account_layout, LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_oops_problem, LAYOUT_ANDAUTHMFAOOPSPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_recycled_phone_signin_fragment, LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_signup_fragment, LAYOUT_ANDAUTHMFASIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_sso_account_item, LAYOUT_ANDAUTHMFASSOACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_sso_account_layout, LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_okta_mfa_otp_validation_fragment, LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_okta_mfa_otp_validation_layout, LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_password_reset_sent_fragment, LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_registration_fragment, LAYOUT_ANDAUTHREGISTRATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_reset_password_expired_fragment, LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_reset_password_fragment, LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_signin_fragment, LAYOUT_ANDAUTHSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_already_in_use_fragment, LAYOUT_EMAILALREADYINUSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.okta_signup_carousel_item, LAYOUT_OKTASIGNUPCAROUSELITEM);
  }

  /**
   * Returns a new list on each call with the three mappers this one depends on. The data binding
   * library searches those mappers for layouts and Br ids that this class does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below. Adding a dependency only needs another add;
    // the list grows on its own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the androidx base adapters mapper, listed alongside the two module mappers from this
    // codebase.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a numeric Br id to its property name through InnerBrLookup. The nested class, and with it
   * the 104-entry table, is only initialized the first time this method touches it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown key, so any id outside 0 to 103 gives null
    // rather than an exception. For example, id 100 yields "viewModel" and id 104 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for a single root view, or returns null when the layout is not in this
   * table, which leaves the lookup to other mappers. Known layouts fail loudly: a missing tag or
   * an unexpected tag string throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId comes back as 0 from the SparseIntArray, skips the whole block and falls
    // through to the null return. For example, R.layout.and_auth_signin_fragment gives 18, which
    // selects the signin case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read after the layout is known to be one of these, so views from other
      // modules' layouts are never checked here.
      final Object tag = view.getTag();
      // A view of a known layout with no tag at all is a broken precondition. It throws
      // RuntimeException, which is separate from the IllegalArgumentException used for a wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next.
      // All twenty constants have a case, so a localized id above 0 is always handled inside this
      // switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST: {
          // The literal string is the receiver of equals, so a tag that is not a String simply
          // fails the match and reaches the IllegalArgumentException instead of a
          // ClassCastException. The "_0" suffix is part of the exact string; a tag with any other
          // suffix is rejected.
          if ("layout/and_auth_app_to_app_account_list_0".equals(tag)) {
            return new AndAuthAppToAppAccountListBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a layout file whose tag does not match the
          // expected string can be spotted in the stack trace.
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER: {
          if ("layout/and_auth_app_to_app_account_list_header_0".equals(tag)) {
            return new AndAuthAppToAppAccountListHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_account_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT: {
          if ("layout/and_auth_app_to_app_item_layout_0".equals(tag)) {
            return new AndAuthAppToAppItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHCONTENTCOREREGISTRATION: {
          if ("layout/and_auth_content_core_registration_0".equals(tag)) {
            return new AndAuthContentCoreRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_content_core_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD: {
          if ("layout/and_auth_fragment_forgot_password_0".equals(tag)) {
            return new AndAuthFragmentForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT: {
          if ("layout/and_auth_mfa_linking_account_layout_0".equals(tag)) {
            return new AndAuthMfaLinkingAccountLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_linking_account_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFAOOPSPROBLEM: {
          if ("layout/and_auth_mfa_oops_problem_0".equals(tag)) {
            return new AndAuthMfaOopsProblemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_oops_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT: {
          if ("layout/and_auth_mfa_recycled_phone_signin_fragment_0".equals(tag)) {
            return new AndAuthMfaRecycledPhoneSigninFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_recycled_phone_signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFASIGNUPFRAGMENT: {
          if ("layout/and_auth_mfa_signup_fragment_0".equals(tag)) {
            return new AndAuthMfaSignupFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_signup_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFASSOACCOUNTITEM: {
          if ("layout/and_auth_mfa_sso_account_item_0".equals(tag)) {
            return new AndAuthMfaSsoAccountItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_sso_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT: {
          if ("layout/and_auth_mfa_sso_account_layout_0".equals(tag)) {
            return new AndAuthMfaSsoAccountLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_sso_account_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT: {
          if ("layout/and_auth_okta_mfa_otp_validation_fragment_0".equals(tag)) {
            return new AndAuthOktaMfaOtpValidationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_okta_mfa_otp_validation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT: {
          if ("layout/and_auth_okta_mfa_otp_validation_layout_0".equals(tag)) {
            return new AndAuthOktaMfaOtpValidationLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_okta_mfa_otp_validation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT: {
          if ("layout/and_auth_password_reset_sent_fragment_0".equals(tag)) {
            return new AndAuthPasswordResetSentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_password_reset_sent_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHREGISTRATIONFRAGMENT: {
          if ("layout/and_auth_registration_fragment_0".equals(tag)) {
            return new AndAuthRegistrationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_registration_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT: {
          if ("layout/and_auth_reset_password_expired_fragment_0".equals(tag)) {
            return new AndAuthResetPasswordExpiredFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_reset_password_expired_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT: {
          if ("layout/and_auth_reset_password_fragment_0".equals(tag)) {
            return new AndAuthResetPasswordFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_reset_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHSIGNINFRAGMENT: {
          if ("layout/and_auth_signin_fragment_0".equals(tag)) {
            return new AndAuthSigninFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILALREADYINUSEFRAGMENT: {
          if ("layout/email_already_in_use_fragment_0".equals(tag)) {
            return new EmailAlreadyInUseFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for email_already_in_use_fragment is invalid. Received: " + tag);
        }
        // This is the last of the twenty cases, for constant 20.
        case  LAYOUT_OKTASIGNUPCAROUSELITEM: {
          if ("layout/okta_signup_carousel_item_0".equals(tag)) {
            return new OktaSignupCarouselItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for okta_signup_carousel_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Turns a root view tag string back into its R.layout value. It returns 0 for a null tag and for
   * any tag string that is not among the twenty keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a view without a tag gives 0 instead of
    // reaching the HashMap.
    if (tag == null) {
      return 0;
    }
    // The match must be exact and is case sensitive. For example,
    // "layout/and_auth_signin_fragment_0" returns R.layout.and_auth_signin_fragment, but the same
    // name with "_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so a missed lookup is null. Testing for null before unboxing
    // avoids a NullPointerException and gives the 0 that callers read as "unknown".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view overload of getDataBinder. It returns null for a null or empty array. When the
   * layout is known, it requires a tag on the first view and then reaches the switch, which has no
   * cases, so past the tag check the result is null for every layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and that element must not be null. The other views
      // in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Holds the Br id to name table in a nested class, so it is built on first use by
   * convertBrIdToString rather than when DataBinderMapperImpl loads. The ids run without gaps from
   * 0 to 103, which is 104 entries and matches the capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(104);

    static {
      // Id 0 is "_all", the entry the data binding library uses to signal a change to every
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "acctSelected");
      sKeys.put(3, "allFieldsValidated");
      sKeys.put(4, "bannerImage");
      sKeys.put(5, "buttonColor");
      sKeys.put(6, "buttonEnableColor");
      sKeys.put(7, "carousel");
      sKeys.put(8, "carouselData");
      sKeys.put(9, "contentDesc");
      sKeys.put(10, "createAccountLabel");
      sKeys.put(11, "didNotGetACodeExpanded");
      sKeys.put(12, "email");
      sKeys.put(13, "emailError");
      sKeys.put(14, "emailErrorMessage");
      sKeys.put(15, "emailErrorShown");
      sKeys.put(16, "emailHint");
      sKeys.put(17, "emailHintEnabled");
      sKeys.put(18, "emailId");
      sKeys.put(19, "emailOffers");
      sKeys.put(20, "emailStatus");
      sKeys.put(21, "emailSubmitButtonEnable");
      sKeys.put(22, "emailValidated");
      sKeys.put(23, "enableAccessibilityTalkBack");
      sKeys.put(24, "enableEmailFlow");
      sKeys.put(25, "enableGuestMode");
      sKeys.put(26, "enableRecycledPhoneLogin");
      sKeys.put(27, "errorMessage");
      sKeys.put(28, "firstName");
      sKeys.put(29, "firstNameError");
      sKeys.put(30, "firstNameErrorShown");
      sKeys.put(31, "firstNameStatus");
      sKeys.put(32, "firstNameValidated");
      sKeys.put(33, "forgotPasswordAuth");
      sKeys.put(34, "forgotPasswordViewModel");
      sKeys.put(35, "fragment");
      sKeys.put(36, "fromInsideMessageShown");
      sKeys.put(37, "guestUserText");
      sKeys.put(38, "hideEmailOrPhoneSwitch");
      sKeys.put(39, "hidePagerIndicator");
      sKeys.put(40, "itemClickListener");
      sKeys.put(41, "label");
      sKeys.put(42, "lastName");
      sKeys.put(43, "lastNameError");
      sKeys.put(44, "lastNameErrorShown");
      sKeys.put(45, "lastNameStatus");
      sKeys.put(46, "lastNameValidated");
      sKeys.put(47, "mOktaMfaSignUpResponse");
      sKeys.put(48, "mfaEmail");
      sKeys.put(49, "otpErrorMessage");
      sKeys.put(50, "passCode");
      sKeys.put(51, "password");
      sKeys.put(52, "passwordError");
      sKeys.put(53, "passwordErrorShown");
      sKeys.put(54, "passwordHint");
      sKeys.put(55, "passwordHintEnabled");
      sKeys.put(56, "passwordStatus");
      sKeys.put(57, "passwordValidated");
      sKeys.put(58, "phone");
      sKeys.put(59, "phoneError");
      sKeys.put(60, "phoneErrorMessage");
      sKeys.put(61, "phoneErrorShown");
      sKeys.put(62, "phoneLabel");
      sKeys.put(63, "phoneLabelDesc");
      sKeys.put(64, "phoneNumber");
      sKeys.put(65, "phoneStatus");
      sKeys.put(66, "phoneSubmitButtonEnable");
      sKeys.put(67, "phoneValidated");
      sKeys.put(68, "phoneValidationProgressShown");
      sKeys.put(69, "position");
      sKeys.put(70, "profileEmailValue");
      sKeys.put(71, "progressBarShown");
      sKeys.put(72, "recycledPhoneLoginFlow");
      sKeys.put(73, "resetPasswordViewModel");
      sKeys.put(74, "sendCodeViaEmailText");
      sKeys.put(75, "sessionToken");
      sKeys.put(76, "showAccountSheet");
      sKeys.put(77, "showError");
      sKeys.put(78, "showSSOLinkFailure");
      sKeys.put(79, "showSSOLinkSuccess");
      sKeys.put(80, "showSSOLinkingProgressBar");
      sKeys.put(81, "signInError");
      sKeys.put(82, "signinActions");
      sKeys.put(83, "ssoErrorSignInBtnText");
      sKeys.put(84, "stateToken");
      sKeys.put(85, "textColor");
      sKeys.put(86, "userContactInfo");
      sKeys.put(87, "userExisted");
      sKeys.put(88, "userExists");
      sKeys.put(89, "userId");
      sKeys.put(90, "userOtpSentInfo");
      sKeys.put(91, "userPolicy");
      sKeys.put(92, "userPolicyContentDesc");
      sKeys.put(93, "userType");
      sKeys.put(94, "userTypeValue");
      sKeys.put(95, "userTypeValueDesc");
      sKeys.put(96, "userValue");
      sKeys.put(97, "username");
      sKeys.put(98, "usernameError");
      sKeys.put(99, "validatingEmailProgress");
      sKeys.put(100, "viewModel");
      // Both "viewModel" (100) and "viewmodel" (101) have their own ids. Names that differ only by
      // case stay separate, so a lookup must use the exact id.
      sKeys.put(101, "viewmodel");
      sKeys.put(102, "vm");
      // This is the last id, 103. A new name added after it needs id 104 and a larger initial
      // capacity to avoid growing the array.
      sKeys.put(103, "waitFor30Sec");
    }
  }

  /**
   * Maps each root tag string to its R.layout value for getLayoutId, and is also built lazily, on
   * the first getLayoutId call with a non-null tag. A HashMap of capacity 20 rounds up to 32
   * buckets with a resize threshold of 24 under the default 0.75 load factor, so all twenty
   * entries fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key must be character for character the same string that the matching case in
      // getDataBinder compares against. If they differ, getLayoutId returns 0 for a tag that
      // getDataBinder would accept.
      sKeys.put("layout/and_auth_app_to_app_account_list_0", R.layout.and_auth_app_to_app_account_list);
      sKeys.put("layout/and_auth_app_to_app_account_list_header_0", R.layout.and_auth_app_to_app_account_list_header);
      sKeys.put("layout/and_auth_app_to_app_item_layout_0", R.layout.and_auth_app_to_app_item_layout);
      sKeys.put("layout/and_auth_content_core_registration_0", R.layout.and_auth_content_core_registration);
      sKeys.put("layout/and_auth_fragment_forgot_password_0", R.layout.and_auth_fragment_forgot_password);
      sKeys.put("layout/and_auth_mfa_linking_account_layout_0", R.layout.and_auth_mfa_linking_account_layout);
      sKeys.put("layout/and_auth_mfa_oops_problem_0", R.layout.and_auth_mfa_oops_problem);
      sKeys.put("layout/and_auth_mfa_recycled_phone_signin_fragment_0", R.layout.and_auth_mfa_recycled_phone_signin_fragment);
      sKeys.put("layout/and_auth_mfa_signup_fragment_0", R.layout.and_auth_mfa_signup_fragment);
      sKeys.put("layout/and_auth_mfa_sso_account_item_0", R.layout.and_auth_mfa_sso_account_item);
      sKeys.put("layout/and_auth_mfa_sso_account_layout_0", R.layout.and_auth_mfa_sso_account_layout);
      sKeys.put("layout/and_auth_okta_mfa_otp_validation_fragment_0", R.layout.and_auth_okta_mfa_otp_validation_fragment);
      sKeys.put("layout/and_auth_okta_mfa_otp_validation_layout_0", R.layout.and_auth_okta_mfa_otp_validation_layout);
      sKeys.put("layout/and_auth_password_reset_sent_fragment_0", R.layout.and_auth_password_reset_sent_fragment);
      sKeys.put("layout/and_auth_registration_fragment_0", R.layout.and_auth_registration_fragment);
      sKeys.put("layout/and_auth_reset_password_expired_fragment_0", R.layout.and_auth_reset_password_expired_fragment);
      sKeys.put("layout/and_auth_reset_password_fragment_0", R.layout.and_auth_reset_password_fragment);
      sKeys.put("layout/and_auth_signin_fragment_0", R.layout.and_auth_signin_fragment);
      sKeys.put("layout/email_already_in_use_fragment_0", R.layout.email_already_in_use_fragment);
      // This is the twentieth and last entry, matching the twenty constants and switch cases
      // above.
      sKeys.put("layout/okta_signup_carousel_item_0", R.layout.okta_signup_carousel_item);
    }
  }
}
