/*
 * Boolean schema element whose two constructors only forward to the parent, with or without a
 * starting value.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {
	private static final long serialVersionUID = 1;

	public TrueFalseIndicator(boolean b) {
        super(b);
    }

    public TrueFalseIndicator() {
        super();
    }
}
