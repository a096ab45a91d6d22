/*
 * A date element that adds no behaviour to XMLDate; it is built from a YYMMDD value or with none.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate
{
  private static final long serialVersionUID = 1L;

  public ISODate(
      YYMMDD value)
  {
    super(value);
  }

  public ISODate()
  {
    super();
  }
}
