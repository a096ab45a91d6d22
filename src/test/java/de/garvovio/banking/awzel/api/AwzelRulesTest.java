/*
 * Tests the AWZEL reporting rules on three levels: which bookings and payments count as
 * reportable, which service codes, countries, ware codes and categories the providers offer and
 * accept, and how entry amounts come out in the XML and CSV reports. Only the booking test builds
 * a database, through TestWorkspace in a fresh temporary directory, and the workspace is stopped
 * after every test. The booking helper saves each booking on its own statement, so the statement
 * type (MT940 or MT942) can vary per booking. The amount tests write into in-memory streams and
 * compare the text they decode.
 */
package de.garvovio.banking.awzel.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.awzel.data.ReportCreationCsvHandler;
import de.garvovio.banking.awzel.data.ReportCreationXmlHandler;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AwzelDikaEntry;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The AWZEL rules: which bookings and payments must be reported, the codes (service codes,
 * countries, ware codes, categories per entry type) and the amounts in the XML and CSV formats.
 */
class AwzelRulesTest {

	/**
	 * JUnit gives each test method its own new directory here; only the booking test starts a
	 * workspace in it.
	 */
	@TempDir
	Path dir;

	@AfterEach
	void stop() {
		// Stopping after each test means a workspace started by one test is not carried over into
		// the next.
		TestWorkspace.stop();
	}

	/**
	 * Creates and saves a new statement of the given type for each booking, and saves that
	 * statement before the booking that points to it. System.nanoTime varies the statement name
	 * from one call to the next.
	 */
	private static CmBooking booking(Account account, CmStatement.Type type, String amount, String currency, String counterIban, String gvc) {
		final CmStatement statement = CmStatement.createStatement("S" + System.nanoTime(), type, account);
		statement.save();
		final CmBooking booking = new CmBooking();
		booking.setStatement(statement);
		booking.setAccount(account);
		booking.setAmount(new BigDecimal(amount));
		booking.setCurrencyCode(currency);
		booking.setCounterPartyAccountNumber(counterIban);
		booking.setGvc(gvc);
		DB.save(booking);
		return booking;
	}

	@Test
	void whichBookingsAndPaymentsAreReported() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account german = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		final Account austrian = TestWorkspace.account(bank, "AT611904300234573201", "EUR");
		final String france = "FR7630006000011234567890189";
		final AwzelReportTest.Bookings bookings = new AwzelReportTest.Bookings();

		// 50000.01 euros is just above the limit, so it is reported.
		assertTrue(bookings.checkBooking(booking(german, CmStatement.Type.MT940, "50000.01", "EUR", france, "166")));
		// up to 50,000 euros, advices, exempt transaction codes, domestic partners, foreign own accounts
		assertFalse(bookings.checkBooking(booking(german, CmStatement.Type.MT940, "-50000.00", "EUR", france, "166")));
		// The same kind of payment on an MT942 statement is not reported, even at 90000 euros.
		assertFalse(bookings.checkBooking(booking(german, CmStatement.Type.MT942, "90000", "EUR", france, "166")));
		assertFalse(bookings.checkBooking(booking(german, CmStatement.Type.MT940, "90000", "EUR", france, "079")));
		assertFalse(bookings.checkBooking(booking(german, CmStatement.Type.MT940, "90000", "EUR", "DE02120300000000202051", "166")));
		assertFalse(bookings.checkBooking(booking(austrian, CmStatement.Type.MT940, "90000", "EUR", france, "166")));
		// foreign currencies count in euros; without a rate the limit is not applied
		assertTrue(bookings.checkBooking(booking(german, CmStatement.Type.MT940, "60000", "USD", france, "166")));
		// With a rate of 1.25 per euro, 60000 USD count as 48000 euros, which is under the limit.
		DB.sqlUpdate("insert into payment_exchange_rate (currency_code, exchange_rate) values (?, ?)").setParameter(1, "USD")
				.setParameter(2, new BigDecimal("1.25")).execute();
		final CmBooking dollars = booking(german, CmStatement.Type.MT940, "60000", "USD", france, "166");
		assertFalse(bookings.checkBooking(dollars));
		// The amount is changed only in memory, and checkBooking judges the object it is handed:
		// 62500.05 / 1.25 = 50000.04 euros, just above the limit.
		dollars.setAmount(new BigDecimal("62500.05"));
		assertTrue(bookings.checkBooking(dollars));
		// The stored DIKA detail holds whole euros, so 50000.04 becomes 50000.
		assertEquals(50000L, bookings.storeStatementBooking(dollars).getDikaEntry().getAmountInEur());

		final AwzelReportTest.Payments payments = new AwzelReportTest.Payments();
		assertTrue(payments.checkPayment(new AwzelReportTest.Payment(german, france, new BigDecimal("50001"), "EUR", "R", "P")));
		// without an originator account only the recipient's country and the amount decide
		assertTrue(payments.checkPayment(new AwzelReportTest.Payment(null, france, new BigDecimal("50001"), "EUR", "R", "P")));
		// Exactly 50000 is not reported, so the limit must be exceeded, not only reached.
		assertFalse(payments.checkPayment(new AwzelReportTest.Payment(german, france, new BigDecimal("50000"), "EUR", "R", "P")));
		assertFalse(payments.checkPayment(new AwzelReportTest.Payment(german, "DE02120300000000202051", new BigDecimal("90000"), "EUR", "R", "P")));
		assertFalse(payments.checkPayment(new AwzelReportTest.Payment(austrian, france, new BigDecimal("90000"), "EUR", "R", "P")));
	}

	@Test
	void codesAndCategories() {
		// With no category set, null as the prefix gives all five DIKA codes.
		final ServiceCodeProvider dika = new ServiceCodeProvider(AwzelEntry.EntryType.DIKA, TestWorkspace.QUIET, Locale.ENGLISH);
		assertEquals(List.of("500", "501", "502", "503", "600"), dika.getProposals(null).stream().map(d -> d.getServiceCode()).sorted().toList());
		// Category 3 drops 502 from the proposals, and its description then comes back empty; an
		// empty prefix behaves like null.
		dika.setCategory(3);
		assertEquals(List.of("500", "501", "503", "600"), dika.getProposals("").stream().map(d -> d.getServiceCode()).sorted().toList());
		assertEquals(List.of("600"), dika.getProposals("6").stream().map(d -> d.getServiceCode()).toList());
		assertEquals("", dika.getServiceDescription("502"));
		// Transit entries offer only two codes.
		final ServiceCodeProvider transitCodes = new ServiceCodeProvider(AwzelEntry.EntryType.TRANSIT, TestWorkspace.QUIET, Locale.ENGLISH);
		assertEquals(List.of("500", "503"), transitCodes.getProposals(null).stream().map(d -> d.getServiceCode()).sorted().toList());

		// The label joins the ISO code and the English name, and getISOCountryCode reads the code
		// back out of such a label.
		final CountryProvider countries = new CountryProvider(Locale.ENGLISH);
		assertEquals("FR - France", countries.getCountryLabel("FR"));
		assertEquals("FR", countries.getISOCountryCode("FR - France"));
		assertEquals("Germany", countries.getCountryNameByISOCode("DE"));
		final WareCodeProvider wares = new WareCodeProvider(Locale.ENGLISH);
		// Proposals are filtered by the given prefix; 17 ware codes begin with "9".
		assertEquals(17, wares.getProposals("9").size());
		// The long English name is cut off, giving a label of 50 characters followed by an
		// ellipsis.
		assertEquals("84 - Nuclear reactors, boilers, machinery and mech\u2026", wares.getWareLabel("84"));

		// the categories each entry type allows: DIKA 1 to 4, transit 5 and 6
		final AwzelEntry entry = dika(4, 60000, false);
		// A DIKA entry with category 4 passes only once it has a reporter.
		entry.setEntryReporter(AwzelReportTest.reporterOf("12345678"));
		assertTrue(AwzelApi.isEntryValid(entry));
		entry.setCategory(5);
		assertFalse(AwzelApi.isEntryValid(entry));
		// Converting to transit carries the euro amount into the first transit entry, but the
		// entry stays invalid until a ware code is set.
		final AwzelEntry transit = AwzelApi.createNewEntryForConversion(entry, AwzelEntry.EntryType.TRANSIT);
		assertEquals(60000L, transit.getTransitEntries().get(0).getAmountInEur());
		assertFalse(AwzelApi.isEntryValid(transit));
		transit.getTransitEntries().get(0).setWareCode("84");
		assertTrue(AwzelApi.isEntryValid(transit));
	}

	/**
	 * Builds an unsaved DIKA entry with service code 500 and country FR. The purpose holds a euro
	 * sign, an ampersand and angle brackets, so the report tests can check escaping and character
	 * sets.
	 */
	private static AwzelEntry dika(int category, double amount, boolean cancellation) {
		final AwzelEntry entry = new AwzelEntry();
		entry.setType(AwzelEntry.EntryType.DIKA);
		entry.setCategory(category);
		entry.setServiceCode("500");
		entry.setCancellation(cancellation);
		final AwzelDikaEntry detail = new AwzelDikaEntry();
		detail.setPurpose("Fees \u20ac & <more>");
		detail.setCountryCode("FR");
		detail.setAmountInEur(amount);
		entry.setDikaEntry(detail);
		return entry;
	}

	@Test
	void amountsInXmlAndCsv() throws Exception {
		final ByteArrayOutputStream xml = new ByteArrayOutputStream();
		final ReportCreationXmlHandler xmlHandler = new ReportCreationXmlHandler(xml);
		// The reporting month 3 and year 2024 given with each entry come out as 2024-03, and
		// "note" becomes the comment element.
		xmlHandler.startReport(null, null, null, "note");
		// 1499 euros round to 1 thousand; the cancelled 1500 rounds to 2 thousand and is written
		// as -2.
		xmlHandler.addReportEntry(dika(1, 1499.0, false), 3, 2024);
		xmlHandler.addReportEntry(dika(2, 1500.0, true), 3, 2024);
		xmlHandler.endReport();
		// Decoding as ISO-8859-1 shows the euro sign replaced by '?', while the XML escapes & and
		// the angle brackets.
		final String text = xml.toString(StandardCharsets.ISO_8859_1);
		// thousands of euros, rounded; cancellations negative; the euro sign is not in ISO-8859-1
		assertTrue(text.contains("zahlungszweck=\"Fees ? &amp; &lt;more&gt;\">"), text);
		assertTrue(text.contains("<BETRAG land=\"FR\">1</BETRAG>") && text.contains("<BETRAG land=\"FR\">-2</BETRAG>"), text);
		assertTrue(text.contains("<MELDETERMIN>2024-03</MELDETERMIN>") && text.contains("<KOMMENTAR>note</KOMMENTAR>"), text);

		final ByteArrayOutputStream csv = new ByteArrayOutputStream();
		final ReportCreationCsvHandler csvHandler = new ReportCreationCsvHandler(csv);
		// CSV rows need no startReport call. Each row holds category;service
		// code;purpose;country;amount, with no header and no escaping of the purpose.
		csvHandler.addReportEntry(dika(1, 1499.0, false), 3, 2024);
		csvHandler.addReportEntry(dika(3, 1500.0, true), 3, 2024);
		csvHandler.endReport();
		// whole euros; the euro sign survives in ISO-8859-15
		assertEquals("1;500;Fees \u20ac & <more>;FR;1499\n3;500;Fees \u20ac & <more>;FR;-1500\n", csv.toString(Charset.forName("ISO-8859-15")));
	}
}
