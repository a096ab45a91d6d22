/*
 * Runs the reporter steps without any user interface. View refreshes and notification hooks do
 * nothing, handler errors go to the logger, and automatic exports run through AutomaticExporterApi
 * with this reporter's logger, encryption helper and user.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.vo.AutomaticExport;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;
import de.garvovio.util.BLLogger;

import java.util.Collection;
import java.util.List;

public class CmReporterApi extends CmReporter {
	private final BLLogger logger;
	private final EncryptData encrypt;
	private final User user;

	/**
	 * Leaves format null.
	 */
	public CmReporterApi(Mode mode, BLLogger logger, EncryptData encrypt, User user, List<StatementBookingReportHandler> reportHandlers) {
		this(mode, null, logger, encrypt, user, reportHandlers);
	}

	public CmReporterApi(Mode mode, String format, BLLogger logger, EncryptData encrypt, User user, List<StatementBookingReportHandler> reportHandlers) {
		this.mode = mode;
		this.format = format;
		this.logger = logger;
		this.encrypt = encrypt;
		this.user = user;
		this.reportHandlers = reportHandlers;
	}

	/**
	 * Gives the same count as size().
	 */
	public int getNewStatementsCount() {
		return newStatements.size() + newPages.size();
	}
	
	/**
	 * Created once, on the first call. Statement fetches and imports get a separate advice-mode
	 * reporter that shares the logger, encryption helper, user and report handlers but has no
	 * format. All other modes reuse this reporter, which finishProcessing then skips.
	 */
	@Override
	public CmReporter getAdviceSubReporter() {
		if (adviceSubReporter == null) {
			switch (mode) {
			case FETCH_STATEMENT:
				adviceSubReporter = new CmReporterApi(Mode.FETCH_ADVICE, logger, encrypt, user, reportHandlers);
				break;
			case IMPORT_STATEMENT:
				adviceSubReporter = new CmReporterApi(Mode.IMPORT_ADVICE, logger, encrypt, user, reportHandlers);
				break;
			default:
				adviceSubReporter = this;
			}
		}
		return adviceSubReporter;
	}

	@Override
	protected void doExport(Collection<AutomaticExport> exports, List<CmStatement> statements, List<CmPage> pages) {
		AutomaticExporterApi exporter = new AutomaticExporterApi(exports, statements, pages, "", logger, encrypt, user);
		exporter.doExport(false);
	}

	@Override
	protected void handleStatus(Throwable t) {
		// Logs the throwable together with its message, so processing continues with the next
		// booking or handler.
		logger.logError(t.getMessage(), t);
	}

	/**
	 * This and the following hooks are empty, so finishProcessing here only re-reads, exports,
	 * recalculates and shows handler messages.
	 */
	@Override
	protected void refreshStatementView() {
	}

	@Override
	protected void refreshDTIView() {
	}

	@Override
	protected void refreshValueBalanceView() {
	}

	@Override
	protected void refreshValueBalancesView() {
	}

	@Override
	protected void newStatementsFetched() {
	}

	@Override
	protected void newStatementsImported() {
	}

	@Override
	protected void newAdvicesFetched() {
	}

	@Override
	protected void newAdvicesImported() {
	}

	@Override
	protected void newDtiFilesFetched() {
	}

	@Override
	protected void newDtiFilesImported() {
	}
}
