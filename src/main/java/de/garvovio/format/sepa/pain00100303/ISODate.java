/*
 * Date element built on XMLDate, created either from a YYMMDD value or empty for the parser to
 * fill.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {
	private static final long	serialVersionUID	= 1L;

	public ISODate(YYMMDD value) {
		super(value);
	}

	public ISODate() {
	}
}
