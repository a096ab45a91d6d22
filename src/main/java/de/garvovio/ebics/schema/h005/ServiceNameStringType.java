/*
 * Token type for the BTF service name, read with leading and trailing blanks dropped and inner
 * runs merged.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.Token;

/**
 * BTF service name (e.g. SCT, STM).
 */
public class ServiceNameStringType extends Token {

    private static final long serialVersionUID = 1L;

    public ServiceNameStringType() {
    }

    public ServiceNameStringType(String value) {
        super(value);
    }
}
