/*
 * Date-time schema element that hands a java.util.Date to TimeStamp, plus an empty constructor.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

/**
 * <ul>
 * <li>Type: DateTime
 * </ul>
 */
public class ISODateTime extends TimeStamp {
	private static final long serialVersionUID = 1L;

	public ISODateTime(Date value) {
		super(value);
	}
	
	public ISODateTime() {
	}

}
