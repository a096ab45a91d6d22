/*
 * Timestamp value type that reuses TimeStamp unchanged, built from a java.util.Date or left empty.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp
{
	private static final long serialVersionUID = 1L;
	
	public ISODateTime(Date value) 
	{
		super(value);
	}
	public ISODateTime() 
	{
		super();
	}
}
