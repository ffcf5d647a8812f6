/*
 * Runs one job of the plug-in from the command line, picked by the first argument. The vendors job
 * prints vendor data from DatabaseVendorHelper. The serialize and server jobs load an XMI file of
 * requests and work on its last root object. The launch job turns the remaining NAME=VALUE
 * arguments into a proxy launch configuration and runs a delegate in run mode. Caught errors are
 * printed to standard error, not rethrown.
 */
package com.ibm.nex.ois.pr0cmnd.example;

import com.ibm.nex.core.models.svc.override.OverrideContext;
import com.ibm.nex.model.RequestModelPackage;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.pr0cmnd.DistributedRequestSerializer;
import com.ibm.nex.ois.pr0cmnd.launch.Pr0cmndLaunchConfigurationDelegate;
import com.ibm.nex.ois.pr0cmnd.launch.Pr0cnfgLaunchConfigurationDelegate;
import com.ibm.nex.ois.pr0cmnd.overrides.ServerAttributeDelegate;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVendorHelper;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVersion;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.emf.ecore.EObject;

/**
 * Does the host's part for one job of the plug-in, named by the first argument:
 * <code>vendors [NAME]</code>, <code>serialize FILE</code>,
 * <code>launch pr0cmnd|pr0cnfg NAME=VALUE...</code> or <code>server FILE [VALUE]</code>.
 */
public class Example {

	public static void main(String[] args) {
		try {
			// At least one argument is required. With none, args[0] throws
			// ArrayIndexOutOfBoundsException, which no catch clause below handles.
			switch (args[0]) {
			case "vendors": //$NON-NLS-1$
				// VendorName.valueOf throws IllegalArgumentException for an unknown name. That
				// exception is caught below and printed.
				List<XDSTypeInCategory> vendors = args.length > 1
						? Arrays.asList(DatabaseVendorHelper.getVendor(VendorName.valueOf(args[1])))
						: DatabaseVendorHelper.getVendors();
				vendors.forEach(Example::printVendor);
				break;
			case "serialize": //$NON-NLS-1$
				RequestProcessingContext context = new RequestProcessingContext();
				// If the last root object is not an SQLObject, the cast throws ClassCastException,
				// which main prints.
				context.setRawModel((SQLObject) lastObject(args[1]));
				System.out.print(new DistributedRequestSerializer().serialize(context, true));
				break;
			case "launch": //$NON-NLS-1$
				// Any second argument other than exactly "pr0cnfg" selects the Pr0cmnd delegate.
				// For example, "launch foo a=b" runs Pr0cmnd.
				ILaunchConfigurationDelegate delegate = args[1].equals("pr0cnfg") //$NON-NLS-1$
						? new Pr0cnfgLaunchConfigurationDelegate()
						: new Pr0cmndLaunchConfigurationDelegate();
				// Only the arguments from index 2 on become attributes. No ILaunch object is
				// passed, so the delegate gets null for it.
				delegate.launch(configuration(Arrays.copyOfRange(args, 2, args.length)), "run", null, //$NON-NLS-1$
						new NullProgressMonitor());
				break;
			case "server": //$NON-NLS-1$
				ServerAttributeDelegate server = new ServerAttributeDelegate();
				server.setContext(new OverrideContext((ServiceRequest) lastObject(args[1])));
				OverrideValue value = new OverrideValue();
				// Without a third argument the value starts as null, which the delegate may fill
				// from the loaded request.
				value.setValue(args.length > 2 ? args[2] : null);
				server.update(value);
				// A value still null afterwards prints as an empty line, not as "null".
				System.out.println(value.getValue() != null ? value.getValue() : ""); //$NON-NLS-1$
				break;
			default:
				System.err.println("Unknown command " + args[0]); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			// Only the status message of a CoreException is printed. Its stack trace and exception
			// type are dropped.
			System.err.println(e.getStatus().getMessage());
		} catch (IllegalArgumentException | IOException | ClassCastException e) {
			System.err.println(e.toString());
		}
	}

	/**
	 * Prints one line per vendor: its index, display string, enum name, id, flags and length
	 * limits. Each of its versions follows on its own line, indented by two spaces. The display
	 * string is fetched by the vendor's index, so this relies on getVendorDisplayStrings being in
	 * the same order as getVendorIndex.
	 */
	private static void printVendor(XDSTypeInCategory vendor) {
		int index = DatabaseVendorHelper.getVendorIndex(vendor);
		System.out.println(index + " " + DatabaseVendorHelper.getVendorDisplayStrings().get(index) //$NON-NLS-1$
				+ " " + DatabaseVendorHelper.getVendorEnum(vendor) //$NON-NLS-1$
				+ " id=" + DatabaseVendorHelper.getVendorId(vendor) //$NON-NLS-1$
				+ " databaseName=" + DatabaseVendorHelper.hasDatabaseName(vendor) //$NON-NLS-1$
				+ " multibyte=" + DatabaseVendorHelper.isMultibyteSupported(vendor) //$NON-NLS-1$
				+ " userId=" + DatabaseVendorHelper.getUserIDMaxLength(vendor) //$NON-NLS-1$
				+ " password=" + DatabaseVendorHelper.getPasswordMaxLength(vendor) //$NON-NLS-1$
				+ " packageQualifier=" + DatabaseVendorHelper.getPackageQualifierMaxLength(vendor) //$NON-NLS-1$
				+ " grantAuthorizationId=" + DatabaseVendorHelper.getGrantAuthorizationIdMaxLength(vendor)); //$NON-NLS-1$
		for (DatabaseVersion version : DatabaseVendorHelper.getVersions(vendor)) {
			System.out.println("  " + DatabaseVendorHelper.getVersionIndex(version) + " " + version.getDisplayName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Returns the last root object of the file. An empty resource becomes an IOException naming
	 * the path, which main prints like any load failure.
	 */
	private static EObject lastObject(String path) throws IOException {
		List<EObject> contents = RequestModelPackage.load(path).getContents();
		if (contents.isEmpty()) {
			throw new IOException(path + " holds no model"); //$NON-NLS-1$
		}
		return contents.get(contents.size() - 1);
	}

	/**
	 * A launch configuration whose attributes are the NAME=VALUE pairs; a list attribute is the
	 * value split on spaces.
	 */
	public static ILaunchConfiguration configuration(String... pairs) {
		Map<String, String> attributes = new HashMap<String, String>();
		for (String pair : pairs) {
			// The limit of 2 keeps any further '=' in the value. For example, "arguments=/USER=me"
			// gives name "arguments" and value "/USER=me". A pair with no '=' has no element 1, so
			// the next line throws ArrayIndexOutOfBoundsException. For a repeated name, the later
			// pair wins.
			String[] nameAndValue = pair.split("=", 2); //$NON-NLS-1$
			attributes.put(nameAndValue[0], nameAndValue[1]);
		}
		// Every call on the proxy is answered the same way: the first argument is the attribute
		// name, the second is the default. This matches the getAttribute(name, default) calls of
		// ILaunchConfiguration.
		return (ILaunchConfiguration) Proxy.newProxyInstance(Example.class.getClassLoader(),
				new Class<?>[] { ILaunchConfiguration.class }, (proxy, method, methodArgs) -> {
					String value = attributes.get(methodArgs[0]);
					if (value == null) {
						// An attribute that was not given returns the caller's default unchanged.
						return methodArgs[1];
					}
					// A List default makes the value split on single spaces. For example, "/A /B"
					// becomes [/A, /B]. Any other default gets the raw string.
					return methodArgs[1] instanceof List ? Arrays.asList(value.split(" ")) : value; //$NON-NLS-1$
				});
	}
}
