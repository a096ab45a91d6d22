/*
 * String element whose no-argument constructor presets the value to the single code SLEV.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class ChargeBearerTypeSCTCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	private static final String SLEV = "SLEV";

	public ChargeBearerTypeSCTCode() {
		value = SLEV;
	}
}
