/*
 * Stand-in for the maker's request model bundle: a relationship between two tables.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.RequestModelObject;
import com.ibm.nex.model.RequestModelPackage;

public class Relationship extends RequestModelObject {

	public Relationship() {
		super(RequestModelPackage.RELATIONSHIP);
	}
}
