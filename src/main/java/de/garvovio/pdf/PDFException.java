package de.garvovio.pdf;

/** exception on working with pdf
 */
public class PDFException extends Exception {
	private static final long serialVersionUID = 1L;

	/** construct exception
	 * @param e exception on which this exception is based on
	 */
	public PDFException(Exception e) {
		// Keeps the given exception as the cause.
		super(e);
	}
}
