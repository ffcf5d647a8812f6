/*
 * Checks what DistributedRequestSerializer writes in three cases: an extract request, a derived
 * model that replaces it, and a service request that wraps a request. Each test loads an example
 * XMI file into the shared context, serializes, and checks both the text and what is left in the
 * loaded objects.
 */
package com.ibm.nex.ois.pr0cmnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.model.RequestModelPackage;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.junit.Test;

@SuppressWarnings("nls")
public class DistributedRequestSerializerTest {

	/**
	 * JUnit creates a new instance per test, so each test starts with an empty context.
	 */
	private final RequestProcessingContext context = new RequestProcessingContext();

	@Test
	public void writesTheMatchingPstRelationshipsBeforeTheExtractRequest() throws Exception {
		List<EObject> contents = RequestModelPackage.load("examples/extract.xmi").getContents();
		// The raw model is the third root object of the example file.
		context.setRawModel((SQLObject) contents.get(2));
		String text = new DistributedRequestSerializer().serialize(context, true);
		// With true, the serializer also stores the text on the context.
		assertEquals(text, context.getRequest());
		int relationship = text.indexOf("<request:Relationship name=\"CUSTOMER_ORDERS\"/>");
		// The matching relationship must appear after the start of the text and before the extract
		// request element.
		assertTrue(relationship > 0 && relationship < text.indexOf("<request:AbstractExtractRequest name=\"EXTRACT1\" server=\"SRV1\">"));
		assertFalse(text.contains("<request:Relationship name=\"ORDER_ITEMS\"/>"));
		// Serializing leaves the loaded resource with no root objects.
		assertTrue(contents.isEmpty());
	}

	@Test
	public void writesTheDerivedModelAloneWhenItIsNoExtractRequest() throws Exception {
		List<EObject> contents = RequestModelPackage.load("examples/extract.xmi").getContents();
		AbstractDistributedRequest derived = new AbstractDistributedRequest();
		// The derived model is added to the same resource, so the emptiness check at the end
		// covers it too.
		contents.add(derived);
		context.setRawModel((SQLObject) contents.get(2));
		context.setDerivedModel(derived);
		String text = new DistributedRequestSerializer().serialize(context, false);
		assertTrue(text.contains("<request:AbstractDistributedRequest"));
		assertFalse(text.contains("Relationship"));
		assertFalse(text.contains("EXTRACT1"));
		// With false, or with a derived model set, no request text is stored on the context.
		assertNull(context.getRequest());
		assertTrue(contents.isEmpty());
	}

	@Test
	public void unwrapsTheRequestOfAServiceRequest() throws Exception {
		DistributedServiceRequest service = (DistributedServiceRequest) RequestModelPackage
				.load("examples/service.xmi").getContents().get(0);
		context.setRawModel(service);
		String text = new DistributedRequestSerializer().serialize(context, true);
		assertTrue(text.contains("<request:AbstractDistributedRequest"));
		assertTrue(text.contains("name=\"REQUEST1\" server=\"SRV1\""));
		// The wrapping service's own name must not appear; only the inner request is written.
		assertFalse(text.contains("SERVICE1"));
		// After serializing, the service no longer refers to its request.
		assertNull(service.getRequest());
	}
}
