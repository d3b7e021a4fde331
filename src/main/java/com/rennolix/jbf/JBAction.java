package com.rennolix.jbf;

/**
 * A queued framework event: "COMMAND:argument" or a resource key such as
 * "mi:/res/x.png", with the object that raised it.
 */
public class JBAction {
	private final Object caller;
	private final String value;

	public JBAction(Object caller, String value) {
		this.caller = caller;
		this.value = value;
	}

	public Object getCaller() {
		return caller;
	}

	public String getValue() {
		return value;
	}
}
