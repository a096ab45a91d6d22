/*
 * Wraps a boolean as a schema element, built either empty or from a given value.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public TrueFalseIndicator(boolean value) {
		super(value);
	}

	public TrueFalseIndicator() {
	}
}
