/*
 * Date-typed schema element that hands a YYMMDD value to XMLDate, plus an empty constructor.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/**
 * <ul>
 * <li>Type: Date
 * </ul>
 */
public class ISODate extends XMLDate {
	private static final long serialVersionUID = 1L;

	public ISODate(YYMMDD value) {
		super(value);
	}
	
	public ISODate() {
	}

}
