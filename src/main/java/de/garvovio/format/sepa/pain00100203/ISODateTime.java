/*
 * Gives the TimeStamp type this package's name, built from a java.util.Date or with no argument.
 */
package de.garvovio.format.sepa.pain00100203;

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
