/*
 * Switchable on and off, with a query for the current state.
 */
package com.evdavex.SOHelpers;

public interface OnOffSwitchable {
	void on();
	void off();
	boolean isOn();
}
