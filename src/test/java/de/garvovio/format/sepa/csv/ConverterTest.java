/*
 * Tests the conversion of spreadsheet rows into SEPA XML. FORMAT is written as format.txt and
 * parsed with Format.parseFile, which maps columns to payment fields. The same three-row table is
 * fed in as CSV and as XLSX, converted with a given message id, and the output is read back with
 * GeneralSEPAExtractor. One test runs Converter.main with --nogui while capturing System.err.
 * Another checks that a first CORE debit without a date gets SEPAUtil's earliest execution date
 * from both the CSV and the XLS parser.
 */
package de.garvovio.format.sepa.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.SEPAUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command line refuses to convert without a licence; the conversion behind it turns a
 * CSV and an XLSX file into SEPA XML with a format.txt.
 */
class ConverterTest {

	/**
	 * Fields map to 0-based columns, while DATE names its column by letter, G being the seventh
	 * (Datum); a value after "=" such as =SEPA is a constant, not a column.
	 */
	private static final String FORMAT = """
			[ueberweisungen]
			ORIGINATOR_NAME=0
			ORIGINATOR_IBAN=1
			AMOUNT=2
			RECIPIENT_NAME=3
			RECIPIENT_IBAN=4
			PURPOSE=5
			DATE=G
			CREDIT_TYPE==SEPA
			""";

	/**
	 * The first row is a header, which the conversion must skip, since only two payments come out;
	 * amounts and dates appear in two notations each, and the last row carries umlauts, & and #.
	 */
	private static final String[][] ROWS = {
		{ "Auftraggeber", "IBAN", "Betrag", "Empfaenger", "Empfaenger-IBAN", "Zweck", "Datum" },
		{ "Muster GmbH", "DE02120300000000202051", "12,34", "Erika Mustermann", "DE02100100109307118603", "Rechnung 4711", "15.01.2030" },
		{ "Muster GmbH", "DE02120300000000202051", "7.66", "Müller & Söhne", "DE02100100109307118603", "Rechnung #4712", "2030-01-16" },
	};

	/** A first CORE debit without a DATE column: name, IBAN, amount, debtor, debtor IBAN, mandate, signed, creditor id. */
	private static final String[] FIRST_DEBIT = { "Verein e.V.", "DE02120300000000202051", "25.00", "Erika Mustermann",
			"DE02100100109307118603", "MANDAT-1", "01.01.2020", "DE98ZZZ09999999999" };

	private static Format2 firstDebitFormat() {
		// After column 4 come eleven pipes, which leave ten empty positions before the fields 5, 6
		// and 7, followed by the constants FRST and CORE.
		Format2 format = new Format2("0|1|2|3|4" + "|".repeat(11) + "5|6|7|=FRST|=CORE", null, null);
		format.setSepaVersion(Version.V27);
		return format;
	}

	/**
	 * Takes the first format in the file and sets SEPA version V30, whose character set decides
	 * which characters survive in convertsCsv.
	 */
	private static Format format(Path dir) throws Exception {
		File f = dir.resolve("format.txt").toFile();
		Files.writeString(f.toPath(), FORMAT);
		Format format = Format.parseFile(f).get(0);
		format.setSepaVersion(Version.V30);
		return format;
	}

	/**
	 * Reads the output as a plain credit transfer file, without the container fallback.
	 */
	private static List<SEPAPaymentData> read(File xml) throws Exception {
		try (InputStream in = new FileInputStream(xml)) {
			return GeneralSEPAExtractor.getPaymentsFromCCT(in);
		}
	}

	@Test
	void refusesWithoutLicence(@TempDir Path dir) throws Exception {
		StringBuilder csv = new StringBuilder();
		for (String[] row : ROWS) {
			csv.append(String.join(";", row)).append('\n');
		}
		Files.writeString(dir.resolve("pay.csv"), csv);
		Files.writeString(dir.resolve("format.txt"), FORMAT);
		// System.err is swapped for a buffer and restored in finally, so later output is not lost
		// even if main throws.
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true, StandardCharsets.UTF_8));
		try {
			Converter.main(new String[] { dir.toString(), dir.resolve("out").toString(), "--nogui" });
		} finally {
			System.setErr(err);
		}
		assertTrue(captured.toString(StandardCharsets.UTF_8).contains("NoLicenseException"), captured.toString(StandardCharsets.UTF_8));
		// No XML file may appear in the input directory; try-with-resources closes the directory
		// stream.
		try (var files = Files.list(dir)) {
			assertFalse(files.anyMatch(p -> p.toString().endsWith(".xml")));
		}
	}

	@Test
	void convertsCsv(@TempDir Path dir) throws Exception {
		Format format = format(dir);
		StringBuilder csv = new StringBuilder();
		for (String[] row : ROWS) {
			csv.append(String.join(";", row)).append('\n');
		}
		File in = dir.resolve("pay.csv").toFile();
		Files.writeString(in.toPath(), csv);
		// checkCSVFile has to accept the file before it is converted.
		assertTrue(Converter.checkCSVFile(in, format, true));

		File out = dir.resolve("pay.xml").toFile();
		// "CSV 1" becomes the message id of every payment, as asserted below.
		Converter.convertCSVFile(in, out, format, true, "CSV 1");
		List<SEPAPaymentData> payments = read(out);
		assertEquals(2, payments.size());
		SEPAPaymentData p = payments.get(0);
		assertEquals(0, new BigDecimal("12.34").compareTo(p.getAmount()));
		assertEquals("Erika Mustermann", p.getRecipient());
		assertEquals("DE02100100109307118603", p.getRecipientIban());
		assertEquals("Rechnung 4711", p.getPurpose());
		assertEquals("2030-01-15", new SimpleDateFormat("yyyy-MM-dd").format(p.getExecutionDate()));
		assertEquals("CSV 1", p.getMessageId());
		// SEPA 3.0 keeps umlauts and &, characters outside the set become blanks
		assertEquals("Müller & Söhne", payments.get(1).getRecipient());
		// The "#" in "Rechnung #4712" becomes a blank next to the existing space, giving two
		// spaces.
		assertEquals("Rechnung  4712", payments.get(1).getPurpose());
	}

	@Test
	void missingDebitDateFallsBackToTheFirstDebitLeadTime() throws Exception {
		// The expected date is computed by SEPAUtil for V27, CORE and FRST, so the expectation
		// follows the calendar on the day the test runs.
		Date earliest = SEPAUtil.getEarliestExecutionDate(Version.V27, false, "CORE", "FRST", 1);
		assertEquals(earliest, new SepaCSVFormatParser(firstDebitFormat()).getPaymentData(FIRST_DEBIT, 1).getExecutionDate());

		try (XSSFWorkbook wb = new XSSFWorkbook()) {
			// The XLS row holds the same values as text cells.
			Row row = wb.createSheet("Mai").createRow(0);
			for (int j = 0; j < FIRST_DEBIT.length; j++) {
				row.createCell(j).setCellValue(FIRST_DEBIT[j]);
			}
			assertEquals(earliest, new SepaXLSFormatParser(firstDebitFormat()).getPaymentData(row).getExecutionDate());
		}
	}

	@Test
	void convertsXlsx(@TempDir Path dir) throws Exception {
		Format format = format(dir);
		File in = dir.resolve("pay.xlsx").toFile();
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(in)) {
			Sheet sheet = wb.createSheet("Mai");
			for (int i = 0; i < ROWS.length; i++) {
				Row row = sheet.createRow(i);
				for (int j = 0; j < ROWS[i].length; j++) {
					row.createCell(j).setCellValue(ROWS[i][j]);
				}
			}
			wb.write(out);
		}
		// checkXLS returns the index of the sheet it accepts; 0 is the only sheet.
		int sheet = Converter.checkXLS(in, format, true);
		assertEquals(0, sheet);

		File out = dir.resolve("pay.xml").toFile();
		// Converts that sheet; the header row is skipped again, which leaves two payments.
		Converter.convertXLS(in, sheet, out, format, true, "XLS-1");
		List<SEPAPaymentData> payments = read(out);
		assertEquals(2, payments.size());
		assertEquals(0, new BigDecimal("7.66").compareTo(payments.get(1).getAmount()));
		assertEquals("2030-01-16", new SimpleDateFormat("yyyy-MM-dd").format(payments.get(1).getExecutionDate()));
	}
}
