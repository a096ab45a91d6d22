/*
 * Timestamp element type adding only constructors to TimeStamp. GroupHeader85 builds it empty when
 * parsing CreDtTm.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

/**
 * Type implementation for `ISODateTime`.
 */
public class ISODateTime extends TimeStamp {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  public ISODateTime(final Date value) {
    super(value);
  }

  public ISODateTime() {
  }
}
