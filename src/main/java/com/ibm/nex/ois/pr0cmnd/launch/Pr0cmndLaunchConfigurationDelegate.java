package com.ibm.nex.ois.pr0cmnd.launch;

import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.ois.common.AbstractRequestLaunchConfigurationDelegate;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;
import com.ibm.nex.resource.oim.impl.OIMResourceImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 *         The Pr0cmnd launch configuration delegate provides runtime specific
 *         functionality required by the Pr0cmnd operating environment.
 */
public class Pr0cmndLaunchConfigurationDelegate extends
        AbstractRequestLaunchConfigurationDelegate {

    /** copyright */
    @SuppressWarnings("nls")
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /**
     * {@inheritDoc}
     */
    @Override
    protected void preLaunch(List<String> arguments) throws CoreException {

        // The superclass step runs for every action; the rest applies only to imports that have a
        // model.
        super.preLaunch(arguments);

        //
        //  If this is not an import of the request model, there is nothing to do
        Action action = context.getAction();

        if (action != Action.IMPORT) {
            return;
        }

        // Get the model and make sure it is not null
        SQLObject model = context.getDerivedModel();

        if (model == null) {
            model = context.getRawModel();
        }

        if (model == null) {
            // With neither a derived nor a raw model there is nothing to write, and no file is
            // created or touched.
            return;
        }

        try {
            String fileName = context.getFileName();
            File file = null;

            if (fileName != null) {
                file = new File(fileName);
            } else {
                file = File.createTempFile("oef", ".txt"); //$NON-NLS-1$ //$NON-NLS-2$
                // The generated temp path is stored on the context, so later steps refer to the
                // file written here.
                context.setFileName(file.getAbsolutePath());
            }

            List<EObject> objects = getObjects(context);
            OIMResource resource = new OIMResourceImpl(
                    OIMResourceType.DISTRIBUTED);
            List<EObject> history = new ArrayList<EObject>();

            for (EObject eObject : objects) {
                EcoreUtils.addToResource(eObject, resource, history);
            }

            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                resource.save(outputStream, Collections.EMPTY_MAP);
            }
            // Overwrite is set only after the file has been saved without an exception.
            context.setOverwrite(true);
        } catch (IOException e) {
			// Both handlers keep only the message text in the status, not the original exception.
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd", //$NON-NLS-1$
					"I/O error while saving OEF (" + e.getMessage() + ")")); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (Throwable t) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.ois.pr0cmnd",
					"Unexpected error while saving OEF (" + t.getMessage()
							+ ")")); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
	protected List<String> setupCommandLine() throws CoreException {
		// An explicit action always wins. Without one, the presence of a derived or raw model
		// decides between an import and a run.
		Action action = context.getAction();

		// Always honor what is requested first
		if (action != null) {

			switch (action) {
			case IMPORT:
				return CommandLineHelper.createImportCommandLine(context);
			case EXPORT:
				return CommandLineHelper.createExportCommandLine(context);
			case RUN:
				return CommandLineHelper.createRunCommandLine(context);
			default:
				break;
			}
		}

		SQLObject model = context.getDerivedModel();

		// No derived model, fall back to the raw model
		if (model == null) {
			model = context.getRawModel();
		}

		// Model data has been specified, create an import command line
		if (model != null) {
			return CommandLineHelper.createImportCommandLine(context);
		}

		// No model data, so we are just running the OEF
		return CommandLineHelper.createRunCommandLine(context);
	}

    /**
     * Obtains the model object of type <code>SQLObject</code> from the specified resource.
     * 
     * @param resource
     *            the resource
     * @return the <code>SQLObject</code>
     */
    protected SQLObject getModel(Resource resource) {
        List<EObject> contents = resource.getContents();

        if (contents.isEmpty()) {
            return null;
        }

        // Scans from the end, so the last SQLObject in the contents is returned, or null when
        // there is none.
        for (int i = contents.size() - 1; i >= 0; i--) {
            EObject eObject = contents.get(i);

            if (eObject instanceof SQLObject) {
                return (SQLObject) eObject;
            }
        }

        return null;
    }

    /**
     * Returns the objects to save: the other contents of the raw model's
     * resource, which is then cleared, followed by the derived model, or the
     * raw model if there is no derived model.
     *
     * @param context The request processing context
     * @return The objects to include in the resource.
     */
    private List<EObject> getObjects(RequestProcessingContext context) {
        List<EObject> objects = new ArrayList<EObject>();

        SQLObject rawModel = context.getRawModel();
        SQLObject derivedModel = context.getDerivedModel();

        // The raw model must be non-null here, because its resource is read without a check.
        Resource resource = rawModel.eResource();

        if (resource != null) {
            List<EObject> contents = resource.getContents();

            for (EObject object : contents) {
                // Identity comparison keeps both models out of this list, so the chosen model is
                // added exactly once, at the end.
                if (object != rawModel && object != derivedModel) {
                    objects.add(object);
                }
            }

            // Cleared only after the loop has copied the contents; clearing earlier would leave
            // nothing to copy.
            contents.clear();
        }

        if (derivedModel != null) {
            objects.add(derivedModel);
        } else {
            objects.add(rawModel);
        }

        return objects;
    }

}
