package de.garvovio.format.ticket;

import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * Reports a currency that the order type does not allow.
 */
public class CcyException extends SAXParseException {

  private static final long serialVersionUID = 1L;

  /**
   * The locator supplies line and column; a null locator leaves both at -1.
   */
  public CcyException(String message, Locator locator) {
    super(message, locator);
  }
}
