/*
 * Reads DTAZV and MT101 sample files into payments through handler subclasses that collect what
 * they get, and imports a periodic payment from a zip that carries a payment file with its
 * schedule and purpose. It checks that the DTAZV and MT101 conversion handlers select a stored
 * converter format for a CSV file and for the same rows in a workbook, and that a missing MT101
 * format is created. A last test reads CSV bytes in a configured charset. Each workspace test uses
 * its own temporary directory and closes the workspace afterwards.
 */
package de.garvovio.banking.payments.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.CsvColumnSeparator;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.ConverterFormat;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.dta.api.DtazvImportHandler;
import de.garvovio.banking.dta.api.DtazvPaymentConversionHandler;
import de.garvovio.banking.mt101.api.MT101PaymentConversionHandler;
import de.garvovio.banking.mt101.api.MT101PaymentImportHandler;
import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.swift.mt101.MT101PaymentData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * DTAZV, MT101 and periodic payment files read into payments; the conversion handlers
 * pick the converter format that fits a CSV file.
 */
class PaymentImportTest {

	/**
	 * A fresh directory per test keeps every workspace's database and files apart.
	 */
	@TempDir
	Path dir;

	/** The originator account of the DTAZV and MT101 samples. */
	private static Account sampleAccount(PaymentWorkspace ws) {
		// Saved at the workspace's bank so the sample files' originator account exists there when
		// they are imported.
		Account account = new Account();
		account.setBank(ws.bank);
		account.setType(Account.Type.HTD);
		account.setIban("DE89370400440532013000");
		account.setBic("COBADEFFXXX");
		account.setGermanBankCode("37040044");
		account.setGermanAccountNumber("532013000");
		account.setCurrency("EUR");
		account.save();
		return account;
	}

	@Test
	void dtazvAndMt101FilesBecomePayments() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			Account account = sampleAccount(ws);
			// A null maximum makes the permission unlimited; the account is passed so the bank
			// user also gets access to it.
			ws.permit("AZV", null, account);
			ws.permit("RFT", null, account);
			List<DTAZVPayment> dtazv = new ArrayList<>();
			List<String> ignored = new ArrayList<>();
			DtazvImportHandler dtazvImport = new DtazvImportHandler(PaymentWorkspace.QUIET) {
				// Each imported DTAZV payment must hold exactly one transaction; it is only
				// collected, not stored.
				protected void createPayment(BankSettings bank, PaymentTransferType.PmtType paymentType, DTAZVPayment imported) {
					assertEquals(1, imported.getTransactions().size());
					dtazv.add(imported);
				}

				protected Account checkForReplaceAccount(List<Account> accounts, int blz, long accountNumber) {
					// Returning null means no replacement account is offered for an unknown one.
					return null;
				}

				// Exceptions are swallowed here, so a failed record shows up only as a missing
				// payment in the count below.
				protected void handleException(Exception e) {
				}

				protected void addIgnoredPayment(String paymentId) {
					ignored.add(paymentId);
				}
			};
			try (InputStream in = PaymentWorkspace.resource("/de/garvovio/format/dta/payments.dtazv")) {
				dtazvImport.readFrom(in, ws.bank, PmtType.DTAZV_TRANSFER, ws.user);
			}
			// The ignored ids are the failure message, so a wrong count shows which payments were
			// skipped.
			assertEquals(2, dtazv.size(), ignored.toString());

			List<MT101PaymentData> mt101 = new ArrayList<>();
			MT101PaymentImportHandler mt101Import = new MT101PaymentImportHandler(PaymentWorkspace.QUIET) {
				protected Account checkForReplaceAccount(List<Account> replaceableAccounts, String bic, String accountNumber) {
					return null;
				}

				protected void createPayment(BankSettings bank, PaymentTransferType.PmtType pmtType, MT101PaymentData data) {
					mt101.add(data);
				}

				protected void addIgnoredPayment(String paymentId) {
					ignored.add(paymentId);
				}
			};
			try (InputStream in = PaymentWorkspace.resource("/de/garvovio/format/swift/mt101/payments.mt101")) {
				mt101Import.readFrom(in, ws.bank, PmtType.MT101_TRANSFER, ws.user);
			}
			// The same ignored list is shared with the DTAZV run, so on failure it can also hold
			// DTAZV ids.
			assertEquals(2, mt101.size(), ignored.toString());
			assertEquals("Jean Dupont", mt101.get(0).getRecipientName());
		}
	}

	@Test
	void periodicPaymentsFromAZipFile() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			File zip = dir.resolve("periodic.zip").toFile();
			try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
					InputStream cct = PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml")) {
				// The schedule and purpose entries share the payment's name 12345.CCT and add a
				// suffix, which is how they are attached to that payment.
				out.putNextEntry(new ZipEntry("12345.CCT"));
				cct.transferTo(out);
				out.putNextEntry(new ZipEntry("12345.CCT.SCHEDULE"));
				// This schedule must come out as a monthly interval whose last execution is
				// 2030-12-31, as asserted below.
				out.write("M1|20300131|20301231||20300131".getBytes());
				out.putNextEntry(new ZipEntry("12345.CCT.PURPOSE"));
				out.write("Miete".getBytes());
			}
			PeriodicPaymentImport<List<SEPAPaymentData>> periodicImport = new PeriodicPaymentImport<>(PaymentWorkspace.QUIET) {
				protected List<SEPAPaymentData> loadPaymentFromStream(InputStream inputStream, PmtType paymentType) throws IOException {
					assertEquals(PmtType.SEPA_TRANSFER, paymentType);
					try {
						return GeneralSEPAExtractor.getPaymentsFromCCT(inputStream);
					} catch (Exception e) {
						// The method may throw only IOException, so the extractor's checked
						// exceptions are wrapped.
						throw new IOException(e);
					}
				}

				protected int storePayments(Map<PeriodicPayment, List<SEPAPaymentData>> importPayments) {
					// The zip gives no bank, account or recipient, so they are set here from the
					// workspace and the first SEPA payment before saving.
					for (Map.Entry<PeriodicPayment, List<SEPAPaymentData>> e : importPayments.entrySet()) {
						PeriodicPayment p = e.getKey();
						p.setBank(ws.bank);
						p.setAccount(ws.account);
						p.setPmtType(PmtType.SEPA_TRANSFER);
						p.setCredit(true);
						p.setRecipient(e.getValue().get(0).getRecipient());
						p.save(ws.user, false);
					}
					// The map size is returned as the number stored, which importFromZipFile
					// passes on and the test expects to be 1.
					return importPayments.size();
				}
			};

			assertEquals(1, periodicImport.importFromZipFile(zip));
			// Reloads the only periodic payment of the user by its id, so the assertions read the
			// stored values.
			PeriodicPayment stored = PeriodicPayment.findById(PeriodicPayment.getDefaultQuery(ws.user, false, false).findList().get(0).getId());
			assertEquals(PeriodicPayment.ExecutionInterval.MONTHLY, stored.getExecutionInterval());
			assertEquals(java.sql.Date.valueOf("2030-12-31").getTime(), stored.getLastExecutionDate().getTime());
			assertEquals("Miete", stored.getGenericPurpose());
			assertEquals("Erika Mustermann", stored.getRecipient());
		}
	}

	@Test
	void conversionHandlersPickTheFittingFormat() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			File csv = dir.resolve("payments.csv").toFile();
			Files.writeString(csv.toPath(), "Name;Konto;BLZ;Empfaenger;Land;IBAN;BIC;Betrag;Waehrung;Zweck\n"
					+ "ACME GmbH;532013000;37040044;Dupont SA;FR;FR7630006000011234567890189;BNPAFRPPXXX;1234,56;EUR;Invoice 1\n");
			// a format for another layout, then the one that fits
			ConverterFormat other = format(ConverterFormat.Type.DTAZV, "0||||3|2");
			// Saved after the other format, as the id check below confirms, so the handler does
			// not pick this one just for being stored first.
			ConverterFormat fitting = format(ConverterFormat.Type.DTAZV, "0||||1|2|=EUR|3||||4|5|6||||||7|8||9");
			DtazvPaymentConversionHandler dtazv = new DtazvPaymentConversionHandler(PaymentWorkspace.QUIET, csv);
			assertTrue(dtazv.canHandle());
			assertEquals(fitting.getId(), dtazv.getConverterFormat(ws.user).getId());
			assertTrue(other.getId() < fitting.getId());

			// the same rows as a workbook: the fitting format and its sheet
			File xlsx = dir.resolve("payments.xlsx").toFile();
			try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
				// An empty first sheet, so the handler has to find the rows on the second one,
				// index 1.
				workbook.createSheet("leer");
				Sheet sheet = workbook.createSheet("Zahlungen");
				int r = 0;
				for (String line : Files.readAllLines(csv.toPath())) {
					Row row = sheet.createRow(r++);
					String[] cells = line.split(";");
					for (int c = 0; c < cells.length; c++) {
						// Every cell is written as text, amounts included, so both files carry the
						// same strings.
						row.createCell(c).setCellValue(cells[c]);
					}
				}
				workbook.write(out);
			}
			dtazv = new DtazvPaymentConversionHandler(PaymentWorkspace.QUIET, xlsx);
			assertTrue(dtazv.canHandle() && dtazv.isExcelFile());
			assertEquals(fitting.getId(), dtazv.getConverterFormat(ws.user).getId());
			assertEquals(1, dtazv.getSheetIndex());
			TableFileReader reader = new TableFileReader(CsvColumnSeparator.SEMICOLON, StandardCharsets.UTF_8, 0);
			reader.readFile(xlsx);
			// With true the header row is skipped: rows[0][3] is "Dupont SA" from the data line,
			// not "Empfaenger".
			String[][] rows = reader.getTableContent(true);
			reader = new TableFileReader(CsvColumnSeparator.SEMICOLON, StandardCharsets.UTF_8, 0);
			reader.readFile(csv);
			// The first data row read from the workbook must equal the one read from the CSV.
			assertEquals(List.of(rows[0]), List.of(reader.getTableContent(true)[0]));
			assertEquals("Dupont SA", rows[0][3]);

			// no MT101 format yet: the default one is stored and checked
			MT101PaymentConversionHandler mt101 = new MT101PaymentConversionHandler(PaymentWorkspace.QUIET, csv);
			assertTrue(mt101.canHandle());
			// The result is not checked; the call matters because it stores the default format,
			// counted next.
			mt101.getConverterFormat(ws.user);
			assertEquals(1, ConverterFormat.findAllByType(ConverterFormat.Type.MT101, ws.user).size());
		}
	}

	@Test
	void aCsvStreamIsReadInTheConfiguredCharset() {
		TableFileReader reader = new TableFileReader(CsvColumnSeparator.SEMICOLON, StandardCharsets.ISO_8859_1, 0);
		// The umlauts are encoded as single ISO-8859-1 bytes, so they decode back only because the
		// reader uses the same charset.
		reader.readCsvFile(new ByteArrayInputStream("M\u00fcller GmbH;K\u00f6ln\n".getBytes(StandardCharsets.ISO_8859_1)));
		// With false no header is skipped, so row 0 is the only line given.
		assertEquals(List.of("M\u00fcller GmbH", "K\u00f6ln"), List.of(reader.getTableContent(false)[0]));
	}

	private static ConverterFormat format(ConverterFormat.Type type, String definition) {
		ConverterFormat format = new ConverterFormat();
		format.setType(type);
		format.setFormat(definition);
		format.setEncoding("UTF-8");
		// The separator and UTF-8 encoding match the CSV written in the test, and
		// setHasHeader(true) matches its header line.
		format.setFieldSeparator(";");
		format.setHasHeader(true);
		format.setTenant(Tenant.getAllTenants().get(0));
		format.save();
		return format;
	}
}
