/*
 * A boolean element with no checks of its own; both constructors pass straight through to
 * BooleanElement.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {

	private static final long serialVersionUID = 1L;
	
	public BatchBookingIndicator(boolean value) {
		super(value);
	}
	public BatchBookingIndicator() {
	}
	

}
