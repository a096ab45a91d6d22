package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.Token;

/**
 * Short code string (format of a message).
 */
public class CodeStringType extends Token {

    private static final long serialVersionUID = 1L;

    public CodeStringType() {
    }

    /**
     * A parsed value has its whitespace collapsed, as for any Token.
     */
    public CodeStringType(String value) {
        super(value);
    }
}
