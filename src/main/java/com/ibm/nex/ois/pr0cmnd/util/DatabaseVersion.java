package com.ibm.nex.ois.pr0cmnd.util;

/**
 * A version of a database vendor: its id, the vendor id string (the vendor's SOA alias name),
 * the name shown to the user and the value given on a command line.
 */
public class DatabaseVersion {

	private DatabaseVersionId versionId;
	private String vendorId;
	private String displayName;
	private String commandLineValue;

	public DatabaseVersion(DatabaseVersionId versionId, String vendorId, String displayName, String commandLineValue) {
		this.versionId = versionId;
		this.vendorId = vendorId;
		this.displayName = displayName;
		this.commandLineValue = commandLineValue;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getDisplayName() {
		return displayName;
	}
}
