package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class SegmentNumberExceededException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a segment number beyond the announced number of segments.
	 */
	public SegmentNumberExceededException() {
		super(ReturnCode.EBICS_TX_SEGMENT_NUMBER_EXCEEDED);
	}
	
}
