package com.ibm.nex.ois.pr0cmnd.launch;

import com.ibm.nex.ois.common.AbstractLaunchConfigurationDelegate;

import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * The Pr0cnfg launch configuration delegate is responsible for
 * launching the Pr0cnfg program. It handles masking passwords that may be
 * displayed on the console through the /PASSWORD or /PSTDIRPASSWORD parameters
 * of the Pr0cnfg executable.
 */
public class Pr0cnfgLaunchConfigurationDelegate extends AbstractLaunchConfigurationDelegate {

	/** copyright */
	@SuppressWarnings("nls")
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	private static final String PSTDIRPASSWORD = "/PSTDIRPASSWORD=";
	private static final String PASSWORD = "/PASSWORD=";

	@Override
	protected void getDataFromConfiguration(ILaunchConfiguration configuration) throws CoreException {

		// Only the executable is read, and a missing attribute gives an empty string.
		executable = configuration.getAttribute("executable", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected List<String> setupCommandLine() throws CoreException {
		return null;
	}

    /**
     * Returns the actual command line sent to the launcher, while masking
     * passwords in the /PSTDIRPASSWORD or /PASSWORD fields of the command line.
     *
     * @param commandLine The command line
     * @return The actual command line run by the launcher
     */
    protected String getActualCommandLine(List<String> commandLine) {
        StringBuilder builder = new StringBuilder();

        for (String argument : commandLine) {
            if (builder.length() > 0) {
                builder.append(' ');
            }

            if (argument != null) {
                // Locale.ROOT keeps the case-insensitive match independent of the default locale.
                // The upper-cased copy is used only for matching, and the key is written in its
                // original case.
                String argumentUpperCase = argument.toUpperCase(Locale.ROOT);

                if (argumentUpperCase.startsWith(PSTDIRPASSWORD)) {
                    // write the PSTDIR key
                    builder.append(argument.substring(0, PSTDIRPASSWORD.length()));

                    // Replace the password with asterisks
                    int count = argument.length() - PSTDIRPASSWORD.length();

                    while (count-- > 0) {
                        builder.append('*');
                    }
                    continue;
                } else if (argumentUpperCase.startsWith(PASSWORD)) {
                    // write the PASSWORD key
                    builder.append(argument.substring(0, PASSWORD.length()));

                    // Replace the password with asterisks
                    int count = argument.length() - PASSWORD.length();

                    while (count-- > 0) {
                        builder.append('*');
                    }
                    continue;
                }
            }

            // A null argument is appended as the text "null".
            builder.append(argument);
        }

        // The result always ends with a newline, even for an empty command line.
        builder.append('\n');

        return builder.toString();
    }
}
