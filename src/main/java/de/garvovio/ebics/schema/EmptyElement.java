package de.garvovio.ebics.schema;

/**
 * Element without content; subclasses may carry attributes.
 */
public class EmptyElement extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * No-argument constructor, so newInstance and list items can create it.
     */
    public EmptyElement() {
    }
}
