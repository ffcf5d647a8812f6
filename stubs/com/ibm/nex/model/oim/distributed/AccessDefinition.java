/*
 * Stand-in for the maker's request model bundle: an access definition and its relationships.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.RequestModelObject;
import com.ibm.nex.model.RequestModelPackage;

import org.eclipse.emf.common.util.EList;

public class AccessDefinition extends RequestModelObject {

	public AccessDefinition() {
		super(RequestModelPackage.ACCESS_DEFINITION);
	}

	@SuppressWarnings("unchecked")
	public EList<AccessDefinitionRelationship> getRelationships() {
		return (EList<AccessDefinitionRelationship>) get("relationships"); //$NON-NLS-1$
	}
}
