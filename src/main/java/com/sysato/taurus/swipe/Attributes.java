/*
 * Only holds Mode, an enum with the values Single and Multiple.
 */
package com.sysato.taurus.swipe;

public class Attributes {

	public enum Mode {
		Single, Multiple
	}
}
