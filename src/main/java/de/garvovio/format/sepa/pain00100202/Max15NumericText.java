/*
 * Text element with empty and String constructors; it checks neither length nor digits itself.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class Max15NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Max15NumericText() {}
	public Max15NumericText(String s) {
		super(s);
	}
	
}
