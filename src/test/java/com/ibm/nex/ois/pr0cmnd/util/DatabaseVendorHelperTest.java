/*
 * Checks DatabaseVendorHelper's vendor list and order, that its lookups agree with each other, the
 * versions of each vendor, and its per-vendor flags and limits. It also checks that null or
 * unknown arguments throw IllegalArgumentException, except getVendorIndex on an unknown vendor,
 * which returns -1.
 */
package com.ibm.nex.ois.pr0cmnd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

@SuppressWarnings("nls")
public class DatabaseVendorHelperTest {

	@Test
	public void listsTheSupportedVendorsInRegistryOrder() {
		// Ten vendors in registry order. Unsupported registry types are excluded.
		assertEquals(Arrays.asList("DB2 LUW", "DB2 z/OS", "Oracle", "Sybase ASE", "SQL Server", "Informix",
				"Teradata", "Netezza", "Hive", "PostgreSQL"), DatabaseVendorHelper.getVendorDisplayStrings());
	}

	@Test
	public void lookupsByIndexNameAndVersionAgree() {
		for (XDSTypeInCategory vendor : DatabaseVendorHelper.getVendors()) {
			// Index and enum lookups must return the very same vendor object.
			assertSame(vendor, DatabaseVendorHelper.getVendor(DatabaseVendorHelper.getVendorIndex(vendor)));
			assertSame(vendor, DatabaseVendorHelper.getVendor(DatabaseVendorHelper.getVendorEnum(vendor)));
			for (DatabaseVersion version : DatabaseVendorHelper.getVersions(vendor)) {
				assertSame(vendor, DatabaseVendorHelper.getVendor(version));
				// A version's index is its position in its own vendor's list.
				assertSame(version, DatabaseVendorHelper.getVersion(vendor, DatabaseVendorHelper.getVersionIndex(version)));
			}
		}
	}

	@Test
	public void versionsKeepInsertionOrderPerVendor() {
		List<DatabaseVersion> oracle = DatabaseVendorHelper.getVersions(DatabaseVendorHelper.getVendor(VendorName.ORACLE));
		// Six, matching the six ORACLE entries in DatabaseVersionId.
		assertEquals(6, oracle.size());
		assertEquals("Oracle 9.2", oracle.get(1).getDisplayName());
		// Oracle 9.2 is second in the list, so its index is 1.
		assertEquals(1, DatabaseVendorHelper.getVersionIndex(oracle.get(1)));
		// Hive and PostgreSQL have no versions.
		assertTrue(DatabaseVendorHelper.getVersions(DatabaseVendorHelper.getVendor(VendorName.HIVE)).isEmpty());
		assertTrue(DatabaseVendorHelper.getVersions(DatabaseVendorHelper.getVendor(VendorName.POSTGRES)).isEmpty());
		DatabaseVersion unlisted = new DatabaseVersion(DatabaseVersionId.ORACLE_9_2, "ora", "Oracle 9.2", "9.2");
		// DatabaseVersion does not override equals, so an equal-looking new instance is not found
		// and gives -1.
		assertEquals(-1, DatabaseVendorHelper.getVersionIndex(unlisted));
	}

	@Test
	public void rejectsNullAndUnknownArguments() {
		assertThrows(IllegalArgumentException.class, () -> DatabaseVendorHelper.getVendor((DatabaseVersion) null));
		assertThrows(IllegalArgumentException.class, () -> DatabaseVendorHelper.getVendorIndex(null));
		assertThrows(IllegalArgumentException.class, () -> DatabaseVendorHelper.getVersions(null));
		assertThrows(IllegalArgumentException.class, () -> DatabaseVendorHelper.getVersion(null, 0));
		assertThrows(IllegalArgumentException.class, () -> DatabaseVendorHelper.getVersionIndex(null));
		assertThrows(IllegalArgumentException.class, () -> DatabaseVendorHelper.getVendorId((XDSTypeInCategory) null));
		// A version whose vendor id matches no vendor is rejected.
		assertThrows(IllegalArgumentException.class, () -> DatabaseVendorHelper
				.getVendor(new DatabaseVersion(DatabaseVersionId.ORACLE_9_2, "xyz", "", "")));
		// The registry's unsupported type is dropped, so its id is not recognized.
		XDSTypeInCategory dropped = new XDSTypeInCategory((short) 16, "xls", "Excel Workbook");
		// An unknown vendor gives index -1 here, while the property lookup on the next line
		// throws.
		assertEquals(-1, DatabaseVendorHelper.getVendorIndex(dropped));
		assertThrows(IllegalArgumentException.class, () -> DatabaseVendorHelper.hasDatabaseName(dropped));
	}

	@Test
	public void limitsAndFlagsFollowTheVendorGroups() {
		// Expected values, in order: database name flag, multibyte flag, user id, password,
		// package qualifier and grant authorization id lengths.
		assertVendor(VendorName.DB2ZOS, false, false, 8, 30, 30, 30);
		assertVendor(VendorName.INFORMIX, true, true, 8, 18, 64, 64);
		assertVendor(VendorName.POSTGRES, true, true, 30, 30, 0, 0);
	}

	private static void assertVendor(VendorName name, boolean databaseName, boolean multibyte, int userId, int password,
			int packageQualifier, int grantAuthorizationId) {
		XDSTypeInCategory vendor = DatabaseVendorHelper.getVendor(name);
		assertEquals(databaseName, DatabaseVendorHelper.hasDatabaseName(vendor));
		assertEquals(multibyte, DatabaseVendorHelper.isMultibyteSupported(vendor));
		// Comparing all four limits as one list makes a failure show every value at once.
		assertEquals(Arrays.asList(userId, password, packageQualifier, grantAuthorizationId),
				Arrays.asList(DatabaseVendorHelper.getUserIDMaxLength(vendor), DatabaseVendorHelper.getPasswordMaxLength(vendor),
						DatabaseVendorHelper.getPackageQualifierMaxLength(vendor),
						DatabaseVendorHelper.getGrantAuthorizationIdMaxLength(vendor)));
	}
}
