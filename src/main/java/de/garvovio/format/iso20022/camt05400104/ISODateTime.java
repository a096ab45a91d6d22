package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

/**
 * ISO 8601 calendar date with time.
 */
public class ISODateTime extends TimeStamp {
	private static final long serialVersionUID = 1L;

	/**
	 * Construct with value.
	 * @param value initial value to set.
	 */
	public ISODateTime(final Date value) {
	  super(value);
	}

	/**
	 * Construct empty element.
	 */
	public ISODateTime() {
	}
}
