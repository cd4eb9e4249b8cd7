/*
 * Holds integer ids for bindable property names. The coreui mapper's name table mirrors ids 0 to
 * 4, but bindingId (18) has no entry there.
 */
package com.dornerel.coreui;

public class BR {
  public static final int _all = 0;

  public static final int carousel = 1;

  public static final int errorMessage = 2;

  public static final int label = 3;

  public static final int showError = 4;

  public static final int bindingId = 18;
}
