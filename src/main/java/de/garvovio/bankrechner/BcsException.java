/*
 * Base for checked exceptions whose text comes from a BcsMessage; both getMessage variants
 * delegate to that message's localized lookup.
 */
package de.garvovio.bankrechner;

import java.io.Serializable;
import java.util.Locale;

public abstract class BcsException extends Exception implements Serializable {
  private static final long serialVersionUID = 1L;

  private BcsMessage message;
  
  public BcsException(BcsMessage message) {
    this.message = message;
  }

  public BcsMessage getBcsMessage() {
    return this.message;
  }

  @Override
  public String getMessage() {
    // Uses the JVM default locale, so the text depends on where it runs.
    return getMessage(Locale.getDefault());
  }

  public String getMessage(Locale locale) {
    return message.getMessage(locale);
  }

}
