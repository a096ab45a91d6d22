package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Indicator that specifies that a condition is either true or false.
 * 
 * 
 */
public class TrueFalseIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the value as a plain boolean, so an indicator built here carries no third state.
	 */
	public TrueFalseIndicator(boolean value) {
		super(value);
	}

	public TrueFalseIndicator() {
		super();
	}
}
