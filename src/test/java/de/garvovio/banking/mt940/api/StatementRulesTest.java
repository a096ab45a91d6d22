/*
 * Checks the rules of statement import and export on a statement workspace that is made new for
 * each test. An import runs through ws.run with a reporter mode and a lambda that builds the
 * processing class for the format. The results are read back with the workspace helpers statement
 * and bookings, or through DB queries. The tests cover sheets merged into pages, a statement sent
 * again and replaced, collective bookings with children from camt.053 and DTAUS, advice entries in
 * value balances, and CSV export with Converter.
 */
package de.garvovio.banking.mt940.api;

import static de.garvovio.banking.mt940.api.StatementWorkspace.QUIET;
import static de.garvovio.banking.mt940.api.StatementWorkspace.assertAmount;
import static de.garvovio.banking.mt940.api.StatementWorkspace.bookings;
import static de.garvovio.banking.mt940.api.StatementWorkspace.resource;
import static de.garvovio.banking.mt940.api.StatementWorkspace.statement;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.CmDeleter;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Conversion;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.preferences.CmPreferenceConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the statement jobs rest on: how statements are identified and updated, parent and
 * single bookings, balance sums, conversion fields.
 */
class StatementRulesTest {

	/**
	 * Prefix of the samples kept next to this package.
	 */
	private static final String OWN = "/de/garvovio/banking/mt940/";

	@TempDir
	Path dir;

	private StatementWorkspace ws;

	@BeforeEach
	void start() throws Exception {
		// Each test starts a workspace in its own temporary directory, and the @AfterEach shutdown
		// closes its database.
		ws = StatementWorkspace.start(dir);
	}

	@AfterEach
	void stop() {
		DatabaseConnection.shutdown();
	}

	private CmReporterApi importCamt053(byte[] file) throws Exception {
		// A camt.053 file is imported in statement mode.
		return ws.run(CmReporter.Mode.IMPORT_STATEMENT, file, (r, in) -> new Camt053Processing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).process(in));
	}

	private CmReporterApi importDtaus(byte[] file) throws Exception {
		// A DTAUS file is imported in DTI mode, with an empty list as the last argument.
		return ws.run(CmReporter.Mode.IMPORT_DTI, file,
				(r, in) -> new DTIProcessingApi(ws.bank, r, QUIET, ws.encrypt, ws.preferences, Collections.emptyList()).process(in));
	}

	@Test
	void sheetsPagesAndChangedStatements() throws Exception {
		// the two sheets of statement 10 become one statement with two pages
		byte[] sheets = resource(OWN + "sheets.sta");
		ws.importMt940(sheets);
		CmStatement s = statement("250303_10_STA");
		assertTrue(s.isHasPages());
		assertNull(s.getFile());
		List<CmPage> pages = CmPage.findByStatement(s, false);
		assertEquals(2, pages.size());
		// The first page closes at 1600 and the second at the statement's closing balance of 2000.
		assertAmount("1600", pages.get(0).getClosingBalance());
		assertAmount("500", s.getOpeningBalance());
		assertAmount("2000", s.getClosingBalance());
		// sums over the pages
		assertAmount("1523.45", s.getSumCredit());
		assertAmount("-23.45", s.getSumDebit());
		assertAmount("1500", s.getTotalSum());
		assertEquals(3, s.getCountCredit() + s.getCountDebit());
		// positions restart on each page; the statement's bookings are in page order
		assertEquals(List.of("1123.450", "-23.450", "400.000"), bookings(s).stream().map(b -> b.getAmount().toPlainString()).toList());
		// Importing the same file again adds no statement.
		assertEquals(0, ws.importMt940(sheets).size());

		// statement 1 sent again with its second booking dropped replaces the stored one
		String sta = new String(resource("/de/garvovio/format/swift/mt940/statements.sta"), StandardCharsets.ISO_8859_1);
		ws.importMt940(sta.getBytes(StandardCharsets.ISO_8859_1));
		// Removing the credit of 2500 and lowering the closing balance from 3349.50 to 849.50
		// keeps the changed statement consistent.
		String changed = sta.replace(":61:2401030103C2500,00NTRFNONREF\n:86:166?00SEPA GUTSCHRIFT?20SVWZ+Gehalt Januar?30COBADEFFXXX?31DE\n"
				+ "89370400440532013000?32Max Mustermann GmbH\n", "").replace(":62F:C240103EUR3349,50", ":62F:C240103EUR849,50");
		// Only the changed statement counts as imported, and the other statement of the file stays
		// as stored.
		assertEquals(1, ws.importMt940(changed.getBytes(StandardCharsets.ISO_8859_1)).size());
		CmStatement first = statement("240103_1_STA");
		assertAmount("849.50", first.getClosingBalance());
		assertEquals(List.of("-150.500"), bookings(first).stream().map(b -> b.getAmount().toPlainString()).toList());
		assertAmount("0", first.getSumCredit());
		assertEquals(2, bookings(statement("240105_2_STA")).size());
	}

	@Test
	void parentAndSingleBookings() throws Exception {
		// a batch entry of camt.053: the collective booking and its two transactions
		importCamt053(resource(OWN + "statement.camt053.xml"));
		CmStatement camt = statement("240305_12_C53");
		List<CmBooking> list = bookings(camt);
		// The four bookings are the collective booking, its two transactions and one single
		// booking.
		assertEquals(4, list.size());
		CmBooking batch = list.get(0);
		assertTrue(batch.isCollective());
		assertAmount("1000", batch.getAmount());
		assertEquals(List.of(batch, batch), List.of(list.get(1).getParentBooking(), list.get(2).getParentBooking()));
		assertNull(list.get(3).getParentBooking());
		// counted once in the statement's sums and the value balances
		assertAmount("1000", camt.getSumCredit());
		assertAmount("-250", camt.getSumDebit());
		assertAmount("750", CmBalance.getForDate(camt.getAccount(), Date.valueOf("2024-03-04")).getValueBalance());
		assertAmount("1000", CmBalance.getForDate(camt.getAccount(), Date.valueOf("2024-03-03")).getValueBalance());

		// the credit file of a DTAUS file with reference 4711 belongs to the MT940 booking with
		// that reference and its total
		ws.importMt940(resource(OWN + "sheets.sta"));
		CmBooking collective = bookings(statement("250303_10_STA")).get(0);
		byte[] dtaus = resource("/de/garvovio/format/dta/credits-debits.dtaus");
		// Writes the reference 4711 into bytes 76 to 79 of the DTAUS sample, and the DTI statement
		// is then looked up by that reference.
		System.arraycopy("4711".getBytes(StandardCharsets.US_ASCII), 0, dtaus, 76, 4);
		importDtaus(dtaus);
		CmStatement dti = DB.find(CmStatement.class).where().eq("type", CmStatement.Type.DTI).eq("reference1", "4711").findOne();
		// Both bookings of the DTI statement get the MT940 collective booking as parent, and that
		// booking is marked collective.
		assertEquals(List.of(collective, collective), bookings(dti).stream().map(CmBooking::getParentBooking).toList());
		assertTrue(DB.find(CmBooking.class, collective.getId()).isCollective());

		// exported as its single bookings, here also those of other files
		ws.preferences.setValue(CmPreferenceConstants.EXPORT_SINGLE_BOOKINGS_FROM_OTHER_STATEMENTS, true);
		Conversion conversion = new Conversion();
		conversion.setTenant(Tenant.getAllTenants().get(0));
		conversion.setName("amounts");
		conversion.setType(Conversion.Type.BookingType);
		// With this field list each exported line holds one amount in German number format.
		conversion.setFields("101");
		conversion.setFieldSeparator(";");
		conversion.save();
		File csv = dir.resolve("single.csv").toFile();
		try (Converter c = new Converter(conversion, csv, false, ws.preferences, Locale.GERMANY)) {
			c.convert(statement("250303_10_STA"));
			c.convert(camt);
		}
		// Collective bookings are replaced by their children: 1123.45 by 123.45 and the 1000 from
		// the DTAUS file, and the camt batch of 1000 by 600 and 400.
		assertEquals(List.of("123,45", "1000,00", "-23,45", "400,00", "600,00", "400,00", "-250,00"), Files.readAllLines(csv.toPath()));

		// without its single bookings the booking is no longer collective
		try (io.ebean.Transaction t = DB.beginTransaction()) {
			// The deletion runs inside a transaction that is committed, and afterwards the
			// collective flag is cleared.
			CmDeleter.delete(dti);
			t.commit();
		}
		assertFalse(DB.find(CmBooking.class, collective.getId()).isCollective());
	}

	@Test
	void adviceBookingsInValueBalances() throws Exception {
		importCamt053(resource(OWN + "statement.camt053.xml"));
		// Moves the advice sample's dates later and adds a value date equal to its booking date,
		// so it falls after the imported statement.
		String advice = new String(resource("/de/garvovio/format/iso20022/camt.052.001.08.xml"), StandardCharsets.UTF_8)
				.replace("2024-03-01T08:00:00", "2024-03-06T08:00:00")
				.replace("<BookgDt><Dt>2024-03-01</Dt></BookgDt>", "<BookgDt><Dt>2024-03-06</Dt></BookgDt><ValDt><Dt>2024-03-06</Dt></ValDt>");
		StatementWorkspace.Import camt052 = (r, in) -> new Camt052Processing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).process(in);
		// a pending entry is left out (the bank's default)
		ws.run(CmReporter.Mode.IMPORT_ADVICE, advice.replace("<Cd>BOOK</Cd>", "<Cd>PDNG</Cd>").getBytes(StandardCharsets.UTF_8), camt052);
		CmBalance balance = CmBalance.getForDate(statement("240305_12_C53").getAccount(), Date.valueOf("2024-03-06"));
		// With the pending entry left out, the balance with advice stays at 1750.
		assertAmount("1750", balance.getValueBalanceWithAdvice());
		// a booked one counts from its value date on
		ws.run(CmReporter.Mode.IMPORT_ADVICE, advice.getBytes(StandardCharsets.UTF_8), camt052);
		balance = CmBalance.getForDate(statement("240305_12_C53").getAccount(), Date.valueOf("2024-03-06"));
		assertAmount("1750", balance.getValueBalance());
		// The booked advice lowers only the balance with advice by 12.50, from 1750 to 1737.50,
		// while the value balance stays at 1750.
		assertAmount("1737.50", balance.getValueBalanceWithAdvice());
	}

	@Test
	void conversionFields() throws Exception {
		ws.importMt940(resource("/de/garvovio/format/swift/mt940/statements.sta"));
		Conversion conversion = new Conversion();
		conversion.setTenant(Tenant.getAllTenants().get(0));
		conversion.setName("fields");
		conversion.setType(Conversion.Type.BookingType);
		// absolute amount, sign flag, empty, value date, counterparty
		conversion.setFields("102,108,0,105,106");
		conversion.setFieldSeparator(",");
		conversion.setTextSeparator("'");
		conversion.setNumberFormat("#,##0.00");
		conversion.setDateFormat("dd/MM/yy");
		conversion.setIncludeHeader(true);
		conversion.save();
		File csv = dir.resolve("fields.csv").toFile();
		// The first run creates the file and the second appends to it with the same conversion.
		for (boolean append : new boolean[] { false, true }) {
			try (Converter c = new Converter(conversion, csv, append, ws.preferences, Locale.GERMANY)) {
				c.convert(statement("240103_1_STA"));
			}
		}
		// the header once, also when appending; debits flagged C, credits D
		assertEquals(List.of("Absolute amount,Amount sign flag,(empty),Value date,Recipient", "'150,50','C','','02/01/24','Stadtwerke Muster'",
				"'2.500,00','D','','03/01/24','Max Mustermann GmbH'", "'150,50','C','','02/01/24','Stadtwerke Muster'",
				"'2.500,00','D','','03/01/24','Max Mustermann GmbH'"), Files.readAllLines(csv.toPath()));
	}
}
