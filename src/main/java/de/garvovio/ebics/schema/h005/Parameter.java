package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.Token;

/**
 * Generic key value parameter of the BTF order parameters.
 */
public class Parameter extends de.garvovio.ebics.schema.types.Parameter {

    private static final long serialVersionUID = 1L;

    public Parameter() {
    }

    public Parameter(Token name, Value value) {
        // Name and value are passed through to the shared Parameter type unchanged.
        super(name, value);
    }
}
