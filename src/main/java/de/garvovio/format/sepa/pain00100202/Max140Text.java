/*
 * Text element with empty and String constructors and no length check of its own.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class Max140Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Max140Text() {}
	public Max140Text(String s) {
		super(s);
	}

}
