/*
 * Checks that ServerAttributeDelegate fills the server override from a distributed service
 * request's inner request. It fills only a null or empty value, and only for that request type.
 */
package com.ibm.nex.ois.pr0cmnd.overrides;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.models.svc.override.OverrideContext;
import com.ibm.nex.model.RequestModelPackage;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import org.junit.Test;

@SuppressWarnings("nls")
public class ServerAttributeDelegateTest {

	@Test
	public void fillsAMissingServerFromTheDistributedRequest() throws Exception {
		// A null value becomes the inner request's server.
		assertEquals("SRV1", update("examples/service.xmi", null));
	}

	@Test
	public void fillsOnlyAnEmptyValueAndOnlyFromADistributedServiceRequest() throws Exception {
		assertEquals("SRV1", update("examples/service.xmi", ""));
		// A non-empty value is kept.
		assertEquals("MINE", update("examples/service.xmi", "MINE"));
		// A plain service request has no inner request, so an empty value stays empty.
		assertEquals("", update("examples/plain-service.xmi", ""));
	}

	/**
	 * Builds the context from the file's first root object, runs update, and returns the value as
	 * update left it.
	 */
	private static String update(String file, String server) throws Exception {
		ServerAttributeDelegate delegate = new ServerAttributeDelegate();
		delegate.setContext(new OverrideContext((ServiceRequest) RequestModelPackage.load(file).getContents().get(0)));
		OverrideValue value = new OverrideValue();
		value.setValue(server);
		delegate.update(value);
		return value.getValue();
	}
}
