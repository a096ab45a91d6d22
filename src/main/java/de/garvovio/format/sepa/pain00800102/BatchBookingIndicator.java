/*
 * Boolean element type with no fields or checks of its own beyond the base boolean value.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {
    private static final long serialVersionUID = 1L;

    public BatchBookingIndicator(boolean value) {
        super(value);
    }

    public BatchBookingIndicator() {
    }

}
