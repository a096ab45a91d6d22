/*
 * A boolean element with no extra checks; the no-argument constructor leaves the value for parsing
 * to set.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.BooleanElement;

public class ChargeIncludedIndicator extends BooleanElement {
    private static final long serialVersionUID = 1L;

    public ChargeIncludedIndicator(boolean value) {
        super(value);
    }

    public ChargeIncludedIndicator() {
    }
}
