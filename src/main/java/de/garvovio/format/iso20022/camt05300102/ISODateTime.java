/*
 * Timestamp element that carries a java.util.Date through the TimeStamp base type.
 */
package de.garvovio.format.iso20022.camt05300102;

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
