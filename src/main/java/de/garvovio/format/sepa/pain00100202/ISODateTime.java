/*
 * Date-time element built on TimeStamp, constructible empty or from a java.util.Date.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {


	private static final long serialVersionUID = 1L;

	public ISODateTime() {}

	public ISODateTime(Date date) {
		super(date);
	}


}
