/*
 * Stand-in for the maker's request model bundle: the value of a service override.
 */
package com.ibm.nex.model.svc;

public class OverrideValue {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
