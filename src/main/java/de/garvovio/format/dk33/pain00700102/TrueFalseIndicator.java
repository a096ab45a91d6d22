/*
 * Boolean element type that adds only constructors, leaving all value handling to BooleanElement.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {

	private static final long serialVersionUID = 1L;

	public TrueFalseIndicator(boolean value) {
		super(value);
	}

	public TrueFalseIndicator() {
	}

}
