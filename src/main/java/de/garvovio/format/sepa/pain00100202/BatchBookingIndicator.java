/*
 * Boolean element whose value comes from the constructor or from BooleanElement's own handling.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public BatchBookingIndicator() {
	}

	public BatchBookingIndicator(boolean value) {
		super(value);
	}
}
