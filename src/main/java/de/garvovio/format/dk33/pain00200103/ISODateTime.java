/*
 * Names TimeStamp for this package; build it from a java.util.Date, or empty for parsing.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {

    private static final long serialVersionUID = 1L;

    public ISODateTime(Date date) {
        super(date);
    }

    public ISODateTime() {
    }
}
