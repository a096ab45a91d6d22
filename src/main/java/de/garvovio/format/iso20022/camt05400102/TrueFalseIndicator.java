/*
 * Wraps a boolean value as a schema element; the value is either given to the constructor or left
 * to BooleanElement when the element is built empty.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {
    private static final long serialVersionUID = 1L;
    
    public TrueFalseIndicator(boolean value) {
        super(value);
    }
    
    public TrueFalseIndicator() {
    }
}
