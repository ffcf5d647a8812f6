/*
 * Keeps a static registry of the supported database vendors and their known versions. When the
 * class loads, it filters the metadata type list down to the ten IDs in DatabaseVendorIds and
 * fills a fixed version table. Vendors can be looked up by index, VendorName or DatabaseVersion.
 * Each vendor's version list is built from the table on first request and cached in a map keyed by
 * vendor. Switch tables on the numeric vendor ID supply per-vendor traits and length limits, and
 * each throws IllegalArgumentException for an unrecognized ID.
 */
package com.ibm.nex.ois.pr0cmnd.util;

import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseVendorHelper implements DatabaseVendorNameAliases, DatabaseVendorIds, DatabaseVersionNames {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010 \ufffd Copyright UNICOM\ufffd Systems, Inc. 2018";

	/**
	 * Filtered vendor list set by initializeVendors; its order defines the indexes used by
	 * getVendor(int) and getVendorIndex.
	 */
	private static List<XDSTypeInCategory> vendors;
	/**
	 * Flat table of every known version, in the order initializeVersions adds them; it is created
	 * here so it exists before the static block runs, since field initializers and static blocks
	 * run in textual order.
	 */
	private static List<DatabaseVersion> versions = new ArrayList<DatabaseVersion>();
	/**
	 * Cache of per-vendor sublists of versions, filled lazily by getVersions.
	 */
	private static Map<XDSTypeInCategory, List<DatabaseVersion>> versionMap = new HashMap<XDSTypeInCategory, List<DatabaseVersion>>();

	static {
		// Runs once at class load and fills the fields declared above before any public method can
		// use them.
		initializeVendors();
		initializeVersions();
	}
	
	private DatabaseVendorHelper() {
	}
	
	public static List<XDSTypeInCategory> getVendors() {
		return vendors;
	}
	
	public static XDSTypeInCategory getVendor(int vendorIndex) {
		// Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
		return vendors.get(vendorIndex);
	}
	
	public static XDSTypeInCategory getVendor(VendorName vendorName) {
		// Matches on the numeric ID, so the first vendor whose SOA unique ID equals the mapped ID
		// wins; a null vendorName fails in the switch with NullPointerException.
		int targetVendorId = getVendorId(vendorName);
		for (XDSTypeInCategory vendor : vendors) {
			if (getVendorId(vendor) == targetVendorId) {
				return vendor;
			}
		}
		// Reached when the VendorName maps to an ID but no vendor in the filtered list has it.
		throw new IllegalStateException("Unable to find vendor matching the given vendorName.");
	}
	
	public static XDSTypeInCategory getVendor(DatabaseVersion version) {
		if (version == null) {
			throw new IllegalArgumentException("Argument 'version' cannot be null.");
		}
		
		for (XDSTypeInCategory vendor : vendors) {
			// A version's vendor ID is the alias string given in initializeVersions, so a version
			// added with "ora" matches the vendor whose SOA alias name is "ora".
			if (vendor.getSoaAliasName().equals(version.getVendorId())) {
				return vendor;
			}
		}
		throw new IllegalArgumentException("Argument 'version' has an invalid vendor ID.");
	}
	
	public static int getVendorIndex(XDSTypeInCategory vendor) {
		if (vendor == null) {
			throw new IllegalArgumentException("Argument 'vendor' cannot be null.");
		}
		// Returns -1 when the vendor is not in the filtered list.
		return vendors.indexOf(vendor);
	}

	public static List<String> getVendorDisplayStrings() {
		List<String> vendorDisplayStrings = new ArrayList<String>();
		for (XDSTypeInCategory vendor : vendors) {
			// Kept in the same order as vendors, so a position in this list is a valid vendor
			// index.
			vendorDisplayStrings.add(vendor.getSoaDisplayName());
		}
		return vendorDisplayStrings;
	}
	
	public static List<DatabaseVersion> getVersions(XDSTypeInCategory vendor) {
		if (vendor == null) {
			throw new IllegalArgumentException("Argument 'vendor' cannot be null.");
		}

		// Keyed by the vendor object itself, so lookups rely on XDSTypeInCategory's equals and
		// hashCode.
		List<DatabaseVersion> vendorVersions = versionMap.get(vendor);

		// Build and cache the vendor's version list on first request
		if (vendorVersions == null) {
			String vendorId = vendor.getSoaAliasName();
			if (vendorId == null || vendorId.isEmpty()) {
				throw new IllegalArgumentException("Argument 'vendor' has an invalid SOA alias name.");
			}
			vendorVersions = new ArrayList<DatabaseVersion>();
			// Keeps table order, so the "ora" list is 8i, 9.2, 10.1, 10.2, 11.1, 11.2 at indexes 0
			// to 5. A vendor whose alias appears in no table entry gets an empty list, and that
			// empty list is cached as well.
			for (DatabaseVersion version : versions) {
				if (version.getVendorId().equals(vendorId)) {
					vendorVersions.add(version);
				}
			}
			// Later calls return this same list instance, so a caller that modifies the returned
			// list changes the cache.
			versionMap.put(vendor, vendorVersions);
		}

		return vendorVersions;
	}
	
	public static DatabaseVersion getVersion(XDSTypeInCategory vendor, int versionIndex) {
		if (vendor == null) {
			throw new IllegalArgumentException("Argument 'vendor' cannot be null.");
		}
		
		List<DatabaseVersion> vendorVersions = getVersions(vendor);
		// The index is relative to this vendor's list, not to the global table; an out-of-range
		// index throws IndexOutOfBoundsException.
		return vendorVersions.get(versionIndex);
	}
	
	public static int getVersionIndex(DatabaseVersion version) {
		if (version == null) {
			throw new IllegalArgumentException("Argument 'version' cannot be null.");
		}
		// Inverse of getVersion: finds the vendor through the alias, then the position within that
		// vendor's list, or -1 if the version is absent.
		XDSTypeInCategory vendor = getVendor(version);
		List<DatabaseVersion> vendorVersions = getVersions(vendor);
		return vendorVersions.indexOf(version);
	}
	
	public static boolean hasDatabaseName(XDSTypeInCategory vendor) {
		// This method and the trait methods below switch on the numeric SOA unique ID; adding a
		// vendor needs a case in each of them, or they throw.
		int vendorId = getVendorId(vendor);
		switch (vendorId) {
		case ID_DB2UDB:
		case ID_DB2ZOS:
		case ID_ORACLE:
		case ID_TERADATA:
			return false;
		case ID_SYBASE:
		case ID_MSSQL:
		case ID_INFORMIX:
		case ID_NETEZZA:
		case ID_HIVE:
		case ID_POSTGRES:
			return true;
		}
		throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
	}
	
	public static boolean isMultibyteSupported(XDSTypeInCategory vendor) {
		// ID_DB2ZOS and ID_MSSQL are the only recognized IDs that yield false.
		int vendorId = getVendorId(vendor);
		switch (vendorId) {
		case ID_DB2UDB:
		case ID_ORACLE:
		case ID_SYBASE:
		case ID_INFORMIX:
		case ID_TERADATA:
		case ID_NETEZZA:
		case ID_HIVE:
		case ID_POSTGRES:
			return true;
		case ID_DB2ZOS:
		case ID_MSSQL:
			return false;
		}
		throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
	}
	
	public static short getVendorId(XDSTypeInCategory vendor) {
		if (vendor == null) {
			throw new IllegalArgumentException("Argument 'vendor' cannot be null.");
		}
		// The short is widened to int when it is compared with the int constants in the switches.
		return vendor.getSoaUniqueId();
	}
	
	public static int getVendorId(VendorName vendorName) {
		// Inverse of getVendorEnum; the two switches must list the same pairs.
		switch(vendorName) {
		case ORACLE:
			return ID_ORACLE;
		case DB2LUW:
			return ID_DB2UDB;
		case DB2ZOS:
			return ID_DB2ZOS;
		case SYBASE:
			return ID_SYBASE;
		case INFORMIX:
			return ID_INFORMIX;
		case SQLSERVER:
			return ID_MSSQL;
		case TERADATA:
			return ID_TERADATA;
		case NETEZZA:
			return ID_NETEZZA;
		case HIVE:
			return ID_HIVE;
		case POSTGRES:
			return ID_POSTGRES;
		}
		throw new IllegalArgumentException("vendorName is invalid.");
	}
	
	public static VendorName getVendorEnum(XDSTypeInCategory vendor) {
		int vendorId = getVendorId(vendor);
		switch (vendorId) {
		case ID_ORACLE:
			return VendorName.ORACLE;
		case ID_DB2UDB:
			return VendorName.DB2LUW;
		case ID_DB2ZOS:
			return VendorName.DB2ZOS;
		case ID_SYBASE:
			return VendorName.SYBASE;
		case ID_MSSQL:
			return VendorName.SQLSERVER;
		case ID_INFORMIX:
			return VendorName.INFORMIX;
		case ID_TERADATA:
			return VendorName.TERADATA;
		case ID_NETEZZA:
			return VendorName.NETEZZA;
		case ID_HIVE:
			return VendorName.HIVE;
		case ID_POSTGRES:
			return VendorName.POSTGRES;
		}
		throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
	}
	
	public static int getUserIDMaxLength(XDSTypeInCategory vendor) {
		// 30 for most vendors, 8 for ID_DB2ZOS and ID_INFORMIX.
		int vendorId = getVendorId(vendor);
		switch (vendorId) {
		case ID_DB2UDB:
		case ID_ORACLE:
		case ID_SYBASE:
		case ID_MSSQL:
		case ID_TERADATA:
		case ID_NETEZZA:
		case ID_HIVE:
		case ID_POSTGRES:
			return 30;
		case ID_DB2ZOS:
		case ID_INFORMIX:
			return 8;
		}
		throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");			
	}
	
	public static int getPasswordMaxLength(XDSTypeInCategory vendor) {
		// Only ID_INFORMIX differs, at 18.
		int vendorId = getVendorId(vendor);
		switch (vendorId) {
		case ID_DB2UDB:
		case ID_DB2ZOS:
		case ID_ORACLE:
		case ID_SYBASE:
		case ID_MSSQL:
		case ID_TERADATA:
		case ID_NETEZZA:
		case ID_HIVE:
		case ID_POSTGRES:
			return 30;
		case ID_INFORMIX:
			return 18;
		}
		throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");		
	}
	
	public static int getPackageQualifierMaxLength(XDSTypeInCategory vendor) {
		int vendorId = getVendorId(vendor);
		// Returns 0 rather than throwing for ID_TERADATA, ID_NETEZZA, ID_HIVE and ID_POSTGRES.
		switch (vendorId) {
		case ID_DB2UDB:
		case ID_DB2ZOS:
			return 30;
		case ID_ORACLE:
		case ID_SYBASE:
		case ID_MSSQL:
		case ID_INFORMIX:
			return 64;
		case ID_TERADATA:
		case ID_NETEZZA:
		case ID_HIVE:
		case ID_POSTGRES:
			return 0;
		}
		throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");		
	}
	
	public static int getGrantAuthorizationIdMaxLength(XDSTypeInCategory vendor) {
		int vendorId = getVendorId(vendor);
		// Returns the same value for each vendor as getPackageQualifierMaxLength.
		switch (vendorId) {
		case ID_DB2UDB:
		case ID_DB2ZOS:
			return 30;
		case ID_ORACLE:
		case ID_SYBASE:
		case ID_MSSQL:
		case ID_INFORMIX:
			return 64;
		case ID_TERADATA:
		case ID_NETEZZA:
		case ID_HIVE:
		case ID_POSTGRES:
			return 0;
		}
		throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");		
	}
	
	private static void addVersion(DatabaseVersionId versionId, String vendorId, String displayName, String commandLineValue) {
		// Appends only to the global table and leaves versionMap untouched, so a vendor list that
		// is already cached would not show the new entry.
		versions.add(new DatabaseVersion(versionId, vendorId, displayName, commandLineValue));
	}
	
	private static void initializeVendors() {
		// A new list holds the filtered result; the source list is only read.
		List<XDSTypeInCategory> rawVendors = XDSCategory.locateTypeListForMds();
		vendors = new ArrayList<XDSTypeInCategory>();
		// Keep only the vendors with a supported ID
		for (XDSTypeInCategory vendor : rawVendors) {
			// A vendor whose ID has no case here is dropped without any error.
			switch (getVendorId(vendor)) {
			case ID_DB2UDB:
			case ID_DB2ZOS:
			case ID_ORACLE:
			case ID_SYBASE:
			case ID_MSSQL:
			case ID_INFORMIX:
			case ID_TERADATA:
			case ID_NETEZZA:
			case ID_HIVE:
			case ID_POSTGRES:
				vendors.add(vendor);
			}
		}
	}
	
	private static void initializeVersions() {
		// The second argument must equal the matching vendor's SOA alias name, because
		// getVendor(DatabaseVersion) and getVersions compare on it; the last argument is the
		// command-line value.
		addVersion(DatabaseVersionId.DB2UDB_9_1,         "udb", Messages.Version_DB2UDB_9_1,    "9.1");
		addVersion(DatabaseVersionId.DB2UDB_9_5,         "udb", Messages.Version_DB2UDB_9_5,    "9.5");
		addVersion(DatabaseVersionId.DB2UDB_9_7,         "udb", Messages.Version_DB2UDB_9_7,    "9.7");
		addVersion(DatabaseVersionId.DB2ZOS_8_1,         "db2", Messages.Version_DB2ZOS_8_1,    "8.1");
		addVersion(DatabaseVersionId.DB2ZOS_9_1,         "db2", Messages.Version_DB2ZOS_9_1,    "9.1");
		addVersion(DatabaseVersionId.DB2ZOS_10_1,        "db2", Messages.Version_DB2ZOS_10_1,   "10.1");
		addVersion(DatabaseVersionId.INFORMIX_9_X,       "ifx", Messages.Version_Informix_9_X, 	"9.21");
		addVersion(DatabaseVersionId.MSSQL_8_0,          "mss", Messages.Version_MSSQL_8_0,     "8.0");
		addVersion(DatabaseVersionId.MSSQL_2005,         "mss", Messages.Version_MSSQL_2005,    "2005");
		addVersion(DatabaseVersionId.MSSQL_2008,         "mss", Messages.Version_MSSQL_2008,    "2008");
		addVersion(DatabaseVersionId.ORACLE_8I,          "ora", Messages.Version_Oracle_8I,     "8i");
		addVersion(DatabaseVersionId.ORACLE_9_2,         "ora", Messages.Version_Oracle_9_2,    "9.2");
		addVersion(DatabaseVersionId.ORACLE_10_1,        "ora", Messages.Version_Oracle_10_1,   "10.1");
		addVersion(DatabaseVersionId.ORACLE_10_2,        "ora", Messages.Version_Oracle_10_2,   "10.2");
		addVersion(DatabaseVersionId.ORACLE_11_1,        "ora", Messages.Version_Oracle_11_1,   "11.1");
		addVersion(DatabaseVersionId.ORACLE_11_2,        "ora", Messages.Version_Oracle_11_2,   "11.2");
		addVersion(DatabaseVersionId.SYBASE_15_0,        "syb", Messages.Version_Sybase_15_0,   "15.0");
		addVersion(DatabaseVersionId.TERADATA_V2R6_2,    "ter", Messages.Version_Teradata_V2R6_2,   "V2R6.2");
		addVersion(DatabaseVersionId.TERADATA_V12,       "ter", Messages.Version_Teradata_V12,   "V12");
		addVersion(DatabaseVersionId.TERADATA_V13,       "ter", Messages.Version_Teradata_V13,   "V13");
		addVersion(DatabaseVersionId.NETEZZA_V4_5,       "ntz", Messages.Version_Netezza_V4_5,   "4.5");
		
	}
	
}
