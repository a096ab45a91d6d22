package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.Token;

/**
 * Host ID of the bank system (token, up to 35 characters).
 */
public class HostID extends Token {

    private static final long serialVersionUID = 1L;

    public HostID() {
    }

    public HostID(String value) {
        // Stored as given. This class adds no length check.
        super(value);
    }
}
