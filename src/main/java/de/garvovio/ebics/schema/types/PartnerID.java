package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.Token;

/**
 * Customer ID administered by the bank (token).
 */
public class PartnerID extends Token {

    private static final long serialVersionUID = 1L;

    public PartnerID() {
    }

    public PartnerID(String value) {
        // Stored as given. This class adds no format check.
        super(value);
    }
}
