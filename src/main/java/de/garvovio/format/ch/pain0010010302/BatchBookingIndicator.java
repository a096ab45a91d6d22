/*
 * Boolean element for the batch booking flag. Both constructors just delegate to BooleanElement
 * and add no checks.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Grouping requested by initiating party.
 */
public class BatchBookingIndicator extends BooleanElement {

    private static final long serialVersionUID = 1L;

    public BatchBookingIndicator(boolean value) { super(value); }

	public BatchBookingIndicator() { }
}
