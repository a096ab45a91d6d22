/*
 * String-valued schema element that adds nothing to SimpleStringElement.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

/**
 * SimpleType "Priority2Code"
 */
public class Priority2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	
}
