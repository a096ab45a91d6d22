/*
 * Timestamp element built from a java.util.Date, adding no behaviour beyond TimeStamp.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {
	private static final long serialVersionUID = 1L;

	public ISODateTime( final Date value) {
		super( value);
	}

	public ISODateTime() {
	}
}
