/*
 * Timestamp element type that reuses TimeStamp unchanged and is built either from a java.util.Date
 * or empty.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {
    private static final long serialVersionUID = 1L;

    public ISODateTime(Date value) {
        super(value);
    }

    public ISODateTime() {
    }
}
