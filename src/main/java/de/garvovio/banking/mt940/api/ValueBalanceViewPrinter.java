/*
 * Renders a list of value-dated balances for one account into a temporary A4 PDF. The constructor
 * loads the account's booking balances keyed by value date. print first adds a grey header table
 * built by getValueBalanceHeaderTable, whose helpers add the account and bank line and then the
 * opening or statement balance line. After that, print adds one row per CmBalance with the date,
 * the value balance, an optional value balance with advice, and the booking balance for that date.
 * User PDF preferences are applied to the file after the document is closed.
 */
package de.garvovio.banking.mt940.api;

import static de.garvovio.pdf.Alignment.ALIGN_CENTER;
import static de.garvovio.pdf.Alignment.ALIGN_LEFT;
import static de.garvovio.pdf.Alignment.ALIGN_RIGHT;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.PDFUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.User;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ValueBalanceViewPrinter {

	private final User user;
	private final Locale locale;
	private final BLLogger logger;
	private final GeneralMessages messages;
	private final Account account;
	private final Currency currency;

	/**
	 * Filled once in the constructor; print looks up each row's value date here to fill the
	 * booking balance column.
	 */
	private Map<Date, BigDecimal> bookingBalanceMap;

	public ValueBalanceViewPrinter(User user, Locale locale, Account account, Currency currency, BLLogger logger) {
		this.user = user;
		this.locale = locale;
		this.logger = logger;
		this.messages = GeneralMessages.getInstance(locale);
		this.account = account;
		this.currency = currency;

		if (account != null) {
			this.bookingBalanceMap = CmStatement.findBookingBalanceValueDateMap(account);
		}
	}

	/**
	 * Builds the PDF in a new temp file and returns it. IOException and PDFException raised while
	 * writing are caught and logged when a logger is set, and the file is returned in that case
	 * too.
	 */
	public File print(List<CmBalance> balanceToPrint, boolean withAdviceCol, boolean printAccountOwner)
			throws PDFException, IOException {
		File pdfFile = Util.createTempFile("ValueBalanceView", ".pdf", true);

		try {
			FileOutputStream fos = new FileOutputStream(pdfFile);

			BLDocument document = Util.createBLDocument(fos, BLDocument.PageLayout.A4,
					BankingApiMessages.getString("GeneralMessages.accountStatement"), Util.printLogo(user), locale);

			document.addTable(getValueBalanceHeaderTable(account, locale, user, printAccountOwner));

			// The first column always takes 15 percent of the width, and the remaining columns
			// split 85 percent by integer division. With the advice column that is 85 / 3 = 28
			// each (84 in total); without it, 85 / 2 = 42 each.
			int columns = withAdviceCol ? 4 : 3;
			BLTable<?> t = PDFCreator.getInstance().createTable(columns);
			t.setBorder(BLBorder.NO_BORDER);
			t.setWidth(100);

			int[] widths = new int[columns];
			widths[0] = 15;
			int width = 85 / (columns - 1);
			for (int i = 1; i < columns; i++) {
				widths[i] = width;
			}
			t.setWidths(widths);

			PDFUtil.addHeaderCell(t, messages.DATE, ALIGN_LEFT);
			PDFUtil.addHeaderCell(t, BankingApiMessages.getString("GeneralMessages.valueBalance"), ALIGN_RIGHT);

			if (withAdviceCol) {
				PDFUtil.addHeaderCell(t,
						BankingApiMessages.getString("GeneralMessages.valueBalanceWithAdvice"), ALIGN_RIGHT);
			}

			PDFUtil.addHeaderCell(t, BankingApiMessages.getString("GeneralMessages.bookingBalance"), ALIGN_RIGHT);
			t.setHeaderRows(1);

			String valDate;
			String valueBal;
			String bookingBal;
			// empty cell texts are replaced by a no-break space
			String noBreakSpace = "\u00A0";
			final Iterator<CmBalance> iter = balanceToPrint.iterator();
			while (iter.hasNext()) {
				CmBalance data = iter.next();
				// Formats the row's value date in the medium style of the given locale; blank
				// results are replaced by the no-break space.
				valDate = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(data.getVauleDate());
				valueBal = PaymentUtils.formatAmount(data.getValueBalance(), currency, locale);

				if (valDate == null || valDate.isEmpty()) {
					valDate = noBreakSpace;
				}
				if (valueBal == null || valueBal.isEmpty()) {
					valueBal = noBreakSpace;
				}

				PDFUtil.addCell(t, valDate, PDFUtil.F, 1, ALIGN_LEFT);
				PDFUtil.addCell(t, valueBal, PDFUtil.F, 1, ALIGN_RIGHT);

				// The advice cell shows an amount only when the value balance with advice differs
				// from the plain value balance. compareTo ignores scale, so 10.0 and 10.00 count
				// as equal and the cell stays blank.
				if (withAdviceCol) {
					String valueBalWithAd = "";
					BigDecimal vb = data.getValueBalance();
					BigDecimal vbWAdvice = data.getValueBalanceWithAdvice();
					if (vb.compareTo(vbWAdvice) != 0) {
						valueBalWithAd = PaymentUtils.formatAmount(data.getValueBalanceWithAdvice(), currency,
								locale);
					}

					if (valueBalWithAd == null || valueBalWithAd.isEmpty()) {
						valueBalWithAd = noBreakSpace;
					}
					PDFUtil.addCell(t, valueBalWithAd, PDFUtil.F, 1, ALIGN_RIGHT);
				}

				// Looks up the booking balance by the row's value date in the map from the
				// constructor; a null or empty formatted result becomes the no-break space.
				bookingBal = PaymentUtils.formatAmount(bookingBalanceMap.get(data.getVauleDate()), currency, locale);
				if (bookingBal == null || bookingBal.isEmpty()) {
					bookingBal = noBreakSpace;
				}

				PDFUtil.addCell(t, bookingBal, PDFUtil.F, 1, ALIGN_RIGHT);
			}

			document.addTable(t);
			// The document and the stream are closed before applyPreferencesToPdf, which then
			// works on the finished file on disk.
			document.close();
			fos.close();

			Util.applyPreferencesToPdf(pdfFile, user, null, locale, null, null, Util.printLogo(user));

		} catch (IOException ioe) {
			if (logger != null) {
				logger.logError("IOException", ioe);
			}
		} catch (PDFException e) {
			if (logger != null) {
				logger.logError("PDFException", e);
			}
		}

		return pdfFile;
	}

	/**
	 * Creates the header table of the pdf with account, bank and balance
	 * information
	 * 
	 * @throws PDFException
	 */
	public BLTable<?> getValueBalanceHeaderTable(Account account, Locale locale, User user, boolean printAccountOwner)
			throws PDFException {
		// Four columns sized 17/33/17/33 hold two label/value pairs per row; the widths add up to
		// 100.
		BLTable<?> t = PDFCreator.getInstance().createTable(4);
		t.setWidth(100);
		t.setWidths(new int[] { 17, 33, 17, 33 });
		t.setBackgroundColor(PDFUtil.GREY);
		t.setBorder(BLBorder.NO_BORDER);
		t.setUseDescender(true);

		// Virtuelle Kontostände ausweisen
		if (account.getUseVirtualBalances()) {
			// A single cell spanning all four columns puts the virtual balance notice on its own
			// row.
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.virtualBalance"), PDFUtil.F, 4, ALIGN_CENTER, null, PDFUtil.GREY, BLBorder.NO_BORDER);
		}

		addGeneralHeaderLine(t, account, locale, printAccountOwner);
		addBalanceLine(t, account, locale, user);

		return t;
	}

	/**
	 * Adds the account name, optionally the account holder, and the account and
	 * bank information to the given table
	 * 
	 * @throws PDFException
	 */
	private void addGeneralHeaderLine(BLTable<?> t, Account account, Locale locale, boolean printAccountOwner)
			throws PDFException {

		String name = Account.getDefaultDisplayName(account);
		// only add the account name if it differs from the CM display name
		if (!name.equals(Account.getCmDisplayName(account))) {
			// A full-width centered row is produced by a default colspan of 4. Colspan and
			// alignment are reset to 1 and left afterwards, so the following cells fall back into
			// label/value pairs.
			t.setDefaultColspan(4);
			t.setHorizontalAlignment(ALIGN_CENTER);
			t.addCell(name, PDFUtil.BF);
			t.setDefaultColspan(1);
			t.setHorizontalAlignment(ALIGN_LEFT);
		}

		// The holder row is added only when requested and the holder text is non-empty.
		if (printAccountOwner && account.getAccountHolder() != null && !account.getAccountHolder().isEmpty()) {
			t.setDefaultColspan(4);
			t.setHorizontalAlignment(ALIGN_CENTER);
			t.addCell(account.getAccountHolder(), PDFUtil.BF);
			t.setDefaultColspan(1);
			t.setHorizontalAlignment(ALIGN_LEFT);
		}

		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.account"), PDFUtil.BF);
		t.addCell(Account.getCmDisplayName(account), PDFUtil.F);

		// Without a bank display name, two empty cells still complete the four-cell row.
		String bankName = account.getBank().getDisplayName();

		if (bankName != null && bankName.length() > 0) {
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.bank"), PDFUtil.BF);
			t.addCell(bankName, PDFUtil.F);
		} else {
			t.addCell("");
			t.addCell("");
		}
	}

	/**
	 * Fügt eine Zeile mit dem Eröffnungs- bzw. Buchungssaldo zum PDF hinzu.
	 * 
	 * @throws PDFException
	 */
	private void addBalanceLine(BLTable<?> t, Account a, Locale locale, User user) throws PDFException {
		// virtuelle Kontostände ausweisen
		if (a.getUseVirtualBalances()) {
			// Virtual balances show the account's virtual start date and start balance, formatted
			// in the account's currency.
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.openingDate"), PDFUtil.BF);
			t.addCell(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(a.getVirtualStartDate()),
					PDFUtil.F);
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.openingBalance"), PDFUtil.BF);
			t.addCell(PaymentUtils.formatAmount(a.getVirtualStartBalance(), Currency.getInstance(a.getCurrency()),
					locale), PDFUtil.F);

		} else {// reale Kontostände
			// Real balances are taken from the newest statement: the label carries its number when
			// one is set, followed by the closing date and the closing balance.
			CMAccount cmAccount = new CMAccount(a, user);
			CmStatement s = cmAccount.getNewestStatement();
			if (s != null) {
				String msg = BankingApiMessages.getString(locale, "GeneralMessages.accountStatement");
				if (s.getStatementNumberToPrint() != null) {
					msg += " " + s.getStatementNumberToPrint();
				}
				t.addCell(msg, PDFUtil.BF);
				t.addCell(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(s.getClosingDate()), PDFUtil.F);
				t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance"), PDFUtil.BF);
				t.addCell(PaymentUtils.formatAmount(s.getClosingBalance(), Currency.getInstance(a.getCurrency()),
						locale), PDFUtil.F);
			} else {
				// Four empty cells keep the table rows aligned when the account has no statement.
				t.addCell("");
				t.addCell("");
				t.addCell("");
				t.addCell("");
			}
		}
	}

}
