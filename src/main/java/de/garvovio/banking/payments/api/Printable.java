package de.garvovio.banking.payments.api;

import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.PDFException;

import java.util.Locale;

/**
 * Represents an object which can be printed by a {@link BLDocument}.
 */
public interface Printable {

	/**
	 * Method that is called to print the object.
	 * 
	 * @param document The print object to print into (once the document is closed, the print process is done).
	 * @param locale The locale that should be used for formatting.
	 * @throws PDFException In case printing the object was not possible for some reason.
	 * 
	 * @see BLDocument
	 */
	public void print(BLDocument document, Locale locale) throws PDFException;

}
