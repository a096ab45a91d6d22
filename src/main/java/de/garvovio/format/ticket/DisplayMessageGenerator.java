/*
 * Turns an input stream into a DisplayMessage, throwing on any failure.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.ptk2.DisplayMessage;

import java.io.InputStream;

public interface DisplayMessageGenerator {
  public DisplayMessage getMessage(InputStream in) throws Exception;
}
