/*
 * Renders payment data into PDFs and CSV files and checks the output by its text. Each test opens
 * a PaymentWorkspace in the JUnit temporary directory and stores the records the printers read:
 * sends, signed, open and periodic payments, and bookings. It then hands a BLDocument built by pdf
 * to a printer, and text reads the finished file back with PDFBox so the test can assert on
 * substrings. The overview printers and CSV exports are subclassed anonymously, with hook methods
 * overridden to return fixed values. CSV files are read back line by line to check row counts and
 * locale formatting.
 */
package de.garvovio.banking.payments.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.CountriesLoader;
import de.garvovio.banking.api.dta.DTAZVPaymentCsvExport;
import de.garvovio.banking.api.dta.DtazvDetailsPrinter;
import de.garvovio.banking.api.mt101.MT101DetailsPrinter;
import de.garvovio.banking.api.sepa.SEPAPaymentDataCsvExport;
import de.garvovio.banking.api.sepa.SepaDetailsPrinter;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.dta.api.DtazvPaymentPrinter;
import de.garvovio.banking.mt101.api.MT101PaymentPrinter;
import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.banking.sepa.api.SepaApi;
import de.garvovio.banking.sepa.api.SepaPaymentPrinter;
import de.garvovio.format.dta.DTAReader;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.swift.mt101.MT101Extractor;
import de.garvovio.format.swift.mt101.MT101PaymentData;
import de.garvovio.pdf.BLDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.List;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Payment PDFs (SEPA, MT101, DTAZV), the open, signed and periodic payment overviews and
 * their CSV exports.
 */
class PaymentPrintersTest {

	/**
	 * JUnit injects a separate temporary directory for each test. The workspace, PDFs, CSVs and
	 * copied resources all go under it, so tests never see each other's files.
	 */
	@TempDir
	Path dir;

	/**
	 * Fails the test if the PDF has no pages, then returns the text of all pages. The
	 * try-with-resources closes the document even when the assertion fails.
	 */
	private static String text(File pdf) throws Exception {
		try (PDDocument doc = Loader.loadPDF(pdf)) {
			assertTrue(doc.getNumberOfPages() > 0);
			return new PDFTextStripper().getText(doc);
		}
	}

	/**
	 * A document callback that may throw checked exceptions, so printer calls that declare them
	 * can be passed as lambdas.
	 */
	interface Printing {
		void print(BLDocument document) throws Exception;
	}

	/**
	 * The document is built on a stream to the named file with an A4 layout and German locale. It
	 * is closed inside the try, so it is closed before its output stream, and only then is the
	 * file returned for reading.
	 */
	private File pdf(String name, Printing printing) throws Exception {
		File file = dir.resolve(name).toFile();
		try (OutputStream out = new FileOutputStream(file)) {
			BLDocument document = Util.createBLDocument(out, BLDocument.PageLayout.A4, name, false, Locale.GERMAN);
			printing.print(document);
			document.close();
		}
		return file;
	}

	/**
	 * Prints one payment each of SEPA, MT101 and DTAZV, all backed by the same Send record, and
	 * looks for names from the parsed resource files in the text.
	 */
	@Test
	void paymentPdfs() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			Send send = ws.send("CCT", "A001", null);
			// Uses the first payment parsed from the pain.001 resource; the same data is used by
			// later tests, which rely on it holding three payments.
			SEPAPaymentData sepa = GeneralSEPAExtractor.getPaymentsFromCCT(PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml")).get(0);
			SignedPayment signed = new SignedPayment();
			signed.setSend(send);
			signed.setAccount(ws.account);
			// The signed payment is saved before printing. The SEPA printer receives both this
			// stored record and the parsed payment data.
			signed.save();
			File sepaPdf = pdf("sepa.pdf", d -> new SepaPaymentPrinter(Locale.GERMAN, SepaApi.CCT).printPayment(d, signed, sepa, "E2E-1", true));
			String text = text(sepaPdf);
			// Passing the whole extracted text as the failure message shows what the PDF actually
			// contains when an expected string is missing.
			assertTrue(text.contains("Erika Mustermann") && text.contains("DE02 1001 0010 9307 1186 03") && text.contains("A001"), text);

			// Takes the first payment of the first logical file in the MT101 resource.
			MT101PaymentData mt101 = new MT101Extractor().getLogicalFiles(PaymentWorkspace.resource("/de/garvovio/format/swift/mt101/payments.mt101"))
					.get(0).getPayments().get(0);
			text = text(pdf("mt101.pdf", d -> new MT101PaymentPrinter(Locale.GERMAN).printPayment(d, send, mt101, "TX-1")));
			assertTrue(text.contains("Jean Dupont"), text);

			// Reads a single payment record from the DTAZV resource. The printer gets the country
			// list for the locale and the send.
			DTAZVPayment dtazv = DTAZVPayment.readFrom(new DTAReader(PaymentWorkspace.resource("/de/garvovio/format/dta/payments.dtazv")));
			text = text(pdf("dtazv.pdf", d -> new DtazvPaymentPrinter(Locale.GERMAN, CountriesLoader.getInstance(Locale.GERMAN), "AZV", send)
					.printPayment(d, dtazv, "1")));
			assertTrue(text.contains("ACME GMBH"), text);
		}
	}

	/**
	 * The booking linked to the signed payment must show up with both dates in German
	 * day.month.year form, e.g. 2025-03-18 prints as 18.03.2025 and 2025-03-19 as 19.03.2025.
	 */
	@Test
	void aBookedPaymentShowsItsBookingAndValueDate() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// The booking needs a statement on the same account, so the statement is created and
			// saved first.
			CmStatement statement = CmStatement.createStatement("S-1", CmStatement.Type.MT940, ws.account);
			statement.save();
			CmBooking booking = new CmBooking();
			booking.setStatement(statement);
			booking.setAccount(ws.account);
			booking.setAmount(new BigDecimal("-100.00"));
			booking.setBookingDate(Date.valueOf("2025-03-18"));
			booking.setValueDate(Date.valueOf("2025-03-19"));
			// Saved before the signed payment that references it through setBooking.
			DB.save(booking);
			SignedPayment signed = new SignedPayment();
			signed.setSend(ws.send("CCT", "A001", null));
			signed.setAccount(ws.account);
			signed.setBooking(booking);
			signed.save();
			SEPAPaymentData sepa = GeneralSEPAExtractor.getPaymentsFromCCT(PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml")).get(0);
			String text = text(pdf("booked.pdf", d -> new SepaPaymentPrinter(Locale.GERMAN, SepaApi.CCT).printPayment(d, signed, sepa, "E2E-1", true)));
			assertTrue(text.contains("18.03.2025") && text.contains("19.03.2025"), text);
		}
	}

	/**
	 * Stores one open, one signed and one periodic payment. Each is printed in its table overview
	 * and exported to CSV, and each output must contain the recipient name.
	 */
	@Test
	void overviewsAndCsvExports() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// The workspace helper builds the open payment. Recipient account and order type are
			// added afterwards, and the record is saved with the workspace user.
			OpenPayment open = ws.openPayment(PmtType.SEPA_TRANSFER, true, "Erika Mustermann", "100.00", null, null);
			open.setRecipientAccount("DE02100100109307118603");
			open.setOrderType("CCT");
			open.save(ws.user, false);
			SignedPayment signed = new SignedPayment();
			signed.setSend(ws.send("CCT", "A001", null));
			signed.setAccount(ws.account);
			signed.setPmtType(PmtType.SEPA_TRANSFER);
			signed.setRecipient("Max Mustermann");
			signed.setAmount(new java.math.BigDecimal("1.50"));
			signed.setAmountCurrency("EUR");
			signed.save();
			PeriodicPayment periodic = new PeriodicPayment();
			periodic.setBank(ws.bank);
			periodic.setAccount(ws.account);
			periodic.setPmtType(PmtType.SEPA_TRANSFER);
			periodic.setOrderType("CCT");
			periodic.setCredit(true);
			periodic.setRecipient("Hans Meier");
			periodic.setAmount(new java.math.BigDecimal("250.00"));
			periodic.setAmountCurrency("EUR");
			periodic.setExecutionInterval(PeriodicPayment.ExecutionInterval.MONTHLY);
			periodic.save(ws.user, false);

			// The hooks are answered with fixed values: no salary payment, and the stored
			// recipient account as the account text. print returns the PDF it wrote. The payment
			// is reloaded by id, so the printer sees the record as it comes back from the
			// database.
			File openPdf = new OpenPaymentsTableOverviewPrinter(ws.user, Locale.GERMAN, PaymentWorkspace.QUIET) {
				protected boolean isSalaryPayment(OpenPayment payment) {
					return false;
				}

				protected String getRecipientAccountRepresentation(OpenPayment payment) {
					return payment.getRecipientAccount();
				}
			}.print(List.of(OpenPayment.findById(open.getId())));
			assertTrue(text(openPdf).contains("Erika Mustermann"));
			// Same pattern for signed payments. This printer also asks for an order type and an
			// order state, answered here with CCT and an empty string.
			File signedPdf = new SignedPaymentsTableOverviewPrinter(ws.user, Locale.GERMAN, PaymentWorkspace.QUIET) {
				protected boolean isSalaryPayment(SignedPayment payment) {
					return false;
				}

				protected String getPaymentOrderType(SignedPayment payment) {
					return "CCT";
				}

				protected String getOrderState(SignedPayment payment) {
					return "";
				}

				protected String getRecipientAccountRepresentation(SignedPayment payment) {
					return payment.getRecipientAccount();
				}
			}.print(List.of(signed));
			assertTrue(text(signedPdf).contains("Max Mustermann"));
			// Periodic payments need the salary, state and account hooks; the record is again
			// reloaded by id before printing.
			File periodicPdf = new PeriodicPaymentsTableOverviewPrinter(ws.user, Locale.GERMAN, PaymentWorkspace.QUIET) {
				protected boolean isSalaryPayment(PeriodicPayment payment) {
					return false;
				}

				protected String getOrderState(PeriodicPayment payment) {
					return "";
				}

				protected String getRecipientAccountRepresentation(PeriodicPayment payment) {
					return payment.getRecipientAccount();
				}
			}.print(List.of(PeriodicPayment.findById(periodic.getId())));
			assertTrue(text(periodicPdf).contains("Hans Meier"));

			File csv = dir.resolve("open.csv").toFile();
			// One open payment gives exactly two lines, with the payment's row as the second one.
			new OpenPaymentsTableCsvExport(Locale.GERMAN, true, false) {
				protected String getPaymentTypeDescription(OpenPayment payment) {
					return "SEPA";
				}

				protected boolean isSalaryPayment(OpenPayment payment) {
					return false;
				}
			}.write(csv, List.of(OpenPayment.findById(open.getId())));
			List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
			assertEquals(2, lines.size(), lines.toString());
			// The German locale writes the amount with a decimal comma: 100.00 appears as 100,00.
			assertTrue(lines.get(1).contains("Erika Mustermann") && lines.get(1).contains("100,00"), lines.toString());
			csv = dir.resolve("signed.csv").toFile();
			// The state hook returns a fixed text, so the export needs no real order state.
			new SignedPaymentsTableCsvExport(Locale.GERMAN, true) {
				protected String getState(SignedPayment item) {
					return "ok";
				}
			}.write(csv, List.of(signed));
			assertTrue(Files.readString(csv.toPath()).contains("Max Mustermann"));
			csv = dir.resolve("periodic.csv").toFile();
			// Periodic payments need the salary flag and a type description, both fixed here.
			new PeriodicPaymentTableCsvExport(Locale.GERMAN, true) {
				protected boolean isSalaryPayment(PeriodicPayment payment) {
					return false;
				}

				protected String getPaymentTypeDescription(PeriodicPayment payment) {
					return "SEPA";
				}
			}.write(csv, List.of(PeriodicPayment.findById(periodic.getId())));
			assertTrue(Files.readString(csv.toPath()).contains("Hans Meier"));
		}
	}

	/**
	 * Copies a classpath resource into the temporary directory under its last path segment, for
	 * printers that take a File instead of a stream. Files.copy without a replace option fails if
	 * that name already exists, so each resource can be copied only once per test.
	 */
	private File resourceFile(String resource) throws Exception {
		File file = dir.resolve(resource.substring(resource.lastIndexOf('/') + 1)).toFile();
		try (java.io.InputStream in = PaymentWorkspace.resource(resource)) {
			Files.copy(in, file.toPath());
		}
		return file;
	}

	/**
	 * The four detail printers write one after another into a single PDF. One expected string from
	 * each resource must appear in the combined text.
	 */
	@Test
	void orderFileDetailsAndPaymentCsv() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			File cct = resourceFile("/de/garvovio/format/ticket/cct.pain.001.001.09.xml");
			File cdd = resourceFile("/de/garvovio/format/ticket/cdd.pain.008.001.08.xml");
			File mt101 = resourceFile("/de/garvovio/format/swift/mt101/payments.mt101");
			File dtazv = resourceFile("/de/garvovio/format/dta/payments.dtazv");
			String text = text(pdf("details.pdf", d -> {
				SepaDetailsPrinter.addCreditToDocument(cct, d, true, Locale.GERMAN, ws.user);
				SepaDetailsPrinter.addDebitToDocument(cdd, d, true, Locale.GERMAN, ws.user);
				MT101DetailsPrinter.addToDocument(mt101, d, true, Locale.GERMAN);
				DtazvDetailsPrinter.printPaymentInformation(dtazv, d, Locale.GERMAN, true);
			}));
			for (String expected : new String[] { "Hans Meier", "E2E-DD-2", "John Doe", "DUPONT SA" }) {
				assertTrue(text.contains(expected), expected + " in " + text);
			}
			assertTrue(!text.contains("!"), text);

			File csv = dir.resolve("sepa.csv").toFile();
			// Exports every payment parsed from the pain.001 file. Three payments give four lines,
			// and the fourth, holding the last payment, must carry its recipient and IBAN.
			new SEPAPaymentDataCsvExport(Locale.GERMAN, true, true, false).write(csv,
					GeneralSEPAExtractor.getPaymentsFromCCT(PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml")));
			List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
			assertEquals(4, lines.size());
			assertTrue(lines.get(3).contains("Hans Meier") && lines.get(3).contains("DE02500105170137075030"), lines.toString());
			csv = dir.resolve("dtazv.csv").toFile();
			new DTAZVPaymentCsvExport(Locale.GERMAN).write(csv,
					List.of(DTAZVPayment.readFrom(new DTAReader(PaymentWorkspace.resource("/de/garvovio/format/dta/payments.dtazv")))));
			lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
			// Only a lower bound on the line count is checked; the recipient may appear on any
			// line.
			assertTrue(lines.size() >= 2 && String.join("\n", lines).contains("DUPONT SA"), lines.toString());
		}
	}
}
