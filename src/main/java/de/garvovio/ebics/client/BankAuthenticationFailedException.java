package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.response.AuthenticationFailedException;

import java.io.IOException;

/**
 * The response of the bank is not authentic: the digest of its authenticated parts differs from
 * the one the bank signed.
 */
public class BankAuthenticationFailedException extends IOException {

  private static final long serialVersionUID = 1L;

  /**
   * Extends IOException, so callers catching IOException also catch it.
   */
  public BankAuthenticationFailedException(AuthenticationFailedException cause) {
    super("Bank authentication failed", cause);
  }
}
