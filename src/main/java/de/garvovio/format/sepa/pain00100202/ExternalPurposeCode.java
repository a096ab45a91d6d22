/*
 * Purpose code kept as a plain string element without checks of its own.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalPurposeCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

}
