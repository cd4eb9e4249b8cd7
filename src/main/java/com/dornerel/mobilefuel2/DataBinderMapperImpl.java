/*
 * Maps layout resource IDs and layout tag strings to data-binding classes, so that an inflated
 * root view can be turned into the matching binding object. A static table turns each layout
 * resource ID into a small dense code. getDataBinder switches on that code, checks the root view's
 * tag string and constructs the matching BindingImpl. getLayoutId goes the other way, from a tag
 * string to a resource ID, through a nested table that is built on first use, and
 * convertBrIdToString turns a numeric property ID into its name through a second nested table.
 * collectDependencies supplies the mappers of other modules, and nothing in this class writes its
 * tables after their static initializers run.
 */
package com.dornerel.mobilefuel2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.databinding.AccountdetailsWebviewLayoutBindingImpl;
import com.dornerel.mobilefuel2.databinding.ActivationFragmentBindingImpl;
import com.dornerel.mobilefuel2.databinding.ActivationPresetBindingImpl;
import com.dornerel.mobilefuel2.databinding.ActivationRewardsBindingImpl;
import com.dornerel.mobilefuel2.databinding.DialogFragmentEmailUpdateBindingImpl;
import com.dornerel.mobilefuel2.databinding.EmailSettingsFragmentBindingImpl;
import com.dornerel.mobilefuel2.databinding.ExpandableChildBindingImpl;
import com.dornerel.mobilefuel2.databinding.FaqExpandableListRowBindingImpl;
import com.dornerel.mobilefuel2.databinding.FaqExpandableListSubRowBindingImpl;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordBindingImpl;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordSuccessBindingImpl;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordThirdBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentAccountBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentCreateAccountBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentLastnameBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentLoyalityCardBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentPasswordBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentPhonenumberBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentSigninBindingImpl;
import com.dornerel.mobilefuel2.databinding.FragmentZipcodeBindingImpl;
import com.dornerel.mobilefuel2.databinding.FuelPumpingFragmentBindingImpl;
import com.dornerel.mobilefuel2.databinding.LandingFragmentOneBindingImpl;
import com.dornerel.mobilefuel2.databinding.LandingFragmentThreeBindingImpl;
import com.dornerel.mobilefuel2.databinding.LandingFragmentTwoBindingImpl;
import com.dornerel.mobilefuel2.databinding.NotificationEmailItemBindingImpl;
import com.dornerel.mobilefuel2.databinding.NotificationPreferenceFragmentBindingImpl;
import com.dornerel.mobilefuel2.databinding.NotificationPrintItemBindingImpl;
import com.dornerel.mobilefuel2.databinding.NotificationRewardsItemBindingImpl;
import com.dornerel.mobilefuel2.databinding.OopsGenericErrorBindingImpl;
import com.dornerel.mobilefuel2.databinding.PaymentMethodBindingImpl;
import com.dornerel.mobilefuel2.databinding.PhoneSettingsFragmentBindingImpl;
import com.dornerel.mobilefuel2.databinding.PickerItemLayoutBindingImpl;
import com.dornerel.mobilefuel2.databinding.ReceiptFragmentBindingImpl;
import com.dornerel.mobilefuel2.databinding.RegistrationTncWebviewLayoutBindingImpl;
import com.dornerel.mobilefuel2.databinding.ResetPasswordEmailBindingImpl;
import com.dornerel.mobilefuel2.databinding.ResetPasswordSecurityBindingImpl;
import com.dornerel.mobilefuel2.databinding.RewardsMenuFragmentBindingImpl;
import com.dornerel.mobilefuel2.databinding.RewardsMenuFragmentBindingLandImpl;
import com.dornerel.mobilefuel2.databinding.SelectGradeFragmentBindingImpl;
import com.dornerel.mobilefuel2.databinding.TncWebviewLayoutBindingImpl;
import com.dornerel.mobilefuel2.databinding.UpdateappLayoutBindingImpl;
import com.dornerel.mobilefuel2.databinding.ViewprogramWebviewLayoutBindingImpl;
import com.dornerel.mobilefuel2.databinding.WelcomePageFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; all lookup state lives in static tables shared by every
 * instance, so the answers do not depend on which instance is asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes 1 through 46 identify layouts only inside this class; they are switch labels, not
   * resource IDs. Zero is never used because SparseIntArray.get returns 0 for an absent key, so
   * getDataBinder can read a code of 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACCOUNTDETAILSWEBVIEWLAYOUT = 1;

  private static final int LAYOUT_ACTIVATIONFRAGMENT = 2;

  private static final int LAYOUT_ACTIVATIONPRESET = 3;

  private static final int LAYOUT_ACTIVATIONREWARDS = 4;

  private static final int LAYOUT_DIALOGFRAGMENTEMAILUPDATE = 5;

  private static final int LAYOUT_EMAILSETTINGSFRAGMENT = 6;

  private static final int LAYOUT_EXPANDABLECHILD = 7;

  private static final int LAYOUT_FAQEXPANDABLELISTROW = 8;

  private static final int LAYOUT_FAQEXPANDABLELISTSUBROW = 9;

  private static final int LAYOUT_FORGOTPASSWORD = 10;

  private static final int LAYOUT_FORGOTPASSWORDSUCCESS = 11;

  private static final int LAYOUT_FORGOTPASSWORDTHIRD = 12;

  private static final int LAYOUT_FRAGMENTACCOUNT = 13;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 14;

  private static final int LAYOUT_FRAGMENTEMAIL = 15;

  private static final int LAYOUT_FRAGMENTFIRSTNAME = 16;

  private static final int LAYOUT_FRAGMENTLASTNAME = 17;

  private static final int LAYOUT_FRAGMENTLOYALITYCARD = 18;

  private static final int LAYOUT_FRAGMENTPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTPHONENUMBER = 20;

  private static final int LAYOUT_FRAGMENTPRESET = 21;

  private static final int LAYOUT_FRAGMENTREGISTER = 22;

  private static final int LAYOUT_FRAGMENTSIGNIN = 23;

  private static final int LAYOUT_FRAGMENTZIPCODE = 24;

  private static final int LAYOUT_FUELPUMPINGFRAGMENT = 25;

  private static final int LAYOUT_LANDINGFRAGMENTONE = 26;

  private static final int LAYOUT_LANDINGFRAGMENTTHREE = 27;

  private static final int LAYOUT_LANDINGFRAGMENTTWO = 28;

  private static final int LAYOUT_NOTIFICATIONEMAILITEM = 29;

  private static final int LAYOUT_NOTIFICATIONPREFERENCEFRAGMENT = 30;

  private static final int LAYOUT_NOTIFICATIONPRINTITEM = 31;

  private static final int LAYOUT_NOTIFICATIONREWARDSITEM = 32;

  private static final int LAYOUT_OOPSGENERICERROR = 33;

  private static final int LAYOUT_PAYMENTMETHOD = 34;

  private static final int LAYOUT_PHONESETTINGSFRAGMENT = 35;

  private static final int LAYOUT_PICKERITEMLAYOUT = 36;

  private static final int LAYOUT_RECEIPTFRAGMENT = 37;

  private static final int LAYOUT_REGISTRATIONTNCWEBVIEWLAYOUT = 38;

  private static final int LAYOUT_RESETPASSWORDEMAIL = 39;

  private static final int LAYOUT_RESETPASSWORDSECURITY = 40;

  /**
   * One code serves both the portrait and the landscape variant of rewards_menu_fragment;
   * getDataBinder tells the two apart by the view's tag, not by this code.
   */
  private static final int LAYOUT_REWARDSMENUFRAGMENT = 41;

  private static final int LAYOUT_SELECTGRADEFRAGMENT = 42;

  private static final int LAYOUT_TNCWEBVIEWLAYOUT = 43;

  private static final int LAYOUT_UPDATEAPPLAYOUT = 44;

  private static final int LAYOUT_VIEWPROGRAMWEBVIEWLAYOUT = 45;

  /**
   * Highest code; it equals the number of distinct layouts, 46, which is also the capacity given
   * to layoutIds below. A new layout needs a new code here, a put in the static block, a case in
   * the switch and a tag entry in InnerLayoutIdLookup, or one of the lookups will miss it.
   */
  private static final int LAYOUT_WELCOMEPAGEFRAGMENT = 46;

  /**
   * Keyed by R.layout resource ID, valued by the codes above. The capacity of 46 is only a
   * starting size; the array grows if more entries are put.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(46);

  static {
    // The keys come from the R class of another package, so they are whatever integers that build
    // assigns. The code relies only on each one being distinct: if two keys were equal, the later
    // put would silently replace the earlier code.
    layoutIds.put(com.vons.mobilefuel2.R.layout.accountdetails_webview_layout, LAYOUT_ACCOUNTDETAILSWEBVIEWLAYOUT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.activation_fragment, LAYOUT_ACTIVATIONFRAGMENT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.activation_preset, LAYOUT_ACTIVATIONPRESET);
    layoutIds.put(com.vons.mobilefuel2.R.layout.activation_rewards, LAYOUT_ACTIVATIONREWARDS);
    layoutIds.put(com.vons.mobilefuel2.R.layout.dialog_fragment_email_update, LAYOUT_DIALOGFRAGMENTEMAILUPDATE);
    layoutIds.put(com.vons.mobilefuel2.R.layout.email_settings_fragment, LAYOUT_EMAILSETTINGSFRAGMENT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.expandable_child, LAYOUT_EXPANDABLECHILD);
    layoutIds.put(com.vons.mobilefuel2.R.layout.faq_expandable_list_row, LAYOUT_FAQEXPANDABLELISTROW);
    layoutIds.put(com.vons.mobilefuel2.R.layout.faq_expandable_list_sub_row, LAYOUT_FAQEXPANDABLELISTSUBROW);
    layoutIds.put(com.vons.mobilefuel2.R.layout.forgot_password, LAYOUT_FORGOTPASSWORD);
    layoutIds.put(com.vons.mobilefuel2.R.layout.forgot_password_success, LAYOUT_FORGOTPASSWORDSUCCESS);
    layoutIds.put(com.vons.mobilefuel2.R.layout.forgot_password_third, LAYOUT_FORGOTPASSWORDTHIRD);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_firstname, LAYOUT_FRAGMENTFIRSTNAME);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_lastname, LAYOUT_FRAGMENTLASTNAME);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_loyality_card, LAYOUT_FRAGMENTLOYALITYCARD);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_phonenumber, LAYOUT_FRAGMENTPHONENUMBER);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_preset, LAYOUT_FRAGMENTPRESET);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fragment_zipcode, LAYOUT_FRAGMENTZIPCODE);
    layoutIds.put(com.vons.mobilefuel2.R.layout.fuel_pumping_fragment, LAYOUT_FUELPUMPINGFRAGMENT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.landing_fragment_one, LAYOUT_LANDINGFRAGMENTONE);
    layoutIds.put(com.vons.mobilefuel2.R.layout.landing_fragment_three, LAYOUT_LANDINGFRAGMENTTHREE);
    layoutIds.put(com.vons.mobilefuel2.R.layout.landing_fragment_two, LAYOUT_LANDINGFRAGMENTTWO);
    layoutIds.put(com.vons.mobilefuel2.R.layout.notification_email_item, LAYOUT_NOTIFICATIONEMAILITEM);
    layoutIds.put(com.vons.mobilefuel2.R.layout.notification_preference_fragment, LAYOUT_NOTIFICATIONPREFERENCEFRAGMENT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.notification_print_item, LAYOUT_NOTIFICATIONPRINTITEM);
    layoutIds.put(com.vons.mobilefuel2.R.layout.notification_rewards_item, LAYOUT_NOTIFICATIONREWARDSITEM);
    layoutIds.put(com.vons.mobilefuel2.R.layout.oops_generic_error, LAYOUT_OOPSGENERICERROR);
    layoutIds.put(com.vons.mobilefuel2.R.layout.payment_method, LAYOUT_PAYMENTMETHOD);
    layoutIds.put(com.vons.mobilefuel2.R.layout.phone_settings_fragment, LAYOUT_PHONESETTINGSFRAGMENT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.picker_item_layout, LAYOUT_PICKERITEMLAYOUT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.receipt_fragment, LAYOUT_RECEIPTFRAGMENT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.registration_tnc_webview_layout, LAYOUT_REGISTRATIONTNCWEBVIEWLAYOUT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.reset_password_email, LAYOUT_RESETPASSWORDEMAIL);
    layoutIds.put(com.vons.mobilefuel2.R.layout.reset_password_security, LAYOUT_RESETPASSWORDSECURITY);
    // A single entry covers rewards_menu_fragment, because its layout and layout-land variants
    // share one resource ID, as the two tag entries in InnerLayoutIdLookup also show.
    layoutIds.put(com.vons.mobilefuel2.R.layout.rewards_menu_fragment, LAYOUT_REWARDSMENUFRAGMENT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.select_grade_fragment, LAYOUT_SELECTGRADEFRAGMENT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.tnc_webview_layout, LAYOUT_TNCWEBVIEWLAYOUT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.updateapp_layout, LAYOUT_UPDATEAPPLAYOUT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.viewprogram_webview_layout, LAYOUT_VIEWPROGRAMWEBVIEWLAYOUT);
    layoutIds.put(com.vons.mobilefuel2.R.layout.welcome_page_fragment, LAYOUT_WELCOMEPAGEFRAGMENT);
  }

  /**
   * Builds a new list of six mappers on each call: the base adapters mapper from the androidx data
   * binding library, then one mapper for each of five other modules. The data binding runtime
   * merges these with this mapper, so layouts and property IDs defined in those modules resolve
   * too. This class itself holds no entries for their layouts. The list's capacity of 6 matches
   * the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.safeway.andwallet.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    result.add(new com.dornerel.ecom_extension.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads InnerBrLookup.brIdNames, and the first call triggers that class's static initializer.
   * IDs 0 to 177 each have a name; for example 0 gives "_all" and 175 gives "vm". Any other value,
   * negative ones included, is absent, and SparseArray.get then returns null, so callers must
   * expect null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brIdNames.get(localId);
  }

  /**
   * Resolves a single root view to its binding. The layout ID is first turned into a code; a code
   * of 0 means the layout is not in layoutIds, and the method returns null so the caller can try
   * other mappers. For a known layout, the root view must carry a tag, and that tag must equal the
   * expected string exactly, or an exception is thrown. The component is passed unchanged to the
   * binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout ID missing from the table, such as a layout owned
    // by one of the dependency mappers.
    int tag = layoutIds.get(layoutId);
    // The tag is checked only for layouts in layoutIds; for an unknown layout the method falls to
    // the final return null even when the view has no tag.
    if(tag > 0) {
      // getTag returns the view's single untyped tag object; for a data-binding root it holds the
      // layout tag string compared below.
      final Object tagObj = view.getTag();
      // A missing tag is reported here with its own RuntimeException. Without this check a null
      // tag would fail every equals below and end in the less specific IllegalArgumentException
      // with "Received: null".
      if(tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case falls through: each one either returns a new binding or throws. Matching uses the
      // whole string, resource folder prefix and _0 suffix included, so "activation_fragment_0" or
      // "layout/activation_fragment_1" would be rejected for code 2.
      switch(tag) {
        // Worked example: R.layout.accountdetails_webview_layout maps to code 1. With the tag
        // "layout/accountdetails_webview_layout_0" a new AccountdetailsWebviewLayoutBindingImpl is
        // returned; with any other non-null tag the throw below fires.
        case  LAYOUT_ACCOUNTDETAILSWEBVIEWLAYOUT: {
          // Calling equals on the literal rather than on tagObj means a tag that is not a String,
          // such as an Integer, is simply unequal and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/accountdetails_webview_layout_0".equals(tagObj)) {
            return new AccountdetailsWebviewLayoutBindingImpl(component, view);
          }
          // String concatenation calls toString on the received tag, so the message shows whatever
          // object was actually attached to the view.
          throw new IllegalArgumentException("The tag for accountdetails_webview_layout is invalid. Received: " + tagObj);
        }
        case  LAYOUT_ACTIVATIONFRAGMENT: {
          if ("layout/activation_fragment_0".equals(tagObj)) {
            return new ActivationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activation_fragment is invalid. Received: " + tagObj);
        }
        case  LAYOUT_ACTIVATIONPRESET: {
          if ("layout/activation_preset_0".equals(tagObj)) {
            return new ActivationPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activation_preset is invalid. Received: " + tagObj);
        }
        case  LAYOUT_ACTIVATIONREWARDS: {
          if ("layout/activation_rewards_0".equals(tagObj)) {
            return new ActivationRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activation_rewards is invalid. Received: " + tagObj);
        }
        case  LAYOUT_DIALOGFRAGMENTEMAILUPDATE: {
          if ("layout/dialog_fragment_email_update_0".equals(tagObj)) {
            return new DialogFragmentEmailUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_email_update is invalid. Received: " + tagObj);
        }
        case  LAYOUT_EMAILSETTINGSFRAGMENT: {
          if ("layout/email_settings_fragment_0".equals(tagObj)) {
            return new EmailSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_settings_fragment is invalid. Received: " + tagObj);
        }
        case  LAYOUT_EXPANDABLECHILD: {
          if ("layout/expandable_child_0".equals(tagObj)) {
            return new ExpandableChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_child is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FAQEXPANDABLELISTROW: {
          if ("layout/faq_expandable_list_row_0".equals(tagObj)) {
            return new FaqExpandableListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_expandable_list_row is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FAQEXPANDABLELISTSUBROW: {
          if ("layout/faq_expandable_list_sub_row_0".equals(tagObj)) {
            return new FaqExpandableListSubRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_expandable_list_sub_row is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FORGOTPASSWORD: {
          if ("layout/forgot_password_0".equals(tagObj)) {
            return new ForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FORGOTPASSWORDSUCCESS: {
          if ("layout/forgot_password_success_0".equals(tagObj)) {
            return new ForgotPasswordSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_success is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FORGOTPASSWORDTHIRD: {
          if ("layout/forgot_password_third_0".equals(tagObj)) {
            return new ForgotPasswordThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_third is invalid. Received: " + tagObj);
        }
        // The fragment_* cases that follow work the same way: each accepts one tag, and the
        // BindingImpl class name is the layout name converted to camel case.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tagObj)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if ("layout/fragment_create_account_0".equals(tagObj)) {
            return new FragmentCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTEMAIL: {
          if ("layout/fragment_email_0".equals(tagObj)) {
            return new FragmentEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTFIRSTNAME: {
          if ("layout/fragment_firstname_0".equals(tagObj)) {
            return new FragmentFirstnameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firstname is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTLASTNAME: {
          if ("layout/fragment_lastname_0".equals(tagObj)) {
            return new FragmentLastnameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lastname is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTLOYALITYCARD: {
          if ("layout/fragment_loyality_card_0".equals(tagObj)) {
            return new FragmentLoyalityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyality_card is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if ("layout/fragment_password_0".equals(tagObj)) {
            return new FragmentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTPHONENUMBER: {
          if ("layout/fragment_phonenumber_0".equals(tagObj)) {
            return new FragmentPhonenumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phonenumber is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTPRESET: {
          if ("layout/fragment_preset_0".equals(tagObj)) {
            return new FragmentPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preset is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tagObj)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_signin_0".equals(tagObj)) {
            return new FragmentSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FRAGMENTZIPCODE: {
          if ("layout/fragment_zipcode_0".equals(tagObj)) {
            return new FragmentZipcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zipcode is invalid. Received: " + tagObj);
        }
        case  LAYOUT_FUELPUMPINGFRAGMENT: {
          if ("layout/fuel_pumping_fragment_0".equals(tagObj)) {
            return new FuelPumpingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuel_pumping_fragment is invalid. Received: " + tagObj);
        }
        case  LAYOUT_LANDINGFRAGMENTONE: {
          if ("layout/landing_fragment_one_0".equals(tagObj)) {
            return new LandingFragmentOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_fragment_one is invalid. Received: " + tagObj);
        }
        case  LAYOUT_LANDINGFRAGMENTTHREE: {
          if ("layout/landing_fragment_three_0".equals(tagObj)) {
            return new LandingFragmentThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_fragment_three is invalid. Received: " + tagObj);
        }
        case  LAYOUT_LANDINGFRAGMENTTWO: {
          if ("layout/landing_fragment_two_0".equals(tagObj)) {
            return new LandingFragmentTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_fragment_two is invalid. Received: " + tagObj);
        }
        case  LAYOUT_NOTIFICATIONEMAILITEM: {
          if ("layout/notification_email_item_0".equals(tagObj)) {
            return new NotificationEmailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_email_item is invalid. Received: " + tagObj);
        }
        case  LAYOUT_NOTIFICATIONPREFERENCEFRAGMENT: {
          if ("layout/notification_preference_fragment_0".equals(tagObj)) {
            return new NotificationPreferenceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_preference_fragment is invalid. Received: " + tagObj);
        }
        case  LAYOUT_NOTIFICATIONPRINTITEM: {
          if ("layout/notification_print_item_0".equals(tagObj)) {
            return new NotificationPrintItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_print_item is invalid. Received: " + tagObj);
        }
        case  LAYOUT_NOTIFICATIONREWARDSITEM: {
          if ("layout/notification_rewards_item_0".equals(tagObj)) {
            return new NotificationRewardsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_rewards_item is invalid. Received: " + tagObj);
        }
        case  LAYOUT_OOPSGENERICERROR: {
          if ("layout/oops_generic_error_0".equals(tagObj)) {
            return new OopsGenericErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oops_generic_error is invalid. Received: " + tagObj);
        }
        case  LAYOUT_PAYMENTMETHOD: {
          if ("layout/payment_method_0".equals(tagObj)) {
            return new PaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method is invalid. Received: " + tagObj);
        }
        case  LAYOUT_PHONESETTINGSFRAGMENT: {
          if ("layout/phone_settings_fragment_0".equals(tagObj)) {
            return new PhoneSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_settings_fragment is invalid. Received: " + tagObj);
        }
        case  LAYOUT_PICKERITEMLAYOUT: {
          if ("layout/picker_item_layout_0".equals(tagObj)) {
            return new PickerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_item_layout is invalid. Received: " + tagObj);
        }
        case  LAYOUT_RECEIPTFRAGMENT: {
          if ("layout/receipt_fragment_0".equals(tagObj)) {
            return new ReceiptFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_fragment is invalid. Received: " + tagObj);
        }
        case  LAYOUT_REGISTRATIONTNCWEBVIEWLAYOUT: {
          if ("layout/registration_tnc_webview_layout_0".equals(tagObj)) {
            return new RegistrationTncWebviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_tnc_webview_layout is invalid. Received: " + tagObj);
        }
        case  LAYOUT_RESETPASSWORDEMAIL: {
          if ("layout/reset_password_email_0".equals(tagObj)) {
            return new ResetPasswordEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_email is invalid. Received: " + tagObj);
        }
        case  LAYOUT_RESETPASSWORDSECURITY: {
          if ("layout/reset_password_security_0".equals(tagObj)) {
            return new ResetPasswordSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_security is invalid. Received: " + tagObj);
        }
        // rewards_menu_fragment is the only layout here with two accepted tags, one per resource
        // folder. The landscape tag builds RewardsMenuFragmentBindingLandImpl and the default tag
        // builds RewardsMenuFragmentBindingImpl. The class returned therefore depends on which
        // file was inflated, not on layoutId, which is the same for both.
        case  LAYOUT_REWARDSMENUFRAGMENT: {
          // The two tags are different strings, so the order of these checks does not change the
          // result. Both checks must stay, though: dropping one would send views inflated from
          // that variant to the throw.
          if ("layout-land/rewards_menu_fragment_0".equals(tagObj)) {
            return new RewardsMenuFragmentBindingLandImpl(component, view);
          }
          if ("layout/rewards_menu_fragment_0".equals(tagObj)) {
            return new RewardsMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rewards_menu_fragment is invalid. Received: " + tagObj);
        }
        case  LAYOUT_SELECTGRADEFRAGMENT: {
          if ("layout/select_grade_fragment_0".equals(tagObj)) {
            return new SelectGradeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_grade_fragment is invalid. Received: " + tagObj);
        }
        case  LAYOUT_TNCWEBVIEWLAYOUT: {
          if ("layout/tnc_webview_layout_0".equals(tagObj)) {
            return new TncWebviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tnc_webview_layout is invalid. Received: " + tagObj);
        }
        case  LAYOUT_UPDATEAPPLAYOUT: {
          if ("layout/updateapp_layout_0".equals(tagObj)) {
            return new UpdateappLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for updateapp_layout is invalid. Received: " + tagObj);
        }
        case  LAYOUT_VIEWPROGRAMWEBVIEWLAYOUT: {
          if ("layout/viewprogram_webview_layout_0".equals(tagObj)) {
            return new ViewprogramWebviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewprogram_webview_layout is invalid. Received: " + tagObj);
        }
        case  LAYOUT_WELCOMEPAGEFRAGMENT: {
          if ("layout/welcome_page_fragment_0".equals(tagObj)) {
            return new WelcomePageFragmentBindingImpl(component, view);
          }
          // Last case, code 46. The switch has no default branch, and every code that layoutIds
          // can return, 1 to 46, has its own case above.
          throw new IllegalArgumentException("The tag for welcome_page_fragment is invalid. Received: " + tagObj);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, because every known code returns or
    // throws inside the switch. Null tells the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource ID, using the same tag strings the
   * switch in getDataBinder accepts. A null tag and an unknown tag both give 0, so 0 means "not
   * found"; Android resource IDs are never 0. For example, "layout-land/rewards_menu_fragment_0"
   * and "layout/rewards_menu_fragment_0" both give R.layout.rewards_menu_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so get(null) would just return null and still lead to 0. The
    // early return also avoids touching InnerLayoutIdLookup, and so avoids building its table, for
    // a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to layoutTagIds runs InnerLayoutIdLookup's static initializer, so the
    // 47-entry table is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.layoutTagIds.get(tag);
    // A missing key yields a null Integer. It is mapped to 0 here, because unboxing it directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts inflated with several root views. A null or empty array gives null. For a
   * layout in layoutIds, the first view must carry a tag, or a RuntimeException is thrown. After
   * that check, the method returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // This check comes before any table lookup, so view[0] below is read only when the array has
    // at least one element.
    if(view == null || view.length == 0) {
      return null;
    }
    // Only the first view's tag is examined; the remaining elements of the array are not looked
    // at.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for layouts missing from layoutIds and for known layouts whose first view
    // passed the tag check.
    return null;
  }

  /**
   * Keeps the tag-to-resource-ID table in a nested class, so Java builds it the first time
   * getLayoutId reads it rather than when DataBinderMapperImpl itself is loaded. Its keys must
   * match the literals in getDataBinder's switch exactly. A tag present in only one of the two
   * places would resolve in one direction but not the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 47: one entry per accepted tag, which is 46 layouts plus the extra landscape tag of
     * rewards_menu_fragment. The figure is a starting size for the HashMap, not a limit.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(47);

    static {
      // Each key is a resource folder name, a slash, the layout name and the _0 suffix. The values
      // are R.layout resource IDs, not the small codes stored in layoutIds.
      layoutTagIds.put("layout/accountdetails_webview_layout_0", com.vons.mobilefuel2.R.layout.accountdetails_webview_layout);
      layoutTagIds.put("layout/activation_fragment_0", com.vons.mobilefuel2.R.layout.activation_fragment);
      layoutTagIds.put("layout/activation_preset_0", com.vons.mobilefuel2.R.layout.activation_preset);
      layoutTagIds.put("layout/activation_rewards_0", com.vons.mobilefuel2.R.layout.activation_rewards);
      layoutTagIds.put("layout/dialog_fragment_email_update_0", com.vons.mobilefuel2.R.layout.dialog_fragment_email_update);
      layoutTagIds.put("layout/email_settings_fragment_0", com.vons.mobilefuel2.R.layout.email_settings_fragment);
      layoutTagIds.put("layout/expandable_child_0", com.vons.mobilefuel2.R.layout.expandable_child);
      layoutTagIds.put("layout/faq_expandable_list_row_0", com.vons.mobilefuel2.R.layout.faq_expandable_list_row);
      layoutTagIds.put("layout/faq_expandable_list_sub_row_0", com.vons.mobilefuel2.R.layout.faq_expandable_list_sub_row);
      layoutTagIds.put("layout/forgot_password_0", com.vons.mobilefuel2.R.layout.forgot_password);
      layoutTagIds.put("layout/forgot_password_success_0", com.vons.mobilefuel2.R.layout.forgot_password_success);
      layoutTagIds.put("layout/forgot_password_third_0", com.vons.mobilefuel2.R.layout.forgot_password_third);
      layoutTagIds.put("layout/fragment_account_0", com.vons.mobilefuel2.R.layout.fragment_account);
      layoutTagIds.put("layout/fragment_create_account_0", com.vons.mobilefuel2.R.layout.fragment_create_account);
      layoutTagIds.put("layout/fragment_email_0", com.vons.mobilefuel2.R.layout.fragment_email);
      layoutTagIds.put("layout/fragment_firstname_0", com.vons.mobilefuel2.R.layout.fragment_firstname);
      layoutTagIds.put("layout/fragment_lastname_0", com.vons.mobilefuel2.R.layout.fragment_lastname);
      layoutTagIds.put("layout/fragment_loyality_card_0", com.vons.mobilefuel2.R.layout.fragment_loyality_card);
      layoutTagIds.put("layout/fragment_password_0", com.vons.mobilefuel2.R.layout.fragment_password);
      layoutTagIds.put("layout/fragment_phonenumber_0", com.vons.mobilefuel2.R.layout.fragment_phonenumber);
      layoutTagIds.put("layout/fragment_preset_0", com.vons.mobilefuel2.R.layout.fragment_preset);
      layoutTagIds.put("layout/fragment_register_0", com.vons.mobilefuel2.R.layout.fragment_register);
      layoutTagIds.put("layout/fragment_signin_0", com.vons.mobilefuel2.R.layout.fragment_signin);
      layoutTagIds.put("layout/fragment_zipcode_0", com.vons.mobilefuel2.R.layout.fragment_zipcode);
      layoutTagIds.put("layout/fuel_pumping_fragment_0", com.vons.mobilefuel2.R.layout.fuel_pumping_fragment);
      layoutTagIds.put("layout/landing_fragment_one_0", com.vons.mobilefuel2.R.layout.landing_fragment_one);
      layoutTagIds.put("layout/landing_fragment_three_0", com.vons.mobilefuel2.R.layout.landing_fragment_three);
      layoutTagIds.put("layout/landing_fragment_two_0", com.vons.mobilefuel2.R.layout.landing_fragment_two);
      layoutTagIds.put("layout/notification_email_item_0", com.vons.mobilefuel2.R.layout.notification_email_item);
      layoutTagIds.put("layout/notification_preference_fragment_0", com.vons.mobilefuel2.R.layout.notification_preference_fragment);
      layoutTagIds.put("layout/notification_print_item_0", com.vons.mobilefuel2.R.layout.notification_print_item);
      layoutTagIds.put("layout/notification_rewards_item_0", com.vons.mobilefuel2.R.layout.notification_rewards_item);
      layoutTagIds.put("layout/oops_generic_error_0", com.vons.mobilefuel2.R.layout.oops_generic_error);
      layoutTagIds.put("layout/payment_method_0", com.vons.mobilefuel2.R.layout.payment_method);
      layoutTagIds.put("layout/phone_settings_fragment_0", com.vons.mobilefuel2.R.layout.phone_settings_fragment);
      layoutTagIds.put("layout/picker_item_layout_0", com.vons.mobilefuel2.R.layout.picker_item_layout);
      layoutTagIds.put("layout/receipt_fragment_0", com.vons.mobilefuel2.R.layout.receipt_fragment);
      layoutTagIds.put("layout/registration_tnc_webview_layout_0", com.vons.mobilefuel2.R.layout.registration_tnc_webview_layout);
      layoutTagIds.put("layout/reset_password_email_0", com.vons.mobilefuel2.R.layout.reset_password_email);
      layoutTagIds.put("layout/reset_password_security_0", com.vons.mobilefuel2.R.layout.reset_password_security);
      // Two keys with one value: both rewards_menu_fragment tags resolve to the same resource ID,
      // so getLayoutId cannot tell the variants apart. Only getDataBinder, which builds a
      // different class for each, distinguishes them.
      layoutTagIds.put("layout-land/rewards_menu_fragment_0", com.vons.mobilefuel2.R.layout.rewards_menu_fragment);
      layoutTagIds.put("layout/rewards_menu_fragment_0", com.vons.mobilefuel2.R.layout.rewards_menu_fragment);
      layoutTagIds.put("layout/select_grade_fragment_0", com.vons.mobilefuel2.R.layout.select_grade_fragment);
      layoutTagIds.put("layout/tnc_webview_layout_0", com.vons.mobilefuel2.R.layout.tnc_webview_layout);
      layoutTagIds.put("layout/updateapp_layout_0", com.vons.mobilefuel2.R.layout.updateapp_layout);
      layoutTagIds.put("layout/viewprogram_webview_layout_0", com.vons.mobilefuel2.R.layout.viewprogram_webview_layout);
      layoutTagIds.put("layout/welcome_page_fragment_0", com.vons.mobilefuel2.R.layout.welcome_page_fragment);
    }
  }

  /**
   * Keeps the ID-to-name table for convertBrIdToString in its own nested class, so the 178 strings
   * are created only when a name is first requested. IDs run without gaps from 0 to 177, and the
   * names are sorted by character code, which puts uppercase before lowercase:
   * mOktaMfaSignUpResponse (80) comes before maskedPhoneNumber (81).
   */
  private static class InnerBrLookup {
    /**
     * Capacity 178 equals the number of entries, IDs 0 through 177, so filling the table needs no
     * growth.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(178);

    static {
      // ID 0 is "_all". It sorts first because '_' has a lower character code than any lowercase
      // letter, and every other name here starts with a lowercase letter.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "acceptanceMessage");
      brIdNames.put(2, "account");
      brIdNames.put(3, "accountForAction");
      brIdNames.put(4, "accountNumber");
      brIdNames.put(5, "accountVM");
      brIdNames.put(6, "acctSelected");
      brIdNames.put(7, "achAvailable");
      brIdNames.put(8, "allFieldsValidated");
      brIdNames.put(9, "bannerImage");
      brIdNames.put(10, "buttonColor");
      brIdNames.put(11, "buttonEnableColor");
      brIdNames.put(12, "cardCvv");
      brIdNames.put(13, "cardExpiry");
      brIdNames.put(14, "cardHolderName");
      brIdNames.put(15, "cardImage");
      brIdNames.put(16, "cardNumber");
      brIdNames.put(17, "cardZipcode");
      brIdNames.put(18, "carousel");
      brIdNames.put(19, "carouselData");
      brIdNames.put(20, "confirmEmail");
      brIdNames.put(21, "confirmEmailError");
      brIdNames.put(22, "confirmEmailErrorMessage");
      brIdNames.put(23, "contentDesc");
      brIdNames.put(24, "createAccountLabel");
      brIdNames.put(25, "creditCardLimitReached");
      brIdNames.put(26, "cvvError");
      brIdNames.put(27, "defaultAccount");
      brIdNames.put(28, "description");
      brIdNames.put(29, "didNotGetACodeExpanded");
      brIdNames.put(30, "email");
      brIdNames.put(31, "emailError");
      brIdNames.put(32, "emailErrorMessage");
      brIdNames.put(33, "emailErrorShown");
      brIdNames.put(34, "emailHint");
      brIdNames.put(35, "emailHintEnabled");
      brIdNames.put(36, "emailId");
      brIdNames.put(37, "emailOffers");
      brIdNames.put(38, "emailRadioSelection");
      brIdNames.put(39, "emailStatus");
      brIdNames.put(40, "emailSubmitButtonEnable");
      brIdNames.put(41, "emailVM");
      brIdNames.put(42, "emailValidated");
      brIdNames.put(43, "enableAccessibilityTalkBack");
      brIdNames.put(44, "enableEmailFlow");
      brIdNames.put(45, "enableGuestMode");
      brIdNames.put(46, "enableRecycledPhoneLogin");
      brIdNames.put(47, "errorCell1");
      brIdNames.put(48, "errorCell2");
      brIdNames.put(49, "errorCell3");
      brIdNames.put(50, "errorCell4");
      brIdNames.put(51, "errorMessage");
      brIdNames.put(52, "expiryError");
      brIdNames.put(53, "fastForwardErrorString");
      brIdNames.put(54, "fastForwardNumber");
      brIdNames.put(55, "fastFwdNumberColor");
      brIdNames.put(56, "fastFwdNumberError");
      brIdNames.put(57, "firstName");
      brIdNames.put(58, "firstNameError");
      brIdNames.put(59, "firstNameErrorShown");
      brIdNames.put(60, "firstNameStatus");
      brIdNames.put(61, "firstNameValidated");
      brIdNames.put(62, "forgotPasswordAuth");
      brIdNames.put(63, "forgotPasswordViewModel");
      brIdNames.put(64, "fragment");
      brIdNames.put(65, "fromInsideMessageShown");
      brIdNames.put(66, "gradeVM");
      brIdNames.put(67, "guestUserText");
      brIdNames.put(68, "heading");
      brIdNames.put(69, "hideEmailOrPhoneSwitch");
      brIdNames.put(70, "hidePagerIndicator");
      brIdNames.put(71, "itemClickListener");
      brIdNames.put(72, "label");
      brIdNames.put(73, "landingVM");
      brIdNames.put(74, "lastName");
      brIdNames.put(75, "lastNameError");
      brIdNames.put(76, "lastNameErrorShown");
      brIdNames.put(77, "lastNameStatus");
      brIdNames.put(78, "lastNameValidated");
      brIdNames.put(79, "linkColor");
      // The name is stored exactly as written, with its leading lowercase m, because lookups
      // return the registered string unchanged.
      brIdNames.put(80, "mOktaMfaSignUpResponse");
      brIdNames.put(81, "maskedPhoneNumber");
      brIdNames.put(82, "mfaEmail");
      brIdNames.put(83, "nameError");
      brIdNames.put(84, "notificationViewModel");
      brIdNames.put(85, "numberError");
      brIdNames.put(86, "otpErrorColor");
      brIdNames.put(87, "otpErrorMessage");
      brIdNames.put(88, "otpReSent");
      brIdNames.put(89, "otpVerificationErrorMessage");
      brIdNames.put(90, "otpVerified");
      brIdNames.put(91, "passCode");
      brIdNames.put(92, "password");
      brIdNames.put(93, "passwordError");
      brIdNames.put(94, "passwordErrorShown");
      brIdNames.put(95, "passwordHint");
      brIdNames.put(96, "passwordHintEnabled");
      brIdNames.put(97, "passwordStatus");
      brIdNames.put(98, "passwordValidated");
      brIdNames.put(99, "paymentAvailable");
      brIdNames.put(100, "paymentViewModel");
      brIdNames.put(101, "paymentsAdapter");
      brIdNames.put(102, "phone");
      brIdNames.put(103, "phoneError");
      brIdNames.put(104, "phoneErrorMessage");
      brIdNames.put(105, "phoneErrorShown");
      brIdNames.put(106, "phoneLabel");
      brIdNames.put(107, "phoneLabelDesc");
      brIdNames.put(108, "phoneNoError");
      brIdNames.put(109, "phoneNumber");
      brIdNames.put(110, "phoneNumberColor");
      brIdNames.put(111, "phoneNumberErrorColor");
      brIdNames.put(112, "phoneNumberErrorString");
      brIdNames.put(113, "phoneRadioSelection");
      brIdNames.put(114, "phoneStatus");
      brIdNames.put(115, "phoneSubmitButtonEnable");
      brIdNames.put(116, "phoneValidated");
      brIdNames.put(117, "phoneValidationProgressShown");
      brIdNames.put(118, "position");
      brIdNames.put(119, "profileEmailValue");
      brIdNames.put(120, "progressBarShown");
      brIdNames.put(121, "pumpVM");
      brIdNames.put(122, "recycledPhoneLoginFlow");
      brIdNames.put(123, "resetPasswordViewModel");
      brIdNames.put(124, "resetSecurityVM");
      brIdNames.put(125, "selectedAmount");
      brIdNames.put(126, "sendCodeViaEmailText");
      brIdNames.put(127, "sessionToken");
      brIdNames.put(128, "showACHEditBottomSheet");
      // showACHEditBottomSheet (128) precedes showAccountSheet (129) because uppercase 'C' sorts
      // before lowercase 'c', which shows that the order follows character codes rather than
      // case-insensitive alphabetical order.
      brIdNames.put(129, "showAccountSheet");
      brIdNames.put(130, "showAchOption");
      brIdNames.put(131, "showAddPaymentMethods");
      brIdNames.put(132, "showCardInfoError");
      brIdNames.put(133, "showCardOption");
      brIdNames.put(134, "showConfirmEmailStatus");
      brIdNames.put(135, "showDeclineBody");
      brIdNames.put(136, "showDeclineHeader");
      brIdNames.put(137, "showEmailStatus");
      brIdNames.put(138, "showEnterOTPView");
      brIdNames.put(139, "showError");
      brIdNames.put(140, "showOTPselection");
      brIdNames.put(141, "showProgress");
      brIdNames.put(142, "showSSOLinkFailure");
      brIdNames.put(143, "showSSOLinkSuccess");
      brIdNames.put(144, "showSSOLinkingProgressBar");
      brIdNames.put(145, "showSVCAddFundsBottomSheet");
      brIdNames.put(146, "showSVCOption");
      brIdNames.put(147, "showTabs");
      brIdNames.put(148, "showVerification");
      brIdNames.put(149, "signInError");
      brIdNames.put(150, "signinActions");
      brIdNames.put(151, "signinVM");
      brIdNames.put(152, "ssoErrorSignInBtnText");
      brIdNames.put(153, "stateToken");
      brIdNames.put(154, "subText");
      brIdNames.put(155, "svcBalance");
      brIdNames.put(156, "textColor");
      brIdNames.put(157, "url");
      brIdNames.put(158, "userContactInfo");
      brIdNames.put(159, "userExisted");
      // userExisted and userExists are separate entries with their own IDs, so each ID returns
      // exactly the name registered for it, and neither name stands in for the other.
      brIdNames.put(160, "userExists");
      brIdNames.put(161, "userId");
      brIdNames.put(162, "userOtpSentInfo");
      brIdNames.put(163, "userPolicy");
      brIdNames.put(164, "userPolicyContentDesc");
      brIdNames.put(165, "userType");
      brIdNames.put(166, "userTypeValue");
      brIdNames.put(167, "userTypeValueDesc");
      brIdNames.put(168, "userValue");
      brIdNames.put(169, "username");
      brIdNames.put(170, "usernameError");
      brIdNames.put(171, "validatingEmailProgress");
      brIdNames.put(172, "validationSuccess");
      // viewModel and viewmodel differ only in case and are separate entries. viewModel gets the
      // lower ID because 'M' has a lower character code than 'm'.
      brIdNames.put(173, "viewModel");
      brIdNames.put(174, "viewmodel");
      brIdNames.put(175, "vm");
      brIdNames.put(176, "waitFor30Sec");
      brIdNames.put(177, "zipCodeError");
    }
  }
}
