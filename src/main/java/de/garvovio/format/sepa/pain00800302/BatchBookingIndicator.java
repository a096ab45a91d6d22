/*
 * Wraps a boolean flag, built either with an explicit value or empty for parsing to fill.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public BatchBookingIndicator(boolean value) {
		super(value);
	}

	public BatchBookingIndicator() {
	}
}
