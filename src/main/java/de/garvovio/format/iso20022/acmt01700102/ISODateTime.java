/*
 * A timestamp element built from a java.util.Date, with all parsing and printing inherited from
 * TimeStamp.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {

  private static final long serialVersionUID = 1L;

  /**
   * 
   * @param value
   *          Value of same type.
   */
  public ISODateTime(Date value) {
    super(value);
  }

  public ISODateTime() {
  }

}
