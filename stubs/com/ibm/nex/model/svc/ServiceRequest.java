/*
 * Stand-in for the maker's request model bundle: a service request.
 */
package com.ibm.nex.model.svc;

import com.ibm.nex.model.RequestModelObject;
import com.ibm.nex.model.RequestModelPackage;

import org.eclipse.emf.ecore.EClass;

public class ServiceRequest extends RequestModelObject {

	public ServiceRequest() {
		this(RequestModelPackage.SERVICE_REQUEST);
	}

	protected ServiceRequest(EClass eClass) {
		super(eClass);
	}
}
