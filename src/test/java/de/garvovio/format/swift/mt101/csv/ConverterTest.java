/*
 * Drives the CSV and spreadsheet conversion end to end: a Format is built from one line of column
 * letters and constants, Converter checks the input and converts it into MT101 files in a
 * temporary directory, and assertPayments reads those files back with MT101Extractor and compares
 * each payment. The same two payment rows are used as CSV text, as text cells and as numeric
 * cells, so every route must yield the same payments.
 */
package de.garvovio.format.swift.mt101.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.format.swift.mt101.MT101Extractor;
import de.garvovio.format.swift.mt101.MT101LogicalFile;
import de.garvovio.format.swift.mt101.MT101PaymentData;
import de.garvovio.format.swift.mt101.MT101SeqNumberGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A CSV and an XLSX file are converted to MT101 with the column definition of a format.txt; the
 * output is read back with MT101Extractor.
 */
class ConverterTest {

	/**
	 * A header row plus two payments that differ in amount style ("1.250,50" with a thousands
	 * point versus "99,95"), in date style (dd.MM.yyyy versus ISO) and in an empty last column;
	 * the converter must read both to the same kind of result.
	 */
	private static final String[] LINES = {
			"Name;Konto;BIC;Empfaenger;Empfaengerkonto;Empfaengerbank;Betrag;Waehrung;Datum;Zweck;Referenz",
			"Max Mustermann GmbH;DE89370400440532013000;COBADEFFXXX;Jean Dupont;FR7630006000011234567890189;BNPAFRPPXXX;1.250,50;EUR;15.01.2024;Invoice 4711;TX-1",
			"Max Mustermann GmbH;DE89370400440532013000;COBADEFFXXX;John Doe;123456789012;CHASUS33XXX;99,95;USD;2024-01-16;Order 99;" };

	/** ORIGINATOR1-4, account, BICs, RECIPIENT1-4, account, bank, intermediary, amount, currency, counter currency, date, purpose 1-4, reference, fee type */
	private static final String FORMAT_TXT = "A||||B|C|C|=DEUTDEFFXXX|D||||E|F||G|H||I|J||||K|=SHA\n";

	@Test
	void convertsCsvAndXlsxToMT101(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("format.txt"), FORMAT_TXT);
		// Files.readAllLines drops the line terminator, so the Format sees the same line that the
		// other tests get from trim().
		Format format = new Format(Files.readAllLines(dir.resolve("format.txt")).get(0), "de");
		MT101SeqNumberGenerator gen = new MT101SeqNumberGenerator(1, 1, 99, 100);

		File csv = dir.resolve("payments.csv").toFile();
		Files.write(csv.toPath(), List.of(LINES));
		// checkCSVFile must accept the file before it is converted; the bad-amount test below
		// makes it return false.
		assertTrue(Converter.checkCSVFile(csv, format, true));
		List<File> out = Converter.convertCSVFile(csv, format, true, gen, false, true, "UTF-8");
		// The CSV route writes both payments into a single output file.
		assertEquals(1, out.size());
		// With these flags the output starts with a SWIFT {1: basic header block that carries the
		// originator BIC from column C.
		assertTrue(Files.readString(out.get(0).toPath()).startsWith("{1:F01COBADEFFXXXX010"));
		assertPayments(out);

		File xlsx = dir.resolve("payments.xlsx").toFile();
		try (Workbook wb = new XSSFWorkbook(); OutputStream o = new FileOutputStream(xlsx)) {
			sheet(wb);
			wb.write(o);
		}
		// checkXLS returns the index of the sheet to convert, and the workbook has only one sheet,
		// so it is 0.
		int sheet = Converter.checkXLS(xlsx, format, true);
		assertEquals(0, sheet);
		out = Converter.convertXLS(xlsx, sheet, format, true, gen, true, false);
		// one file per logical file: the two payments differ in their execution date
		assertEquals(2, out.size());
		// With these flags the XLSX output uses another envelope: "{-", then the sender BIC, the
		// receiver BIC (the constant DEUTDEFFXXX) and message type 101, each on its own CRLF line.
		assertTrue(Files.readString(out.get(0).toPath()).startsWith("{-\r\nCOBADEFFXXX\r\nDEUTDEFFXXX\r\n101\r\n"));
		assertPayments(out);
	}

	@Test
	void rowWithBadAmountIsNotAccepted(@TempDir Path dir) throws Exception {
		Format format = new Format(FORMAT_TXT.trim(), "de");
		File csv = dir.resolve("bad.csv").toFile();
		// Only the first payment's amount is made unreadable, and that single row is enough to
		// fail the whole check.
		Files.write(csv.toPath(), List.of(LINES[0], LINES[1].replace("1.250,50", "zwölf")));
		assertFalse(Converter.checkCSVFile(csv, format, true));
	}

	@Test
	void numericAmountCellsKeepTheirValue(@TempDir Path dir) throws Exception {
		Format format = new Format(FORMAT_TXT.trim(), "de");
		File xls = dir.resolve("payments.xls").toFile();
		try (Workbook wb = new HSSFWorkbook(); OutputStream o = new FileOutputStream(xls)) {
			Sheet s = sheet(wb);
			// amounts typed into a spreadsheet are stored as numbers
			s.getRow(1).getCell(6).setCellValue(1250.5);
			// Numeric cells must give the same amounts as text cells: 1250.5 and 99.95 are
			// compared in assertPayments exactly as before.
			s.getRow(2).getCell(6).setCellValue(99.95);
			wb.write(o);
		}
		assertEquals(0, Converter.checkXLS(xls, format, true));
		assertPayments(Converter.convertXLS(xls, 0, format, true, new MT101SeqNumberGenerator(1, 1, 99, 100), true, false));
	}

	/**
	 * Writes every LINES entry, header included, as string cells of a new sheet, one row per line
	 * in the same order.
	 */
	private static Sheet sheet(Workbook wb) {
		Sheet s = wb.createSheet();
		for (int i = 0; i < LINES.length; i++) {
			Row r = s.createRow(i);
			// The limit -1 keeps trailing empty fields, so the second payment still gets an empty
			// eleventh cell for its reference.
			String[] v = LINES[i].split(";", -1);
			for (int j = 0; j < v.length; j++) {
				r.createCell(j).setCellValue(v[j]);
			}
		}
		return s;
	}

	private static void assertPayments(List<File> files) throws Exception {
		// Payments are keyed by recipient name, so they are found whatever file or order they come
		// in; two payments with the same name would overwrite each other.
		TreeMap<String, String> found = new TreeMap<>();
		for (File f : files) {
			List<MT101LogicalFile> logicalFiles;
			try (InputStream in = new FileInputStream(f)) {
				logicalFiles = new MT101Extractor().getLogicalFiles(in);
			}
			List<MT101PaymentData> payments = new ArrayList<>();
			logicalFiles.forEach(l -> payments.addAll(l.getPayments()));
			for (MT101PaymentData p : payments) {
				// The fields are joined with spaces, and toPlainString keeps the amount out of
				// exponent form.
				found.put(p.getRecipientName(), p.getSenderBic() + " " + p.getReceiverBic() + " " + p.getOriginatorAccount() + " "
						+ p.getAmount().toPlainString() + " " + p.getCurrency() + " " + p.getRecipientAccount() + " " + p.getRecipientBankCode()
						+ " " + p.getExecutionDate() + " " + p.getFeeType() + " " + p.getPurposeArray()[0]);
			}
		}
		// The expected values trace back to LINES and FORMAT_TXT: "1.250,50" reads as 1250.5,
		// "15.01.2024" becomes the YYMMDD date 240115, the receiver BIC and SHA come from the "="
		// constants, and only the first purpose line is compared.
		assertEquals("COBADEFFXXX DEUTDEFFXXX DE89370400440532013000 1250.5 EUR FR7630006000011234567890189 BNPAFRPPXXX 240115 SHA Invoice 4711",
				found.get("Jean Dupont"));
		// The ISO date "2024-01-16" also ends up as 240116, and the plain account number
		// 123456789012 passes through unchanged.
		assertEquals("COBADEFFXXX DEUTDEFFXXX DE89370400440532013000 99.95 USD 123456789012 CHASUS33XXX 240116 SHA Order 99",
				found.get("John Doe"));
	}
}
