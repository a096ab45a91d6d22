/*
 * An integer element for a segment count, with an int view of the inherited value.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.IntegerElement;

/**
 * Total number of segments of a transaction.
 */
public class NumSegments extends IntegerElement {

    private static final long serialVersionUID = 1L;

    public NumSegments() {
    }

    public NumSegments(int numSegments) {
        // Sets the inherited value directly, with no range check.
        this.value = numSegments;
    }

    public int intValue() {
        return (int) value;
    }
}
