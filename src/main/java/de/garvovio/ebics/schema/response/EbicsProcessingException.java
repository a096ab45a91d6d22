/*
 * EbicsException fixed to AuthenticatedReturnCode.EBICS_PROCESSING_ERROR; one constructor takes a
 * detail message, and the other wraps a cause.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * exception for EBICS processing errors
 */
public class EbicsProcessingException extends EbicsException {
	
	private static final long serialVersionUID = 0x01;
	
	public EbicsProcessingException(String message) {
		super(AuthenticatedReturnCode.EBICS_PROCESSING_ERROR, message);
	}
	
	public EbicsProcessingException(Throwable t) {
		super(AuthenticatedReturnCode.EBICS_PROCESSING_ERROR);
		// The super constructor sets no cause, so initCause can attach one here; the detail stays
		// empty, and getMessage shows only the code.
		initCause(t);
	}
	
}
