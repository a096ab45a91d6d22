package de.garvovio.banking.tools;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.mt940.api.CMPostProcessing;
import de.garvovio.banking.mt940.api.CmReporter;
import de.garvovio.banking.mt940.api.CmReporterApi;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;
import de.garvovio.banking.transfer.api.UserProcessing;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Statements, advices, credit advices and camt.054 of the fetch types configured on the bank go
 * into the database, reported to the log; automatic exports run with the preferences of the user
 * whose schedule fetched them.
 */
public class StatementPostProcessing extends CMPostProcessing implements UserProcessing {

	/**
	 * Set by the user-aware entry point. A plain doPostProcessing(fetch) call keeps whatever user
	 * was set last, or null.
	 */
	private User user;

	public StatementPostProcessing() throws InvalidPasswordException, IOException {
		super(null, Util.logger, EncryptData.getInstance(), new DatabasePreferenceStore(Preference.ApplicationId.CM, null));
	}

	@Override
	public void doPostProcessing(Fetch fetch, User user) throws Exception {
		// Set before processing starts, so reporters created during it carry this user for the
		// automatic exports.
		this.user = user;
		doPostProcessing(fetch);
	}

	@Override
	protected CmReporter getNewReporter(CmReporter.Mode mode) {
		return new CmReporterApi(mode, logger, encrypt, user, getReportHandlers());
	}

	@Override
	protected List<StatementBookingReportHandler> getReportHandlers() {
		// No booking report handlers are given to the reporter, so reporting goes to the log only.
		return Collections.emptyList();
	}
}
