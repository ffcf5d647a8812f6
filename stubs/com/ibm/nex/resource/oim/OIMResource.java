/*
 * Stand-in for the maker's com.ibm.nex.resource.oim bundle: a resource in the export file format.
 */
package com.ibm.nex.resource.oim;

import org.eclipse.emf.ecore.resource.Resource;

public interface OIMResource extends Resource {
}
