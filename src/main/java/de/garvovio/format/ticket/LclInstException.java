package de.garvovio.format.ticket;

import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * Reports a missing, repeated or not allowed local instrument.
 */
public class LclInstException extends SAXParseException {

  private static final long serialVersionUID = 1L;

  /**
   * The locator supplies line and column; a null locator leaves both at -1.
   */
  public LclInstException(String message, Locator locator) {
    super(message, locator);
  }
}
