/*
 * A date element whose value is a YYMMDD, with all parsing and printing inherited from XMLDate.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {

  private static final long serialVersionUID = 1L;

  /**
   * 
   * @param value
   *          Value of same type.
   */
  public ISODate(YYMMDD value) {
    super(value);
  }

  public ISODate() {
  }

}
