/*
 * A boolean-valued element that adds nothing to BooleanElement; one constructor sets the value,
 * and the other leaves it to the base class.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public TrueFalseIndicator(boolean value) {
		super(value);
	}

	public TrueFalseIndicator() {

	}

}
