/*
 * Provides a date-time element type that is a TimeStamp and can be built from a java.util.Date or
 * left empty.
 */
package de.garvovio.format.iso20022.camt05300104;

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
    {}

}
