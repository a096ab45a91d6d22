package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/**
 * XML date.
 */
public class ISODate extends XMLDate {
	private static final long serialVersionUID = 1L;

	/**
	 * Construct with value.
	 * @param value initial value to set.
	 */
	public ISODate(final YYMMDD value) {
	  super(value);
	}

	/**
	 * Construct empty element.
	 */
	public ISODate() {
	}
}
