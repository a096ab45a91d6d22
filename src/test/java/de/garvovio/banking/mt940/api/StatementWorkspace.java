/*
 * Sets up an H2 banking workspace for MT940 statement tests and runs imports against it. start
 * boots the workspace in a directory, saves a bank on the first tenant and gives the user alice a
 * bank user there. The instance keeps that bank and user, the user's CM preference store and the
 * shared encryption instance for every import. run wraps one import in a transaction and finishes
 * the reporter only after the commit, and importMt940 plugs MT940Processing into it. The static
 * helpers load test resources and look up statements, bookings and accounts for the assertions.
 */
package de.garvovio.banking.mt940.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.BLLogger;

import io.ebean.Transaction;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

/**
 * An H2 workspace started the way the banking service starts, with a bank, a user holding a READY
 * bank user there (so imported accounts are the user's) and the user's statement preferences.
 */
final class StatementWorkspace {

	/**
	 * Shared with TestWorkspace, so workspace and import logging go to the same logger.
	 */
	static final BLLogger QUIET = TestWorkspace.QUIET;

	/** One import: the processing reads the file and reports to the reporter. */
	interface Import {
		void run(CmReporter reporter, InputStream in) throws Exception;
	}

	final BankSettings bank;
	final User user;
	final DatabasePreferenceStore preferences;
	final EncryptData encrypt;

	/**
	 * Private: instances come only from start, after the database is up, because the preference
	 * store and encryption are created here.
	 */
	private StatementWorkspace(BankSettings bank, User user) throws Exception {
		this.bank = bank;
		this.user = user;
		this.preferences = new DatabasePreferenceStore(Preference.ApplicationId.CM, user);
		this.encrypt = EncryptData.getInstance();
	}

	static StatementWorkspace start(Path dir) throws Exception {
		TestWorkspace.start(dir.toFile());
		BankSettings bank = new BankSettings();
		// The bank takes the first tenant that the started workspace holds, so start must run on a
		// fresh workspace with at least one tenant.
		bank.setTenant(Tenant.getAllTenants().get(0));
		bank.setDisplayName("Testbank");
		bank.setCountryCode("DE");
		bank.setProtocolVersion("H004");
		bank.save();
		User user = TestWorkspace.user("alice");
		TestWorkspace.bankUser(bank, user, "ALICE");
		return new StatementWorkspace(bank, user);
	}

	/**
	 * Imports in one transaction, then finishes the reporter as the program does after the
	 * commit (value balances, automatic exports).
	 */
	CmReporterApi run(CmReporter.Mode mode, byte[] file, Import importer) throws Exception {
		// The empty list is passed where the reporter takes its further settings, so nothing
		// beyond mode, user and encryption drives the reporter.
		CmReporterApi reporter = new CmReporterApi(mode, QUIET, encrypt, user, Collections.emptyList());
		try (Transaction t = DB.beginTransaction(); InputStream in = new ByteArrayInputStream(file)) {
			importer.run(reporter, in);
			// If the importer throws, commit is skipped, the transaction is closed without it and
			// finishProcessing below never runs.
			t.commit();
		}
		// Runs after the commit so the finishing steps see the stored statements; false is passed
		// through unchanged.
		reporter.finishProcessing(false);
		return reporter;
	}

	CmReporterApi importMt940(byte[] file) throws Exception {
		return run(CmReporter.Mode.IMPORT_STATEMENT, file, (r, in) -> new MT940Processing(bank, r, QUIET, encrypt, preferences).process(in));
	}

	static byte[] resource(String path) throws IOException {
		try (InputStream in = StatementWorkspace.class.getResourceAsStream(path)) {
			// getResourceAsStream returns null for a missing resource; the IOException names the
			// path instead of failing later on a null stream.
			if (in == null) {
				throw new IOException("No resource " + path);
			}
			return in.readAllBytes();
		}
	}

	static CmStatement statement(String uniqueId) {
		// Returns null when no statement has that unique id.
		return DB.find(CmStatement.class).where().eq("uniqueId", uniqueId).findOne();
	}

	static List<CmBooking> bookings(CmStatement s) {
		return CmBooking.findByStatement(s, CmBooking.BookingSorting.UNMODIFIED, false).findList();
	}

	static Account account(String cmIdentification) {
		return DB.find(Account.class).where().eq("cmIdentification", cmIdentification).findOne();
	}

	static void assertAmount(String expected, BigDecimal actual) {
		// compareTo ignores scale, so "1.0" matches 1.00, where BigDecimal.equals would fail; the
		// message is built only on failure.
		assertEquals(0, new BigDecimal(expected).compareTo(actual), () -> expected + " <> " + actual);
	}
}
