package com.dornerel.coreui;

public class BR {
  /**
   * A compile-time constant, so code that reads it inlines the value; changing it needs those
   * callers recompiled.
   */
  public static final int bindingId = 18;
}
