/*
 * Timestamp type used for the container's CreDtTm, reusing the TimeStamp base unchanged.
 */
package de.garvovio.format.sepa.containernnn00302;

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
