/*
 * Drives statement imports, and the jobs that work on imported data, through StatementWorkspace,
 * which starts an H2 workspace in the temp directory before each test and supplies the bank, user,
 * encryption and preferences every processing class needs. ws.run and ws.importMt940 return the
 * statements an import created, so a second import returning none shows duplicate detection. Later
 * jobs, such as printing, CSV and raw exports, value balances, clean-up and account deletion, read
 * back what the import stored. The connection is shut down after each test.
 */
package de.garvovio.banking.mt940.api;

import static de.garvovio.banking.mt940.api.StatementWorkspace.QUIET;
import static de.garvovio.banking.mt940.api.StatementWorkspace.assertAmount;
import static de.garvovio.banking.mt940.api.StatementWorkspace.account;
import static de.garvovio.banking.mt940.api.StatementWorkspace.bookings;
import static de.garvovio.banking.mt940.api.StatementWorkspace.resource;
import static de.garvovio.banking.mt940.api.StatementWorkspace.statement;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.CmDeleter;
import de.garvovio.banking.api.ProgressMonitorDummy;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AutomaticExport;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmPdfStatement;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Conversion;
import de.garvovio.banking.database.vo.ExportFile;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.mt940.CmPrinter;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.banking.transfer.api.FetchScheduler;
import de.garvovio.format.dta.BundesbankDomesticSwiftItem;
import de.garvovio.format.dta.BundesbankDtaLogicalFile;
import de.garvovio.format.dta.BundesbankSwiftWriter;
import de.garvovio.util.Currency;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The statement jobs on an H2 workspace, as a user runs them: imports, printing,
 * exports, value balances, clean-up.
 */
class StatementJobsTest {

	/**
	 * Classpath root of the sample files for every format.
	 */
	private static final String FORMATS = "/de/garvovio/format/";
	/**
	 * The MT940 samples' bank code and account number, as account() looks the account up.
	 */
	private static final String MT940_ACCOUNT = "10020030/1234567890";
	/**
	 * FROM and TO span every booking date in the samples, so period filters leave nothing out.
	 */
	private static final Date FROM = Date.valueOf("2020-01-01");
	private static final Date TO = Date.valueOf("2030-12-31");

	@TempDir
	Path dir;

	/**
	 * Set anew before each test by start.
	 */
	private StatementWorkspace ws;

	@BeforeEach
	void start() throws Exception {
		ws = StatementWorkspace.start(dir);
	}

	@AfterEach
	void stop() {
		DatabaseConnection.shutdown();
	}

	/**
	 * Extracts all text with PDFBox, closing the document afterwards.
	 */
	private static String pdfText(File pdf) throws Exception {
		try (PDDocument d = Loader.loadPDF(pdf)) {
			return new PDFTextStripper().getText(d);
		}
	}

	private static int pdfPages(File pdf) throws Exception {
		try (PDDocument d = Loader.loadPDF(pdf)) {
			return d.getNumberOfPages();
		}
	}

	@Test
	void mt940WithEmbeddedMt942() throws Exception {
		// The mixed file holds an MT940 statement and an embedded MT942 advice; the import reports
		// one result although both statements are stored.
		byte[] file = resource(FORMATS + "swift/mt940/mixed.sta");
		assertEquals(1, ws.importMt940(file).size());

		// Unique ids combine date, sequence number and type, such as 240108_3_STA.
		CmStatement sta = statement("240108_3_STA");
		// Opening 3200 plus the 75 credit gives the closing 3275.
		assertAmount("3200", sta.getOpeningBalance());
		assertAmount("3275", sta.getClosingBalance());
		assertAmount("75", bookings(sta).get(0).getAmount());
		CmStatement vmk = statement("240109_0_VMK");
		assertEquals(CmStatement.Type.MT942, vmk.getType());
		assertAmount("300", bookings(vmk).get(0).getAmount());
		assertTrue(WorkspaceFileSystem.getFile(sta.getFile()).isFile());
		// value balances after the import: the statement's balance, plus the advice from its day on
		Account a = sta.getAccount();
		assertAmount("3275", CmBalance.getForDate(a, Date.valueOf("2024-01-08")).getValueBalance());
		// From the advice's day on, the value balance stays 3275 while the balance with advice
		// adds its 300, giving 3575.
		CmBalance withAdvice = CmBalance.getForDate(a, Date.valueOf("2024-01-09"));
		assertAmount("3275", withAdvice.getValueBalance());
		assertAmount("3575", withAdvice.getValueBalanceWithAdvice());

		// A second import of the same file creates nothing, and the row counts stay at two.
		assertEquals(0, ws.importMt940(file).size());
		assertEquals(2, DB.find(CmStatement.class).findCount());
		assertEquals(2, DB.find(CmBooking.class).findCount());

		// a later version of the advice becomes its current page, the first one is kept as old
		ws.run(CmReporter.Mode.IMPORT_ADVICE, resource(FORMATS + "swift/mt942/intraday.sta"),
				(r, in) -> new MT942Processing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).process(in));
		// Passing true includes old pages; the first page is flagged old and the later version is
		// current.
		List<CmPage> pages = CmPage.findByStatement(vmk, true);
		assertEquals(List.of(true, false), pages.stream().map(CmPage::isOld).toList());
		// The current page holds the two bookings of the later advice.
		assertEquals(2, CmBooking.findByPage(pages.get(1), null).findCount());
	}

	@Test
	void existingMt942FileImportedWhileOldAdvicesAreDeleted() throws Exception {
		ws.preferences.setValue(CmPreferenceConstants.DELETE_OLD_ADVICES, true);
		File file = new File(WorkspaceFileSystem.CM_DIRECTORY, "intraday.sta");
		file.getParentFile().mkdirs();
		// The file is written encrypted into the CM directory, and importExistingFile reads it
		// from there, so the byte array passed to run is empty.
		try (OutputStream out = ws.encrypt.openOutputStream(file)) {
			out.write(resource(FORMATS + "swift/mt942/intraday.sta"));
		}
		ws.run(CmReporter.Mode.IMPORT_ADVICE, new byte[0],
				(r, in) -> new MT942Processing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).importExistingFile(file));
		// the account has no statement yet, so no booking of the advice is old and it is kept
		assertEquals(2, bookings(statement("240109_0_VMK")).size());
	}

	@Test
	void camtVersions() throws Exception {
		// For each version, four imports run; the TreeMap sorts the keys, so camt.052, camt.053,
		// camt.054 and camt.054 as DTI run in that order.
		for (String version : new String[] { "02", "04", "08" }) {
			Map<String, StatementWorkspace.Import> imports = new TreeMap<>();
			imports.put("camt.052.001." + version, (r, in) -> new Camt052Processing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).process(in));
			imports.put("camt.053.001." + version, (r, in) -> new Camt053Processing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).process(in));
			imports.put("camt.054.001." + version,
					(r, in) -> new Camt054AdviceProcessing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).process(in));
			imports.put("camt.054.001." + version + " as DTI",
					(r, in) -> new Camt054ProcessingApi(ws.bank, r, QUIET, ws.encrypt, ws.preferences, Collections.emptyList()).process(in));
			for (Map.Entry<String, StatementWorkspace.Import> e : imports.entrySet()) {
				// The key's first word names the sample file, so both camt.054 imports read the
				// same file.
				byte[] file = resource(FORMATS + "iso20022/" + e.getKey().split(" ")[0] + ".xml");
				assertEquals(1, ws.run(CmReporter.Mode.IMPORT_STATEMENT, file, e.getValue()).size(), e.getKey());
				// Re-importing the same file must yield no new statement.
				assertEquals(0, ws.run(CmReporter.Mode.IMPORT_STATEMENT, file, e.getValue()).size(), e.getKey() + " again");
			}
		}
		// 02 has no sequence number; 04 and 08 share theirs, so 08 replaced the 04 statement,
		// except for camt.054 single booking files, which are kept by file name
		assertEquals(2, DB.find(CmStatement.class).where().eq("type", CmStatement.Type.CAMT052).findCount());
		assertEquals(2, DB.find(CmStatement.class).where().eq("type", CmStatement.Type.CAMT053).findCount());
		assertEquals(2, DB.find(CmStatement.class).where().eq("type", CmStatement.Type.CAMT054Advice).findCount());
		assertEquals(3, DB.find(CmStatement.class).where().eq("type", CmStatement.Type.CAMT054).findCount());
		// Every sample carries one booking of -12.50 on the same IBAN.
		for (CmStatement s : DB.find(CmStatement.class).findList()) {
			List<CmBooking> list = bookings(s);
			assertEquals(1, list.size(), s.getUniqueId());
			assertAmount("-12.50", list.get(0).getAmount());
			assertEquals("DE89370400440532013000", s.getAccount().getIban());
		}
	}

	@Test
	void automaticCamtImportByIban() throws Exception {
		// The user's HTD account with the sample IBAN is the only account offered to the automatic
		// import.
		Account mine = new Account();
		mine.setBank(ws.bank);
		mine.setIban("DE89370400440532013000");
		mine.setCurrency("EUR");
		mine.setType(Account.Type.HTD);
		mine.save();
		// Two reporters collect the results: the statement-mode one gets camt.053 statements and
		// the DTI-mode one gets camt.054 files.
		CmReporterApi c53 = new CmReporterApi(CmReporter.Mode.IMPORT_STATEMENT, QUIET, ws.encrypt, ws.user, Collections.emptyList());
		CmReporterApi c54 = new CmReporterApi(CmReporter.Mode.IMPORT_DTI, QUIET, ws.encrypt, ws.user, Collections.emptyList());
		Camt05XAutomaticImportProcessing processing = new Camt05XAutomaticImportProcessing(QUIET, ws.encrypt, ws.preferences, Set.of(mine), c53, c54,
				Collections.emptyList());
		String statementXml = new String(resource("/de/garvovio/banking/mt940/statement.camt053.xml"), StandardCharsets.UTF_8);
		for (String xml : new String[] { statementXml, new String(resource(FORMATS + "iso20022/camt.054.001.08.xml"), StandardCharsets.UTF_8) }) {
			// One path is reused: each XML is written to it and then streamed from it.
			File file = dir.resolve("import.xml").toFile();
			Files.writeString(file.toPath(), xml);
			try (InputStream in = Files.newInputStream(file.toPath())) {
				processing.process(in, file);
			}
			assertTrue(processing.importedFileCompletely());
		}
		assertEquals(1, c53.size());
		assertEquals(1, c54.size());
		CmStatement s = DB.find(CmStatement.class).where().eq("type", CmStatement.Type.CAMT053).findOne();
		assertEquals(mine, s.getAccount());
		assertAmount("1750", s.getClosingBalance());
		assertEquals(mine, DB.find(CmStatement.class).where().eq("type", CmStatement.Type.CAMT054).findOne().getAccount());

		// a statement of an account that is not the user's is left out
		File other = dir.resolve("other.xml").toFile();
		// Replacing the IBAN leaves no matching account, so the file is not fully imported and no
		// third statement appears.
		Files.writeString(other.toPath(), statementXml.replace("DE89370400440532013000", "DE02120300000000202051"));
		try (InputStream in = Files.newInputStream(other.toPath())) {
			processing.process(in, other);
		}
		assertFalse(processing.importedFileCompletely());
		assertEquals(2, DB.find(CmStatement.class).findCount());
	}

	/** A Bundesbank online statement (YG2) with one domestic SWIFT credit of 250.00. */
	private static byte[] bundesbankStatement() throws Exception {
		// Builds the file in memory through the writer, so the import runs without a sample
		// resource.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BundesbankSwiftWriter writer = new BundesbankSwiftWriter(out);
		BundesbankDtaLogicalFile lf = new BundesbankDtaLogicalFile("YG2", true, 7, "DT", true, 37040044, 532013000L, null, Date.valueOf("2024-03-04"));
		writer.startLogicalFile(lf);
		writer.write(new BundesbankDomesticSwiftItem(lf, new BigDecimal("250.00"), "103", "REF1", "SREF1", "CRED", new String[] { "ACME GMBH" },
				"DE89370400440532013000", "COBADEFFXXX", new String[] { "MAX MUSTERMANN" }, "DE02120300000000202051", "BYLADEM1001",
				new String[] { "RECHNUNG 4711" }, "SHA"));
		// closeLogicalFile ends the logical file before the bytes are read.
		writer.closeLogicalFile();
		return out.toByteArray();
	}

	@Test
	void cfonbDtausAndBundesbankFiles() throws Exception {
		List<Map.Entry<byte[], StatementWorkspace.Import>> imports = List.of(
				Map.entry(resource(FORMATS + "cfonb120/statement.cfonb120"),
						(r, in) -> new CFONB120Processing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).process(in)),
				Map.entry(resource(FORMATS + "dta/credits-debits.dtaus"),
						(r, in) -> new DTIProcessingApi(ws.bank, r, QUIET, ws.encrypt, ws.preferences, Collections.emptyList()).process(in)),
				Map.entry(bundesbankStatement(), (r, in) -> new BundesbankSwiftProcessingApi(ws.bank, r, "YG2", QUIET, ws.encrypt, ws.preferences,
						Collections.emptyList()).process(in)));
		// The second round imports everything again; the same assertions and the unchanged count
		// of five bookings show that nothing was added.
		for (int round = 0; round < 2; round++) {
			for (Map.Entry<byte[], StatementWorkspace.Import> e : imports) {
				ws.run(CmReporter.Mode.IMPORT_DTI, e.getKey(), e.getValue());
			}
			CmStatement cfonb = DB.find(CmStatement.class).where().eq("type", CmStatement.Type.CFONB120).findOne();
			assertAmount("1000", cfonb.getOpeningBalance());
			assertAmount("987.50", cfonb.getClosingBalance());
			assertAmount("-12.50", bookings(cfonb).get(0).getAmount());
			// the credit file (two payments) and the debit file (one) of the DTAUS file
			List<CmStatement> dti = DB.find(CmStatement.class).where().eq("type", CmStatement.Type.DTI).orderBy("id").findList();
			assertEquals(2, dti.size());
			// toPlainString shows the stored scale of three digits, as the DTI import keeps it.
			assertEquals(List.of("123.450", "1000.000"), bookings(dti.get(0)).stream().map(b -> b.getAmount().toPlainString()).toList());
			assertEquals(List.of("-50.000"), bookings(dti.get(1)).stream().map(b -> b.getAmount().toPlainString()).toList());
			CmStatement yg2 = DB.find(CmStatement.class).where().eq("type", CmStatement.Type.YG2).findOne();
			assertAmount("250", bookings(yg2).get(0).getAmount());
			assertEquals("RECHNUNG 4711", bookings(yg2).get(0).getPurpose());
			// Five bookings: one CFONB, three DTI and one YG2.
			assertEquals(5, DB.find(CmBooking.class).findCount());
		}
	}

	@Test
	void bkaPdfStatementsOfAFetch() throws Exception {
		// The bank's fetch type is set to BKA, so post-processing of BKA fetches stores PDF
		// statements.
		CMBank cmBank = CMBank.get(ws.bank);
		cmBank.setBkaFetchType("BKA");
		cmBank.save();
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(zip); PDDocument pdf = new PDDocument()) {
			pdf.addPage(new PDPage());
			// The entry name carries the date, IBAN, currency and statement number 3 that the
			// assertions read back.
			z.putNextEntry(new ZipEntry("2024-01-31_BKA_DE89370400440532013000_EUR_000003.pdf"));
			pdf.save(z);
			z.closeEntry();
		}
		// stored as the scheduler stores a download
		File bankDir = new File(WorkspaceFileSystem.FETCH_DIR, ws.bank.getUniqueKey());
		bankDir.mkdirs();
		// Stored encrypted in the bank's fetch folder under its unique key, as post-processing
		// expects to find it.
		File fetched = File.createTempFile("BKA_", ".zip", bankDir);
		try (OutputStream out = ws.encrypt.openOutputStream(fetched)) {
			out.write(zip.toByteArray());
		}
		Fetch fetch = new Fetch();
		fetch.setBank(ws.bank);
		fetch.setOrderType("BKA");
		fetch.setFile(WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DATA_FETCHED, fetched, fetched.length(), null, null));
		fetch.save();

		// Runs twice; findOne in Ebean throws if more than one row matches, so the second run must
		// not add a duplicate statement.
		FetchScheduler.doPostProcessing(fetch, null, null);
		FetchScheduler.doPostProcessing(fetch, null, null);
		assertNull(fetch.getError());
		CmPdfStatement pdf = DB.find(CmPdfStatement.class).findOne();
		assertEquals("DE89370400440532013000", pdf.getAccount().getIban());
		assertEquals(3, pdf.getStatementNumber());
		assertEquals(Date.valueOf("2024-01-31"), pdf.getStatementDate());
		try (InputStream in = ws.encrypt.openInputStream(WorkspaceFileSystem.getFile(pdf.getLocalFile()))) {
			// The first four bytes decrypt to %PDF, so the stored file is the PDF and not the zip.
			assertEquals("%PDF", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
		}
	}

	/** A fetch of one PDF entry, stored as the scheduler stores a download; cut short when truncated. */
	private Fetch pdfFetch(String orderType, String entryName, boolean truncated) throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(zip); PDDocument pdf = new PDDocument()) {
			pdf.addPage(new PDPage());
			z.putNextEntry(new ZipEntry(entryName));
			pdf.save(z);
			z.closeEntry();
		}
		byte[] bytes = zip.toByteArray();
		File bankDir = new File(WorkspaceFileSystem.FETCH_DIR, ws.bank.getUniqueKey());
		bankDir.mkdirs();
		File fetched = File.createTempFile(orderType + "_", ".zip", bankDir);
		try (OutputStream out = ws.encrypt.openOutputStream(fetched)) {
			// A truncated fetch keeps only the first half of the zip bytes, e.g. 2000 of 2000
			// become 1000, cutting off the entry.
			out.write(bytes, 0, truncated ? bytes.length / 2 : bytes.length);
		}
		Fetch fetch = new Fetch();
		fetch.setBank(ws.bank);
		fetch.setOrderType(orderType);
		fetch.setFile(WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DATA_FETCHED, fetched, fetched.length(), null, null));
		fetch.save();
		return fetch;
	}

	@Test
	void pdfEntryOfACutDownloadIsStoredByTheNextFetch() throws Exception {
		CMBank cmBank = CMBank.get(ws.bank);
		cmBank.setBkaFetchType("BKA");
		cmBank.save();
		// The same cut-then-complete sequence is checked for both BKA and BKI fetches.
		for (String type : new String[] { "BKA", "BKI" }) {
			String entry = "2024-01-31_" + type + "_DE89370400440532013000_EUR_000003.pdf";
			Fetch cut = pdfFetch(type, entry, true);
			FetchScheduler.doPostProcessing(cut, null, null);
			// The cut download must leave an error on its fetch.
			assertNotNull(cut.getError(), type);
			Fetch again = pdfFetch(type, entry, false);
			FetchScheduler.doPostProcessing(again, null, null);
			assertNull(again.getError(), type);
			// the cut download left no statement behind that would make the entry count as stored
			CmPdfStatement pdf = DB.find(CmPdfStatement.class).where().eq("zipFileName", entry).findOne();
			assertNotNull(pdf.getLocalFile(), type);
			try (InputStream in = ws.encrypt.openInputStream(WorkspaceFileSystem.getFile(pdf.getLocalFile()))) {
				assertEquals("%PDF", new String(in.readNBytes(4), StandardCharsets.US_ASCII), type);
			}
		}
	}

	@Test
	void printStatementsOfAnAccount() throws Exception {
		ws.importMt940(resource(FORMATS + "swift/mt940/statements.sta"));
		File pdf = dir.resolve("statements.pdf").toFile();
		// The printer formats in German; closing it in try-with-resources writes out the PDF.
		try (CmPrinter printer = new CmPrinter(pdf, ws.preferences, true, null, false, Locale.GERMANY)) {
			printer.print(List.of(account(MT940_ACCOUNT)), null, null, null, null, FROM, TO);
		}
		// a new page for each statement
		assertEquals(2, pdfPages(pdf));
		String text = pdfText(pdf);
		assertTrue(text.contains("Statement number 1/1"), text);
		assertTrue(text.contains("Opening balance 1.000,00 EUR"), text);
		assertTrue(text.contains("-150,50 EUR"), text);
		assertTrue(text.contains("Purpose: Gehalt Januar"), text);
		assertTrue(text.contains("Total of 2 bookings:"), text);
	}

	@Test
	void bookingTotalIsFormattedInThePrintersLocale() throws Exception {
		// The default locale is set to US, so a German-formatted total proves the printer uses its
		// own locale; it is restored in finally.
		Locale saved = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			ws.importMt940(resource(FORMATS + "swift/mt940/statements.sta"));
			File pdf = dir.resolve("statements.pdf").toFile();
			try (CmPrinter printer = new CmPrinter(pdf, ws.preferences, true, null, false, Locale.GERMANY)) {
				printer.print(List.of(account(MT940_ACCOUNT)), null, null, null, null, FROM, TO);
			}
			String text = pdfText(pdf);
			// Statement 1 sums -150.50 and 2500.00 to 2349.50, printed as 2.349,50.
			assertTrue(text.contains("Total of 2 bookings: 2.349,50 EUR"), text);
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	void csvAndRawExports() throws Exception {
		ws.importMt940(resource(FORMATS + "swift/mt940/statements.sta"));
		Account a = account(MT940_ACCOUNT);
		Conversion bookingsCsv = new Conversion();
		bookingsCsv.setTenant(Tenant.getAllTenants().get(0));
		bookingsCsv.setName("bookings");
		bookingsCsv.setType(Conversion.Type.BookingType);
		// amount, booking date, purpose, position
		bookingsCsv.setFields("101,103,104,122");
		bookingsCsv.setFieldSeparator(";");
		bookingsCsv.setDateFormat("yyyy-MM-dd");
		bookingsCsv.setIncludeHeader(true);
		bookingsCsv.save();
		File bookingsFile = dir.resolve("bookings.csv").toFile();
		try (Converter c = new Converter(bookingsCsv, bookingsFile, false, ws.preferences, Locale.GERMANY)) {
			for (CmStatement s : DB.find(CmStatement.class).orderBy("id").findList()) {
				c.convert(s);
			}
		}
		// Rows follow statement and booking order, with German decimal commas and the given date
		// format.
		assertEquals(List.of("Amount;Booking date;Purpose;Position", "-150,50;2024-01-02;Strom Januar;1", "2500,00;2024-01-03;Gehalt Januar;2",
				"-49,50;2024-01-04;Kontofuehrung Januar;1", "-100,00;2024-01-05;Retoure;2"), Files.readAllLines(bookingsFile.toPath()));

		Conversion statementsCsv = new Conversion();
		statementsCsv.setTenant(Tenant.getAllTenants().get(0));
		statementsCsv.setName("statements");
		statementsCsv.setType(Conversion.Type.StatementType);
		// number, opening balance, closing balance, count bookings
		statementsCsv.setFields("15,11,9,20");
		statementsCsv.setFieldSeparator(";");
		statementsCsv.save();
		File statementsFile = dir.resolve("statements.csv").toFile();
		try (Converter c = new Converter(statementsCsv, statementsFile, false, ws.preferences, Locale.GERMANY)) {
			// Converting an account over the period returns the number of statements written, here
			// two.
			assertEquals(2, c.convert(new CMAccount(a, ws.user), new de.garvovio.banking.mt940.StatementsPeriodProvider() {
				public Date getStatementsPeriodStartDate() {
					return FROM;
				}

				public Date getStatementsPeriodEndDate() {
					return TO;
				}
			}));
		}
		// Statement 1: 1000 - 150.50 + 2500 = 3349.50; statement 2: 3349.50 - 49.50 - 100 = 3200.
		assertEquals(List.of("1;1000,00;3349,50;2", "2;3349,50;3200,00;2"), Files.readAllLines(statementsFile.toPath()));

		File overview = dir.resolve("overview.csv").toFile();
		new CmOverviewCsvExport(Locale.GERMANY).write(overview, List.of(new CMAccount(a, ws.user)));
		List<String> overviewLines = Files.readAllLines(overview.toPath());
		assertEquals(2, overviewLines.size());
		// The overview has a header and one account row showing the closing balance 3.200,00.
		assertTrue(overviewLines.get(1).contains("3.200,00"), overviewLines.get(1));

		// The booking-balance map is copied into a HashMap before it is given to the export.
		Map<Date, BigDecimal> bookingBalances = new HashMap<>(CmStatement.findBookingBalanceValueDateMap(a));
		File balances = dir.resolve("balances.csv").toFile();
		new BalancesCsvExport(bookingBalances, a, Currency.getInstance("EUR"), Locale.GERMANY).write(balances,
				CmBalance.findByDateRange(a, FROM, TO, true));
		List<String> balanceLines = Files.readAllLines(balances.toPath());
		// On 03.01 the value and booking balances are both 3.349,50, while 04.01 has a value
		// balance but no booking balance, so its last column is empty.
		assertTrue(balanceLines.contains("03.01.2024;3.349,50;;3.349,50"), balanceLines.toString());
		assertTrue(balanceLines.contains("04.01.2024;3.300,00;;"), balanceLines.toString());

		Calendar start = Calendar.getInstance();
		start.setTime(Date.valueOf("2024-01-02"));
		ValueBalancesDataProvider.Data[] data = new ValueBalancesDataProvider(null, start, 3, true, ws.preferences, ProgressMonitorDummy.getInstance())
				.getData(ws.user);
		File lists = dir.resolve("lists.csv").toFile();
		new BalanceListsCsvExport(start.getTime(), 3, true, false, Locale.GERMANY).write(lists, Arrays.asList(data));
		// Over three days from 02.01 the sum row holds 849,50, 3.349,50 and 3.300,00.
		assertEquals("Sum;;849,50;3.349,50;3.300,00", Files.readAllLines(lists.toPath()).get(3));
		// a name with quotes is enclosed, and days before the first balance keep their columns
		a.setName("Konto \"Miete\"");
		a.save();
		start.setTime(Date.valueOf("2023-12-31"));
		data = new ValueBalancesDataProvider(null, start, 3, true, ws.preferences, ProgressMonitorDummy.getInstance()).getData(ws.user);
		new BalanceListsCsvExport(start.getTime(), 3, true, false, Locale.GERMANY).write(lists, Arrays.asList(data));
		// Quotes in the name are doubled and the field enclosed; 31.12.2023 lies before the first
		// balance and stays empty, then 1.000,00 and 849,50 follow.
		assertEquals("\"Konto \"\"Miete\"\" (EUR)\";10020030 / 1234567890;;1.000,00;849,50", Files.readAllLines(lists.toPath()).get(1));

		List<File> files = new ArrayList<>();
		// The zip export takes a file-to-name map; null names are passed for each file.
		Map<File, String> names = new TreeMap<>();
		for (CmStatement s : DB.find(CmStatement.class).orderBy("id").findList()) {
			files.add(WorkspaceFileSystem.getFile(s.getFile()));
			names.put(WorkspaceFileSystem.getFile(s.getFile()), null);
		}
		File raw = dir.resolve("raw.sta").toFile();
		StatementExporter.doExport(ws.encrypt, raw, false, files, QUIET);
		String rawText = Files.readString(raw.toPath(), StandardCharsets.ISO_8859_1);
		// The raw export holds both decrypted statements, read as ISO-8859-1, including the second
		// closing balance of 3200.
		assertTrue(rawText.contains(":28C:1/1") && rawText.contains(":28C:2/1") && rawText.contains(":62F:C240105EUR3200,"), rawText);
		File zip = dir.resolve("raw.zip").toFile();
		StatementExporter.doZipExport(ws.encrypt, zip, false, names, false, false, QUIET);
		try (ZipFile z = new ZipFile(zip)) {
			// The zip holds one entry per statement file.
			assertEquals(2, z.size());
		}
	}

	@Test
	void automaticExportAfterImport() throws Exception {
		File target = dir.resolve("export").toFile();
		AutomaticExport pdf = new AutomaticExport();
		pdf.setTenant(Tenant.getAllTenants().get(0));
		pdf.setName("pdf");
		pdf.setType(AutomaticExport.Type.STATEMENT);
		pdf.setActive(true);
		pdf.setDirectory(target.getPath());
		// The pattern fills in account and statement number, giving names like
		// 10020030_1234567890_1.pdf.
		pdf.setPattern("$(ACCOUNT)_$(STATEMENT).pdf");
		pdf.setConvertToPdf(true);
		pdf.save();
		Conversion conversion = new Conversion();
		conversion.setTenant(Tenant.getAllTenants().get(0));
		conversion.setName("amounts");
		conversion.setType(Conversion.Type.BookingType);
		conversion.setFields("101,104");
		conversion.setFieldSeparator(";");
		conversion.save();
		AutomaticExport csv = new AutomaticExport();
		csv.setTenant(Tenant.getAllTenants().get(0));
		csv.setName("csv");
		csv.setType(AutomaticExport.Type.STATEMENT);
		csv.setActive(true);
		csv.setDirectory(target.getPath());
		csv.setPattern("$(EXPORTNAME).csv");
		csv.setConversion(conversion);
		csv.save();
		// the import's reporter runs the active exports of the tenant
		ws.importMt940(resource(FORMATS + "swift/mt940/statements.sta"));

		File first = new File(target, "10020030_1234567890_1.pdf");
		assertEquals(1, pdfPages(first));
		assertTrue(pdfText(first).contains("Strom Januar"));
		assertTrue(new File(target, "10020030_1234567890_2.pdf").isFile());
		// Four lines, one per booking, since this conversion has no header.
		assertEquals(4, Files.readAllLines(new File(target, "csv.csv").toPath()).size());
		// Three export files are recorded: two PDFs and one CSV.
		assertEquals(3, DB.find(ExportFile.class).findCount());

		// the api on its own: the same statements again, appended to the existing files
		AutomaticExporterApi api = new AutomaticExporterApi(List.of(pdf, csv), DB.find(CmStatement.class).findList(), new ArrayList<>(), "export",
				QUIET, ws.encrypt, ws.user);
		// Exporting again with false appends: the first PDF grows to two pages, the CSV to eight
		// lines, and no new ExportFile row is added.
		api.doExport(false);
		assertTrue(api.getExceptions().isEmpty());
		assertEquals(2, pdfPages(first));
		assertEquals(8, Files.readAllLines(new File(target, "csv.csv").toPath()).size());
		assertEquals(3, DB.find(ExportFile.class).findCount());
	}

	@Test
	void valueBalancesRecalculatedAndPrinted() throws Exception {
		ws.importMt940(resource(FORMATS + "swift/mt940/statements.sta"));
		Account a = account(MT940_ACCOUNT);
		// All balances are deleted, so recalculate must rebuild them from the bookings alone.
		DB.find(CmBalance.class).delete();
		ValueBalanceCalculator.recalculate(a);
		// Trace: 1000 - 150.50 = 849.50, + 2500 = 3349.50, - 49.50 = 3300, - 100 = 3200.
		List<CmBalance> balances = CmBalance.findByDateRange(a, FROM, TO, true);
		// the day before the first booking, then one balance per value date
		assertEquals(List.of("2024-01-01 1000.000", "2024-01-02 849.500", "2024-01-03 3349.500", "2024-01-04 3300.000", "2024-01-05 3200.000"),
				balances.stream().map(b -> b.getVauleDate() + " " + b.getValueBalance().toPlainString()).toList());

		String single = pdfText(new ValueBalanceViewPrinter(ws.user, Locale.GERMANY, a, Currency.getInstance("EUR"), QUIET).print(balances, true, false));
		assertTrue(single.contains("02.01.2024 849,50 EUR"), single);
		assertTrue(single.contains("Booking balance 3.200,00 EUR"), single);
		Calendar start = Calendar.getInstance();
		start.setTime(Date.valueOf("2024-01-03"));
		ValueBalancesDataProvider.Data[] data = new ValueBalancesDataProvider(null, start, 3, true, ws.preferences, ProgressMonitorDummy.getInstance())
				.getData(ws.user);
		String all = pdfText(new ValueBalancesViewPrinter(ws.user, Locale.GERMANY, QUIET).print(Arrays.asList(data), start.getTime(), 3, true, false));
		assertTrue(all.contains("05.01.2024"), all);
		assertTrue(all.contains("Sum"), all);
	}

	@Test
	void cleanUpOldStatementsAndDeleteAnAccount() throws Exception {
		// Two sources are imported, MT940 with its advice and a CFONB statement, so clean-up has
		// several types to choose from.
		ws.importMt940(resource(FORMATS + "swift/mt940/mixed.sta"));
		ws.run(CmReporter.Mode.IMPORT_STATEMENT, resource(FORMATS + "cfonb120/statement.cfonb120"),
				(r, in) -> new CFONB120Processing(ws.bank, r, QUIET, ws.encrypt, ws.preferences).process(in));
		File mt940File = WorkspaceFileSystem.getFile(statement("240108_3_STA").getFile());

		// statements older than the default (5 years) are none; older than one year are both
		CmCleanUp cleanUp = new CmCleanUp();
		// findDataToDelete counts by the age set in the preferences, which is five years at first.
		cleanUp.findDataToDelete(ws.preferences);
		assertEquals(0, cleanUp.getCountStatements());
		ws.preferences.setValue(CmPreferenceConstants.CLEAN_STATEMENTS_AGE, 1);
		cleanUp.findDataToDelete(ws.preferences);
		// With an age of one year, the MT940 and CFONB statements are counted, while the MT942
		// advice is not.
		assertEquals(2, cleanUp.getCountStatements());
		assertTrue(cleanUp.doCleanup(ws.preferences, ProgressMonitorDummy.getInstance()));
		assertEquals(List.of(CmStatement.Type.MT942), DB.find(CmStatement.class).findList().stream().map(CmStatement::getType).toList());
		// Clean-up also deletes the statement's file from the workspace.
		assertFalse(mt940File.exists());

		Account a = account(MT940_ACCOUNT);
		// deleteAccount runs inside an explicit transaction that is committed before the checks,
		// and it reports one deleted account.
		try (io.ebean.Transaction t = DB.beginTransaction()) {
			assertEquals(1, CmDeleter.deleteAccount(a, ProgressMonitorDummy.getInstance()));
			t.commit();
		}
		assertEquals(0, DB.find(CmStatement.class).findCount());
		assertEquals(0, DB.find(CmBooking.class).findCount());
		assertEquals(0, DB.find(CmBalance.class).where().eq("account", a).findCount());
	}
}
