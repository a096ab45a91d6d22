package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.BooleanElement;

/**
 *
 * Set of characters that can only contain true or false.
 * 
 *
 */
public class TrueFalseIndicator extends BooleanElement {
	/**
	 * Fixed serialVersionUID keeps serialized instances readable as long as the class shape stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @see #TrueFalseIndicator()
	 */
	public TrueFalseIndicator(boolean value) {
		// Holds the given boolean as a finished instance, ready for printing.
		super(value);
	}

	/**
	 * @see #TrueFalseIndicator(boolean)
	 */
	public TrueFalseIndicator() {
		super();
	}
}
