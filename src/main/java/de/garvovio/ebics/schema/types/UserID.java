package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.Token;

/**
 * User ID administered by the bank for a customer (token).
 */
public class UserID extends Token {

    private static final long serialVersionUID = 1L;

    public UserID() {
    }

    public UserID(String value) {
        // All parsing and checking is inherited from Token.
        super(value);
    }
}
