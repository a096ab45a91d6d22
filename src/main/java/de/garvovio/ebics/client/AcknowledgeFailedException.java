package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.UnknownTransactionIdException;

/**
 * The bank does not know the transaction when its last step is acknowledged, so it is unknown
 * whether the transfer completed.
 */
public class AcknowledgeFailedException extends EbicsException {

  private static final long serialVersionUID = 1L;

  public AcknowledgeFailedException(UnknownTransactionIdException cause) {
    // The bank's return code is kept so callers can still match it.
    super(cause.getReturnCode(), "acknowledge failed");
    // The cause is attached separately after the two-argument constructor.
    initCause(cause);
  }
}
