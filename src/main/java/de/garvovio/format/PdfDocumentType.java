/*
 * Looks up a localized description for a PDF document type code in the PdfDocumentType bundle,
 * returning null when the bundle or key is missing.
 */
package de.garvovio.format;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PdfDocumentType {

	public static String getDescription(String documentType, Locale locale) {
		try {
			return ResourceBundle.getBundle("de.garvovio.format.PdfDocumentType", locale).getString(documentType);
		} catch (MissingResourceException mre) {
			return null;
		}
	}
	
}
