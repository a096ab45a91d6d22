/*
 * Date element built from a YYMMDD value, with all behaviour inherited from XMLDate.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {
	private static final long serialVersionUID = 1L;

	public ISODate( final YYMMDD value) {
		super( value);
	}

	public ISODate() {
	}
}
