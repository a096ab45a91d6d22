/*
 * Names the XMLDate date type ISODate for this package; both constructors just forward to XMLDate
 * and add no state or checks.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value
	 * @see de.garvovio.ebics.schema.types.XMLDate#XMLDate(YYMMDD)
	 */
	public ISODate(YYMMDD value) {
		super(value);
	}

	/**
	 * @see de.garvovio.ebics.schema.types.XMLDate#XMLDate()
	 */
	public ISODate() {
		super();
	}

}
