/*
 * Stand-in for the maker's request model bundle: a distributed request and its server.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.RequestModelObject;
import com.ibm.nex.model.RequestModelPackage;

import org.eclipse.emf.ecore.EClass;

public class AbstractDistributedRequest extends RequestModelObject {

	public AbstractDistributedRequest() {
		this(RequestModelPackage.ABSTRACT_DISTRIBUTED_REQUEST);
	}

	protected AbstractDistributedRequest(EClass eClass) {
		super(eClass);
	}

	public String getServer() {
		return (String) get("server"); //$NON-NLS-1$
	}
}
