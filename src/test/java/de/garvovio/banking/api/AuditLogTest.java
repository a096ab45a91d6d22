/*
 * Each test starts a fresh workspace in a JUnit temp directory, and it is stopped afterwards. The
 * test then reads back the newest Log row, by descending id, to see what a Logger or AdminLogger
 * call stored. The first test checks both stored languages, the text shown per locale, the
 * separate line AdminLogger sends to its BLLogger, and the cut to the column size. The second
 * checks how the shown text depends on the viewer's salary permission and on the account, and
 * which message kinds a user may list.
 */
package de.garvovio.banking.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Log;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.util.BLLogger;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The audit log (Log rows with English and German text from the Logger bundle)
 * and what each user is shown of an entry.
 */
class AuditLogTest {

	/**
	 * JUnit injects a new temporary directory for each test method.
	 */
	@TempDir
	Path dir;

	@AfterEach
	void stop() {
		// Runs after every test, whether it passed or failed.
		TestWorkspace.stop();
	}

	private static Log last() {
		// Newest row by id; each test calls it right after the call that should have written that
		// row.
		return DB.find(Log.class).orderBy("id desc").setMaxRows(1).findOne();
	}

	@Test
	void adminActionsAreWrittenInEnglishAndGerman() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User admin = TestWorkspace.user("admin");
		admin.setAdmin(true);
		admin.save();
		final List<String> lines = new ArrayList<>();
		// Only info lines are kept; warnings and errors are dropped, so lines.get(0) below is the
		// first info message.
		final AdminLogger adminLogger = new AdminLogger(new BLLogger() {
			public void logInfo(String message) {
				lines.add(message);
			}

			public void logWarning(String message, Throwable t) {
			}

			public void logError(String message, Throwable t) {
			}
		});

		final BankSettings bank = TestWorkspace.bank("Hausbank");
		adminLogger.logBankCreated(admin, bank);
		final Log log = last();
		assertEquals("BANK_CREATED", log.getMessageName());
		assertEquals(admin.getId(), log.getActor().getId());
		assertEquals(bank.getTenant().getId(), log.getTenant().getId());
		assertEquals("Bank \"Hausbank\" (ID=" + bank.getBankId() + ") created", log.getMessageEn());
		assertEquals("Bank \"Hausbank\" (ID=" + bank.getBankId() + ") angelegt", log.getMessageDe());
		// A German locale is given the stored German text, while any other locale, here French,
		// gets the English one.
		assertEquals(log.getMessageDe(), Logger.getMessage(admin, log, Locale.GERMANY));
		assertEquals(log.getMessageEn(), Logger.getMessage(admin, log, Locale.FRENCH));
		// The BLLogger line is not the stored text: it names the actor as well and ends with a
		// period.
		assertEquals("\"admin\" (ID=" + admin.getId() + ") has created bank \"Hausbank\" (ID=" + bank.getBankId() + ").", lines.get(0));

		// the English text stays English where the default locale is German
		final Locale defaultLocale = Locale.getDefault();
		// clearCache drops bundles cached under the old default locale, so the next lookup sees
		// German as the default. The finally block restores both the locale and the cache for the
		// tests that follow.
		Locale.setDefault(Locale.GERMANY);
		ResourceBundle.clearCache();
		try {
			adminLogger.logBankDeleted(admin, bank);
			assertEquals("Bank \"Hausbank\" (ID=" + bank.getBankId() + ") deleted", last().getMessageEn());
		} finally {
			Locale.setDefault(defaultLocale);
			ResourceBundle.clearCache();
		}

		// A tenant setting change puts the setting key and tenant name into the stored text.
		Logger.logPreferenceModifiedDetail(admin, bank.getTenant(), PreferenceConstants.DS_DISPLAY_DETAILS, "true", "false");
		assertEquals("Tenant setting dsDisplayDetails " + bank.getTenant().getName() + " changed from \"true\" to \"false\"", last().getMessageEn());

		// a long parameter is cut to the column size
		Logger.logExecutedCustomSqlQuery(admin, "select " + "x, ".repeat(300) + "y from t");
		// The query alone is over 900 characters (7 for "select ", 300 times the 3 of "x, ", then
		// "y from t"), so the stored English text must stop exactly at MESSAGE_COLUMN_SIZE.
		assertEquals(Logger.MESSAGE_COLUMN_SIZE, last().getMessageEn().length());
		// A cut text still counts as an ordinary entry, not an error log.
		assertFalse(Logger.isErrorLog(last()));
	}

	@Test
	void detailsAreHiddenWithoutAccountOrSalaryPermission() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User admin = TestWorkspace.user("admin");
		admin.setAdmin(true);
		admin.save();
		final User clerk = TestWorkspace.user("clerk");
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account account = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");

		final OpenPayment salary = new OpenPayment();
		salary.setBank(bank);
		salary.setAccount(account);
		// This payment type is the one the salary permission below decides on.
		salary.setPmtType(PmtType.SEPA_CONFIDENTAL_TRANSFER);
		salary.setRecipient("Employee");
		salary.setAmount(new BigDecimal("2500.00"));
		salary.setAmountCurrency("EUR");
		salary.save(admin, false);
		Logger.logOpenPaymentCreated(admin, salary);
		final Log log = last();
		assertTrue(log.getMessageEn().startsWith("Open payment " + salary.getId() + " created (SEPA_CONFIDENTAL_TRANSFER, account "), log.getMessageEn());

		// the default salary permission (partial) shows the details, "no permission" hides them
		assertEquals(log.getMessageEn(), Logger.getMessage(clerk, log, Locale.ENGLISH));
		// Only the clerk's own preference changes. The same Log row now gives the hidden text, so
		// getMessage reads the permission at each call, not when the row was written.
		new DatabasePreferenceStore(Preference.ApplicationId.BANKING, clerk).setValue(PreferenceConstants.SALARY_PERMISSIONS,
				PreferenceConstants.SALARY_PERMISSION.NO.toString());
		// The hidden text keeps only the message name and the reason, in the viewer's language.
		assertEquals("OPEN_PAYMENT_CREATED (details hidden: no permission for salary payments)", Logger.getMessage(clerk, log, Locale.ENGLISH));
		assertEquals("OPEN_PAYMENT_CREATED (Details ausgeblendet: keine Berechtigung f\u00fcr Gehaltszahlungen)",
				Logger.getMessage(clerk, log, Locale.GERMANY));

		// once the account is gone only admins see the details
		Log.deleteByAccount(account, true);
		// Read again after deleteByAccount with true: the row must still exist, since the clerk
		// now gets the no-account reason and the admin the full English text.
		final Log kept = last();
		assertEquals("OPEN_PAYMENT_CREATED (details hidden: no permission for the account)", Logger.getMessage(clerk, kept, Locale.ENGLISH));
		assertEquals(log.getMessageEn(), Logger.getMessage(admin, kept, Locale.ENGLISH));

		// who may list which entries
		assertTrue(Logger.Message.OPEN_PAYMENT_CREATED.canBeSeenByUser(clerk, true));
		// A clerk may list payment entries but not USER_RESET. CLEANUP_CM is refused even to an
		// admin when the flag is true and allowed when it is false.
		assertFalse(Logger.Message.USER_RESET.canBeSeenByUser(clerk, true));
		assertFalse(Logger.Message.CLEANUP_CM.canBeSeenByUser(admin, true));
		assertTrue(Logger.Message.CLEANUP_CM.canBeSeenByUser(admin, false));

		// a salary standing order is hidden alike
		final PeriodicPayment periodic = new PeriodicPayment();
		periodic.setBank(bank);
		periodic.setAccount(account);
		periodic.setPmtType(PmtType.SEPA_CONFIDENTAL_TRANSFER);
		periodic.setRecipient("Employee");
		periodic.setAmount(new BigDecimal("2500.00"));
		periodic.setAmountCurrency("EUR");
		periodic.setExecutionInterval(PeriodicPayment.ExecutionInterval.MONTHLY);
		periodic.save(admin, false);
		Logger.logPeriodicPaymentCreated(admin, periodic);
		// The clerk's NO salary permission is still in force, so a monthly standing order of the
		// same type is hidden with the same reason.
		assertEquals("PERIODIC_PAYMENT_CREATED (details hidden: no permission for salary payments)", Logger.getMessage(clerk, last(), Locale.ENGLISH));
	}
}
