/*
 * Wraps a java.util.Date as a TimeStamp and adds nothing beyond passing either constructor through
 * to it.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp{
  
  
  private static final long serialVersionUID = 1L;

  
  public ISODateTime(Date dt) {
    super(dt);
  }

  public ISODateTime() {
    super();
  }
  

}
