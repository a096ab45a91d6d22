/*
 * Date value type for this message format; the YYMMDD constructor hands its value to XMLDate, and
 * the empty one is for parsing.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/**
 * Store a date.
 */
public class ISODate extends XMLDate {

	private static final long serialVersionUID = 1L;

	public ISODate(YYMMDD value) {
		super(value);
	}

	public ISODate() {

	}


}
