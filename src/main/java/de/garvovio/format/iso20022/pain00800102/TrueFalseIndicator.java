/*
 * Gives a boolean element its own type name; both constructors only delegate to BooleanElement and
 * add no behaviour of their own.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Class that represents the &lt;TrueFalseIndicator&gt; element.
 */
public class TrueFalseIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public TrueFalseIndicator(boolean value) {
		super(value);
	}

	public TrueFalseIndicator() {
	}

}
