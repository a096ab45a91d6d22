/*
 * Wraps a boolean element value and relies entirely on BooleanElement for parsing and printing.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {
    private static final long serialVersionUID = 1L;

    public TrueFalseIndicator(boolean value) {
        super(value);
    }

    public TrueFalseIndicator() {
    }
}
