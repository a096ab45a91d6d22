/*
 * Date-time element type for this schema, built on TimeStamp and constructed from a
 * java.util.Date.
 */
package de.garvovio.format.iso20022.pain00800108;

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
