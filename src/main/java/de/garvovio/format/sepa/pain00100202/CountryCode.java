/*
 * Plain string element for a country code, with no validation added here.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class CountryCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
}
