/*
 * String element for a service-level code; it adds only constructors to SimpleStringElement and no
 * value check.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

/**
 * SimpleType "ServiceLevelSCTCode"
 */
public class ServiceLevelSCTCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ServiceLevelSCTCode() {
		super();
	}

	public ServiceLevelSCTCode(String code) {
		super(code);
	}

}
