/*
 * Stand-in for the maker's request model bundles: the base of the request model classes, a DTP
 * SQLObject whose EClass comes from RequestModelPackage and whose own features are read and
 * written by name.
 */
package com.ibm.nex.model;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

public class RequestModelObject extends SQLObjectImpl {

	protected RequestModelObject(EClass eClass) {
		eSetClass(eClass);
	}

	protected Object get(String featureName) {
		return eGet(eClass().getEStructuralFeature(featureName));
	}

	protected void set(String featureName, Object value) {
		eSet(eClass().getEStructuralFeature(featureName), value);
	}
}
