package com.ibm.nex.ois.pr0cmnd.launch;

import com.ibm.nex.ois.common.RequestProcessingContext;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Builds the arguments of the Pr0cmnd program, without the executable, for the file named on a
 * request processing context.
 */
public class CommandLineHelper {

	private CommandLineHelper() {
	}

	public static List<String> createImportCommandLine(RequestProcessingContext context) throws CoreException {
		return Arrays.asList("/IMPORT", "INPUT=" + getFileName(context), //$NON-NLS-1$ //$NON-NLS-2$
				context.isOverwrite() ? "OVERWRITE=Y" : "OVERWRITE=N"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static List<String> createExportCommandLine(RequestProcessingContext context) throws CoreException {
		return Arrays.asList("/EXPORT", "OUTPUT=" + getFileName(context)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static List<String> createRunCommandLine(RequestProcessingContext context) throws CoreException {
		return Arrays.asList("/RUN", "INPUT=" + getFileName(context)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String getFileName(RequestProcessingContext context) throws CoreException {
		String fileName = context.getFileName();
		if (fileName == null || fileName.isEmpty()) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd", //$NON-NLS-1$
					"No file name is given for the Pr0cmnd command line.")); //$NON-NLS-1$
		}
		return fileName;
	}
}
