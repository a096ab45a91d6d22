package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.Token;

/**
 * BTF service option (additional option of the service).
 */
public class ServiceOptionStringType extends Token {

    private static final long serialVersionUID = 1L;

    public ServiceOptionStringType() {
    }

    public ServiceOptionStringType(String value) {
        // The option text is whitespace-collapsed on parse, as a Token.
        super(value);
    }
}
