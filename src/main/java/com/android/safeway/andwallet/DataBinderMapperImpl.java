/*
 * Maps layout resource ids and root-view tags to generated binding classes for thirteen wallet
 * layouts, and maps binding-variable ids back to their names. A binding request first turns the
 * resource id into a small local code through a sparse lookup. It then checks that the inflated
 * root view carries the exact tag string expected for that layout before it constructs the
 * binding. getLayoutId runs the reverse path from tag to resource id. Two nested holder classes
 * keep the id-to-name and tag-to-layout tables, and collectDependencies returns five other mappers
 * for the data-binding framework to consult as well.
 */
package com.android.safeway.andwallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.databinding.WalletActivityHomeBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddCardFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentAchEditBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentSvcAddFundsBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentSvcDeclinedBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletFastFwdVerificationFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletLinkInfoFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletMsgAccessPamentsFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletOtpFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletOtpSelectionScreenBindingImpl;
import com.android.safeway.andwallet.databinding.WalletPaymentRowBindingImpl;
import com.android.safeway.andwallet.databinding.WalletWebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method only reads static tables that are filled once when their
 * class loads, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 and never use 0, because SparseIntArray.get returns 0 for an
   * absent key and getDataBinder treats any value not above 0 as a layout it does not handle.
   */
  private static final int LAYOUT_WALLETACTIVITYHOME = 1;

  private static final int LAYOUT_WALLETADDCARDFRAGMENT = 2;

  private static final int LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET = 3;

  private static final int LAYOUT_WALLETADDPAYMENTFRAGMENT = 4;

  private static final int LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET = 5;

  private static final int LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET = 6;

  private static final int LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT = 7;

  private static final int LAYOUT_WALLETLINKINFOFRAGMENT = 8;

  private static final int LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT = 9;

  private static final int LAYOUT_WALLETOTPFRAGMENT = 10;

  private static final int LAYOUT_WALLETOTPSELECTIONSCREEN = 11;

  private static final int LAYOUT_WALLETPAYMENTROW = 12;

  private static final int LAYOUT_WALLETWEBVIEWFRAGMENT = 13;

  /**
   * Keyed by R.layout resource id, with the local code as the value; thirteen is only the initial
   * capacity, and the static block below puts fourteen entries because two resource ids share the
   * row code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each put pairs a generated resource id with its switch code. A layout added here also needs
    // a matching case in getDataBinder and a tag in InnerLayoutIdLookup; without the case,
    // requests for it fall out of the switch and return null, and without the tag getLayoutId
    // returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity_home, LAYOUT_WALLETACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_card_fragment, LAYOUT_WALLETADDCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_ach_edit_bottom_sheet, LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_fragment, LAYOUT_WALLETADDPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_svc_add_funds_bottom_sheet, LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_svc_declined_bottom_sheet, LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fast_fwd_verification_fragment, LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_link_info_fragment, LAYOUT_WALLETLINKINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_msg_access_paments_fragment, LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_otp_fragment, LAYOUT_WALLETOTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_otp_selection_screen, LAYOUT_WALLETOTPSELECTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payment_row, LAYOUT_WALLETPAYMENTROW);
    // R.layout.m (the shrunk name the payment list inflates its rows by) is an alias of the row.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m, LAYOUT_WALLETPAYMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_webview_fragment, LAYOUT_WALLETWEBVIEWFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked path: R.layout.wallet_otp_fragment yields 10, and the case for 10 accepts only the
    // tag "layout/wallet_otp_fragment_0" before wrapping the view in a
    // WalletOtpFragmentBindingImpl; an id this table does not contain yields 0, and the method
    // skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a view with no tag fails with a RuntimeException
      // rather than being reported as a mismatched tag; view must not be null, or the getTag call
      // throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on a string literal, so tag may be any Object; a non-String
      // tag, or the tag of a different layout, throws IllegalArgumentException naming the expected
      // layout and echoing what was received.
      switch(localizedLayoutId) {
        case  LAYOUT_WALLETACTIVITYHOME: {
          if ("layout/wallet_activity_home_0".equals(tag)) {
            return new WalletActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDCARDFRAGMENT: {
          if ("layout/wallet_add_card_fragment_0".equals(tag)) {
            return new WalletAddCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET: {
          if ("layout/wallet_add_payment_ach_edit_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentAchEditBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_ach_edit_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTFRAGMENT: {
          if ("layout/wallet_add_payment_fragment_0".equals(tag)) {
            return new WalletAddPaymentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET: {
          if ("layout/wallet_add_payment_svc_add_funds_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentSvcAddFundsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_svc_add_funds_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET: {
          if ("layout/wallet_add_payment_svc_declined_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentSvcDeclinedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_svc_declined_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT: {
          if ("layout/wallet_fast_fwd_verification_fragment_0".equals(tag)) {
            return new WalletFastFwdVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fast_fwd_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETLINKINFOFRAGMENT: {
          if ("layout/wallet_link_info_fragment_0".equals(tag)) {
            return new WalletLinkInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_link_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT: {
          if ("layout/wallet_msg_access_paments_fragment_0".equals(tag)) {
            return new WalletMsgAccessPamentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_msg_access_paments_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETOTPFRAGMENT: {
          if ("layout/wallet_otp_fragment_0".equals(tag)) {
            return new WalletOtpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_otp_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETOTPSELECTIONSCREEN: {
          if ("layout/wallet_otp_selection_screen_0".equals(tag)) {
            return new WalletOtpSelectionScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_otp_selection_screen is invalid. Received: " + tag);
        }
        // Both the named row layout and its alias land in this case, so a view inflated from
        // either one must carry the row's tag string, or this case throws.
        case  LAYOUT_WALLETPAYMENTROW: {
          if ("layout/wallet_payment_row_0".equals(tag)) {
            return new WalletPaymentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_payment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWEBVIEWFRAGMENT: {
          if ("layout/wallet_webview_fragment_0".equals(tag)) {
            return new WalletWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0, because every code from 1 to 13 has a case above that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is made, which guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and a missing tag throws just as it does in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so 0 is the single not-found result
    // of this method.
    if (tag == null) {
      return 0;
    }
    // Reverse of the binding path: "layout/wallet_payment_row_0" yields
    // R.layout.wallet_payment_row. The map holds boxed Integers, and the null check keeps an
    // unknown tag from throwing during unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 162 have no entry and return null. The first call here is also what builds
    // the table, because a nested class is initialised on its first use rather than together with
    // the outer class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of five matches the five adds. Each call builds new mapper instances,
    // and the list order is the order of the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // This first mapper comes from the data-binding library's base adapters; the four after it are
    // mappers from other packages this module references.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrelia.cpsdk.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names indexed by their numeric id, for convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Ids run from 0 to 162 with no gaps, so the capacity of 163 is exact.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(163);

    static {
      // Id 0 is "_all", which data binding uses to stand for every bindable property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptanceMessage");
      sKeys.put(2, "account");
      sKeys.put(3, "accountForAction");
      sKeys.put(4, "accountNumber");
      sKeys.put(5, "acctSelected");
      sKeys.put(6, "achAvailable");
      sKeys.put(7, "allFieldsValidated");
      sKeys.put(8, "bannerImage");
      sKeys.put(9, "buttonColor");
      sKeys.put(10, "buttonEnableColor");
      sKeys.put(11, "cardCvv");
      sKeys.put(12, "cardExpiry");
      sKeys.put(13, "cardHolderName");
      sKeys.put(14, "cardImage");
      sKeys.put(15, "cardNumber");
      sKeys.put(16, "cardZipcode");
      sKeys.put(17, "carousel");
      sKeys.put(18, "carouselData");
      sKeys.put(19, "contentDesc");
      sKeys.put(20, "createAccountLabel");
      sKeys.put(21, "creditCardLimitReached");
      sKeys.put(22, "cvvError");
      sKeys.put(23, "defaultAccount");
      sKeys.put(24, "description");
      sKeys.put(25, "didNotGetACodeExpanded");
      sKeys.put(26, "email");
      sKeys.put(27, "emailError");
      sKeys.put(28, "emailErrorMessage");
      sKeys.put(29, "emailErrorShown");
      sKeys.put(30, "emailHint");
      sKeys.put(31, "emailHintEnabled");
      sKeys.put(32, "emailId");
      sKeys.put(33, "emailOffers");
      sKeys.put(34, "emailRadioSelection");
      sKeys.put(35, "emailStatus");
      sKeys.put(36, "emailSubmitButtonEnable");
      sKeys.put(37, "emailValidated");
      sKeys.put(38, "enableAccessibilityTalkBack");
      sKeys.put(39, "enableEmailFlow");
      sKeys.put(40, "enableGuestMode");
      sKeys.put(41, "enableRecycledPhoneLogin");
      sKeys.put(42, "errorCell1");
      sKeys.put(43, "errorCell2");
      sKeys.put(44, "errorCell3");
      sKeys.put(45, "errorCell4");
      sKeys.put(46, "errorMessage");
      sKeys.put(47, "expiryError");
      sKeys.put(48, "fastForwardErrorString");
      sKeys.put(49, "fastForwardNumber");
      sKeys.put(50, "fastFwdNumberColor");
      sKeys.put(51, "fastFwdNumberError");
      sKeys.put(52, "firstName");
      sKeys.put(53, "firstNameError");
      sKeys.put(54, "firstNameErrorShown");
      sKeys.put(55, "firstNameStatus");
      sKeys.put(56, "firstNameValidated");
      sKeys.put(57, "forgotPasswordAuth");
      sKeys.put(58, "forgotPasswordViewModel");
      sKeys.put(59, "fragment");
      sKeys.put(60, "fromInsideMessageShown");
      sKeys.put(61, "guestUserText");
      sKeys.put(62, "heading");
      sKeys.put(63, "hideEmailOrPhoneSwitch");
      sKeys.put(64, "hidePagerIndicator");
      sKeys.put(65, "itemClickListener");
      sKeys.put(66, "label");
      sKeys.put(67, "lastName");
      sKeys.put(68, "lastNameError");
      sKeys.put(69, "lastNameErrorShown");
      sKeys.put(70, "lastNameStatus");
      sKeys.put(71, "lastNameValidated");
      sKeys.put(72, "linkColor");
      sKeys.put(73, "mOktaMfaSignUpResponse");
      sKeys.put(74, "maskedPhoneNumber");
      sKeys.put(75, "mfaEmail");
      sKeys.put(76, "nameError");
      sKeys.put(77, "numberError");
      sKeys.put(78, "otpErrorColor");
      sKeys.put(79, "otpErrorMessage");
      sKeys.put(80, "otpReSent");
      sKeys.put(81, "otpVerificationErrorMessage");
      sKeys.put(82, "otpVerified");
      sKeys.put(83, "passCode");
      sKeys.put(84, "password");
      sKeys.put(85, "passwordError");
      sKeys.put(86, "passwordErrorShown");
      sKeys.put(87, "passwordHint");
      sKeys.put(88, "passwordHintEnabled");
      sKeys.put(89, "passwordStatus");
      sKeys.put(90, "passwordValidated");
      sKeys.put(91, "paymentAvailable");
      sKeys.put(92, "paymentsAdapter");
      sKeys.put(93, "phone");
      sKeys.put(94, "phoneError");
      sKeys.put(95, "phoneErrorMessage");
      sKeys.put(96, "phoneErrorShown");
      sKeys.put(97, "phoneLabel");
      sKeys.put(98, "phoneLabelDesc");
      sKeys.put(99, "phoneNoError");
      sKeys.put(100, "phoneNumber");
      sKeys.put(101, "phoneNumberColor");
      sKeys.put(102, "phoneNumberErrorColor");
      sKeys.put(103, "phoneNumberErrorString");
      sKeys.put(104, "phoneRadioSelection");
      sKeys.put(105, "phoneStatus");
      sKeys.put(106, "phoneSubmitButtonEnable");
      sKeys.put(107, "phoneValidated");
      sKeys.put(108, "phoneValidationProgressShown");
      sKeys.put(109, "position");
      sKeys.put(110, "profileEmailValue");
      sKeys.put(111, "progressBarShown");
      sKeys.put(112, "recycledPhoneLoginFlow");
      sKeys.put(113, "resetPasswordViewModel");
      sKeys.put(114, "selectedAmount");
      sKeys.put(115, "sendCodeViaEmailText");
      sKeys.put(116, "sessionToken");
      sKeys.put(117, "showACHEditBottomSheet");
      sKeys.put(118, "showAccountSheet");
      sKeys.put(119, "showAchOption");
      sKeys.put(120, "showAddPaymentMethods");
      sKeys.put(121, "showCardInfoError");
      sKeys.put(122, "showCardOption");
      sKeys.put(123, "showDeclineBody");
      sKeys.put(124, "showDeclineHeader");
      sKeys.put(125, "showEnterOTPView");
      sKeys.put(126, "showError");
      sKeys.put(127, "showOTPselection");
      sKeys.put(128, "showSSOLinkFailure");
      sKeys.put(129, "showSSOLinkSuccess");
      sKeys.put(130, "showSSOLinkingProgressBar");
      sKeys.put(131, "showSVCAddFundsBottomSheet");
      sKeys.put(132, "showSVCOption");
      sKeys.put(133, "showTabs");
      sKeys.put(134, "showVerification");
      sKeys.put(135, "signInError");
      sKeys.put(136, "signinActions");
      sKeys.put(137, "ssoErrorSignInBtnText");
      sKeys.put(138, "stateToken");
      sKeys.put(139, "subText");
      sKeys.put(140, "svcBalance");
      sKeys.put(141, "textColor");
      sKeys.put(142, "url");
      sKeys.put(143, "userContactInfo");
      sKeys.put(144, "userExisted");
      sKeys.put(145, "userExists");
      sKeys.put(146, "userId");
      sKeys.put(147, "userOtpSentInfo");
      sKeys.put(148, "userPolicy");
      sKeys.put(149, "userPolicyContentDesc");
      sKeys.put(150, "userType");
      sKeys.put(151, "userTypeValue");
      sKeys.put(152, "userTypeValueDesc");
      sKeys.put(153, "userValue");
      sKeys.put(154, "username");
      sKeys.put(155, "usernameError");
      sKeys.put(156, "validatingEmailProgress");
      sKeys.put(157, "validationSuccess");
      sKeys.put(158, "viewModel");
      sKeys.put(159, "viewmodel");
      sKeys.put(160, "vm");
      sKeys.put(161, "waitFor30Sec");
      sKeys.put(162, "zipCodeError");
    }
  }

  /**
   * Backs getLayoutId with one tag per named layout. The extra row alias in the outer table has no
   * tag of its own here, so the row tag maps back only to R.layout.wallet_payment_row.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Thirteen is the initial capacity, and the static block puts exactly thirteen tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each key must match, character for character, the literal that getDataBinder compares
      // against. Changing one without the other makes getLayoutId accept a tag that getDataBinder
      // then rejects, or the reverse.
      sKeys.put("layout/wallet_activity_home_0", com.android.safeway.andwallet.R.layout.wallet_activity_home);
      sKeys.put("layout/wallet_add_card_fragment_0", com.android.safeway.andwallet.R.layout.wallet_add_card_fragment);
      sKeys.put("layout/wallet_add_payment_ach_edit_bottom_sheet_0", com.android.safeway.andwallet.R.layout.wallet_add_payment_ach_edit_bottom_sheet);
      sKeys.put("layout/wallet_add_payment_fragment_0", com.android.safeway.andwallet.R.layout.wallet_add_payment_fragment);
      sKeys.put("layout/wallet_add_payment_svc_add_funds_bottom_sheet_0", com.android.safeway.andwallet.R.layout.wallet_add_payment_svc_add_funds_bottom_sheet);
      sKeys.put("layout/wallet_add_payment_svc_declined_bottom_sheet_0", com.android.safeway.andwallet.R.layout.wallet_add_payment_svc_declined_bottom_sheet);
      sKeys.put("layout/wallet_fast_fwd_verification_fragment_0", com.android.safeway.andwallet.R.layout.wallet_fast_fwd_verification_fragment);
      sKeys.put("layout/wallet_link_info_fragment_0", com.android.safeway.andwallet.R.layout.wallet_link_info_fragment);
      sKeys.put("layout/wallet_msg_access_paments_fragment_0", com.android.safeway.andwallet.R.layout.wallet_msg_access_paments_fragment);
      sKeys.put("layout/wallet_otp_fragment_0", com.android.safeway.andwallet.R.layout.wallet_otp_fragment);
      sKeys.put("layout/wallet_otp_selection_screen_0", com.android.safeway.andwallet.R.layout.wallet_otp_selection_screen);
      sKeys.put("layout/wallet_payment_row_0", com.android.safeway.andwallet.R.layout.wallet_payment_row);
      sKeys.put("layout/wallet_webview_fragment_0", com.android.safeway.andwallet.R.layout.wallet_webview_fragment);
    }
  }
}
