/*
 * Maps each data-binding variable name to the integer id that the binding mapper looks up.
 */
package com.calmeren.annapurna;

public class BR {
    public static final int _all = 0;
    public static final int dropDownSearchDialogViewModel = 1;
    public static final int mainViewModel = 2;
}
