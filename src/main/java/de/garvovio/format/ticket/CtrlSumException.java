package de.garvovio.format.ticket;

import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * Reports a control sum that differs from the sum of the amounts.
 */
public class CtrlSumException extends SAXParseException {

  private static final long serialVersionUID = 1L;

  /**
   * The locator supplies line and column; a null locator leaves both at -1.
   */
  public CtrlSumException(String message, Locator locator) {
    super(message, locator);
  }
}
