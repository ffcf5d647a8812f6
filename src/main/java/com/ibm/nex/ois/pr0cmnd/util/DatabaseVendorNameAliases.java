package com.ibm.nex.ois.pr0cmnd.util;

/**
 * The vendor name aliases, implemented by {@link DatabaseVendorHelper}.
 */
public interface DatabaseVendorNameAliases {
}
