/*
 * TimeStamp subtype serving as the ISO date-time type, built from a Date or left empty.
 */
package de.garvovio.format.iso20022.pain00200103;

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
