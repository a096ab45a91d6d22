/*
 * Boolean XML element type on BooleanElement, created either empty for parsing or from a given
 * value.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {

    private static final long serialVersionUID = 1L;

    public TrueFalseIndicator(boolean value) {
        super(value);
    }

    public TrueFalseIndicator() {
    }

}
