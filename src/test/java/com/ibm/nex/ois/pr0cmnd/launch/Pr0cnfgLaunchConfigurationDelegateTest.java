/*
 * Checks that the Pr0cnfg delegate echoes its command line with password values masked, while the
 * real values still reach the program.
 */
package com.ibm.nex.ois.pr0cmnd.launch;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

@SuppressWarnings("nls")
public class Pr0cnfgLaunchConfigurationDelegateTest {

	private final Pr0cnfgLaunchConfigurationDelegate delegate = new Pr0cnfgLaunchConfigurationDelegate();

	@Test
	public void launchShowsThePasswordsMaskedAndPassesThemOn() throws Exception {
		// Each password character becomes one asterisk: "abc" gives *** and "secret" gives ******.
		// The program still receives all three arguments.
		assertEquals("stubs/bin/pr0cnfg /PSTDIRPASSWORD=*** /password=****** /USER=me\n"
				+ "pr0cnfg stand-in: got 3 arguments\n",
				Launches.launch(delegate, "executable=stubs/bin/pr0cnfg",
						"arguments=/PSTDIRPASSWORD=abc /password=secret /USER=me"));
	}

	@Test
	public void masksBothKeysInAnyCaseAndKeepsTheRest() {
		// Keys match in any case, but only at the start of an argument. An empty value stays
		// empty, a null element prints as "null", and "/USER=PASSWORD=x" is left as is.
		assertEquals("/pstDirPassword=** /Password= null /USER=PASSWORD=x\n", delegate.getActualCommandLine(
				Arrays.asList("/pstDirPassword=ab", "/Password=", null, "/USER=PASSWORD=x")));
		// An empty list prints just the line end.
		assertEquals("\n", delegate.getActualCommandLine(Collections.<String>emptyList()));
	}
}
