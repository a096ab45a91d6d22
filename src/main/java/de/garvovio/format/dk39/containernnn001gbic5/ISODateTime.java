/*
 * Timestamp element that keeps the schema name ISODateTime and leaves all its behaviour to
 * TimeStamp.
 */
package de.garvovio.format.dk39.containernnn001gbic5;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {

    private static final long serialVersionUID = 1L;


    public ISODateTime(Date date)
    {
        super(date);
    }


    public ISODateTime()
    {
    }

}
