/*
 * Timestamp element type built on TimeStamp and constructed either from a java.util.Date or empty
 * for the parser to fill; it adds no behaviour of its own.
 */
package de.garvovio.format.sepa.pain00200103;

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
	}
}
