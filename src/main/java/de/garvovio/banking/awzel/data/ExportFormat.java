package de.garvovio.banking.awzel.data;

import java.io.OutputStream;

/**
 * A type of export format that can be handled to export a collection of entries.
 */
public enum ExportFormat {

	XML, CSV;

	/**
	 * Matching is exact and case sensitive; a null, unknown or differently cased name falls back
	 * to XML rather than failing.
	 */
	public static ExportFormat getByName(String formatName) {
		for (ExportFormat format : values()) {
			if (format.name().equals(formatName)) {
				return format;
			}
		}
		return XML;
	}

	/**
	 * Returns the export handler to use for this format. The export handler will encode the entries
	 * to the output stream in the format.
	 * @param target The output stream the entries are encoded to.
	 * @return The handler used for this format.
	 */
	public ReportCreationHandler getReportCreationHandler(OutputStream target) {
		switch (this) {
		case XML:
			return new ReportCreationXmlHandler(target);
		case CSV:
			return new ReportCreationCsvHandler(target);
		default:
			// Unreachable while only XML and CSV exist; a new constant without a case here yields
			// a null handler.
			return null;
		}
	}

}
