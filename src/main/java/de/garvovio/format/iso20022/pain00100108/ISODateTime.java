/*
 * Timestamp element type that reuses TimeStamp unchanged. It is built empty for parsing or from a
 * java.util.Date.
 */
package de.garvovio.format.iso20022.pain00100108;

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
