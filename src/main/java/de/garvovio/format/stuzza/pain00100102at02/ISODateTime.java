/*
 * Timestamp element that adds nothing to TimeStamp; it is built from a java.util.Date, or empty as
 * GroupHeader1 creates it while parsing.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class ISODateTime extends TimeStamp
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public ISODateTime (Date value)
	{
		super(value);
	}

	public ISODateTime ()
	{
		super();
	}
}
