/*
 * A boolean element with no rules of its own, built from a value or left empty for parsing.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;
	
	public TrueFalseIndicator(boolean value) {
		super(value);
	}

	public TrueFalseIndicator() {
	}
	
}
