/*
 * A boolean element that adds only a value constructor and an empty constructor to BooleanElement.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public BatchBookingIndicator(boolean value) {
		super(value);
	}

	public BatchBookingIndicator() {
	}
}
