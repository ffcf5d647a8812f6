/*
 * Stand-in for the maker's com.ibm.nex.ois.common bundle: launches a program from a launch
 * configuration, prints its command line and passes on what the program prints.
 */
package com.ibm.nex.ois.common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;

public abstract class AbstractLaunchConfigurationDelegate implements ILaunchConfigurationDelegate {

	private static final String PLUGIN_ID = "com.ibm.nex.ois.common"; //$NON-NLS-1$

	protected String executable;

	protected abstract void getDataFromConfiguration(ILaunchConfiguration configuration) throws CoreException;

	protected abstract List<String> setupCommandLine() throws CoreException;

	protected void preLaunch(List<String> arguments) throws CoreException {
	}

	protected String getActualCommandLine(List<String> commandLine) {
		return String.join(" ", commandLine) + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This stub ignores the launch, mode and monitor arguments and runs the program in the calling
	 * thread until it ends, whereas Eclipse expects a delegate to add its processes to the given
	 * launch and heed the monitor.
	 */
	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		List<String> arguments = configuration.getAttribute("arguments", new ArrayList<String>()); //$NON-NLS-1$
		getDataFromConfiguration(configuration);
		preLaunch(arguments);
		List<String> commandLine = new ArrayList<String>();
		commandLine.add(executable);
		List<String> setup = setupCommandLine();
		if (setup != null) {
			commandLine.addAll(setup);
		}
		commandLine.addAll(arguments);
		System.out.print(getActualCommandLine(commandLine));
		int exitValue;
		try {
			Process process = new ProcessBuilder(commandLine).redirectErrorStream(true).start();
			process.getInputStream().transferTo(System.out);
			exitValue = process.waitFor();
		} catch (IOException | InterruptedException e) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
		if (exitValue != 0) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, executable + " ended with exit value " + exitValue)); //$NON-NLS-1$
		}
	}
}
