/*
 * Timestamp element that adds nothing to TimeStamp; it is built from a java.util.Date or left
 * empty for parsing.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp{

	private static final long serialVersionUID = 1L;

	public ISODateTime(Date value) {
		super(value);
	}
	
	public ISODateTime() {
		super();
	}
}
