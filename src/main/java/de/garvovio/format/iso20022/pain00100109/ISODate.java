/*
 * Date element type that adds nothing to XMLDate except a constructor taking a YYMMDD value and an
 * empty one.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/**
 * Type implementation for `ISODate`.
 */
public class ISODate extends XMLDate {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  public ISODate(final YYMMDD value) {
    super(value);
  }

  public ISODate() {
  }
}
