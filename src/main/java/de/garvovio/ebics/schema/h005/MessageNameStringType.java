/*
 * Token type for the BTF message name; whitespace in the parsed text is collapsed, the rest kept
 * as it is.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.Token;

/**
 * BTF message name (e.g. pain.001, mt940).
 */
public class MessageNameStringType extends Token {

    private static final long serialVersionUID = 1L;

    public MessageNameStringType() {
    }

    public MessageNameStringType(String value) {
        super(value);
    }
}
