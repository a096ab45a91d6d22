package de.garvovio.ebics.client;

import java.io.IOException;

/**
 * An I/O error on the local side (reading the data to send, writing the data fetched); repeating
 * the transfer does not help.
 */
public class LocalIOException extends IOException {

  private static final long serialVersionUID = 1L;

  /**
   * Callers tell local failures from transfer failures by this type, not by the message.
   */
  public LocalIOException(String message, Throwable cause) {
    super(message, cause);
  }
}
