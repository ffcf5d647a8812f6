/*
 * Stand-in for the maker's com.ibm.nex.ois.common bundle: the database vendor names.
 */
package com.ibm.nex.ois.common;

public enum VendorName {
	ORACLE, DB2LUW, DB2ZOS, SYBASE, INFORMIX, SQLSERVER, TERADATA, NETEZZA, HIVE, POSTGRES
}
