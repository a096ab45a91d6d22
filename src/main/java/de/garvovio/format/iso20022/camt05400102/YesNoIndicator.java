/*
 * Same boolean wrapper as TrueFalseIndicator under a different element type, with matching value
 * and empty constructors.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement {
    private static final long serialVersionUID = 1L;
    
    public YesNoIndicator(boolean value) {
        super(value);
    }
    
    public YesNoIndicator() {
    }
}
