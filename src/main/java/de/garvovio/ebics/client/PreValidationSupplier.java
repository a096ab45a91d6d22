package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.orders.PreValidationRequest;

/**
 * Reads the order data of an upload and supplies the prevalidation data (e.g. account and amount
 * digests) for the initialisation request. Registered classes need a public no-argument
 * constructor.
 */
public interface PreValidationSupplier {

  /**
   * Called before the order data is written.
   */
  void reset();

  /**
   * Receives the order data piece by piece, after reset and before getPrevalidationRequest.
   */
  void write(byte[] b, int off, int len);

  /**
   * @return the prevalidation request for the data written, or null for the plain one
   */
  PreValidationRequest getPrevalidationRequest();
}
