package de.garvovio.format.ticket;

import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * Reports payment type information given at more than one level.
 */
public class MltplPmtTpInfException extends SAXParseException {

  private static final long serialVersionUID = 1L;

  /**
   * The locator supplies the line and column; a null locator leaves both at -1.
   */
  public MltplPmtTpInfException(String message, Locator locator) {
    super(message, locator);
  }
}
