/*
 * Stand-in for the maker's com.ibm.nex.core.models.svc bundle: an error found in an override value.
 */
package com.ibm.nex.core.models.svc.override;

public class ValidationError {
}
