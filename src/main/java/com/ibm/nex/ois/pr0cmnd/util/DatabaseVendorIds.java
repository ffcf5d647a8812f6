/*
 * Numeric vendor IDs that the helper's switch tables match against each vendor's SOA unique ID.
 */
package com.ibm.nex.ois.pr0cmnd.util;

public interface DatabaseVendorIds {
	int ID_DB2UDB   = 17;
	int ID_DB2ZOS   = 18;
	int ID_ORACLE   = 19;
	int ID_SYBASE   = 20;
	int ID_MSSQL    = 21;
	int ID_INFORMIX = 22;
	int ID_TERADATA = 23;
	int ID_NETEZZA  = 24;
	int ID_HIVE     = 25;
	int ID_POSTGRES = 26;
}
