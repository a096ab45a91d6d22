/*
 * Date element for this message set that adds nothing to XMLDate beyond its type, built from a
 * YYMMDD value.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate
{
	private static final long serialVersionUID = 1L;

	public ISODate(YYMMDD value)
	{
		super(value);
	}


	public ISODate()
	{
	}
}
