/*
 * Names the TimeStamp type ISODateTime for this package, where GroupHeaderSCT uses it for the
 * CreDtTm creation time; both constructors just forward to TimeStamp.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value
	 * @see de.garvovio.ebics.schema.types.TimeStamp#TimeStamp(Date)
	 */
	public ISODateTime(Date value) {
		super(value);
	}

	/**
	 * @see de.garvovio.ebics.schema.types.TimeStamp#TimeStamp()
	 */
	public ISODateTime() {
		super();
	}

}
