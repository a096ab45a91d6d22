package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Indicator that specifies if a condition applies.
 * 
 * 
 */
public class YesNoIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Wraps a plain boolean with the same behaviour as the other boolean indicators.
	 */
	public YesNoIndicator(boolean value) {
		super(value);
	}

	public YesNoIndicator() {
		super();
	}
}
