/*
 * Stand-in for the maker's com.ibm.nex.ois.common bundle: turns a request model into text.
 */
package com.ibm.nex.ois.common;

import org.eclipse.core.runtime.CoreException;

public interface RequestSerializer {

	String serialize(RequestProcessingContext context, boolean setOnContext) throws CoreException;
}
