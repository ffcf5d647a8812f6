/*
 * Stand-in for the maker's com.ibm.nex.core.models.svc bundle: updates and validates one override
 * attribute in the context that the host gives it.
 */
package com.ibm.nex.core.models.svc.override;

import com.ibm.nex.model.svc.OverrideValue;

import java.util.List;

public abstract class AbstractOverrideAttributeDelegate {

	private OverrideContext context;

	public OverrideContext getContext() {
		return context;
	}

	public void setContext(OverrideContext context) {
		this.context = context;
	}

	public void update(OverrideValue value) {
		doUpdate(value);
	}

	public List<ValidationError> validate(OverrideValue value) {
		return doValidate(value);
	}

	protected abstract void doUpdate(OverrideValue value);

	protected abstract List<ValidationError> doValidate(OverrideValue value);
}
