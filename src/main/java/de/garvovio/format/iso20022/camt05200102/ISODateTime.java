/*
 * A timestamp element that adds no behaviour to TimeStamp; it is built from a java.util.Date or
 * with none.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp
{
  private static final long serialVersionUID = 1L;

  public ISODateTime(
      Date value)
  {
    super(value);
  }

  public ISODateTime()
  {
    super();
  }
}
