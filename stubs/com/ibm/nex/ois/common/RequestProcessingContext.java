/*
 * Stand-in for the maker's com.ibm.nex.ois.common bundle: the state of one request as it is
 * processed.
 */
package com.ibm.nex.ois.common;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class RequestProcessingContext {

	private Action action;
	private SQLObject rawModel;
	private SQLObject derivedModel;
	private String fileName;
	private boolean overwrite;
	private String request;

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public SQLObject getRawModel() {
		return rawModel;
	}

	public void setRawModel(SQLObject rawModel) {
		this.rawModel = rawModel;
	}

	public SQLObject getDerivedModel() {
		return derivedModel;
	}

	public void setDerivedModel(SQLObject derivedModel) {
		this.derivedModel = derivedModel;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isOverwrite() {
		return overwrite;
	}

	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}
}
