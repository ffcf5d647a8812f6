/*
 * Stand-in for the maker's request model bundles: one EPackage, built in code, that gives each
 * distributed and service request type an EClass extending DTP's SQLObject. It is registered
 * under its namespace URI with a factory that creates the stub classes, so that an XMI file of
 * requests loads into them.
 */
package com.ibm.nex.model;

import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public final class RequestModelPackage {

	public static final String NS_URI = "urn:com.ibm.nex.model.request"; //$NON-NLS-1$
	public static final EPackage eINSTANCE = EcoreFactory.eINSTANCE.createEPackage();
	private static final Map<EClass, Supplier<EObject>> constructors = new HashMap<EClass, Supplier<EObject>>();

	public static final EClass RELATIONSHIP = createClass("Relationship", null, Relationship::new); //$NON-NLS-1$
	public static final EClass ACCESS_DEFINITION_RELATIONSHIP = createClass("AccessDefinitionRelationship", null, AccessDefinitionRelationship::new); //$NON-NLS-1$
	public static final EClass ACCESS_DEFINITION = createClass("AccessDefinition", null, AccessDefinition::new); //$NON-NLS-1$
	public static final EClass ABSTRACT_DISTRIBUTED_REQUEST = createClass("AbstractDistributedRequest", null, AbstractDistributedRequest::new); //$NON-NLS-1$
	public static final EClass ABSTRACT_EXTRACT_REQUEST = createClass("AbstractExtractRequest", ABSTRACT_DISTRIBUTED_REQUEST, AbstractExtractRequest::new); //$NON-NLS-1$
	public static final EClass SERVICE_REQUEST = createClass("ServiceRequest", null, ServiceRequest::new); //$NON-NLS-1$
	public static final EClass DISTRIBUTED_SERVICE_REQUEST = createClass("DistributedServiceRequest", SERVICE_REQUEST, DistributedServiceRequest::new); //$NON-NLS-1$

	static {
		EClassifier string = EcorePackage.eINSTANCE.getEString();
		addFeature(ACCESS_DEFINITION_RELATIONSHIP, "type", string, false); //$NON-NLS-1$
		addFeature(ACCESS_DEFINITION, "relationships", ACCESS_DEFINITION_RELATIONSHIP, true); //$NON-NLS-1$
		addFeature(ABSTRACT_DISTRIBUTED_REQUEST, "server", string, false); //$NON-NLS-1$
		addFeature(ABSTRACT_EXTRACT_REQUEST, "localAccessDefinition", ACCESS_DEFINITION, false); //$NON-NLS-1$
		addFeature(DISTRIBUTED_SERVICE_REQUEST, "request", ABSTRACT_DISTRIBUTED_REQUEST, false); //$NON-NLS-1$
		eINSTANCE.setName("request"); //$NON-NLS-1$
		eINSTANCE.setNsPrefix("request"); //$NON-NLS-1$
		eINSTANCE.setNsURI(NS_URI);
		eINSTANCE.setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				return constructors.get(eClass).get();
			}
		});
		EPackage.Registry.INSTANCE.put(NS_URI, eINSTANCE);
	}

	private RequestModelPackage() {
	}

	/**
	 * Loads an XMI file of requests into a new resource.
	 */
	public static Resource load(String path) throws IOException {
		Resource resource = new XMIResourceImpl(URI.createFileURI(new File(path).getAbsolutePath()));
		resource.load(null);
		return resource;
	}

	private static EClass createClass(String name, EClass superType, Supplier<EObject> constructor) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.getESuperTypes().add(superType != null ? superType : SQLSchemaPackage.eINSTANCE.getSQLObject());
		eINSTANCE.getEClassifiers().add(eClass);
		constructors.put(eClass, constructor);
		return eClass;
	}

	private static void addFeature(EClass eClass, String name, EClassifier type, boolean many) {
		EStructuralFeature feature;
		if (type instanceof EClass) {
			EReference reference = EcoreFactory.eINSTANCE.createEReference();
			reference.setContainment(true);
			feature = reference;
		} else {
			feature = EcoreFactory.eINSTANCE.createEAttribute();
		}
		feature.setName(name);
		feature.setEType(type);
		feature.setUpperBound(many ? -1 : 1);
		eClass.getEStructuralFeatures().add(feature);
	}
}
