/*
 * Exercises the Pr0cmnd launch delegate. The tests cover a full import run, the choice of action
 * from the context, what preLaunch writes before the program runs, and how the model is picked
 * from a resource. The Delegate subclass sets the protected context directly, so setupCommandLine
 * and preLaunch can be called without a configuration.
 */
package com.ibm.nex.ois.pr0cmnd.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Test;

@SuppressWarnings("nls")
public class Pr0cmndLaunchConfigurationDelegateTest {

	@Test
	public void importWritesTheModelFileAndRunsPr0cmndOnIt() throws Exception {
		File file = File.createTempFile("request", ".txt");
		file.deleteOnExit();
		// The import writes the model to the given file, then runs the executable with the built
		// command line.
		String printed = Launches.launch(new Pr0cmndLaunchConfigurationDelegate(), "executable=stubs/bin/pr0cmnd",
				"action=IMPORT", "model=examples/extract.xmi", "fileName=" + file);
		// The printed output begins with the echoed command line. OVERWRITE=Y follows because a
		// model was written.
		assertTrue(printed.startsWith("stubs/bin/pr0cmnd /IMPORT INPUT=" + file + " OVERWRITE=Y\n"));
		// The count comes from the run program's own output about the written file.
		assertTrue(printed.contains(file + " has 11 lines"));
		String written = Files.readString(file.toPath());
		// Both relationships are written in file order and before the extract request.
		assertTrue(written.indexOf("CUSTOMER_ORDERS") < written.indexOf("ORDER_ITEMS"));
		assertTrue(written.indexOf("ORDER_ITEMS") < written.indexOf("<request:AbstractExtractRequest"));
	}

	@Test
	public void theActionAskedForWinsElseTheModelDecides() throws Exception {
		SQLObject model = new AbstractDistributedRequest();
		// An explicit action wins over the model.
		assertEquals(Arrays.asList("/EXPORT", "OUTPUT=f"), new Delegate(Action.EXPORT, model, "f").setupCommandLine());
		// With no action, a model selects import. Overwrite is still N because preLaunch has not
		// run.
		assertEquals(Arrays.asList("/IMPORT", "INPUT=f", "OVERWRITE=N"), new Delegate(null, model, "f").setupCommandLine());
		// No action and no model falls back to run.
		assertEquals(Arrays.asList("/RUN", "INPUT=f"), new Delegate(null, null, "f").setupCommandLine());
		// A missing file name fails in CommandLineHelper with a CoreException, before any program
		// starts.
		CoreException error = assertThrows(CoreException.class, () -> new Delegate(Action.RUN, null, null).setupCommandLine());
		assertTrue(error.getStatus().getMessage().contains("No file name"));
	}

	@Test
	public void importWritesNothingWithoutAModelAndATempFileWithoutAFileName() throws Exception {
		File file = new File(System.getProperty("java.io.tmpdir"), "unwritten.txt");
		// Deleted first, so the check at 419 proves preLaunch wrote nothing.
		file.delete();
		Delegate delegate = new Delegate(Action.IMPORT, null, file.getPath());
		delegate.preLaunch(new ArrayList<String>());
		assertFalse(file.exists());
		// Nothing was written, so overwrite stays false.
		assertFalse(delegate.context().isOverwrite());

		delegate = new Delegate(Action.IMPORT, new AbstractDistributedRequest(), null);
		delegate.preLaunch(new ArrayList<String>());
		File temp = new File(delegate.context().getFileName());
		temp.deleteOnExit();
		assertTrue(temp.getName().matches("oef.*\\.txt") && temp.length() > 0);
		assertTrue(delegate.context().isOverwrite());
	}

	@Test
	public void getModelTakesTheLastSQLObject() {
		Resource resource = new XMIResourceImpl();
		Pr0cmndLaunchConfigurationDelegate delegate = new Pr0cmndLaunchConfigurationDelegate();
		// An empty resource yields null.
		assertNull(delegate.getModel(resource));
		Relationship relationship = new Relationship();
		resource.getContents().addAll(Arrays.asList(new AbstractDistributedRequest(), relationship,
				EcoreFactory.eINSTANCE.createEAnnotation()));
		// The last root that is an SQLObject wins. The trailing EAnnotation is skipped because it
		// is not one.
		assertSame(relationship, delegate.getModel(resource));
	}

	/**
	 * A delegate with its context set as the configuration would set it.
	 */
	private static class Delegate extends Pr0cmndLaunchConfigurationDelegate {

		/**
		 * Sets the inherited context field directly, standing in for what reading a launch
		 * configuration would set.
		 */
		Delegate(Action action, SQLObject model, String fileName) {
			context = new RequestProcessingContext();
			context.setAction(action);
			context.setRawModel(model);
			context.setFileName(fileName);
		}

		RequestProcessingContext context() {
			return context;
		}
	}
}
