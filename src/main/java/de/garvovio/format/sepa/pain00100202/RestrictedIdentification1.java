/*
 * String element holding an instruction identifier; the one-argument constructor passes its value
 * straight to SimpleStringElement.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

/**
 * SimpleType "RestrictedIdentification1"
 */
public class RestrictedIdentification1 extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public RestrictedIdentification1() {
		super();
	}
	
	public RestrictedIdentification1(String instructionId) {
		super(instructionId);
	}
}
