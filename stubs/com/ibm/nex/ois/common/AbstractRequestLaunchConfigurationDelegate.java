/*
 * Stand-in for the maker's com.ibm.nex.ois.common bundle: a launch of a request, read from the
 * configuration into a RequestProcessingContext.
 */
package com.ibm.nex.ois.common;

import com.ibm.nex.model.RequestModelPackage;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.emf.ecore.resource.Resource;

public abstract class AbstractRequestLaunchConfigurationDelegate extends AbstractLaunchConfigurationDelegate {

	protected RequestProcessingContext context;

	protected abstract SQLObject getModel(Resource resource);

	@Override
	protected void getDataFromConfiguration(ILaunchConfiguration configuration) throws CoreException {
		executable = configuration.getAttribute("executable", ""); //$NON-NLS-1$ //$NON-NLS-2$
		context = new RequestProcessingContext();
		String action = configuration.getAttribute("action", (String) null); //$NON-NLS-1$
		if (action != null) {
			context.setAction(Action.valueOf(action));
		}
		context.setFileName(configuration.getAttribute("fileName", (String) null)); //$NON-NLS-1$
		String model = configuration.getAttribute("model", (String) null); //$NON-NLS-1$
		if (model != null) {
			try {
				context.setRawModel(getModel(RequestModelPackage.load(model)));
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.common", //$NON-NLS-1$
						"Cannot load the model " + model + " (" + e.getMessage() + ")")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
	}
}
