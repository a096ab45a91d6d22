/*
 * Boolean element type that adds no checks to its base, offering one constructor that takes a
 * value and one that takes none.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {
    private static final long serialVersionUID = 1L;

    public BatchBookingIndicator(boolean value) {
        super(value);
    }

    public BatchBookingIndicator() { super(); }
}
