package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Indicates whether the content of an element is True or False.
 */
public class TrueFalseIndicator extends BooleanElement {

	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public TrueFalseIndicator(boolean value) {

		// Stores the boolean in BooleanElement. The no-argument constructor exists for parsing.
		super(value);
	}

	/**
	 * Constructor.
	 */
	public TrueFalseIndicator() {

	}
}
