package com.ibm.nex.ois.pr0cmnd.util;

/**
 * The database version names, implemented by {@link DatabaseVendorHelper}.
 */
public interface DatabaseVersionNames {
}
