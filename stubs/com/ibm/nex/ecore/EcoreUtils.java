/*
 * Stand-in for the maker's com.ibm.nex.ecore bundle: adds model objects to a resource.
 */
package com.ibm.nex.ecore;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class EcoreUtils {

	/**
	 * Adds the object to the resource's contents unless history holds it already, then the objects
	 * that it refers to and that no resource holds. Each object added goes into history.
	 */
	public static void addToResource(EObject object, Resource resource, List<EObject> history) {
		if (history.contains(object)) {
			return;
		}
		history.add(object);
		resource.getContents().add(object);
		for (EObject referenced : object.eCrossReferences()) {
			if (referenced.eResource() == null) {
				addToResource(referenced, resource, history);
			}
		}
	}
}
