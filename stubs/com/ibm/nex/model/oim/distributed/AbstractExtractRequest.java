/*
 * Stand-in for the maker's request model bundle: an extract request and its local access definition.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.RequestModelPackage;

public class AbstractExtractRequest extends AbstractDistributedRequest {

	public AbstractExtractRequest() {
		super(RequestModelPackage.ABSTRACT_EXTRACT_REQUEST);
	}

	public AccessDefinition getLocalAccessDefinition() {
		return (AccessDefinition) get("localAccessDefinition"); //$NON-NLS-1$
	}
}
