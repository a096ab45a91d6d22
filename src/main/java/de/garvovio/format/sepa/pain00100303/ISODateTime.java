/*
 * Time stamp element built on TimeStamp, created from a java.util.Date or left empty for the
 * parser to fill.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {
	private static final long	serialVersionUID	= 1L;

	public ISODateTime(Date value) {
		super(value);
	}

	public ISODateTime() {
	}
}
