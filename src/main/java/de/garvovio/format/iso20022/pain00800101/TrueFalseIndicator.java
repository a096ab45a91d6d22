/*
 * Boolean schema element with no extra rules; both constructors only hand over to BooleanElement.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;
	
	public TrueFalseIndicator (boolean value) {
		super(value);
	}

	public TrueFalseIndicator () {
	}

}
