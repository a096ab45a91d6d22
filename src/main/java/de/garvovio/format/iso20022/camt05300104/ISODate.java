/*
 * Provides a date element type that is an XMLDate and can be built from a YYMMDD value or left
 * empty.
 */
package de.garvovio.format.iso20022.camt05300104;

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
    {}
}
