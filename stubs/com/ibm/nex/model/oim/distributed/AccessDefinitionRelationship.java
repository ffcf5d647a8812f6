/*
 * Stand-in for the maker's request model bundle: a relationship named in an access definition.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.RequestModelObject;
import com.ibm.nex.model.RequestModelPackage;

public class AccessDefinitionRelationship extends RequestModelObject {

	public AccessDefinitionRelationship() {
		super(RequestModelPackage.ACCESS_DEFINITION_RELATIONSHIP);
	}

	public String getType() {
		return (String) get("type"); //$NON-NLS-1$
	}
}
