/*
 * Lets tests run a launch delegate with NAME=VALUE attributes through Example.configuration and
 * read back everything the launch printed. It swaps System.out for an in-memory stream during the
 * launch and restores it afterwards.
 */
package com.ibm.nex.ois.pr0cmnd.launch;

import com.ibm.nex.ois.pr0cmnd.example.Example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;

/**
 * Launches a delegate as the example does and returns what the launch printed.
 */
@SuppressWarnings("nls")
class Launches {

	static String launch(ILaunchConfigurationDelegate delegate, String... attributes) throws CoreException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(printed, true));
		try {
			delegate.launch(Example.configuration(attributes), "run", null, new NullProgressMonitor());
		} finally {
			// Restored in finally, so a launch that throws does not leave later tests writing to
			// the buffer.
			System.setOut(out);
		}
		// Decoded with the platform default charset.
		return printed.toString();
	}
}
