/*
 * Root element BTUOrderParams of a BTF upload; fields, parsing and printing all come from
 * BTFParamsTyp, and this class only adds the name.
 */
package de.garvovio.ebics.schema.h005;

/**
 * Order parameters of a BTF upload (BTU).
 */
public class BTUOrderParams extends BTFParamsTyp {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "BTUOrderParams";

    public BTUOrderParams() {
    }

    public BTUOrderParams(RestrictedServiceType service) {
        super(service);
    }

    @Override
    public String name() {
        return NAME;
    }
}
