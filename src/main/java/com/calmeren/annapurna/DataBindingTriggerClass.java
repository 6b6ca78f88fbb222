package com.calmeren.annapurna;

/**
 * Dummy class to trigger databinding
 */
public class DataBindingTriggerClass {
}
