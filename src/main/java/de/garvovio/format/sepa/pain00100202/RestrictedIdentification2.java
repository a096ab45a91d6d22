/*
 * String element holding an end-to-end identifier; the one-argument constructor passes its value
 * to SimpleStringElement.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

/**
 * SimpleType "RestrictedIdentification2"
 */
public class RestrictedIdentification2 extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public RestrictedIdentification2() {
		super();
	}
	
	public RestrictedIdentification2(String endToEndId) {
		super(endToEndId);
	}
}
