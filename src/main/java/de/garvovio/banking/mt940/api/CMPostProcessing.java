/*
 * Routes a fetched bank file to the parser for its fetch type and format, all inside one database
 * transaction. doPostProcessing ignores fetches whose type is not one of the bank's statement,
 * advice, credit-advice or camt.054 types. When no reporter was injected, it asks the subclass for
 * one. It then opens the file's stream, hands it to a format-specific processor and commits. A
 * reporter created here is finished after the commit, and any errors in the returned
 * ZipProcessingResult are evaluated last.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.api.ZipProcessingResult;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.banking.transfer.api.Processing;
import de.garvovio.util.BLLogger;

import io.ebean.Transaction;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public abstract class CMPostProcessing implements Processing {

	/**
	 * Not final: if null at construction, the first doPostProcessing call stores a created
	 * reporter here, so later calls reuse it and no longer count it as their own, and
	 * finishProcessing runs only on that first call.
	 */
	protected CmReporter reporter;
	protected final BLLogger logger;
	protected final EncryptData encrypt;
	protected final DatabasePreferenceStore preferences;
	private Locale locale;

	/**
	 * Set true only after a fetch has been processed, committed and reported without an exception;
	 * early returns and exceptions leave the previous value unchanged.
	 */
	private boolean workDone;

	public CMPostProcessing(final CmReporter reporter, final BLLogger logger, final EncryptData encrypt,
			final DatabasePreferenceStore preferences) {
		workDone = false;
		this.reporter = reporter;
		this.logger = logger;
		this.encrypt = encrypt;
		this.preferences = preferences;
		locale = Locale.getDefault();
	}

	@Override
	public void doPostProcessing(final Fetch item) throws Exception {

		if (item == null) {
			return;
		}
		final String fetchType = item.getFetchType();
		if (fetchType == null) {
			return;
		}
		final BankSettings bank = item.getBank();
		final CMBank cmBank = CMBank.get(bank);
		// A fetch type matching none of the bank's four configured types is skipped silently,
		// before any reporter or transaction is created.
		if (!fetchType.equals(cmBank.getStatementFetchType()) && !fetchType.equals(cmBank.getAdviceFetchType())
				&& !fetchType.equals(cmBank.getCreditAdviceFetchType()) && !fetchType.equals(cmBank.getC54FetchType())) {
			return;
		}

		// reporting
		boolean isMyOwnReporter = false;
		if (reporter == null) {
			isMyOwnReporter = true;
			// Statement mode is the default; advice and credit-advice fetches share FETCH_ADVICE,
			// and camt.054 fetches use FETCH_DTI.
			CmReporter.Mode mode = CmReporter.Mode.FETCH_STATEMENT;
			if (fetchType.equals(cmBank.getAdviceFetchType()) || fetchType.equals(cmBank.getCreditAdviceFetchType())) {
				mode = CmReporter.Mode.FETCH_ADVICE;
			} else if (fetchType.equals(cmBank.getC54FetchType())) {
				mode = CmReporter.Mode.FETCH_DTI;
			}
			reporter = getNewReporter(mode);
		}

		// save data
		Util.writeCMStatisticLog(logger);
		long startTime = System.currentTimeMillis();

		ZipProcessingResult zipProcessingResult = null;
		// If a processor throws, commit is never reached and closing the transaction ends it
		// uncommitted, so nothing from this fetch is saved.
		try (final Transaction t = DB.beginTransaction()) {
			if (fetchType.equals(cmBank.getStatementFetchType())) {
				zipProcessingResult = doStatementProcessing(bank, cmBank.getStatementFormat(), item);
			} else if (fetchType.equals(cmBank.getAdviceFetchType())) {
				zipProcessingResult = doAdviceProcessing(bank, cmBank.getAdviceFormat(), item);
			} else if (fetchType.equals(cmBank.getCreditAdviceFetchType())) {
				zipProcessingResult = doCreditAdviceProcessing(bank, item);
			} else if (fetchType.equals(cmBank.getC54FetchType())) {
				// Only the camt.054 branch sets the reporter's format label, and it does so on an
				// injected reporter as well.
				reporter.format = "camt.054";
				zipProcessingResult = doCamt054Processing(bank, item);
			}

			Util.writePerformanceLogStartTime(logger, getClass(), "doPostProcessing-process", startTime);
			startTime = System.currentTimeMillis();
			t.commit();
			Util.writePerformanceLogStartTime(logger, getClass(), "doPostProcessing-commit", startTime);
			Util.writeCMStatisticLog(logger);
		}

		// An injected reporter is left for its owner to finish; the DELETE_OLD_ADVICES preference
		// is read at finish time.
		if (isMyOwnReporter) {
			startTime = System.currentTimeMillis();
			reporter.finishProcessing(preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES));
			Util.writePerformanceLogStartTime(logger, getClass(), "doPostProcessing-reporting", startTime);
		}
		workDone = true;
		// Only the camt processors return a result; MT940, CFONB120, MT942 and unknown formats
		// yield null. Errors are evaluated after workDone is already set, so error evaluation does
		// not block completion.
		if (zipProcessingResult != null && zipProcessingResult.hasErrors()) {
			zipProcessingResult.evaluateResult(logger, locale);
		}

	}

	protected abstract CmReporter getNewReporter(final CmReporter.Mode mode);

	private ZipProcessingResult doStatementProcessing(final BankSettings bank, final CMBank.StatementFormat format,
			final Fetch item) throws Exception {

		// Each branch opens the fetch's workspace file through encrypt.openInputStream and closes
		// the stream once processing ends.
		try (InputStream in = encrypt.openInputStream(WorkspaceFileSystem.getFile(item.getFile()))) {
			switch (format) {
				case MT940:
					new MT940Processing(bank, reporter, logger, encrypt, preferences).process(in);
					return null;
				case CAMT053: {
					final Camt053Processing processing = new Camt053Processing(bank, reporter, logger, encrypt, preferences);
					processing.process(in);
					return processing.getProcessingResult();
				}
				case CFONB120:
					new CFONB120Processing(bank, reporter, logger, encrypt, preferences).process(in);
					return null;
				// An unsupported format is only logged and returns null, so doPostProcessing still
				// commits an empty transaction and marks the work done.
				default:
					logger.logError("No processing for statement format '" + format + "'", null);
					return null;
			}
		}
	}

	private ZipProcessingResult doAdviceProcessing(final BankSettings bank, final CMBank.AdviceFormat format,
			final Fetch item) throws Exception {
		try (InputStream in = encrypt.openInputStream(WorkspaceFileSystem.getFile(item.getFile()))) {
			switch (format) {
				case MT942:
					new MT942Processing(bank, reporter, logger, encrypt, preferences).process(in);
					return null;
				case CAMT052: {
					final Camt052Processing processing = new Camt052Processing(bank, reporter, logger, encrypt, preferences);
					processing.process(in);
					return processing.getProcessingResult();
				}
				default:
					logger.logError("No processing for statement format '" + format + "'", null);
					return null;
			}
		}
	}

	/**
	 * Credit advices are always parsed as camt.054, whatever the bank's advice format.
	 */
	private ZipProcessingResult doCreditAdviceProcessing(final BankSettings bank, final Fetch item) throws Exception {
		try (InputStream in = encrypt.openInputStream(WorkspaceFileSystem.getFile(item.getFile()))) {
			final Camt054AdviceProcessing processing = new Camt054AdviceProcessing(bank, reporter, logger, encrypt,
					preferences);
			processing.process(in);
			return processing.getProcessingResult();
		}
	}

	private ZipProcessingResult doCamt054Processing(final BankSettings bank, final Fetch item) throws Exception {
		try (InputStream in = encrypt.openInputStream(WorkspaceFileSystem.getFile(item.getFile()))) {
			// Unlike the credit-advice path, this processor also receives the subclass's report
			// handlers.
			Camt054ProcessingApi processing = new Camt054ProcessingApi(bank, reporter, logger, encrypt, preferences,
					getReportHandlers());
			processing.process(in);
			return processing.getProcessingResult();
		}
	}

	/**
	 * Called once for each camt.054 fetch, when its processor is built.
	 */
	protected abstract List<StatementBookingReportHandler> getReportHandlers();

	public boolean isWorkDone() {
		return workDone;
	}

}
