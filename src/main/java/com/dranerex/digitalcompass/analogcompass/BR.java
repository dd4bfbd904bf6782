/*
 * setVariable and notifyPropertyChanged identify a variable by one of these ids.
 */
package com.dranerex.digitalcompass.analogcompass;

/**
 * Ids of the bindable variables used by this module's bindings; 0 stands for all of them.
 */
public class BR {
  public static final int _all = 0;

  public static final int controlsVisible = 1;
}
