/*
 * Timestamp element type whose value is a java.util.Date, with all behaviour inherited from
 * TimeStamp.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {

  private static final long serialVersionUID = 1L;
  public ISODateTime(Date value) {
    super(value);
  }

  public ISODateTime() {
    super();
  }


}
