package de.garvovio.format.camt029;

/**
 * Contains possible status codes of an camt.029 document. 
 */
public enum Camt029StatusCode {
	
	/**
	 * The extractor passes status along as a plain string and does not check it against these
	 * constants.
	 */
	CNCL,
	RJCR,
	PDCR,
	UWFW,
	CWFW;

}
