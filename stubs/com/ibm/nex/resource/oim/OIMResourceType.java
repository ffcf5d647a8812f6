/*
 * Stand-in for the maker's com.ibm.nex.resource.oim bundle: the kinds of export file.
 */
package com.ibm.nex.resource.oim;

public enum OIMResourceType {
	DISTRIBUTED
}
