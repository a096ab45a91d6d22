/*
 * Names TimeStamp for this package, adding only a constructor from a java.util.Date and an empty
 * one used when parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {

    private static final long serialVersionUID = 1L;

    public ISODateTime(Date value)
    {
        super(value);
    }

    public ISODateTime() {
    }
}
