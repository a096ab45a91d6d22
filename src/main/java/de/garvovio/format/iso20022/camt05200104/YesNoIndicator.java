/*
 * A boolean element type that only delegates both of its constructors to BooleanElement.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement {
    private static final long serialVersionUID = 1L;

    public YesNoIndicator(boolean value) {
        super(value);
    }

    public YesNoIndicator() {
    }
}
