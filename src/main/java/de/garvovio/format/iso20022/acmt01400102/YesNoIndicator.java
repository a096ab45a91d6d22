/*
 * Boolean element type with no added rules; both constructors pass straight through to
 * BooleanElement.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement {
	private static final long serialVersionUID = 1L;

	public YesNoIndicator(boolean value) {
		super(value);
	}
	
	public YesNoIndicator() {
		
	}
}
