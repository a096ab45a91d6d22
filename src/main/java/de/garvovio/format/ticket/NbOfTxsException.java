package de.garvovio.format.ticket;

import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * Reports a number of transactions that differs from the transactions counted.
 */
public class NbOfTxsException extends SAXParseException {

  private static final long serialVersionUID = 1L;

  /**
   * The locator supplies the line and column; a null locator leaves both at -1.
   */
  public NbOfTxsException(String message, Locator locator) {
    super(message, locator);
  }
}
