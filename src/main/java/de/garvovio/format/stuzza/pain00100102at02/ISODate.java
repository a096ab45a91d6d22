/*
 * Date element that adds nothing to XMLDate; it is built from a YYMMDD value, or empty through the
 * no-argument constructor as DateAndPlaceOfBirth does while parsing.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class ISODate extends XMLDate
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public ISODate (YYMMDD value)
	{
		super(value);
	}

	public ISODate ()
	{
		super();
	}
}
