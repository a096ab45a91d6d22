/*
 * Point-in-time value for this format; a java.util.Date goes to TimeStamp, and the empty
 * constructor serves parsing.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

/**
 * Represents a point in time.
 */
public class ISODateTime extends TimeStamp {

	private static final long serialVersionUID = 1L;

	public ISODateTime(Date value) {
		super(value);
	}

	public ISODateTime() {

	}

}
