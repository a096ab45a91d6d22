/*
 * Turns SEPA payment files into landscape PDF tables, one table per logical file. The three add
 * methods open the file through EncryptData and let GeneralSEPAExtractor split it into logical
 * files: from a credit transfer file, a direct debit file, or a container where isCredit picks the
 * printer. They then hand the list to one of the two print methods and close the stream in
 * finally, even when reading or parsing throws. Each print method writes a seven-column table per
 * logical file: a header text built from the first transaction, a spacer row, column titles, one
 * row per transaction, and sum cells from AmountsSum. Salary payments are masked according to the
 * user's settings.
 */
package de.garvovio.banking.api.sepa;

import de.garvovio.banking.api.AmountsSum;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.User;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPALogicalFile;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.iban.IbanUtil;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Locale;

import org.xml.sax.SAXException;

/**
 * The Class SepaDetailsPrinter contains some methods for PDF generation with pain data
 * of outgoing credit transfers and direct debits.
 */
public final class SepaDetailsPrinter {

	/**
	 * Reads a credit transfer file and prints it; an extractor result that is null or empty leaves
	 * the document unchanged.
	 */
	public static void addCreditToDocument(File file, BLDocument doc, boolean pageBreak, Locale locale, User user) throws PDFException, IOException,
			SAXException, GeneralSecurityException {
		InputStream in = null;
		try {
			final EncryptData encryptData = EncryptData.getInstance();
			in = encryptData.openInputStream(file);
			List<SEPALogicalFile> logicalFiles = GeneralSEPAExtractor.getLogicalFilesFromCCT(in);
			printLogicalFilesWithCreditTransfers(logicalFiles, doc, pageBreak, locale, user);
		} finally {
			Util.closeStream(in);
		}
	}
	/**
	 * <i>This method generates a records table (pdf) for each logical file
	 * of outgoing credit transactions.<br/>
	 * </i>
	 * <br/>
	 * 
	 * @param doc
	 *            The document to add table to
	 * @param pageBreak
	 *            Indicates if a page break should be inserted before a new report.
	 * @param user 
	 */
	public static void printLogicalFilesWithCreditTransfers(List<SEPALogicalFile> logicalFiles, BLDocument doc,
			boolean pageBreak, Locale locale, User user)
			throws PDFException {

		// Returning here, before the page size is changed or a page is added, keeps the document
		// untouched when there is nothing to print.
		if (logicalFiles == null || logicalFiles.size() <= 0) {
			return;
		}

		// The first table always starts on a fresh landscape page; later tables only get a new
		// page when pageBreak is set.
		doc.setPageSize(BLDocument.PageLayout.A4_LANDSCAPE);
		doc.newPage();
		
		// Both flags are read once per call: hideSalariesCompletely masks the whole salary row,
		// while printSalaryAmounts only blanks the amount cell.
		boolean hideSalariesCompletely = Util.hideSalariesCompletely(user);
		boolean printSalaryAmounts = Util.printSalaries(user);

		BLFont f = BLFont.FONT_NORMAL;
		boolean first = true;
		for (SEPALogicalFile logicalFile : logicalFiles) {

			if (first) {
				first = false;
			}else {
				// This break comes before the empty-transactions check below, so it is also
				// emitted for a logical file that is then skipped.
				if (pageBreak) {
					doc.newPage();
				}
			}

			// A new sum is made for each logical file, so totals are per table and not across the
			// document.
			AmountsSum amountsSum = new AmountsSum();

			if (logicalFile.getTransactions() == null
					|| logicalFile.getTransactions().size() == 0) {
				continue;
			}

			// The header only looks at the first transaction's originator, account, execution date
			// and category, so these are treated as shared by the whole logical file.
			SEPAPaymentData firstTransaction = logicalFile
					.getTransactions().get(0);
			final String paymentCategory = StringUtils.checkNullAndTrim(firstTransaction.getPaymentCategory());
			// Seven columns in this order: ultimate originator, recipient, ultimate recipient,
			// account, purpose, end-to-end reference, amount; every row below must add exactly
			// seven cells.
			BLTable<?> t = PDFCreator.getInstance().createTable(7);
			t.setWidth(96);
			t.setPadding(3.0f);
			t.setHorizontalAlignment(Alignment.ALIGN_CENTER);

			String infoCellText;
			if (paymentCategory.length() > 0) {
			    // Four header texts exist, with or without execution time and with or without
			    // category; only the category variants get the fifth argument.
			    final String textKey = firstTransaction.hasExecutionTime() ? "SepaDetailsPrinter.tableHeaderTime.withPaymentCategory" : "SepaDetailsPrinter.tableHeader.withPaymentCategory";
			    infoCellText = BankingApiMessages
					.getString(
							locale,
							textKey,
							checkForNull(logicalFile
									.getPmtInfId()),
							firstTransaction.getOriginator(),
							getAccountString(
									firstTransaction
											.getOriginatorBic(),
									firstTransaction
											.getOriginatorIban()),
							firstTransaction.getExecutionDate(),
							paymentCategory);
	
			} else {
                final String textKey = firstTransaction.hasExecutionTime() ? "SepaDetailsPrinter.tableHeaderTime" : "SepaDetailsPrinter.tableHeader";
                infoCellText = BankingApiMessages
					.getString(
							locale,
							textKey,
							checkForNull(logicalFile
									.getPmtInfId()),
							firstTransaction.getOriginator(),
							getAccountString(
									firstTransaction
											.getOriginatorBic(),
									firstTransaction
											.getOriginatorIban()),
							firstTransaction.getExecutionDate());
			}
			// Spanning all seven columns, left aligned and without border, the info text fills a
			// full row of its own.
			t.addCell(
					infoCellText,
					f, 7, Alignment.ALIGN_LEFT, null,
					null, BLBorder.NO_BORDER);

			// The empty spanning cell with padding 6 acts as a spacer row; padding goes back to 3
			// so the title and data cells keep normal spacing.
			t.setPadding(6.0f);
			t.addCell("", f, 7, null, null, null, BLBorder.NO_BORDER);
			t.setPadding(3.0f);

			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.ultimateOriginator"), f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.recipient"), f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.ultimateRecipient"), f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.account"), f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.purpose"), f);
			t.addCell(
					GeneralMessages.getInstance(locale).END_TO_END_REFERENCE,
					f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.amount"), f);
			t.setHeaderRows(2);

			for (SEPAPaymentData transaction : logicalFile
					.getTransactions()) {

                boolean isSalary = SEPAUtil.isSalaryPayment(transaction.getPaymentCategory(), transaction.getPurposeCode());
                // The masked row still has seven cells (four blanks, the hint in the purpose
                // column, two blanks), and its amount is not added to amountsSum, so hidden
                // salaries do not show up in the totals.
                if (isSalary && hideSalariesCompletely) {
                    for (int i = 1; i <= 4; i++) {
                        t.addCell("");
                    }
                    t.addCell(BankingApiMessages.getString(locale, "SepaDetailsPrinter.salaryPaymentHint"), f);
                    for (int i = 6; i <= 7; i++) {
                        t.addCell("");
                    }
                } else {
                    // Ultimate parties are optional and go through checkForNull; the recipient is
                    // passed as it is.
                    t.addCell(checkForNull(transaction.getUltimateOriginator()),f);
                    t.addCell(transaction.getRecipient(), f);

                    t.addCell(checkForNull(transaction.getUltimateRecipient()),f);
                    t.addCell(
                            getAccountString(
                                    transaction.getRecipientBic(),
                                    transaction.getRecipientIban()),f);
                    // structured purpose: reference first, purpose text on the next line
                    if (transaction.hasStructuredPurpose()) {
                        // For reference "ABC" and purpose "Rent" the cell reads "ABC", a line
                        // break, then "Rent"; with an empty reference only "Rent" is shown, with
                        // an empty purpose only "ABC".
                        final String purposeReference = checkForNull(transaction.getPurposeReference());
                        final String purpose = checkForNull(transaction.getPurpose());

                        if (purposeReference.length() > 0) {
                            t.addCell(purpose.length() > 0 ? purposeReference + "\n" + purpose : purposeReference, f);
                        } else {
                            t.addCell(purpose, f);
                        }
                    } else {
                        t.addCell(checkForNull(transaction.getPurpose()),f);
                    }
                    t.addCell(checkForNull(transaction.getEndToEndId()),f);
                    // Alignment is switched to right only around the amount cell and reset to
                    // centre afterwards, so the next row's text cells stay centred.
                    t.setHorizontalAlignment(Alignment.ALIGN_RIGHT);

                    // The blank cell keeps the column count at seven; the amount is still added to
                    // the sum below.
                    if (!printSalaryAmounts && isSalary) {
                        // if user decided not to print salary amount,
                        // add empty cell instead
                        t.addCell("");
                    } else {
                        t.addCell(PaymentUtils.formatAmount(transaction.getAmount(), transaction.getCurrency(),  locale),f);
                    }

                    t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
                    amountsSum.addAmount(transaction.getAmount(), transaction.getCurrency());
                }
			}

			// The returned table is used from here on; 7 tells the sum cells how many columns to
			// fill.
			t = amountsSum.addSumCells(t, 7, locale);
			doc.addTable(t);
		}
	}

	/**
	 * Container files hold either kind of payment, so the caller's isCredit flag decides which
	 * printer lays out the extracted logical files.
	 */
	public static void addContainerToDocument(boolean isCredit, File file, BLDocument doc, boolean pageBreak, Locale locale, User user) throws PDFException, IOException,
			SAXException, GeneralSecurityException {
		InputStream in = null;
		try {
			final EncryptData encryptData = EncryptData.getInstance();
			in = encryptData.openInputStream(file);
			List<SEPALogicalFile> logicalFiles = GeneralSEPAExtractor.getLogicalFilesFromContainer(in);
			if( isCredit ) {
				printLogicalFilesWithCreditTransfers(logicalFiles, doc, pageBreak, locale, user);
			}else {
				printLogicalFilesWithDirectDebits(logicalFiles, doc, pageBreak, locale, user);
			}
		} finally {
			Util.closeStream(in);
		}
	}

	/**
	 * Reads a direct debit file and prints it with the debit layout.
	 */
	public static void addDebitToDocument(File file, BLDocument doc, boolean pageBreak, Locale locale, User user) throws PDFException, IOException,
			SAXException, GeneralSecurityException {
		InputStream in = null;
		try {
			final EncryptData encryptData = EncryptData.getInstance();
			in = encryptData.openInputStream(file);
			List<SEPALogicalFile> logicalFiles = GeneralSEPAExtractor.getLogicalFilesFromDebit(in);
			printLogicalFilesWithDirectDebits(logicalFiles, doc, pageBreak, locale, user);
		} finally {
			Util.closeStream(in);
		}
	}

	/**
	 * <i>This method generates a records table (pdf) for each logical file
	 * of outgoing debit transactions.<br/>
	 * </i>
	 * 
	 * @param doc
	 *            The document to add table to
	 * @param pageBreak
	 *            Indicates if a page break should be inserted before a new report.
	 * @param user 
	 */
	public static void printLogicalFilesWithDirectDebits(List<SEPALogicalFile> logicalFiles, BLDocument doc,
			boolean pageBreak, Locale locale, User user)
			throws PDFException {

		// Unlike the credit layout, this one has no full salary masking and only one header text
		// without execution time.
		if (logicalFiles == null || logicalFiles.size() <= 0) {
			return;
		}
		
		doc.setPageSize(BLDocument.PageLayout.A4_LANDSCAPE);
		doc.newPage();

		BLFont f = BLFont.FONT_NORMAL;
		// Only the amount cell depends on this flag; names and purpose of salary debits are always
		// printed.
		boolean printSalaries = Util.printSalaries(user);
		
		boolean first = true;
		for (SEPALogicalFile logicalFile : logicalFiles) {

			if (first) {
				first = false;
			}else {
				if (pageBreak) {
					doc.newPage();
				}
			}

			AmountsSum amountsSum = new AmountsSum();

			if (logicalFile.getTransactions() == null
					|| logicalFile.getTransactions().size() == 0) {
				continue;
			}

			SEPAPaymentData firstTransaction = logicalFile
					.getTransactions().get(0);
			BLTable<?> t = PDFCreator.getInstance()
					.createTable(7);
			t.setWidth(96);
			t.setPadding(3.0f);
			t.setHorizontalAlignment(Alignment.ALIGN_CENTER);

			String infoCellText;
			// The category is trimmed only for the check; the untrimmed value is passed into the
			// header text.
			if (firstTransaction.getPaymentCategory() != null
					&& firstTransaction.getPaymentCategory()
							.trim().length() > 0) {
				infoCellText = BankingApiMessages
						.getString(
								locale,
								"SepaDetailsPrinter.tableHeaderDebit.withPaymentCategory",
								checkForNull(logicalFile
										.getPmtInfId()),
								firstTransaction.getOriginator(),
								getAccountString(
										firstTransaction
												.getOriginatorBic(),
										firstTransaction
												.getOriginatorIban()),
								firstTransaction.getExecutionDate(),
								firstTransaction
										.getPaymentCategory());
			} else {
				infoCellText = BankingApiMessages
						.getString(
								locale,
								"SepaDetailsPrinter.tableHeaderDebit",
								checkForNull(logicalFile
										.getPmtInfId()),
								firstTransaction.getOriginator(),
								getAccountString(
										firstTransaction
												.getOriginatorBic(),
										firstTransaction
												.getOriginatorIban()),
								firstTransaction.getExecutionDate());
			}
			t.addCell(
					infoCellText,
					f, 7, Alignment.ALIGN_LEFT, null,
					null, BLBorder.NO_BORDER);

			t.setPadding(6.0f);
			t.addCell("", f, 7, null, null, null, BLBorder.NO_BORDER);
			t.setPadding(3.0f);

			// The titles read ultimate payee, payer and ultimate payer, but the cells below are
			// filled from the same ultimate originator, recipient and ultimate recipient getters
			// as credit transfers.
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.ultimatePayee"), f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.payer"), f);
			t.addCell(
					BankingApiMessages.getString(locale,
					        "GeneralMessages.ultimatePayer"), f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.account"), f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.purpose"), f);
			t.addCell(
					GeneralMessages.getInstance(locale).END_TO_END_REFERENCE,
					f);
			t.addCell(
					BankingApiMessages.getString(locale,
							"GeneralMessages.amount"), f);
			
			t.setHeaderRows(2);

			for (SEPAPaymentData transaction : logicalFile
					.getTransactions()) {
				
				t.addCell(checkForNull(transaction.getUltimateOriginator()),
						f);
				t.addCell(transaction.getRecipient(), f);
				
				t.addCell(checkForNull(transaction.getUltimateRecipient()),
                        f);
				
				t.addCell(
						getAccountString(
								transaction.getRecipientBic(),
								transaction.getRecipientIban()),
						f);

				// structured purpose: reference first, purpose text on the next line
				if (transaction.hasStructuredPurpose()) {
					final String purposeReference = checkForNull(transaction.getPurposeReference());
					final String purpose = checkForNull(transaction.getPurpose());

					if (purposeReference.length() > 0) {
						t.addCell(purpose.length() > 0 ? purposeReference + "\n" + purpose : purposeReference, f);
					} else {
						t.addCell(purpose, f);
					}
				} else {
					t.addCell(checkForNull(transaction.getPurpose()),f);
				}
				t.addCell(checkForNull(transaction.getEndToEndId()),f);
				t.setHorizontalAlignment(Alignment.ALIGN_RIGHT);

				// The amount is printed unless it is a salary and printSalaries is off; in both
				// cases it is counted in the sum.
				if( printSalaries || !SEPAUtil.isSalaryPayment(transaction.getPaymentCategory(), transaction.getPurposeCode()) ) {
					t.addCell(PaymentUtils.formatAmount(transaction.getAmount(),
							transaction.getCurrency(), locale),f);
				}else {
					//if user decided not to print salary amount, add empty cell instead
					t.addCell( "" );
				}
				
				t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
				amountsSum.addAmount(transaction.getAmount(), transaction.getCurrency());
			}

			t = amountsSum.addSumCells(t, 7, locale);
			doc.addTable(t);
		}
	}

	/**
	 * Builds the account cell: with BIC "ABCDEFGH" the result is "ABCDEFGH / " followed by the
	 * formatted IBAN. A BIC shorter than eight characters, null or "NOTPROVIDED" gives only the
	 * IBAN, and a null IBAN gives an empty string even when a BIC is present.
	 */
	private static String getAccountString(String bic, String iban) {
		if (iban != null) {
			if (bic == null || bic.length() < 8
					|| bic.equals("NOTPROVIDED")) {
				return IbanUtil.formatIBAN(iban);
			}
			return new StringBuilder(bic).append(" / ")
					.append(IbanUtil.formatIBAN(iban)).toString();
		}
		return "";
	}

	/**
	 * Maps null to an empty string so table cells and message arguments never receive null.
	 */
	private static String checkForNull(String s) {
		if (s == null) {
			return "";
		}
		return s;
	}

	/**
	 * Private so the class is used only through its static methods.
	 */
	private SepaDetailsPrinter() {
	}

}
