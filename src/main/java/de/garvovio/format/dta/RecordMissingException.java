package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * is thrown when a DTAUS file ends before all records have been read
 *
 */
public class RecordMissingException extends InvalidFileException {
	private static final long serialVersionUID = 1L;
	/**
	 * Record letter put into the localized RECORD_MISSING message as its only argument.
	 */
	final char record;
	
	public RecordMissingException(char record) {
		this.record = record;
	}

	@Override
	public String getMessage(Locale locale) {
		MessageFormat mf = new MessageFormat(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages", locale).getString("RECORD_MISSING"));
		return mf.format(new Object[] { Character.valueOf(record) });
	}
}
