/*
 * Assigns a fixed int id to each of 178 names as public static final constants. The names run in
 * ascending character-code order and are numbered consecutively from 0 to 177, with no gaps or
 * repeats. The class holds no state and no methods, and callers read the constants by name. Java
 * inlines static final int constants into the classes that read them, so a changed value only
 * reaches those classes once they are recompiled.
 */
package com.dornerel.authenticator;

/**
 * {@hide}
 */
public class BR {
  /**
   * Sorts first because '_' (code 95) is below every lowercase letter and no name here starts with
   * an uppercase letter. It is the only constant with value 0.
   */
  public static final int _all = 0;

  /**
   * Ids follow list position: each constant is one more than the one before it, so this one is 1
   * and the last, zipCodeError, is 177.
   */
  public static final int acceptanceMessage = 1;

  public static final int account = 2;

  /**
   * Order is decided character by character on code values, with a prefix before its longer forms.
   * So account (2) precedes accountForAction (3), 'F' (70) below 'N' (78) puts it before
   * accountNumber, and 'o' below 't' puts accountVM (5) before acctSelected (6).
   */
  public static final int accountForAction = 3;

  public static final int accountNumber = 4;

  public static final int accountVM = 5;

  public static final int acctSelected = 6;

  public static final int achAvailable = 7;

  public static final int allFieldsValidated = 8;

  public static final int bannerImage = 9;

  public static final int buttonColor = 10;

  public static final int buttonEnableColor = 11;

  public static final int cardCvv = 12;

  public static final int cardExpiry = 13;

  public static final int cardHolderName = 14;

  public static final int cardImage = 15;

  public static final int cardNumber = 16;

  public static final int cardZipcode = 17;

  public static final int carousel = 18;

  public static final int carouselData = 19;

  public static final int confirmEmail = 20;

  public static final int confirmEmailError = 21;

  public static final int confirmEmailErrorMessage = 22;

  public static final int contentDesc = 23;

  public static final int createAccountLabel = 24;

  public static final int creditCardLimitReached = 25;

  public static final int cvvError = 26;

  public static final int defaultAccount = 27;

  public static final int description = 28;

  public static final int didNotGetACodeExpanded = 29;

  /**
   * email (30) and emailId (36) are separate ids. Since a prefix sorts before its extensions,
   * email comes ahead of emailError and the other email-prefixed names.
   */
  public static final int email = 30;

  public static final int emailError = 31;

  public static final int emailErrorMessage = 32;

  public static final int emailErrorShown = 33;

  public static final int emailHint = 34;

  public static final int emailHintEnabled = 35;

  public static final int emailId = 36;

  public static final int emailOffers = 37;

  public static final int emailRadioSelection = 38;

  public static final int emailStatus = 39;

  public static final int emailSubmitButtonEnable = 40;

  public static final int emailVM = 41;

  public static final int emailValidated = 42;

  public static final int enableAccessibilityTalkBack = 43;

  public static final int enableEmailFlow = 44;

  public static final int enableGuestMode = 45;

  public static final int enableRecycledPhoneLogin = 46;

  /**
   * errorCell1 through errorCell4 hold consecutive ids 47 to 50, so each equals 46 plus its digit;
   * for example errorCell3 is 49.
   */
  public static final int errorCell1 = 47;

  public static final int errorCell2 = 48;

  public static final int errorCell3 = 49;

  public static final int errorCell4 = 50;

  public static final int errorMessage = 51;

  public static final int expiryError = 52;

  public static final int fastForwardErrorString = 53;

  public static final int fastForwardNumber = 54;

  public static final int fastFwdNumberColor = 55;

  public static final int fastFwdNumberError = 56;

  public static final int firstName = 57;

  public static final int firstNameError = 58;

  public static final int firstNameErrorShown = 59;

  public static final int firstNameStatus = 60;

  public static final int firstNameValidated = 61;

  public static final int forgotPasswordAuth = 62;

  public static final int forgotPasswordViewModel = 63;

  public static final int fragment = 64;

  public static final int fromInsideMessageShown = 65;

  public static final int gradeVM = 66;

  public static final int guestUserText = 67;

  public static final int heading = 68;

  public static final int hideEmailOrPhoneSwitch = 69;

  public static final int hidePagerIndicator = 70;

  public static final int itemClickListener = 71;

  public static final int label = 72;

  public static final int landingVM = 73;

  public static final int lastName = 74;

  public static final int lastNameError = 75;

  public static final int lastNameErrorShown = 76;

  public static final int lastNameStatus = 77;

  public static final int lastNameValidated = 78;

  public static final int linkColor = 79;

  /**
   * This constant (80) sits between linkColor and maskedPhoneNumber because its second character,
   * uppercase 'O' (79), is below lowercase 'a' (97).
   */
  public static final int mOktaMfaSignUpResponse = 80;

  public static final int maskedPhoneNumber = 81;

  public static final int mfaEmail = 82;

  public static final int nameError = 83;

  public static final int notificationViewModel = 84;

  public static final int numberError = 85;

  public static final int otpErrorColor = 86;

  public static final int otpErrorMessage = 87;

  public static final int otpReSent = 88;

  public static final int otpVerificationErrorMessage = 89;

  public static final int otpVerified = 90;

  public static final int passCode = 91;

  public static final int password = 92;

  public static final int passwordError = 93;

  public static final int passwordErrorShown = 94;

  public static final int passwordHint = 95;

  public static final int passwordHintEnabled = 96;

  public static final int passwordStatus = 97;

  public static final int passwordValidated = 98;

  public static final int paymentAvailable = 99;

  /**
   * paymentViewModel (100) precedes paymentsAdapter (101) because 'V' (86) sorts below 's' (115)
   * at the first character where they differ.
   */
  public static final int paymentViewModel = 100;

  public static final int paymentsAdapter = 101;

  public static final int phone = 102;

  public static final int phoneError = 103;

  public static final int phoneErrorMessage = 104;

  public static final int phoneErrorShown = 105;

  public static final int phoneLabel = 106;

  public static final int phoneLabelDesc = 107;

  public static final int phoneNoError = 108;

  public static final int phoneNumber = 109;

  public static final int phoneNumberColor = 110;

  public static final int phoneNumberErrorColor = 111;

  public static final int phoneNumberErrorString = 112;

  public static final int phoneRadioSelection = 113;

  public static final int phoneStatus = 114;

  public static final int phoneSubmitButtonEnable = 115;

  public static final int phoneValidated = 116;

  public static final int phoneValidationProgressShown = 117;

  public static final int position = 118;

  public static final int profileEmailValue = 119;

  public static final int progressBarShown = 120;

  public static final int pumpVM = 121;

  public static final int recycledPhoneLoginFlow = 122;

  public static final int resetPasswordViewModel = 123;

  public static final int resetSecurityVM = 124;

  public static final int selectedAmount = 125;

  public static final int sendCodeViaEmailText = 126;

  public static final int sessionToken = 127;

  /**
   * showACHEditBottomSheet (128) comes before showAccountSheet (129) since 'C' (67) sorts below
   * 'c' (99) at the sixth character.
   */
  public static final int showACHEditBottomSheet = 128;

  public static final int showAccountSheet = 129;

  public static final int showAchOption = 130;

  public static final int showAddPaymentMethods = 131;

  public static final int showCardInfoError = 132;

  public static final int showCardOption = 133;

  public static final int showConfirmEmailStatus = 134;

  public static final int showDeclineBody = 135;

  public static final int showDeclineHeader = 136;

  public static final int showEmailStatus = 137;

  public static final int showEnterOTPView = 138;

  public static final int showError = 139;

  public static final int showOTPselection = 140;

  public static final int showProgress = 141;

  public static final int showSSOLinkFailure = 142;

  public static final int showSSOLinkSuccess = 143;

  public static final int showSSOLinkingProgressBar = 144;

  public static final int showSVCAddFundsBottomSheet = 145;

  public static final int showSVCOption = 146;

  public static final int showTabs = 147;

  public static final int showVerification = 148;

  public static final int signInError = 149;

  public static final int signinActions = 150;

  public static final int signinVM = 151;

  public static final int ssoErrorSignInBtnText = 152;

  public static final int stateToken = 153;

  public static final int subText = 154;

  public static final int svcBalance = 155;

  public static final int textColor = 156;

  public static final int url = 157;

  public static final int userContactInfo = 158;

  /**
   * userExisted (159) and userExists (160) are distinct ids despite the similar names. They first
   * differ at the ninth character, 'e' versus 's', which fixes their order.
   */
  public static final int userExisted = 159;

  public static final int userExists = 160;

  public static final int userId = 161;

  public static final int userOtpSentInfo = 162;

  public static final int userPolicy = 163;

  public static final int userPolicyContentDesc = 164;

  public static final int userType = 165;

  public static final int userTypeValue = 166;

  public static final int userTypeValueDesc = 167;

  public static final int userValue = 168;

  public static final int username = 169;

  public static final int usernameError = 170;

  public static final int validatingEmailProgress = 171;

  public static final int validationSuccess = 172;

  /**
   * viewModel (173), viewmodel (174) and vm (175) are three separate ids. viewModel comes first
   * because 'M' (77) sorts below 'm' (109), so a reference written in the other case resolves to a
   * different number.
   */
  public static final int viewModel = 173;

  public static final int viewmodel = 174;

  public static final int vm = 175;

  public static final int waitFor30Sec = 176;

  /**
   * zipCodeError is last at 177. Inserting a new name anywhere earlier in this order renumbers
   * every constant after it, so any stored raw number would then point at a different name.
   */
  public static final int zipCodeError = 177;
}
