package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.Token;

/**
 * BTF scope: whose rules apply (country code or issuer code).
 */
public class ScopeStringType extends Token {

    private static final long serialVersionUID = 1L;

    public ScopeStringType() {
    }

    public ScopeStringType(String value) {
        // Parsed scope values have whitespace collapsed like any Token.
        super(value);
    }
}
