/*
 * Boolean element type that adds nothing to BooleanElement beyond its two constructors, one of
 * which takes the value.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {

	private static final long serialVersionUID = 1L;

	

	
	public TrueFalseIndicator(boolean value) {
		super(value);
	}

	public TrueFalseIndicator() {
		super();
	}


}
