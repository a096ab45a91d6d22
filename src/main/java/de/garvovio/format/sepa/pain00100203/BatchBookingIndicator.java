/*
 * Boolean element for the batch booking flag, built from a boolean or left empty for the parser to
 * fill.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * SimpleType "BatchBookingIndicator"
 */
public class BatchBookingIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;
	
	public BatchBookingIndicator(boolean value) {
		super(value);
	}

	public BatchBookingIndicator() {
		super();
	}
}
