/*
 * Root element BTDOrderParams of a BTF download; fields, parsing and printing all come from
 * BTDParamsType, and this class only supplies the name.
 */
package de.garvovio.ebics.schema.h005;

/**
 * Order parameters of a BTF download (BTD).
 */
public class BTDOrderParams extends BTDParamsType {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "BTDOrderParams";

    @SuppressWarnings("deprecation")
    public BTDOrderParams() {
    }

    public BTDOrderParams(RestrictedServiceType service) {
        super(service);
    }

    @Override
    public String name() {
        return NAME;
    }
}
