/*
 * Date element type that reuses XMLDate unchanged. It is built empty for parsing or from a YYMMDD
 * value.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {

  private static final long serialVersionUID = 1L;

  public ISODate(YYMMDD value) {
    super(value);
  }

  public ISODate() {
  }

}
