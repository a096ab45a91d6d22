/*
 * Date element type whose value is a YYMMDD, with all behaviour inherited from XMLDate.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {

  private static final long serialVersionUID = 1L;
  public ISODate(YYMMDD value) {
    super(value);
  }

  public ISODate() {
    super();
  }


}
