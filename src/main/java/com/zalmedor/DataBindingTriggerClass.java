package com.zalmedor;

/**
 * Empty marker class for the data binding annotation processor.
 */
public class DataBindingTriggerClass {
}
