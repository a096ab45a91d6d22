/*
 * Boolean element with no extra checks; both constructors only delegate to BooleanElement.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public BatchBookingIndicator(boolean value) {
		super(value);
	}
	public BatchBookingIndicator() {
	}
}
