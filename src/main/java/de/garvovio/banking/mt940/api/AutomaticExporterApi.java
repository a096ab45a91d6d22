/*
 * Runs the automatic export without a user interface. Preferences come from the database store of
 * the CM application for the given user, and progress goes to a dummy monitor. Collected
 * exceptions go to the logger instead of a dialog.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.ProgressMonitorDummy;
import de.garvovio.banking.database.vo.AutomaticExport;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/** Handles the automatic export. */
public class AutomaticExporterApi extends AutomaticExporter {


	public AutomaticExporterApi(Collection<AutomaticExport> exports, List<CmStatement> statements,
			List<CmPage> pages, String ownName, BLLogger logger,
			EncryptData enrcypt, User user) {
		super(exports, statements, pages, ownName, logger, enrcypt, new DatabasePreferenceStore(Preference.ApplicationId.CM, user));
	}

	/** Call to actually do the exports. */
	@Override
	public void doExport(boolean setUser) {
		// Exporting starts only when at least one export is configured and there is at least one
		// statement or page to write.
		if (!exports.isEmpty() && (!statements.isEmpty() || !pages.isEmpty())) {
			work(ProgressMonitorDummy.getInstance());
		}
	}

	@Override
	protected void showMessageDialog(int fileCount, File lastFile) {
	}

	@Override
	protected void handleErrors() {
		// Each exception collected during work is logged with its own message.
		for (Exception e : exceptions)
			logger.logError(e.getMessage(), e);
	}

	public static String getFileTypeText(AutomaticExport.Type type, Locale locale) {
		// Types without a case of their own fall back to the account statements label. A null type
		// throws at the switch.
		switch(type) {
		case STATEMENT: return GeneralMessages.getInstance(locale).ACCOUNT_STATEMENTS;
		case ADVICE: return GeneralMessages.getInstance(locale).ADVICES;
		case BATCHED_TRANSACTION_FILE: return GeneralMessages.getInstance(locale).BATCHED_TRANSACTION_FILES;
		default: return GeneralMessages.getInstance(locale).ACCOUNT_STATEMENTS;
		}
	}

}
