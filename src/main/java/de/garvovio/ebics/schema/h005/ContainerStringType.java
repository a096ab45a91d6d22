/*
 * Token type for the container type of the BTF container flag; its parsed text has whitespace
 * collapsed.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.Token;

/**
 * BTF container type (XML, ZIP, SVC).
 */
public class ContainerStringType extends Token {

    private static final long serialVersionUID = 1L;

    public ContainerStringType() {
    }

    public ContainerStringType(String value) {
        super(value);
    }
}
