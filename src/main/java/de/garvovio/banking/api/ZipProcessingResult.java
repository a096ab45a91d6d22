/*
 * Holds the outcome of processing the entries of a zip: a name used as a log prefix, the total and
 * processed entry counts, and a map from entry name to the exception it raised. evaluateResult
 * logs these values and turns any errors into one IOException. The dialog methods build localized
 * text from the same counts. The error map is dereferenced without a null check, so callers must
 * pass a map, which may be empty.
 */
package de.garvovio.banking.api;

import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * Class that stores the results of processing of zipped files
 */

public class ZipProcessingResult {

	private String processingName;
	private final int countEntries;
	private final int countProcessedEntries;
	private Map<String, Exception> entryErrorMap;

	public ZipProcessingResult(String processingName, int countEntries, int countProcessedEntries,
			Map<String, Exception> entryErrorMap) {
		this.processingName = processingName;
		this.countEntries = countEntries;
		this.countProcessedEntries = countProcessedEntries;
		this.entryErrorMap = entryErrorMap;
	}

	public boolean hasProcessedEntries() {
		return countProcessedEntries > 0;
	}

	public boolean hasErrors() {
		return entryErrorMap.size() > 0;
	}

	/**
	 * Logs the ZipProcessingResult evaluation
	 * @throws IOException if at least one entry could not be processed
	 */
	public void evaluateResult(BLLogger logger, Locale locale) throws Exception {
		if (PreferenceUtil.logPerformance()) {
			logger.logInfo(processingName + ": Count entries = " + countEntries);
			logger.logInfo(processingName + ": Count processed entries = " + countProcessedEntries);
		}
		// The "first" erroneous entry is whichever key the map's iteration returns first, so with
		// several errors it depends on the map type passed in.
		int countErrors = entryErrorMap.size();
		Exception firstException = null;
		String firstErroneousEntry = null;
		for (String entry : entryErrorMap.keySet()) {
			Exception e = entryErrorMap.get(entry);
			if (firstErroneousEntry == null) {
				firstErroneousEntry = entry;
				firstException = e;
			}
			logger.logError(processingName + ": Could not process entry '" + entry + "'" + e.getMessage());
		}
		// One error yields a message naming that entry, for example the 'a.xml' entry out of 4
		// entries, with its exception's message. Three errors out of 10 entries yield the plural
		// message with 3, 10 and only the first exception's message. With no errors nothing is
		// thrown.
		if (countErrors == 1) {
            throw new IOException(BankingApiMessages.getString(locale,"ZipProcessingResult.log.error",
                    firstErroneousEntry, countEntries, firstException.getMessage()), null);
		} else if (countErrors > 1) {
			throw new IOException(BankingApiMessages.getString(locale,"ZipProcessingResult.log.errors",
					countErrors, countEntries, firstException.getMessage()), null);
		}
	}

    public String getDialogTitle(Locale locale) {
        return BankingApiMessages.getString(locale,"ZipProcessingResult.dialog.title");
    }

    public String getDialogMessage(Locale locale) {
        // With more than one entry, the message reports the error count against the total, for
        // example 2 of 5. A single entry, or none, uses the second message key with no numbers.
        if (countEntries > 1) {
            return BankingApiMessages.getString(locale,"ZipProcessingResult.dialog.message",
                    entryErrorMap.size(), countEntries);
        } else {
            return BankingApiMessages.getString(locale,"ZipProcessingResult.dialog.message2");
        }
    }
}
