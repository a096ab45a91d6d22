/*
 * Boolean XML element type on BooleanElement, created empty for parsing or from a value.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement {

    private static final long serialVersionUID = 1L;

    public YesNoIndicator(boolean value) {
        super(value);
    }

    public YesNoIndicator() {
    }

}
