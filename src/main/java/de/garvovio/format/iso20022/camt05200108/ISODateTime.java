/*
 * Timestamp element built on TimeStamp, optionally set from a java.util.Date, adding no checks of
 * its own.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {
	private static final long serialVersionUID = 1L;

	public ISODateTime(Date value) {
		super(value);
	}

	public ISODateTime() {
	}
}
