/*
 * A date element type that adds nothing to XMLDate beyond constructors taking a YYMMDD value or
 * nothing.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/** Datum */
public class ISODate extends XMLDate {
  private static final long serialVersionUID = 1L;
  public ISODate(YYMMDD value) { super(value); }
  public ISODate() {}
}
