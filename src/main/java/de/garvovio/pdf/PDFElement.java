package de.garvovio.pdf;

/** element which can be added to PDF
 */
public interface PDFElement<T> {

	/** get implementation specific element
	 * @return element
	 */
	T getElement();
}
