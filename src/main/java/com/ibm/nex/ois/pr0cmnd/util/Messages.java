/*
 * Declares one static String per database version display name. NLS fills each field from the
 * bundle's key of the same name when the class is first used. Fields and keys must therefore keep
 * identical names.
 */
package com.ibm.nex.ois.pr0cmnd.util;

import org.eclipse.osgi.util.NLS;

/**
 * The display names of the database versions, read from messages.properties.
 */
public class Messages extends NLS {

	/**
	 * Resolved by NLS as messages.properties, plus any locale variants, in this package.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.ois.pr0cmnd.util.messages"; //$NON-NLS-1$

	public static String Version_DB2UDB_9_1;
	public static String Version_DB2UDB_9_5;
	public static String Version_DB2UDB_9_7;
	public static String Version_DB2ZOS_8_1;
	public static String Version_DB2ZOS_9_1;
	public static String Version_DB2ZOS_10_1;
	public static String Version_Informix_9_X;
	public static String Version_MSSQL_8_0;
	public static String Version_MSSQL_2005;
	public static String Version_MSSQL_2008;
	public static String Version_Oracle_8I;
	public static String Version_Oracle_9_2;
	public static String Version_Oracle_10_1;
	public static String Version_Oracle_10_2;
	public static String Version_Oracle_11_1;
	public static String Version_Oracle_11_2;
	public static String Version_Sybase_15_0;
	public static String Version_Teradata_V2R6_2;
	public static String Version_Teradata_V12;
	public static String Version_Teradata_V13;
	public static String Version_Netezza_V4_5;

	static {
		// Runs once, at class initialization, before any field is read.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so no instance is ever made.
	 */
	private Messages() {
	}
}
