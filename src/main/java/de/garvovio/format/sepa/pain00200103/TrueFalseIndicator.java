/*
 * Holds a single true-or-false indicator on top of BooleanElement, with the value given to the
 * constructor or left to the base class.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {

	private static final long serialVersionUID = 1L;

	public TrueFalseIndicator(final boolean value) {
		super(value);
	}
	public TrueFalseIndicator() { }

}
