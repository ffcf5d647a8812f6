/*
 * Stand-in for the maker's com.ibm.nex.xdsref.jmr bundle: the registry of data source types,
 * read from types.txt beside this class (one type a line: id, alias, display name).
 */
package com.ibm.nex.xdsref.jmr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class XDSCategory {

	public static List<XDSTypeInCategory> locateTypeListForMds() {
		List<XDSTypeInCategory> types = new ArrayList<XDSTypeInCategory>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				XDSCategory.class.getResourceAsStream("types.txt"), StandardCharsets.UTF_8))) { //$NON-NLS-1$
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split(",", 3); //$NON-NLS-1$
				types.add(new XDSTypeInCategory(Short.parseShort(fields[0]), fields[1], fields[2]));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return types;
	}
}
