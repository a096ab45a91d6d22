package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.Token;

/**
 * Number string (variant, version of a message).
 */
public class NumStringType extends Token {

    private static final long serialVersionUID = 1L;

    public NumStringType() {
    }

    public NumStringType(String value) {
        // Stored as text, not as a number, with whitespace collapsed.
        super(value);
    }
}
