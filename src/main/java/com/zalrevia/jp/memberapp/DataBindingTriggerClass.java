/*
 * Declares a public class with no declared fields, constructors or methods.
 */
package com.zalrevia.jp.memberapp;

public class DataBindingTriggerClass {
}
