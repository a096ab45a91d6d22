/*
 * Renders the items of a DTAZV file, opened through EncryptData, as PDF tables on landscape A4,
 * one table per logical file. printPaymentInformation streams the file into a DTAZVExtractor with
 * a new printer as listener. The extractor calls startLogicalFile, then handleItem per item, then
 * endLogicalFile; these build a title row, column headers, one row per item and the sum rows. A
 * checked failure inside these callbacks is stored in caught, after which later callbacks do
 * nothing. printPaymentInformation rethrows it once the copy has finished.
 */
package de.garvovio.banking.api.dta;

import de.garvovio.banking.api.AmountsSum;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.format.dta.DTAZVExtractor;
import de.garvovio.format.dta.DTAZVItem;
import de.garvovio.format.dta.DTAZVLogicalFile;
import de.garvovio.format.dta.InvalidBankcodeException;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.iban.IbanUtil;
import de.garvovio.io.Streams;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DtazvDetailsPrinter implements DTAZVExtractor.DTAZVListener {

	public static void printPaymentInformation(File file, BLDocument document, Locale locale, boolean pageBreak)
			throws PDFException, IOException, GeneralSecurityException {
		document.setPageSize(BLDocument.PageLayout.A4_LANDSCAPE);
		document.newPage();
		DtazvDetailsPrinter printer = new DtazvDetailsPrinter(document, locale, pageBreak);
		Streams.copy(EncryptData.getInstance().openInputStream(file), new DTAZVExtractor(printer));
		// The callbacks declare no checked exceptions except InvalidFileException, so the stored
		// one is rethrown here with its original type. Any other stored exception is wrapped in a
		// RuntimeException.
		if (printer.caught instanceof PDFException) {
			throw (PDFException) printer.caught;
		} else if (printer.caught instanceof IOException) {
			throw (IOException) printer.caught;
		} else if (printer.caught instanceof GeneralSecurityException) {
			throw (GeneralSecurityException) printer.caught;
		} else if (printer.caught != null) {
			throw new RuntimeException(printer.caught);
		}
	}

	/**
	 * SimpleDateFormat is not thread-safe, so one printer must be driven from a single thread.
	 */
	private final SimpleDateFormat yymmdd = new SimpleDateFormat("yyMMdd");
	private final BLFont font = BLFont.FONT_NORMAL;
	private final BLDocument doc;
	private final Locale locale;
	private final boolean pageBreak;

	private Exception caught;
	private BLTable<?> table;
	/**
	 * Default date for items whose own date is "000000" or unparseable; replaced by each logical
	 * file.
	 */
	private Date executionDateFromQ8;
	private AmountsSum amountsSum;
	private int pos;
	/**
	 * Set once the first table is added. With pageBreak, each later logical file then starts on a
	 * new page, while the first uses the page opened by printPaymentInformation.
	 */
	private boolean addedTable;

	public DtazvDetailsPrinter(BLDocument doc, Locale locale, boolean pageBreak) {
		this.doc = doc;
		this.locale = locale;
		this.pageBreak = pageBreak;
	}

	@Override
	public void startLogicalFile(DTAZVLogicalFile logicalFile) {
		if (caught != null) {
			return;
		}
		try {
			if (pageBreak && addedTable) {
				doc.newPage();
			}
			this.pos = 1;
			amountsSum = new AmountsSum();
			table = PDFCreator.getInstance().createTable(6);
			table.setWidth(100);
			// Relative widths that sum to 1.00: a narrow position column, wide recipient, account
			// and date columns, and narrower purpose and amount columns.
			table.setWidths(new float[] { 0.05f, 0.23f, 0.23f, 0.13f, 0.23f, 0.13f });
			table.setPadding(3);
			table.setHorizontalAlignment(Alignment.ALIGN_CENTER);

			table.addCell(BankingApiMessages.getString(locale, "DtazvDetailsPrinter.tableHeader",
					logicalFile.getOriginatorLine(0), logicalFile.getQ4(), String.valueOf(logicalFile.getOrigBankcode())),
					font, 6, Alignment.ALIGN_LEFT, null, null, BLBorder.NO_BORDER);
			// The larger padding on the empty full-width cell makes it a spacer row below the
			// title; padding then returns to 3 for the following cells.
			table.setPadding(6);
			table.addCell("", font, 6, Alignment.ALIGN_LEFT, null, null, BLBorder.NO_BORDER);
			table.setPadding(3);
			table.addCell(BankingApiMessages.getString(locale, "DtazvDetailsPrinter.pos"), font);
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.recipient"), font);
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.account"), font);
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.purpose"), font);
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.executionDate"), font);
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.amount"), font);
			table.setHeaderRows(2);
			// Parsed last, so a bad Q8 still leaves a built table; the stored ParseException then
			// blocks this file's items and its end.
			executionDateFromQ8 = yymmdd.parse(logicalFile.getQ8());
		} catch (PDFException e) {
			caught = e;
		} catch (ParseException e) {
			caught = e;
		} catch (InvalidBankcodeException e) {
			caught = e;
		}
	}

	@Override
	public void handleItem(DTAZVItem item) {
		// table is null only until the first startLogicalFile has run.
		if (caught != null || table == null) {
			return;
		}

		Currency currency;
		BigDecimal amount;
		String cellText;

		// Code 91 items are summed and shown in EUR, with the item's own currency named in the
		// cell below the amount.
		if ("91".equals(item.getInstructionCode4())) {

			currency = Currency.getInstance("EUR");
			// The raw amount counts thousandths, so 1234500 becomes 1234.5. Dividing by 1000
			// always terminates, so divide needs no rounding mode.
			amount = new BigDecimal(item.getAmount()).divide(new BigDecimal(1000));

			StringBuilder sb = new StringBuilder(PaymentUtils.formatAmount(amount, currency, locale));
			sb.append("\n(");
			sb.append(BankingApiMessages.getString(locale, "GeneralMessages.counterValuePaymentIn"));
			sb.append(' ');
			sb.append(item.getCurrency());
			sb.append(")");
			cellText = sb.toString();

		} else {

			currency = Currency.getInstance(item.getCurrency());
			amount = new BigDecimal(item.getAmount()).divide(new BigDecimal(1000));
			cellText = PaymentUtils.formatAmount(amount, currency, locale);
		}
		amountsSum.addAmount(amount, currency);
		try {
			// Positions count from 1 within each logical file; startLogicalFile resets them.
			table.addCell(String.valueOf(pos++), font, Alignment.ALIGN_CENTER, null);
			table.addCell(StringUtils.getStringFromStringArray(item.getBeneficiary(), "\n"), font, Alignment.ALIGN_LEFT,
					null);
			StringBuilder acc = new StringBuilder(item.getBeneficiaryBIC());
			if (item.getBeneficiaryAccount() != null && item.getBeneficiaryAccount().length() > 0) {
				// The first character is dropped before the IBAN check. A valid IBAN is shown
				// formatted after the BIC; otherwise the raw value, first character included, is
				// appended with no separator.
				if (IbanUtil.checkIban(item.getBeneficiaryAccount().substring(1))) {
					acc.append(" / ").append(IbanUtil.formatIBAN(item.getBeneficiaryAccount().substring(1)));
				} else {
					acc.append(item.getBeneficiaryAccount());
				}
			}
			table.addCell(acc.toString(), font, Alignment.ALIGN_LEFT, null);
			table.addCell(StringUtils.getStringFromStringArray(item.getPurpose(), "\n"), font, Alignment.ALIGN_LEFT,
					null);
			table.addCell(DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
					.format(getExecutionDate(item.getExecutionDate())), font, Alignment.ALIGN_CENTER, null);
			table.addCell(cellText, font, Alignment.ALIGN_RIGHT, null);

		} catch (PDFException e) {
			caught = e;
		}
	}

	@Override
	public void endLogicalFile(DTAZVLogicalFile logicalFile) {
		if (caught != null || table == null) {
			return;
		}
		try {
			// addSumCells may return a different table, so its result replaces the field before
			// the table is added to the document.
			table = amountsSum.addSumCells(table, 6, locale);
			doc.addTable(table);
			addedTable = true;
		} catch (PDFException e) {
			caught = e;
		}
	}

	@Override
	public void handleWarning(InvalidFileException ife) throws InvalidFileException {
		throw ife;
	}

	@Override
	public void consumeError(InvalidFileException ife) throws InvalidFileException {
		throw ife;
	}

	/**
	 * "000000" is treated as no date of its own. It and unparseable text both fall back to the Q8
	 * date of the current logical file.
	 */
	private Date getExecutionDate(String t5) {
		if (!"000000".equals(t5)) {
			try {
				return yymmdd.parse(t5);
			} catch (ParseException ignore) {
			}
		}
		return executionDateFromQ8;
	}
}
