/*
 * Boolean element for the group cancellation flag, which takes its value from the constructor or
 * from parsing.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.BooleanElement;

public class GroupCancellationIndicator extends BooleanElement {
    private static final long serialVersionUID = 1L;

    public GroupCancellationIndicator(boolean value) {
        super(value);
    }

    public GroupCancellationIndicator() {
    }
}
