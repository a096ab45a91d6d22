/*
 * Checks Converter's CSV and XLSX paths into DTAZV, using a format.txt written to a temporary
 * directory. Format.parseFile turns the file into a Format, the check methods report whether an
 * input matches it, and the convert methods return the written DTAZV files. Both paths share ROWS
 * and checkDtazv, which reads the output back with DTAZVPayment.readFrom. A last test covers row
 * errors and a file with no data rows.
 */
package de.garvovio.format.dta.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.garvovio.format.csv.CSVConverterException;
import de.garvovio.format.csv.SeqNumberGenerator;
import de.garvovio.format.dta.DTAReader;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.dta.DTAZVTransaction;

/**
 * CSV and XLSX to DTAZV with a format.txt, as the command line converts them once the licence
 * check has passed.
 */
class ConverterTest {

	/**
	 * Numeric values are zero-based column indexes into ROWS; for example, 3 is Empfaenger and 7
	 * is Betrag.
	 */
	private static final String FORMAT = """
			[dtazv]
			ORIGINATOR_NAME=0
			ORIGINATOR_ACCOUNT_NUMBER=1
			ORIGINATOR_BLZ=2
			ORIGINATOR_ACCOUNT_CURRENCY==EUR
			RECIPIENT_NAME=3
			RECIPIENT_COUNTRY=4
			RECIPIENT_ACCOUNT_NUMBER=5
			RECIPIENT_BANK_CODE=6
			AMOUNT=7
			CURRENCY=8
			PURPOSE1=9
			DATE=K
			""";

	/**
	 * A header row and two payments. One has a comma decimal and a spaced IBAN, the other a point
	 * decimal and another currency, so conversion meets both styles.
	 */
	private static final String[][] ROWS = {
		{"Name", "Konto", "BLZ", "Empfaenger", "Land", "IBAN", "BIC", "Betrag", "Waehrung", "Zweck", "Datum"},
		{"ACME GmbH", "532013000", "37040044", "Dupont SA", "FR", "FR76 3000 6000 0112 3456 7890 189", "BNPAFRPPXXX", "1234,56", "EUR", "Invoice 1", "2030-03-05"},
		{"ACME GmbH", "532013000", "37040044", "John Doe", "US", "123456789", "CHASUS33XXX", "500.00", "USD", "Consulting", "2030-03-03"},
	};

	/**
	 * The format file has one [dtazv] section, so exactly one Format is expected.
	 */
	private static Format format(Path dir) throws Exception {
		File f = dir.resolve("format.txt").toFile();
		Files.writeString(f.toPath(), FORMAT);
		List<Format> formats = Format.parseFile(f);
		assertEquals(1, formats.size());
		return formats.get(0);
	}

	private static void checkDtazv(List<File> files) throws Exception {
		assertEquals(1, files.size());
		byte[] dtazv = Files.readAllBytes(files.get(0).toPath());
		// One 256-byte Q record, one 768-byte T record per data row and a 256-byte Z record: 256 +
		// 2 * 768 + 256 = 2048.
		assertEquals(256 + 2 * 768 + 256, dtazv.length);
		DTAZVPayment p = DTAZVPayment.readFrom(new DTAReader(new ByteArrayInputStream(dtazv)));
		assertEquals(37040044, p.getBlz());
		assertEquals(532013000L, p.getCustomerNumber());
		// Names are upper-cased on the way into the file, so ACME-style mixed case comes back in
		// capitals.
		assertEquals("ACME GMBH", p.getOriginator());
		assertEquals(1, p.getSequentialNumber());
		// Q8 holds the earliest execution date of the transactions
		assertEquals("300303", new SimpleDateFormat("yyMMdd").format(p.getExecutionDate()));
		DTAZVTransaction t = p.getTransactions().get(0);
		assertEquals("DUPONT SA", t.getRecipient());
		// The IBAN is stored without spaces and with a leading slash, and 1234,56 comes back as
		// 1234.560.
		assertEquals("/FR7630006000011234567890189", t.getIban());
		assertEquals("BNPAFRPPXXX", t.getBic());
		assertEquals(new BigDecimal("1234.560"), t.getAmount());
		assertEquals("USD", p.getTransactions().get(1).getCurrency());
		// Z record: sum of the integer parts and the count
		assertEquals("000000000001734000000000000002", new String(dtazv, dtazv.length - 251, 30, StandardCharsets.ISO_8859_1));
	}

	@Test
	void csvToDtazv(@TempDir Path dir) throws Exception {
		Format format = format(dir);
		StringBuilder csv = new StringBuilder();
		for (String[] row : ROWS)
			csv.append(String.join(";", row)).append('\n');
		File in = dir.resolve("orders.csv").toFile();
		Files.writeString(in.toPath(), csv);

		// The same file matches the custom format but fails against Format.DEFAULT_FORMAT, so the
		// check depends on the column layout.
		assertTrue(Converter.checkCSVFile(in, format, true));
		assertFalse(Converter.checkCSVFile(in, Format.DEFAULT_FORMAT, true));
		// The generator is built from 1, 1, 99, and the file read back carries sequential number
		// 1.
		checkDtazv(Converter.convertCSVFile(in, format, true, new SeqNumberGenerator(1, 1, 99), false));
	}

	@Test
	void xlsxToDtazv(@TempDir Path dir) throws Exception {
		Format format = format(dir);
		File in = dir.resolve("orders.xlsx").toFile();
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(in)) {
			// The empty first sheet puts the data on sheet index 1, which checkXLS returns and
			// convertXLS is given.
			wb.createSheet("empty");
			Sheet sheet = wb.createSheet("orders");
			for (int r = 0; r < ROWS.length; r++) {
				Row row = sheet.createRow(r);
				for (int c = 0; c < ROWS[r].length; c++)
					row.createCell(c).setCellValue(ROWS[r][c]);
			}
			wb.write(out);
		}
		assertEquals(1, Converter.checkXLS(in, format, true));
		checkDtazv(Converter.convertXLS(in, 1, format, true, new SeqNumberGenerator(1, 1, 99), false));
	}

	@Test
	void rowErrors(@TempDir Path dir) throws Exception {
		Format format = format(dir);
		// neither a BIC nor a bank address
		String[] noBank = ROWS[1].clone();
		noBank[6] = "";
		CSVConverterException e = assertThrows(CSVConverterException.class, () -> format.getPaymentData(noBank, 1));
		assertEquals("Line 2: BIC or bank address missing", e.getMessage());
		// an originator bank code of 7 digits fails the row check
		String[] badBlz = ROWS[1].clone();
		badBlz[2] = "3704004";
		// checkRow returns a text naming failing cells instead of throwing.
		assertTrue(format.checkRow(badBlz).contains("Wrong cell value: '3704004'"));
		// a header-only file gives no DTAZV file
		File in = dir.resolve("header.csv").toFile();
		Files.writeString(in.toPath(), String.join(";", ROWS[0]) + "\n");
		// With no data rows there is nothing to write, so null is returned instead of a list, even
		// with a null generator.
		assertNull(Converter.convertCSVFile(in, format, true, null, false));
	}
}
