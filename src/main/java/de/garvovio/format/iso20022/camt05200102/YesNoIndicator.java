/*
 * A separate boolean schema element type, built either with a value or empty for parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement {
	private final static long serialVersionUID = 1L;
	public YesNoIndicator(boolean value) {
		super(value);
	}
	public YesNoIndicator() {}
}
