/*
 * Declares an empty public class with no members of its own.
 */
package com.zalvaren.healthreport;

public class DataBindingTriggerClass { }
