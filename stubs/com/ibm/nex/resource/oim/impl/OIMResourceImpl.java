/*
 * Stand-in for the maker's com.ibm.nex.resource.oim bundle: an export file resource, saved as XMI
 * in place of the maker's format.
 */
package com.ibm.nex.resource.oim.impl;

import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;

import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class OIMResourceImpl extends XMIResourceImpl implements OIMResource {

	private OIMResourceType type;

	public OIMResourceImpl(OIMResourceType type) {
		this.type = type;
	}
}
