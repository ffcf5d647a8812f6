package com.ibm.nex.ois.pr0cmnd.util;

/**
 * Identifies each database version known to {@link DatabaseVendorHelper}.
 */
public enum DatabaseVersionId {
	DB2UDB_9_1, DB2UDB_9_5, DB2UDB_9_7,
	DB2ZOS_8_1, DB2ZOS_9_1, DB2ZOS_10_1,
	INFORMIX_9_X,
	MSSQL_8_0, MSSQL_2005, MSSQL_2008,
	ORACLE_8I, ORACLE_9_2, ORACLE_10_1, ORACLE_10_2, ORACLE_11_1, ORACLE_11_2,
	SYBASE_15_0,
	TERADATA_V2R6_2, TERADATA_V12, TERADATA_V13,
	NETEZZA_V4_5
}
