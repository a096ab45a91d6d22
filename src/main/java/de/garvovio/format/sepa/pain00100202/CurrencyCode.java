/*
 * Currency code kept as a plain string element with no checks of its own.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class CurrencyCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

}
