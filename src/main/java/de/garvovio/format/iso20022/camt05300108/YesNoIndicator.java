package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Indicates whether the content of an element is yes or no.
 */
public class YesNoIndicator extends BooleanElement {

	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public YesNoIndicator(boolean value) {

		// Stores the boolean in BooleanElement. The no-argument constructor exists for parsing.
		super(value);
	}

	/**
	 * Constructor.
	 */
	public YesNoIndicator() {

	}
}
