/*
 * Date element built on XMLDate, optionally set from a YYMMDD value, adding no checks of its own.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {
	private static final long serialVersionUID = 1L;

	public ISODate(YYMMDD value) {
		super(value);
	}

	public ISODate() {
	}
}
