/*
 * Text element with empty and String constructors and no length check of its own.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class Max70Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max70Text() {}

	public Max70Text(String s) {
		super(s);
	}

}
