/*
 * Fills in a missing server override value from the server recorded on the distributed request
 * that the override context holds, and adds no validation of its own. Only null or empty values
 * are changed, and only when the context's request is a distributed service request.
 */
package com.ibm.nex.ois.pr0cmnd.overrides;

import com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate;
import com.ibm.nex.core.models.svc.override.OverrideContext;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import java.util.List;

/**
 * An extension of {@link AbstractOverrideAttributeDelegate} for setting the
 * server for a distributed service request, if it is not already set.
 * 
 */
public class ServerAttributeDelegate extends
		AbstractOverrideAttributeDelegate {
	
	public static final String COPYRIGHT = "" +
	"\ufffd Copyright IBM Corp. 2010";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate
	 * #doUpdate(com.ibm.nex.model.svc.OverrideValue)
	 */
	@Override
	protected void doUpdate(OverrideValue value) {
		// A value the user already supplied is kept, so an explicit server always takes precedence
		// over the request's server.
		if (value.getValue() == null || value.getValue().isEmpty()) {
			OverrideContext context = getContext();
			ServiceRequest serviceRequest = context.getServiceRequest();
			// For any other request type there is no server to copy, so the value stays empty.
			if (serviceRequest instanceof DistributedServiceRequest) {
				AbstractDistributedRequest distributedRequest = ((DistributedServiceRequest) serviceRequest).getRequest();
				value.setValue(distributedRequest.getServer());
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate
	 * #doValidate(com.ibm.nex.model.svc.OverrideValue)
	 */
	@Override
	protected List<ValidationError> doValidate(OverrideValue value) {
		// Returns null rather than a list, so this delegate reports no validation errors.
		return null;
	}

}
