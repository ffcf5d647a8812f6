/*
 * Converts the request model held by a processing context into a UTF-8 XMI string. It takes the
 * derived model, or the raw model if there is none, and unwraps a service request wrapper. For an
 * extract request, it also gathers the relationships that sit in the model's resource and that the
 * local access definition references with type PST. Those relationships and then the model are
 * added to a new XMI resource after the original resource is emptied. The saved bytes are then
 * decoded and can be stored on the context.
 */
package com.ibm.nex.ois.pr0cmnd;

import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.RequestSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Serializes a distributed request model to an XMI string.
 */
public class DistributedRequestSerializer implements RequestSerializer {

    /** copyright */
    @SuppressWarnings("nls")
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /**
     * This changes its inputs: a service wrapper loses its request, and the model's original
     * resource ends up empty.
     */
    public String serialize(RequestProcessingContext context, boolean setOnContext) throws CoreException {
        List<SQLObject> objects = new ArrayList<SQLObject>();
        SQLObject derivedModel = context.getDerivedModel();

        //
        //  If there is no derived model, then it is the raw, unmerged model that
        //  gets saved to the resource.
        if (derivedModel == null) {
            derivedModel = context.getRawModel();
        }

        // If this is a service model, unwrap the request and detach it from the service request
        if (derivedModel instanceof DistributedServiceRequest) {
            DistributedServiceRequest serviceRequest = (DistributedServiceRequest) derivedModel;
            derivedModel = serviceRequest.getRequest();
            // After this line the wrapper holds no request, so only the inner request is written
            // out.
            serviceRequest.setRequest(null);
        }

        // Get the resource currently holding this model
        Resource resource = derivedModel.eResource();
        
        if (derivedModel instanceof AbstractExtractRequest && resource != null) {

            AbstractExtractRequest request = (AbstractExtractRequest) derivedModel;
            AccessDefinition accessDefinition = request.getLocalAccessDefinition();

            // There is an access definition to process
            if (accessDefinition != null) {
                Map<String, AccessDefinitionRelationship> accessDefinitionRelationships = getAccessDefinitionRelationships(accessDefinition);

                // The access definition has relationships
                if (!accessDefinitionRelationships.isEmpty()) {
                    Map<String, Relationship> relationships = getRelationships(resource);

                    // Only names found in both maps are added. For example, if the access
                    // definition has PST entries A and B and the resource holds only relationship
                    // A, just A is added. The order follows HashMap iteration, so it is not fixed.
                    for (String name : accessDefinitionRelationships.keySet()) {
                        Relationship relationship = relationships.get(name);

                        // There is a relationship object to add to the resource
                        if (relationship != null) {
                            objects.add(relationship);
                        }
                    }
                }
            }
        }

        // The model is added after any relationships, so it comes last in the new resource.
        objects.add(derivedModel);

        // Clear out the original resources
        if (resource != null) {
            resource.getContents().clear();
        }
        Resource xmiResource = new XMIResourceImpl();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // One history list is passed to every addToResource call, not a new list for each object.
        List<EObject> history = new ArrayList<EObject>();

        for (SQLObject object : objects) {
            EcoreUtils.addToResource(object, xmiResource, history);
        }

        Map<Object, Object> options = new HashMap<Object, Object>();

        options.put(XMLResource.OPTION_ENCODING, "UTF-8");

        try {
            xmiResource.save(outputStream, options);
            // The bytes are decoded with the same charset set in OPTION_ENCODING.
            String request = new String(outputStream.toByteArray(), "UTF-8");
            
            // The context is changed only after a successful save; an IOException leaves it
            // untouched.
            if (setOnContext) {
                context.setRequest(request);
            }
            
            return request;
        } catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd", //$NON-NLS-1$
					2, "I/O error while de-serializing request model", e)); //$NON-NLS-1$
        }
    }

    /**
     * Entries are keyed by name, so for duplicate names the later one wins. The type match is
     * case-sensitive, so an entry of type "pst" is skipped.
     */
    private Map<String, AccessDefinitionRelationship> getAccessDefinitionRelationships(AccessDefinition accessDefinition) {
        Map<String, AccessDefinitionRelationship> map = new HashMap<String, AccessDefinitionRelationship>();
        EList<AccessDefinitionRelationship> relationships = accessDefinition.getRelationships();

        for (AccessDefinitionRelationship relationship : relationships) {
            String type = relationship.getType();

            // Only process the PST type relationships
			if (type == null || !type.equals("PST")) { //$NON-NLS-1$
                continue;
            }

            map.put(relationship.getName(), relationship);
        }

        return map;
    }

    /**
     * Only top-level resource contents that are Relationship instances are indexed, and a later
     * duplicate name overwrites an earlier one.
     */
    private Map<String, Relationship> getRelationships(Resource resource) {
        Map<String, Relationship> map = new HashMap<String, Relationship>();

        List<EObject> contents = resource.getContents();

        for (EObject eObject : contents) {

            if (eObject instanceof Relationship) {
                Relationship relationship = (Relationship) eObject;
                map.put(relationship.getName(), relationship);
            }
        }

        return map;
    }

}
