/*
 * Adds nothing to XMLDate; built from a YYMMDD value or left empty.
 */
package de.garvovio.format.dk33.pain00800102;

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
