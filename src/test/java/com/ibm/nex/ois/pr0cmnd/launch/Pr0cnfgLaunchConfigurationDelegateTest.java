package com.ibm.nex.ois.pr0cmnd.launch;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class Pr0cnfgLaunchConfigurationDelegateTest {

	private final Pr0cnfgLaunchConfigurationDelegate delegate = new Pr0cnfgLaunchConfigurationDelegate();

	@Test
	public void launchShowsThePasswordsMaskedAndPassesThemOn() throws Exception {
		assertEquals("stubs/bin/pr0cnfg /PSTDIRPASSWORD=*** /password=****** /USER=me\n" //$NON-NLS-1$
				+ "pr0cnfg stand-in: got 3 arguments\n", //$NON-NLS-1$
				Launches.launch(delegate, "executable=stubs/bin/pr0cnfg", //$NON-NLS-1$
						"arguments=/PSTDIRPASSWORD=abc /password=secret /USER=me")); //$NON-NLS-1$
	}

	@Test
	public void masksBothKeysInAnyCaseAndKeepsTheRest() {
		assertEquals("/pstDirPassword=** /Password= null /USER=PASSWORD=x\n", delegate.getActualCommandLine( //$NON-NLS-1$
				Arrays.asList("/pstDirPassword=ab", "/Password=", null, "/USER=PASSWORD=x"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("\n", delegate.getActualCommandLine(Collections.<String>emptyList())); //$NON-NLS-1$
	}
}
