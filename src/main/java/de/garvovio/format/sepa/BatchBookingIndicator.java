/*
 * Boolean element for the batch booking flag; both constructors defer to BooleanElement.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * SEPAElement BatchBookingIndicator (BookingMode)
 */
public class BatchBookingIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public BatchBookingIndicator() {

	}

	public BatchBookingIndicator(boolean value) {
		super(value);
	}
}
