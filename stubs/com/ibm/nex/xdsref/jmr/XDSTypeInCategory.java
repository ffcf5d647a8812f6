/*
 * Stand-in for the maker's com.ibm.nex.xdsref.jmr bundle: a registered data source type.
 */
package com.ibm.nex.xdsref.jmr;

public class XDSTypeInCategory {

	private short soaUniqueId;
	private String soaAliasName;
	private String soaDisplayName;

	public XDSTypeInCategory(short soaUniqueId, String soaAliasName, String soaDisplayName) {
		this.soaUniqueId = soaUniqueId;
		this.soaAliasName = soaAliasName;
		this.soaDisplayName = soaDisplayName;
	}

	public short getSoaUniqueId() {
		return soaUniqueId;
	}

	public String getSoaAliasName() {
		return soaAliasName;
	}

	public String getSoaDisplayName() {
		return soaDisplayName;
	}
}
