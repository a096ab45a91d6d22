/*
 * Runs the AWZEL reporting chain end to end on a started workspace. Collectors turn a statement
 * booking or payments into AwzelEntry rows, and helpers set category, code and reporter on them. A
 * Run subclass of the report runner then writes the month's report. Payments maps the test's
 * Payment record onto the accessors the payment collector asks for. Run collects errors, counts
 * created-file notifications and answers overwrite prompts from a field. The tests check the XML
 * content and file name, the four CSV files, that exported entries are marked and not reported
 * again, and that a declined overwrite leaves the entries unexported.
 */
package de.garvovio.banking.awzel.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.awzel.PreferenceConstants;
import de.garvovio.banking.awzel.data.ExportFormat;
import de.garvovio.banking.awzel.data.ReportCreationInfo;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AwzelDirInvEntry;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.AwzelExport;
import de.garvovio.banking.database.vo.AwzelParticipantCompany;
import de.garvovio.banking.database.vo.AwzelParticipantContactPerson;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.Currency;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * AWZEL entries collected from statement bookings and payments, reported for a
 * month as the XML file and as the CSV files, and marked exported.
 */
class AwzelReportTest {

	/** A payment as the payment forms hand it to their collector. */
	record Payment(Account account, String recipientIban, BigDecimal amount, String currency, String reference, String purpose) {
	}

	/**
	 * Execution date and signed payment are always null; the recipient country comes from the
	 * recipient IBAN, and the tenant comes through the account's bank.
	 */
	static final class Payments extends PaymentReportCollector<Payment> {
		protected Account getOriginatorAccount(Payment p) {
			return p.account();
		}

		protected java.util.Date getExecutionDate(Payment p) {
			return null;
		}

		protected String getReference(Payment p) {
			return p.reference();
		}

		protected BigDecimal getAmount(Payment p) {
			return p.amount();
		}

		protected Currency getCurrency(Payment p) {
			return Currency.getInstance(p.currency());
		}

		protected String getRecipientISOCountry(Payment p) {
			return AwzelApi.getCountryCodeFromAccountString(null, p.recipientIban());
		}

		protected String getPurpose(Payment p) {
			return p.purpose();
		}

		protected Tenant getTenant(Payment p) {
			return p.account().getBank().getTenant();
		}

		protected SignedPayment getSignedPayment(Payment p) {
			return null;
		}
	}

	/**
	 * No overrides; the tests use the booking collector's own behaviour.
	 */
	static final class Bookings extends StatementBookingReportCollector {
	}

	/** The report run as the report dialog starts it. */
	static final class Run extends ReportCreationRunnerApi {
		/**
		 * errors receives what handleError is given, created counts notifications, and overwrite,
		 * true by default, is the answer to every overwrite prompt.
		 */
		final List<String> errors = new ArrayList<>();
		int created;
		boolean overwrite = true;

		Run(File directory, ReportCreationInfo info, User user, boolean forcePlain) {
			super(directory, info, user, TestWorkspace.QUIET, Locale.ENGLISH, forcePlain);
		}

		protected boolean askToOverwrite(File targetFile) {
			return overwrite;
		}

		protected void notifyListenersForCreatedExportFile() {
			created++;
		}

		protected void handleError(String message) {
			errors.add(message);
		}
	}

	@TempDir
	Path dir;

	@AfterEach
	void stop() {
		TestWorkspace.stop();
	}

	/**
	 * The company is saved before the contact person that refers to it.
	 */
	static AwzelParticipantContactPerson reporter(Tenant tenant) {
		final AwzelParticipantContactPerson person = reporterOf("12345678");
		DB.save(person.getCompany());
		DB.save(person);
		return person;
	}

	/**
	 * Returns unsaved rows; the institute id reappears in the expected XML file name.
	 */
	static AwzelParticipantContactPerson reporterOf(String instituteId) {
		final AwzelParticipantCompany company = new AwzelParticipantCompany();
		company.setInstituteId(instituteId);
		company.setName("Muster & Co GmbH");
		company.setStreet("Hauptstr. 1");
		company.setZipCode("10115");
		company.setTown("Berlin");
		final AwzelParticipantContactPerson person = new AwzelParticipantContactPerson();
		person.setCompany(company);
		person.setSurname("Muster");
		person.setPhone("+49 30 1234");
		person.setEmail("awv@example.org");
		return person;
	}

	/**
	 * Fills in category, service code and reporter, then saves the entry.
	 */
	static AwzelEntry complete(AwzelEntry entry, int category, String serviceCode, AwzelParticipantContactPerson reporter) {
		entry.setCategory(category);
		entry.setServiceCode(serviceCode);
		entry.setEntryReporter(reporter);
		entry.save();
		return entry;
	}

	static CmBooking booking(Account account, String amount, String counterIban, String endToEndId) {
		// Each booking gets its own statement named after its end-to-end id, so bookings never
		// share a statement.
		final CmStatement statement = CmStatement.createStatement("S-" + endToEndId, CmStatement.Type.MT940, account);
		statement.save();
		final CmBooking booking = new CmBooking();
		booking.setStatement(statement);
		booking.setAccount(account);
		booking.setAmount(new BigDecimal(amount));
		booking.setCurrencyCode("EUR");
		booking.setBookingDate(Date.valueOf("2024-05-10"));
		booking.setCounterPartyAccountNumber(counterIban);
		booking.setEndToEndId(endToEndId);
		// The double space is expected as a single one in the XML, as zahlungszweck="Invoice
		// 4711".
		booking.setPurpose("Invoice  4711");
		booking.setGvc("166");
		DB.save(booking);
		return booking;
	}

	@Test
	void statementBookingsAreReportedAsXml() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User user = TestWorkspace.user("alice");
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account account = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		final AwzelParticipantContactPerson reporter = reporter(bank.getTenant());

		final Bookings collector = new Bookings();
		// A debit of 75000.00 to an IBAN starting with FR; the report month is taken from the
		// booking date's year and month.
		final CmBooking booking = booking(account, "-75000.00", "FR7630006000011234567890189", "E2E-1");
		assertTrue(collector.checkBooking(booking));
		final AwzelEntry entry = collector.storeStatementBooking(booking);
		assertEquals("202405", entry.getReportMonth());
		assertEquals("FR", entry.getCountryCode());
		complete(entry, 2, "500", reporter);
		// the same end-to-end id is not collected twice
		assertTrue(!collector.checkBooking(booking));

		final File out = new File(dir.toFile(), "awv");
		final ReportCreationInfo info = new ReportCreationInfo(bank.getTenant(), reporter, null, reporter, null, null, 5, 2024);
		final Run run = new Run(out, info, user, true);
		run.run();
		assertEquals(List.of(), run.errors);
		// The name combines the reporter's institute id 12345678 with the report month 202405.
		final File xml = new File(out, "AWN.P.ERHEBUNG.12345678.202405.xml");
		assertEquals(List.of(xml), run.getResultFiles());
		final String text = Files.readString(xml.toPath(), StandardCharsets.ISO_8859_1);
		assertTrue(text.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n\n<LIEFERUNG-AWZEL xmlns=\"http://www.bundesbank.de/xmw/2003-01-01\""), text);
		assertTrue(text.contains("\n\t\t<MELDETERMIN>2024-05</MELDETERMIN>"), text);
		assertTrue(text.contains("<NAME>Muster &amp; Co GmbH</NAME>"), text);
		assertTrue(text.contains("<DIKAPPOSTEN belegart=\"2\" kennzahl=\"500\" zahlungszweck=\"Invoice 4711\">"), text);
		// The amount 75000.00 is expected as 75, both at the start of betragsref and as the
		// element text.
		assertTrue(text.contains("<BETRAG land=\"FR\" betragsref=\"EUR 75"), text);
		assertTrue(text.contains("\">75</BETRAG>"), text);
		assertTrue(text.endsWith("</LIEFERUNG-AWZEL>\n"), text);
		// One run marks the entry exported, stores one AwzelExport row and sends one notification.
		assertTrue(DB.find(AwzelEntry.class, entry.getId()).isExported());
		assertEquals(1, run.created);
		assertEquals(1, DB.find(AwzelExport.class).findCount());

		// nothing left to report for the month
		final Run again = new Run(out, info, user, true);
		// The entry is already exported, so the second run hands "No entries to export" to
		// handleError.
		again.run();
		assertEquals(List.of("No entries to export"), again.errors);
	}

	@Test
	void xmlReportLeavesNoTempFile() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User user = TestWorkspace.user("alice");
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account account = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		final AwzelParticipantContactPerson reporter = reporter(bank.getTenant());
		complete(new Bookings().storeStatementBooking(booking(account, "-75000.00", "FR7630006000011234567890189", "E2E-1")), 2, "500", reporter);

		final File out = new File(dir.toFile(), "awv");
		// With forcePlain false, the directory afterwards has to hold only the XML report.
		new Run(out, new ReportCreationInfo(bank.getTenant(), reporter, null, reporter, null, null, 5, 2024), user, false).run();
		assertEquals(List.of("AWN.P.ERHEBUNG.12345678.202405.xml"), List.of(out.list()));
	}

	@Test
	void paymentsAreReportedAsFourCsvFiles() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User user = TestWorkspace.user("alice");
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account account = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		final AwzelParticipantContactPerson reporter = reporter(bank.getTenant());
		// The AWZEL preference selects CSV, so the run writes CSV files instead of XML.
		new DatabasePreferenceStore(Preference.ApplicationId.AWZEL, null).setValue(PreferenceConstants.EXPORT_FORMAT, ExportFormat.CSV.name());

		final Payments collector = new Payments();
		final List<AwzelEntry> entries = new ArrayList<>();
		// The four amounts tell the entries apart in the CSV lines; each payment must pass
		// checkPayment before it is stored.
		for (String amount : new String[] { "60000.00", "70000.00", "80000.00", "90000.00" }) {
			final Payment payment = new Payment(account, "GB29NWBK60161331926819", new BigDecimal(amount), "EUR", "REF" + amount, "Licence fee");
			assertTrue(collector.checkPayment(payment));
			entries.add(collector.storePayment(payment));
		}
		complete(entries.get(0), 1, "511", reporter);
		complete(entries.get(1), 3, "700", reporter);
		// Conversion creates a transit entry from the third payment entry, whose original is then
		// deleted; the fourth is converted to a direct-investment entry the same way, leaving four
		// entries.
		final AwzelEntry transit = AwzelApi.createNewEntryForConversion(entries.get(2), AwzelEntry.EntryType.TRANSIT);
		transit.getTransitEntries().get(0).setWareCode("84");
		transit.getTransitEntries().get(0).setWareName("Machinery");
		complete(transit, 5, "510", reporter);
		DB.delete(entries.get(2));
		final AwzelEntry dirinv = AwzelApi.createNewEntryForConversion(entries.get(3), AwzelEntry.EntryType.DIRINV);
		final AwzelDirInvEntry security = dirinv.getDirInvEntries().get(0);
		security.setIsin("GB0002634946");
		security.setLabel("Shares");
		security.setStockNumber(100);
		complete(dirinv, 3, "600", reporter);
		DB.delete(entries.get(3));
		assertTrue(AwzelApi.isEntryValid(transit) && AwzelApi.isEntryValid(dirinv));

		// The payments carry no execution date, and the report is run for the current month and
		// year.
		final LocalDate today = LocalDate.now();
		final File out = new File(dir.toFile(), "awv");
		final Run run = new Run(out, new ReportCreationInfo(bank.getTenant(), reporter, null, reporter, null, null, today.getMonthValue(),
				today.getYear()), user, false);
		run.run();
		assertEquals(List.of(), run.errors);
		final String prefix = String.format("awzel_%04d_%02d_", today.getYear(), today.getMonthValue());
		// Each line holds category, code, purpose, ware name or security label, country and
		// amount, followed by the ware code or by ISIN and stock number.
		assertEquals(List.of(prefix + "services.csv", prefix + "capital.csv", prefix + "transit.csv", prefix + "dirinv.csv"),
				run.getResultFiles().stream().map(File::getName).toList());
		assertEquals("1;511;Licence fee;GB;60000\n", read(new File(out, prefix + "services.csv")));
		assertEquals("3;700;Licence fee;GB;70000\n", read(new File(out, prefix + "capital.csv")));
		assertEquals("5;510;Machinery;GB;80000;84\n", read(new File(out, prefix + "transit.csv")));
		assertEquals("3;600;Shares;GB;90000;GB0002634946;100\n", read(new File(out, prefix + "dirinv.csv")));
		// All four remaining entries are expected to be marked exported.
		assertEquals(4, DB.find(AwzelEntry.class).where().eq("exported", true).findCount());
	}

	@Test
	void declinedCsvOverwriteLeavesTheEntriesUnexported() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User user = TestWorkspace.user("alice");
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account account = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		final AwzelParticipantContactPerson reporter = reporter(bank.getTenant());
		new DatabasePreferenceStore(Preference.ApplicationId.AWZEL, null).setValue(PreferenceConstants.EXPORT_FORMAT, ExportFormat.CSV.name());
		final AwzelEntry entry = complete(new Payments().storePayment(new Payment(account, "GB29NWBK60161331926819", new BigDecimal("60000.00"),
				"EUR", "REF1", "Licence fee")), 1, "511", reporter);

		final LocalDate today = LocalDate.now();
		final File out = new File(dir.toFile(), "awv");
		final File old = new File(out, String.format("awzel_%04d_%02d_services.csv", today.getYear(), today.getMonthValue()));
		out.mkdirs();
		// An existing file with the services CSV name; the run is told to decline overwriting it.
		Files.writeString(old.toPath(), "1;511;Old;FR;55000\n");
		final Run run = new Run(out, new ReportCreationInfo(bank.getTenant(), reporter, null, reporter, null, null, today.getMonthValue(),
				today.getYear()), user, false);
		run.overwrite = false;
		run.run();
		// Declining gives no result files, leaves the old content in place and keeps the entry
		// unexported.
		assertEquals(null, run.getResultFiles());
		assertEquals("1;511;Old;FR;55000\n", read(old));
		assertFalse(DB.find(AwzelEntry.class, entry.getId()).isExported());
	}

	private static String read(File file) throws Exception {
		// Reads the CSV output as ISO-8859-15.
		return Files.readString(file.toPath(), Charsets.LATIN9);
	}

	private static final class Charsets {
		static final java.nio.charset.Charset LATIN9 = java.nio.charset.Charset.forName("ISO-8859-15");
	}
}
