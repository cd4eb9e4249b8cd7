/*
 * Holds the integer ids the data-binding runtime uses for the bindable variables and properties of
 * this module's layouts. _all is fixed at 0, and the rest run from 1 to 64 in ASCII order of their
 * names, so uppercase names come before lowercase ones. Adding or removing a name shifts every
 * later id, so code must refer to BR fields and never store their numbers.
 */
package com.android.safeway.andwallet;

public class BR {
  /**
   * Field id meaning every property of an observable changed.
   * WalletWebviewFragmentBindingImpl.onChangeViewModel treats it like a replaced view model and
   * sets dirty bit 0x1.
   */
  public static final int _all = 0;

  public static final int E = 1;

  public static final int H = 2;

  public static final int I = 3;

  public static final int J = 4;

  public static final int K = 5;

  public static final int L = 6;

  public static final int M = 7;

  public static final int N = 8;

  public static final int O = 9;

  public static final int P = 10;

  public static final int Q = 11;

  public static final int R = 12;

  public static final int S = 13;

  public static final int T = 14;

  public static final int U = 15;

  public static final int V = 16;

  public static final int W = 17;

  public static final int X = 18;

  public static final int Y = 19;

  public static final int Z = 20;

  public static final int a0 = 21;

  public static final int acceptanceMessage = 22;

  public static final int account = 23;

  public static final int b0 = 24;

  public static final int buttonColor = 25;

  public static final int c0 = 26;

  public static final int cardBrandIcon = 27;

  public static final int cardNumber = 28;

  public static final int cardNumberError = 29;

  public static final int cardholderName = 30;

  public static final int colorRes = 31;

  public static final int cvv = 32;

  public static final int cvvError = 33;

  public static final int d = 34;

  public static final int details = 35;

  public static final int e = 36;

  public static final int e0 = 37;

  public static final int errorMessage = 38;

  public static final int errorVisible = 39;

  public static final int expiryDate = 40;

  public static final int expiryError = 41;

  public static final int f = 42;

  public static final int formValid = 43;

  public static final int g = 44;

  public static final int g0 = 45;

  public static final int inputNumber = 46;

  public static final int inputTextColor = 47;

  public static final int linkTextColor = 48;

  public static final int n = 49;

  public static final int nameError = 50;

  public static final int p = 51;

  public static final int paymentsDescription = 52;

  public static final int r = 53;

  public static final int refreshing = 54;

  public static final int s = 55;

  public static final int t = 56;

  public static final int title = 57;

  public static final int u = 58;

  /**
   * Field id 59: when a WebViewModel reports this property, WalletWebviewFragmentBindingImpl sets
   * dirty bit 0x2 and loads the new url on the next rebind.
   */
  public static final int url = 59;

  public static final int v = 60;

  /**
   * Variable id 61. It is the only id WalletWebviewFragmentBindingImpl.setVariable accepts, and
   * any other id makes it return false.
   */
  public static final int viewModel = 61;

  public static final int w = 62;

  public static final int zipCode = 63;

  public static final int zipError = 64;
}
