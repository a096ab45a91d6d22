/*
 * Date-time element of the container schema; all parsing and printing come from TimeStamp.
 */
package de.garvovio.format.dk36.containernnn00103;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

@SuppressWarnings("all")

public class ISODateTime extends TimeStamp {
	private static final long serialVersionUID = 1L;
	
	public ISODateTime(Date value) {
		super(value);
	}
	public ISODateTime() {
		
	}
}
