/*
 * Stand-in for the maker's com.ibm.nex.ois.common bundle: what a request launch does.
 */
package com.ibm.nex.ois.common;

public enum Action {
	IMPORT, EXPORT, RUN
}
