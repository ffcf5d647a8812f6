/*
 * Stand-in for the maker's request model bundle: a service request that wraps a distributed request.
 */
package com.ibm.nex.model.svc;

import com.ibm.nex.model.RequestModelPackage;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;

public class DistributedServiceRequest extends ServiceRequest {

	public DistributedServiceRequest() {
		super(RequestModelPackage.DISTRIBUTED_SERVICE_REQUEST);
	}

	public AbstractDistributedRequest getRequest() {
		return (AbstractDistributedRequest) get("request"); //$NON-NLS-1$
	}

	public void setRequest(AbstractDistributedRequest request) {
		set("request", request); //$NON-NLS-1$
	}
}
