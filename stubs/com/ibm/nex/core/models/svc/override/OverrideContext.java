/*
 * Stand-in for the maker's com.ibm.nex.core.models.svc bundle: what an override delegate works on.
 */
package com.ibm.nex.core.models.svc.override;

import com.ibm.nex.model.svc.ServiceRequest;

public class OverrideContext {

	private ServiceRequest serviceRequest;

	public OverrideContext(ServiceRequest serviceRequest) {
		this.serviceRequest = serviceRequest;
	}

	public ServiceRequest getServiceRequest() {
		return serviceRequest;
	}
}
