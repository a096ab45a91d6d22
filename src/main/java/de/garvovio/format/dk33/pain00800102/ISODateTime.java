/*
 * Adds nothing to TimeStamp; built from a java.util.Date or left empty.
 */
package de.garvovio.format.dk33.pain00800102;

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
