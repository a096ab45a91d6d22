/*
 * Boolean element type with no rules of its own; it only supplies value and empty constructors
 * over BooleanElement.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {
	
	private static final long serialVersionUID = 1L;
	
	public BatchBookingIndicator(boolean value) {
		super(value);
	}
	public BatchBookingIndicator() { super(); }

}
