package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Preference for the bundling of items in a message.
 * <p>
 * 
 */

public class BatchBookingIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	/**
	 * @see #BatchBookingIndicator()
	 */
	public BatchBookingIndicator(boolean value) {
		// Holds the given boolean as a finished instance, ready for printing.
		super(value);
	}

	/**
	 * @see #BatchBookingIndicator(boolean)
	 */
	public BatchBookingIndicator() {
		super();
	}
}
