/*
 * A timestamp element type that adds nothing to TimeStamp beyond constructors taking a
 * java.util.Date or nothing.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {
  private static final long serialVersionUID = 1L;
  public ISODateTime(Date value) { super(value); }
  public ISODateTime() {}
}
