/*
 * Writes bank statements, statement pages and bookings from the database as delimited text rows
 * into a file, one println per row. The constructor opens the file, builds the number and date
 * formats from the Conversion settings, writes the optional header row and reads three export
 * preferences. Callers then invoke the convert overloads as often as needed and must call close to
 * release the stream. The conversion type decides whether a statement becomes booking rows or
 * statement/page rows. Every row walks the configured field list, and getField turns each field
 * into text through shared helpers that strip line feeds and double the text separator.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Conversion;
import de.garvovio.banking.database.vo.Conversion.Field;
import de.garvovio.banking.mt940.Messages;
import de.garvovio.banking.mt940.StatementsPeriodProvider;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import io.ebean.PagedList;
import io.ebean.Query;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Converter implements Closeable {

	/**
	 * Conversion settings: field list, field and text separators, number and date patterns, header
	 * flag and output type. They are read again for every row, so all rows of one converter share
	 * the same layout.
	 */
	private final Conversion vo;
	private final DatabasePreferenceStore store;
	private final Locale locale;
	/**
	 * Set only by the constructor. DateFormat and DecimalFormat instances keep internal state
	 * while formatting, so one converter should be driven from one thread at a time.
	 */
	private DateFormat dateFormat;
	private NumberFormat numberFormat;
	private final boolean doAppendLastSeparator = false;
	private final List<Field> fieldsWithoutTextSeparator = null;
	/**
	 * Target file stream, opened in the constructor and released by close(). PrintStream does not
	 * throw IOException on writes; failures show only through its checkError method.
	 */
	private final PrintStream output;
	/**
	 * This flag and the two below are read from the preference store once, at construction, so
	 * changing those preferences later does not affect a converter that is already open.
	 */
	private final boolean mergeSheets;
	private final boolean exportSingleBookings;
	private final boolean exportSingleBookingsFromOtherStatements;

	/**
	 * @param exportFile
	 * @param doAppend
	 * @return a new {@link PrintStream}
	 * @throws FileNotFoundException
	 * 
	 */
	private static PrintStream getPrintStream(File exportFile, boolean doAppend) throws FileNotFoundException {
		// Auto-flush is off, so rows are buffered until close. With doAppend true the bytes go
		// after the existing content; otherwise FileOutputStream truncates the file.
		// FileNotFoundException is thrown when the file cannot be opened or created.
		return new PrintStream(new FileOutputStream(exportFile, doAppend), false);
	}

	/**
	 * @param vo
	 * @param exportFile
	 * @param append
	 *            true if the converter should append to the existing file
	 * @param locale
	 * @throws FileNotFoundException
	 */
	public Converter(Conversion vo, File exportFile, boolean append, DatabasePreferenceStore store, Locale locale)
			throws FileNotFoundException {
		// Order matters here: both formats must exist before any row is converted, and the stream
		// must be open before the header is printed. A FileNotFoundException from opening the file
		// leaves no converter to close.
		this.vo = vo;
		this.store = store;
		this.locale = locale;

		// An empty or invalid pattern falls back to "0.00" with the locale's symbols. For example,
		// with a German locale 1234.5 becomes "1234,50", and with an English locale it becomes
		// "1234.50".
		String numberFormatPattern = vo.getNumberFormat();
		if (numberFormatPattern == null || numberFormatPattern.length() == 0) {
			numberFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(locale));
		} else {
			try {
				numberFormat = new DecimalFormat(numberFormatPattern, DecimalFormatSymbols.getInstance(locale));
			} catch (IllegalArgumentException e) {
				numberFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(locale));
			}
		}

		// An empty or unparsable pattern falls back to the locale's MEDIUM date style. A custom
		// pattern is built without the locale argument, so its month and day names follow the JVM
		// default locale.
		String dateFormatPattern = vo.getDateFormat();
		if (dateFormatPattern == null || dateFormatPattern.length() == 0) {
			dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		} else {
			try {
				dateFormat = new SimpleDateFormat(dateFormatPattern);
			} catch (IllegalArgumentException e) {
				dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
			}
		}

		output = getPrintStream(exportFile, append);
		// The header is written only for a fresh file. That is either a non-append run, where the
		// file was already truncated, or an append run into a file that is still empty. Repeated
		// exports into one file therefore carry a single header line.
		if (vo.isIncludeHeader()) {
			if (!append || exportFile.length() == 0)
				output.println(getHeader());
		}

		mergeSheets = store.getBoolean(CmPreferenceConstants.MERGE_SHEETS_IN_STATEMENT_CONVERSION);
		exportSingleBookings = store.getBoolean(CmPreferenceConstants.EXPORT_SINGLE_BOOKINGS);
		exportSingleBookingsFromOtherStatements = store.getBoolean(CmPreferenceConstants.EXPORT_SINGLE_BOOKINGS_FROM_OTHER_STATEMENTS);

	}

	/**
	 * Converts the {@link CmStatement} to a row of String.
	 * 
	 * @param statement
	 * @return String
	 */
	private String convertStatement(CmStatement statement) {
		// Builds one row from statement-wide values. getField receives no page and no booking, so
		// every aggregate comes from the statement itself. Any booking field configured in the
		// list would dereference the null booking in getField.
		StringBuffer sb = new StringBuffer(256);
		if (vo.getTextSeparator() != null && vo.getTextSeparator().length() > 0) {
			Iterator<Field> it = vo.getFieldsAsList().iterator();
			while (it.hasNext()) {
				Field f = it.next();
				// When a text separator is configured, each field is wrapped in it. formatString
				// has already doubled any separator inside the value. For example, with text
				// separator " and field separator ;, the values Rent and a"b give "Rent";"a""b".
				if (addTextSeparator(f)) {
					sb.append(vo.getTextSeparator());
					appendStatementField(sb, f, statement);
					sb.append(vo.getTextSeparator());
				} else {
					appendStatementField(sb, f, statement);
				}
				// The field separator goes only between fields, not after the last one. Three
				// fields A, B and C give A;B;C, and an empty field list gives an empty row.
				if (doAppendLastSeparator || it.hasNext())
					sb.append(vo.getFieldSeparator());
			}
		} else {
			Iterator<Field> it = vo.getFieldsAsList().iterator();
			while (it.hasNext()) {
				appendStatementField(sb, it.next(), statement);
				if (doAppendLastSeparator || it.hasNext())
					sb.append(vo.getFieldSeparator());
			}
		}
		return sb.toString();
	}

	/**
	 * Converts the {@link CmPage} to a row of String.
	 * 
	 * @param page
	 * @return String
	 */
	private String convertPage(CmPage page) {
		// Same row layout as convertStatement. Here the page is passed on, so balances, dates,
		// counts, sums and references come from that page, while account and statement-number data
		// still come from its statement.
		StringBuffer sb = new StringBuffer(256);
		if (vo.getTextSeparator() != null && vo.getTextSeparator().length() > 0) {
			Iterator<Field> it = vo.getFieldsAsList().iterator();
			while (it.hasNext()) {
				Field f = it.next();
				if (addTextSeparator(f)) {
					sb.append(vo.getTextSeparator());
					appendStatementField(sb, f, page);
					sb.append(vo.getTextSeparator());
				} else {
					appendStatementField(sb, f, page);
				}
				if (doAppendLastSeparator || it.hasNext())
					sb.append(vo.getFieldSeparator());
			}
		} else {
			Iterator<Field> it = vo.getFieldsAsList().iterator();
			while (it.hasNext()) {
				appendStatementField(sb, it.next(), page);
				if (doAppendLastSeparator || it.hasNext())
					sb.append(vo.getFieldSeparator());
			}
		}
		return sb.toString();
	}

	/**
	 * Dispatches on the conversion type. Booking types write one row per exported booking;
	 * statement types write statement or page rows. Any other type writes nothing.
	 */
	public void convert(CmStatement statement) {
		switch (vo.getType()) {
		case BookingType:
		case BookingTypeCFONB120:
			// Streams every booking of the statement through addBookings, which filters child
			// bookings and may replace collective bookings with their single bookings.
			addBookings(CmBooking.findByStatement(statement, CmBooking.BookingSorting.UNMODIFIED, true));
			break;
		case StatementType:
		case StatementTypeCFONB120:
			// Merged sheets and CFONB120 statements are written as a single row per statement
			if (mergeSheets || CmStatement.Type.CFONB120.name().equals(statement.getFormatName()))
				output.println(convertStatement(statement));
			else {
				// Without merging, a statement with pages yields one row per page with page-level
				// values. For example, three pages give three rows. A statement with no stored
				// pages still yields one statement row, so it is never skipped.
				List<CmPage> pages = CmPage.findByStatement(statement, false);
				if (pages.isEmpty())
					output.println(convertStatement(statement));
				else {
					for (CmPage p : pages) {
						output.println(convertPage(p));
					}
				}
			}
		default:
			break;
		}
	}

	/**
	 * Converts all statements of a {@link CMAccount} to a datasheet
	 * 
	 * @param account
	 * @param periodProvider
	 * @return
	 */
	public int convert(CMAccount account, StatementsPeriodProvider periodProvider) {
		// Walks the account's statements in the provider's period in pages of 100, starting at
		// page 0. For example, 250 statements are fetched as pages 0, 1 and 2 holding 100, 100 and
		// 50, and the method returns 250. The count is of statements processed, not of rows
		// written.
		int page = 0;
		int countConverted = 0;
		PagedList<CmStatement> list;
		do {
			list = CmStatement.findStatements(account.getAccount(), page++, 100, true, periodProvider.getStatementsPeriodStartDate(),
					periodProvider.getStatementsPeriodEndDate());
			for (CmStatement stmt : list.getList()) {
				convert(stmt);
				countConverted++;
			}
		} while (list.hasNext());
		return countConverted;
	}

	/**
	 * Get count of statements that should be converted.
	 * 
	 * @param accountsToConvert
	 * @return
	 */
	public static int getCountStatementsToConvert(List<CMAccount> accountsToConvert, Date fromDate, Date toDate) {
		// Sums the per-account statement counts for the date range, independently of any converter
		// instance. An empty account list gives 0.
		int countStatements = 0;
		for (CMAccount account : accountsToConvert) {
			countStatements += CmStatement.findCountStatements(account.getAccount(), fromDate, toDate);
		}
		return countStatements;
	}

	/**
	 * Page counterpart of convert(CmStatement). Booking types export only the bookings of this
	 * page, and statement types write exactly one page row, without the merge or CFONB120 handling
	 * used for whole statements.
	 */
	public void convert(CmPage page) {
		switch (vo.getType()) {
		case BookingType:
		case BookingTypeCFONB120:
			addBookings(CmBooking.findByPage(page, CmBooking.BookingSorting.UNMODIFIED));
			break;
		case StatementType:
		case StatementTypeCFONB120:
			output.println(convertPage(page));
		default:
			break;
		}
	}

	/**
	 * Writes exactly one booking row and applies none of the child or collective filtering of
	 * addBookings. Statement and page fields come from the booking's own statement and page.
	 */
	public void convert(CmBooking booking) {
		output.println(convertBooking(booking.getStatement(), booking.getPage(), booking));
	}

	private void addBookings(Query<CmBooking> bookings) {
		// findEach hands bookings to the callback one at a time instead of loading the whole
		// result, so large statements do not need to fit in memory. Each early return only ends
		// the current booking.
		bookings.findEach((booking) -> {
			CmBooking parent = booking.getParentBooking();
			// A child whose parent sits in the same statement is dropped, because the parent's row
			// already covers it. A child whose parent belongs to a different statement is still
			// exported here as its own row.
			if (parent != null && parent.getStatement().equals(booking.getStatement()))
				return; // Skip child bookings (only export original parent booking)

			// With single-booking export on, a collective booking is replaced by its single
			// bookings. The preference for other statements widens the lookup beyond the current
			// statement.
			if (exportSingleBookings && booking.isCollective()) {
				List<CmBooking> singleBookings = exportSingleBookingsFromOtherStatements ? CmBooking.findSingleBookings(booking, true)
						: CmBooking.findSingleBookingsInSameStatement(booking, true);
				// If no single bookings are found, control falls through and the collective
				// booking itself is written, so it never disappears from the export.
				if (singleBookings.size() > 0) {
					for (CmBooking child : singleBookings) { // Only export child bookings
						// Each child row uses the collective booking's statement and page for
						// statement-level fields, not the child's own ones. A child found in
						// another statement is therefore reported under the statement being
						// converted.
						output.println(convertBooking(booking.getStatement(), booking.getPage(), child));
					}
					return;
				}
			}
			// Regular bookings, child bookings whose parent is in another statement, and
			// collective bookings without found children end here as one row each.
			output.println(convertBooking(booking.getStatement(), booking.getPage(), booking));
		});
	}

	/**
	 * Converts the {@link CmBooking} to a row of String.
	 * 
	 * @param statement
	 * @param booking
	 * @return String
	 */
	private String convertBooking(CmStatement statement, CmPage page, CmBooking booking) {
		// Same layout logic as convertStatement, but every field, including statement and page
		// fields, is resolved with the booking available. Statement-level columns then repeat the
		// statement or page values on every booking row.
		StringBuffer sb = new StringBuffer(256);
		if (vo.getTextSeparator() != null && vo.getTextSeparator().length() > 0) {
			Iterator<Field> it = vo.getFieldsAsList().iterator();
			while (it.hasNext()) {
				Field f = it.next();
				if (addTextSeparator(f)) {
					sb.append(vo.getTextSeparator());
					appendBookingField(sb, f, statement, page, booking);
					sb.append(vo.getTextSeparator());
				} else {
					appendBookingField(sb, f, statement, page, booking);
				}
				if (doAppendLastSeparator || it.hasNext())
					sb.append(vo.getFieldSeparator());
			}
		} else {
			Iterator<Field> it = vo.getFieldsAsList().iterator();
			while (it.hasNext()) {
				appendBookingField(sb, it.next(), statement, page, booking);
				if (doAppendLastSeparator || it.hasNext())
					sb.append(vo.getFieldSeparator());
			}
		}
		return sb.toString();
	}

	/**
	 * Header labels come from getFieldName in the converter's locale. They are neither wrapped in
	 * the text separator nor escaped, unlike data rows.
	 */
	private String getHeader() {
		StringBuilder sb = new StringBuilder(256);
		Iterator<Field> it = vo.getFieldsAsList().iterator();
		while (it.hasNext()) {
			Field f = it.next();
			sb.append(getFieldName(f, locale));
			if (it.hasNext())
				sb.append(vo.getFieldSeparator());
		}
		return sb.toString();
	}

	/**
	 * @param field
	 * @param locale
	 * @return The name of a {@link Field}
	 */
	public static String getFieldName(Field field, Locale locale) {
		// Maps each field to its localized column label, drawing keys from the module's Messages,
		// BankingApiMessages or GeneralMessages. A field without a case here falls through to an
		// empty label.
		switch (field) {
		case EMPTY:
			return Messages.getString(locale, "Conversion.emptyField");
		case STATEMENT_FORMAT:
			return BankingApiMessages.getString(locale, "GeneralMessages.format");
		case STATEMENT_BANK_NAME:
			return BankingApiMessages.getString(locale, "GeneralMessages.bankName");
		case STATEMENT_ACCOUNT_NAME:
			return Messages.getString(locale, "Conversion.statementField.accountName");
		case STATEMENT_ACCOUNT_IDENTIFIER:
			return BankingApiMessages.getString(locale, "GeneralMessages.account");
		case STATEMENT_ACCOUNT_HOLDER:
			return BankingApiMessages.getString(locale, "GeneralMessages.accountOwner");
		case STATEMENT_BANK_CODE:
			return BankingApiMessages.getString(locale, "GeneralMessages.bankleitzahl");
		case STATEMENT_IBAN:
			return BankingApiMessages.getString(locale, "GeneralMessages.iban");
		case STATEMENT_BIC:
			return BankingApiMessages.getString(locale, "GeneralMessages.bic");
		case STATEMENT_BRANCH_CODE:
			return BankingApiMessages.getString(locale, "GeneralMessages.branchCode");
		case STATEMENT_RIB:
			return BankingApiMessages.getString(locale, "GeneralMessages.rib");
		case STATEMENT_ACCOUNT_NUMBER:
			return BankingApiMessages.getString(locale, "GeneralMessages.accountNumber");
		case STATEMENT_CURRENCY:
			return BankingApiMessages.getString(locale, "GeneralMessages.currency");
		case STATEMENT_DATE:
			return BankingApiMessages.getString(locale, "GeneralMessages.date");
		case STATEMENT_BALANCE:
			return BankingApiMessages.getString(locale, "GeneralMessages.balance");
		case STATEMENT_OPENING_DATE:
			return BankingApiMessages.getString(locale, "GeneralMessages.openingDate");
		case STATEMENT_OPENING_BALANCE:
			return BankingApiMessages.getString(locale, "GeneralMessages.openingBalance");
		case STATEMENT_NUMBER:
			return BankingApiMessages.getString(locale, "GeneralMessages.statementNumber");
		case STATEMENT_LEGAL_NUMBER:
			return BankingApiMessages.getString(locale, "GeneralMessages.legalNumber");
		case STATEMENT_SUB_NUMBER:
			return Messages.getString(locale, "Conversion.statementField.subNumber");
		case STATEMENT_NUMBER_WITH_SUB_NUMBER:
			return Messages.getString(locale, "Conversion.statementField.numberWithSubNumber");
		case STATEMENT_COUNT_BOOKINGS:
			return BankingApiMessages.getString(locale, "GeneralMessages.countBookings");
		case STATEMENT_SUM_CREDITS:
			return BankingApiMessages.getString(locale, "GeneralMessages.sumCredits");
		case STATEMENT_SUM_DEBITS:
			return BankingApiMessages.getString(locale, "GeneralMessages.sumDebits");
		case STATEMENT_COUNT_CREDITS:
			return BankingApiMessages.getString(locale, "GeneralMessages.stmt.countCredits");
		case STATEMENT_COUNT_DEBITS:
			return BankingApiMessages.getString(locale, "GeneralMessages.stmt.countDebits");
		case STATEMENT_HIGHEST_CREDIT:
			return BankingApiMessages.getString(locale, "GeneralMessages.stmt.highestCredit");
		case STATEMENT_SMALLEST_CREDIT:
			return BankingApiMessages.getString(locale, "GeneralMessages.stmt.smallestCredit");
		case STATEMENT_HIGHEST_DEBIT:
			return BankingApiMessages.getString(locale, "GeneralMessages.stmt.highestDebit");
		case STATEMENT_SMALLEST_DEBIT:
			return BankingApiMessages.getString(locale, "GeneralMessages.stmt.smallestDebit");
		case STATEMENT_REFERENCE_1:
			return BankingApiMessages.getString(locale, "GeneralMessages.messageId");
		case STATEMENT_REFERENCE_2:
			return BankingApiMessages.getString(locale, "GeneralMessages.reference");
		case BOOKING_AMOUNT:
			return BankingApiMessages.getString(locale, "GeneralMessages.amount");
		case BOOKING_ABSOLUTE_AMOUNT:
			return BankingApiMessages.getString(locale, "GeneralMessages.absoluteAmount");
		case BOOKING_AMOUNT_SIGN_FLAG:
			return BankingApiMessages.getString(locale, "GeneralMessages.amountSignFlag");
		case BOOKING_CONVERTED_AMOUNT:
			return Messages.getString(locale, "Conversion.bookingField.convertedAmount");
		case BOOKING_CONVERTED_CURRENCY:
			return Messages.getString(locale, "Conversion.bookingField.convertedAmountCurrency");
		case BOOKING_VALUE_DATE:
			return BankingApiMessages.getString(locale, "GeneralMessages.valueDate");
		case BOOKING_BOOKING_DATE:
			return BankingApiMessages.getString(locale, "GeneralMessages.bookingDate2");
		case BOOKING_PURPOSE:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose1");
		case BOOKING_TOTAL_PURPOSE:
			return Messages.getString(locale, "Conversion.bookingField.totalPurpose");
		case BOOKING_REVERSAL:
			return Messages.getString(locale, "Conversion.bookingField.reversal");
		case BOOKING_ORIGINAL_AMOUNT:
			return BankingApiMessages.getString(locale, "GeneralMessages.originalAmount2");
		case BOOKING_ORIGINAL_CURRENCY:
			return Messages.getString(locale, "Conversion.bookingField.originalCurrency");
		case BOOKING_CHARGES_AMOUNT:
			return BankingApiMessages.getString(locale, "GeneralMessages.chargesAmount");
		case BOOKING_CHARGES_CURRENCY:
			return Messages.getString(locale, "Conversion.bookingField.chargesCurrency");
		case BOOKING_LOCALPARTY:
			return BankingApiMessages.getString(locale, "GeneralMessages.originator");
		case BOOKING_LOCALPARTY_BANK_CODE:
			return Messages.getString(locale, "BookingDetailsView.origBankcode");
		case BOOKING_LOCALPARTY_BRANCH_CODE:
			return Messages.getString(locale, "Conversion.bookingField.origBranchCode");
		case BOOKING_LOCALPARTY_ACCOUNT_NUMBER:
			return BankingApiMessages.getString(locale, "GeneralMessages.originatorAccountNumber");
		case BOOKING_LOCALPARTY_RIB:
			return Messages.getString(locale, "Conversion.bookingField.origRIB");
		case BOOKING_COUNTERPARTY:
			return BankingApiMessages.getString(locale, "GeneralMessages.recipient");
		case BOOKING_COUNTERPARTY_BANK_CODE:
			return BankingApiMessages.getString(locale, "GeneralMessages.recipBankCode");
		case BOOKING_COUNTERPARTY_BRANCH_CODE:
			return Messages.getString(locale, "Conversion.bookingField.recipBranchCode");
		case BOOKING_COUNTERPARTY_ACCOUNT_NUMBER:
			return BankingApiMessages.getString(locale, "GeneralMessages.recipientAccountNumber");
		case BOOKING_COUNTERPARTY_RIB:
			return Messages.getString(locale, "Conversion.bookingField.recipRIB");
		case BOOKING_TRANSACTION_CODE:
			return BankingApiMessages.getString(locale, "CFONB120.bnpParibasTransactionCode");
		case MT94X_BOOKING_BOOKING_KEY:
			return BankingApiMessages.getString(locale, "GeneralMessages.booking.type.BOOKING_KEY");
		case MT94X_BOOKING_CUSTOMER_REFERENCE:
			return Messages.getString(locale, "BookingDetailsView.customerReference");
		case MT94X_BOOKING_BANK_REFERENCE:
			return BankingApiMessages.getString(locale, "GeneralMessages.bankReference");
		case MT94X_BOOKING_ADDITIONAL_INFO:
			return BankingApiMessages.getString(locale, "GeneralMessages.furtherInformation");
		case MT94X_BOOKING_FIELD_END_TO_END_ID:
			return GeneralMessages.getInstance(locale).END_TO_END_REFERENCE;
		case MT94X_BOOKING_FIELD_MANDATE_REFERENCE:
			return GeneralMessages.getInstance(locale).MANDATE_REFERENCE;
		case MT94X_BOOKING_FIELD_CREDITOR_ID:
			return GeneralMessages.getInstance(locale).CREDITOR_ID;
		case MT94X_BOOKING_GVC:
			return BankingApiMessages.getString(locale, "GeneralMessages.booking.type.GVC");
		case MT94X_BOOKING_BOOKING_TEXT:
			return BankingApiMessages.getString(locale, "GeneralMessages.bookingText");
		case MT94X_BOOKING_PRIMANOTA:
			return BankingApiMessages.getString(locale, "GeneralMessages.primanota");
		case MT94X_BOOKING_TEXT_KEY_APPENDIX:
			return BankingApiMessages.getString(locale, "GeneralMessages.textKeyAppendix");
		case BOOKING_ORIG_RECIP_1:
			return Messages.getString(locale, "Conversion.bookingField.origRecipName1");
		case BOOKING_ORIG_RECIP_2:
			return Messages.getString(locale, "Conversion.bookingField.origRecipName2");
		case BOOKING_PURPOSE_2:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose2");
		case BOOKING_PURPOSE_3:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose3");
		case BOOKING_PURPOSE_4:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose4");
		case BOOKING_PURPOSE_5:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose5");
		case BOOKING_PURPOSE_6:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose6");
		case BOOKING_PURPOSE_7:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose7");
		case BOOKING_PURPOSE_8:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose8");
		case BOOKING_PURPOSE_9:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose9");
		case BOOKING_PURPOSE_10:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose10");
		case BOOKING_PURPOSE_11:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose11");
		case BOOKING_PURPOSE_12:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose12");
		case BOOKING_PURPOSE_13:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose13");
		case BOOKING_PURPOSE_14:
			return BankingApiMessages.getString(locale, "GeneralMessages.purpose14");
		case BOOKING_UNIQUE_ID:
			return Messages.getString(locale, "Conversion.bookingField.uniqueId");
		case BOOKING_POS:
			return Messages.getString(locale, "Conversion.bookingField.pos");
		case BOOKING_FEE_TYPE:
			return BankingApiMessages.getString(locale, "GeneralMessages.chargingScheme");
		case BOOKING_TRX_ID:
			return BankingApiMessages.getString(locale, "GeneralMessages.transactionId");
		case BOOKING_PURPOSE_CODE:
			return Messages.getString(locale, "BookingDetailsView.purposeCode");
		case BOOKING_CURRENT_BALANCE:
			return BankingApiMessages.getString(locale, "GeneralMessages.currentBalance");
		// CFONB 120
		case CFONB_BOOKING_INTERBANK_TRANSACTION_CODE:
			return BankingApiMessages.getString(locale, "CFONB120.interbankTransactionCode");
		case CFONB_BOOKING_REJECTION_CAUSE_CODE:
			return BankingApiMessages.getString(locale, "CFONB120.rejectionCauseCode");
		case CFONB_BOOKING_ENTRY_NUMBER:
			return BankingApiMessages.getString(locale, "CFONB120.entryNumber");
		case CFONB_BOOKING_EXEMPTION:
			return BankingApiMessages.getString(locale, "CFONB120.exemption");
		case CFONB_BOOKING_UNAVAILABILITY_RATING:
			return BankingApiMessages.getString(locale, "CFONB120.unavailabilityRating");
		}
		return "";
	}

	/**
	 * @param field
	 * @return boolean
	 */
	private boolean addTextSeparator(Field field) {
		// Returns false only for fields listed in fieldsWithoutTextSeparator. With that list null,
		// the method returns true and every field is wrapped.
		if (fieldsWithoutTextSeparator != null) {
			for (Field f : fieldsWithoutTextSeparator)
				if (f.equals(field))
					return false;
		}
		return true;
	}

	/**
	 * @param sb
	 * @param f
	 * @param statement
	 */
	private void appendStatementField(StringBuffer sb, Field f, CmStatement statement) {
		// Only fields whose id is above EMPTY's id produce text in statement and page rows. EMPTY
		// and any field with a lower id leave an empty column, while the separators around it are
		// still written.
		if (f.getId() > Field.EMPTY.getId())
			sb.append(getField(f, statement, null, null));
	}

	/**
	 * @param sb
	 * @param f
	 * @param page
	 */
	private void appendStatementField(StringBuffer sb, Field f, CmPage page) {
		if (f.getId() > Field.EMPTY.getId())
			sb.append(getField(f, page.getStatement(), page, null));
	}

	/**
	 * @param sb
	 * @param f
	 * @param statement
	 * @param booking
	 */
	private void appendBookingField(StringBuffer sb, Field f, CmStatement statement, CmPage page, CmBooking booking) {
		// Booking rows skip only EMPTY itself, which is a different rule from the id comparison
		// used for statement and page rows.
		if (!Field.EMPTY.equals(f))
			sb.append(getField(f, statement, page, booking));
	}

	/**
	 * Read from the store on every call, unlike the three flags cached in the constructor, so a
	 * change takes effect for the next debit field written.
	 */
	private boolean usePositveDebits() {
		return store.getBoolean(CmPreferenceConstants.CONVERSION_USE_POSITIVE_DEBITS);
	}

	/**
	 * @param f
	 * @param statement
	 * @param booking
	 * @return the correct field as String
	 */
	private String getField(Field f, CmStatement statement, CmPage page, CmBooking booking) {
		// Turns one field into text for a statement, page or booking row. Page-capable statement
		// fields prefer page values whenever a page is given. Most values pass through
		// formatString, formatAmount, formatDate or formatCurrency, so missing data becomes an
		// empty string. Booking cases expect a non-null booking.
		String result = null;
		switch (f) {
		case EMPTY:
			result = "";
			break;
		case STATEMENT_FORMAT:
			result = formatString(statement.getFormatName());
			break;
		case STATEMENT_BANK_NAME:
			result = formatString(statement.getAccount().getBank().getDisplayName());
			break;
		case STATEMENT_ACCOUNT_NAME:
			result = formatString(Account.getDefaultDisplayName(statement.getAccount()));
			break;
		case STATEMENT_ACCOUNT_IDENTIFIER:
			Account account = statement.getAccount(); // Use proprietary account identification, otherwise standard account identification
			String identifier = account.getCmIdentification();
			if (identifier != null && identifier.length() > 0)
				return identifier;
			identifier = account.getGermanAccountIdentifier();
			// Falls back in turn to the German identifier written as bank code/account number,
			// then the French bank/branch/account form, and finally the IBAN. These return values
			// bypass formatString, so they are neither stripped of line feeds nor
			// separator-escaped.
			if (identifier != null && identifier.length() > 0)
				return account.getGermanBankCode() + "/" + account.getGermanAccountNumber();
			identifier = account.getFrenchAccountIdentifier();
			if (identifier != null && identifier.length() > 0)
				return account.getFrenchBankCode() + "/" + account.getFrenchBranchCode() + "/" + account.getFrenchAccountNumber();
			return account.getIban();
		case STATEMENT_ACCOUNT_HOLDER:
			result = formatString(statement.getAccount().getAccountHolder());
			break;
		case STATEMENT_BANK_CODE:
			String bankCode = statement.getAccount().getGermanBankCode();
			// A missing German bank code is taken from the IBAN through IbanUtil; with no IBAN
			// either, the column is empty.
			if (bankCode == null && statement.getAccount().getIban() != null)
				bankCode = IbanUtil.getBankCode(statement.getAccount().getIban());
			result = formatString(bankCode);
			break;
		case STATEMENT_IBAN:
			result = formatString(statement.getAccount().getIban());
			break;
		case STATEMENT_BIC:
			result = formatString(statement.getAccount().getBic());
			break;
		case STATEMENT_BRANCH_CODE:
			result = formatString(statement.getAccount().getFrenchBranchCode());
			break;
		case STATEMENT_RIB:
			result = formatString(statement.getAccount().getFrenchCheckCode());
			break;
		case STATEMENT_ACCOUNT_NUMBER:
			String accountNumber = statement.getAccount().getGermanAccountNumber();
			// The account number falls back first to the IBAN-derived number and then to the whole
			// IBAN, so an account with only an IBAN still fills this column.
			if (accountNumber == null && statement.getAccount().getIban() != null) {
				accountNumber = IbanUtil.getAccountNumber(statement.getAccount().getIban());
				if (accountNumber == null)
					accountNumber = statement.getAccount().getIban();
			}
			result = formatString(accountNumber);
			break;
		case STATEMENT_CURRENCY:
			result = formatCurrency(statement.getCurrency());
			break;
		case STATEMENT_DATE:
			result = formatDate(statement.getClosingDate());
			break;
		case STATEMENT_BALANCE:
			// The closing balance, and the opening date and balance below, come from the page when
			// one is given, so per-page rows show each sheet's own figures.
			if (page != null)
				result = formatAmount(page.getClosingBalance());
			else
				result = formatAmount(statement.getClosingBalance());
			break;
		case STATEMENT_OPENING_DATE:
			if (page != null)
				result = formatDate(page.getOpeningDate());
			else
				result = formatDate(statement.getOpeningDate());
			break;
		case STATEMENT_OPENING_BALANCE:
			if (page != null)
				result = formatAmount(page.getOpeningBalance());
			else
				result = formatAmount(statement.getOpeningBalance());
			break;
		case STATEMENT_NUMBER:
			result = formatString(statement.getStatementNumber());
			break;
		case STATEMENT_LEGAL_NUMBER:
			result = formatString(statement.getLegalNumber());
			break;
		case STATEMENT_SUB_NUMBER:
			if (page != null)
				result = formatString(page.getPageNumber());
			else
				result = formatString(statement.getPageNumber());
			break;
		case STATEMENT_NUMBER_WITH_SUB_NUMBER:
			Integer sub = statement.getPageNumber();
			if (page != null)
				sub = page.getPageNumber();
			// Joins the statement number and sub number with a slash. Statement 12 on page 3 gives
			// 12/3, and a missing sub number gives 12/. A page's number overrides the statement's.
			result = formatString(statement.getStatementNumber()) + "/" + formatString(sub);
			break;
		case STATEMENT_COUNT_BOOKINGS:
			// Counts come from a database query per row, not from a stored total.
			if (page != null)
				result = String.valueOf(CmBooking.findCountByPage(page));
			else
				result = String.valueOf(CmBooking.findCountByStatement(statement));
			break;
		case STATEMENT_SUM_CREDITS:
			if (page != null)
				result = formatAmount(page.getSumCredit());
			else
				result = formatAmount(statement.getSumCredit());
			break;
		case STATEMENT_SUM_DEBITS:
			BigDecimal amount;
			if (page != null)
				amount = page.getSumDebit();
			else
				amount = statement.getSumDebit();
			// With positive debits enabled, the sign is dropped; for example, -150.00 is written
			// as 150.00 under the default pattern. A null sum gives an empty column in either
			// mode.
			if (usePositveDebits())
				result = amount != null ? formatAmount(amount.abs()) : "";
			else
				result = formatAmount(amount);
			break;
		case STATEMENT_COUNT_CREDITS:
			if (page != null)
				result = String.valueOf(page.getCountCredit());
			else
				result = String.valueOf(statement.getCountCredit());
			break;
		case STATEMENT_COUNT_DEBITS:
			if (page != null)
				result = String.valueOf(page.getCountDebit());
			else
				result = String.valueOf(statement.getCountDebit());
			break;
		case STATEMENT_HIGHEST_CREDIT:
			if (page != null)
				result = formatAmount(page.getMaxCredit());
			else
				result = formatAmount(statement.getMaxCredit());
			break;
		case STATEMENT_SMALLEST_CREDIT:
			if (page != null)
				result = formatAmount(page.getMinCredit());
			else
				result = formatAmount(statement.getMinCredit());
			break;
		case STATEMENT_HIGHEST_DEBIT:
			if (page != null)
				amount = page.getMaxDebit();
			else
				amount = statement.getMaxDebit();
			if (usePositveDebits())
				result = amount != null ? formatAmount(amount.abs()) : "";
			else
				result = formatAmount(amount);
			break;
		case STATEMENT_SMALLEST_DEBIT:
			if (page != null)
				amount = page.getMinDebit();
			else
				amount = statement.getMinDebit();
			if (usePositveDebits())
				result = amount != null ? formatAmount(amount.abs()) : "";
			else
				result = formatAmount(amount);
			break;
		case STATEMENT_REFERENCE_1:
			if (page != null)
				result = formatString(page.getReference1());
			else
				result = formatString(statement.getReference1());
			break;
		case STATEMENT_REFERENCE_2:
			if (page != null)
				result = formatString(page.getReference2());
			else
				result = formatString(statement.getReference2());
			break;
		case BOOKING_AMOUNT:
			result = formatAmount(booking.getAmount());
			break;
		case BOOKING_ABSOLUTE_AMOUNT:
			result = formatAmount(booking.getAmount().abs());
			break;
		case BOOKING_AMOUNT_SIGN_FLAG:
			result = "";
			if (booking.getAmount() != null) {
				if (booking.getAmount().signum() == -1) {
					result = "C";
				} else if (booking.getAmount().signum() == 1) {
					result = "D";
				}
			}
			break;
		case BOOKING_CONVERTED_AMOUNT:
			result = formatAmount(booking.getConvertedAmount());
			break;
		case BOOKING_CONVERTED_CURRENCY:
			result = formatCurrency(booking.getConvertedCurrency());
			break;
		case BOOKING_VALUE_DATE:
			result = formatDate(EclipseFreeHelper.getValueDate(booking));
			break;
		case BOOKING_BOOKING_DATE:
			result = formatDate(EclipseFreeHelper.getBookingDate(booking));
			break;
		case BOOKING_PURPOSE:
			// Purpose lines are the pieces of the purpose text at line feeds. PURPOSE takes piece
			// 0, PURPOSE_2 to PURPOSE_14 take pieces 1 to 13, and a missing piece gives an empty
			// column. TOTAL_PURPOSE keeps the whole text with its line feeds removed.
			result = getArrayElement(booking.getPurpose(), 0);
			break;
		case BOOKING_TOTAL_PURPOSE:
			result = formatString(booking.getPurpose());
			break;
		case BOOKING_REVERSAL:
			result = "";
			if (booking.isReversal())
				result = "true";
			break;
		case BOOKING_ORIGINAL_AMOUNT:
			result = formatAmount(booking.getOriginalAmount());
			break;
		case BOOKING_ORIGINAL_CURRENCY:
			result = formatCurrency(booking.getOriginalCurrency());
			break;
		case BOOKING_CHARGES_AMOUNT:
			result = formatAmount(EclipseFreeHelper.getChargesAmount(booking));
			break;
		case BOOKING_CHARGES_CURRENCY:
			String currencyCode = EclipseFreeHelper.getChargesCurrencyCode(booking);
			result = currencyCode != null ? currencyCode : "";
			break;
		case BOOKING_LOCALPARTY:
			result = formatString(booking.getLocalParty());
			break;
		case BOOKING_LOCALPARTY_BANK_CODE:
			// For CFONB120 statements, the party's account number holds slash-separated parts.
			// Piece 0 serves as bank code, piece 1 as branch code and piece 2 as account number;
			// other formats use the dedicated bank code and full account number.
			if (CmStatement.Type.CFONB120.name().equals(booking.getStatement().getFormatName()))
				result = formatString(getArrayElement(booking.getLocalPartyAccountNumber(), "/", 0));
			else
				result = formatString(booking.getLocalPartyBankCode());
			break;
		case BOOKING_LOCALPARTY_BRANCH_CODE:
			result = formatString(getArrayElement(booking.getLocalPartyAccountNumber(), "/", 1));
			break;
		case BOOKING_LOCALPARTY_ACCOUNT_NUMBER:
			if (CmStatement.Type.CFONB120.name().equals(booking.getStatement().getFormatName()))
				result = formatString(getArrayElement(booking.getLocalPartyAccountNumber(), "/", 2));
			else
				result = formatString(booking.getLocalPartyAccountNumber());
			break;
		case BOOKING_LOCALPARTY_RIB:
			result = formatString(booking.getLocalPartyAccountNumber());
			break;
		case BOOKING_COUNTERPARTY:
			result = formatString(booking.getCounterParty());
			break;
		case BOOKING_COUNTERPARTY_BANK_CODE:
			if (CmStatement.Type.CFONB120.name().equals(booking.getStatement().getFormatName()))
				result = formatString(getArrayElement(booking.getCounterPartyAccountNumber(), "/", 0));
			else
				result = formatString(booking.getCounterPartyBankCode());
			break;
		case BOOKING_COUNTERPARTY_BRANCH_CODE:
			result = formatString(getArrayElement(booking.getCounterPartyAccountNumber(), "/", 1));
			break;
		case BOOKING_COUNTERPARTY_ACCOUNT_NUMBER:
			if (CmStatement.Type.CFONB120.name().equals(booking.getStatement().getFormatName()))
				result = formatString(getArrayElement(booking.getCounterPartyAccountNumber(), "/", 2));
			else
				result = formatString(booking.getCounterPartyAccountNumber());
			break;
		case BOOKING_COUNTERPARTY_RIB:
			result = formatString(booking.getCounterPartyAccountNumber());
			break;
		case BOOKING_TRANSACTION_CODE:
			result = formatString(booking.getTransactionCode());
			break;
		case MT94X_BOOKING_BOOKING_KEY:
			result = formatString(booking.getBookingKey());
			break;
		case MT94X_BOOKING_CUSTOMER_REFERENCE:
			result = formatString(booking.getCustomerReferenceOrPmtInfId());
			break;
		case MT94X_BOOKING_BANK_REFERENCE:
			result = formatString(booking.getBankReference());
			break;
		case MT94X_BOOKING_ADDITIONAL_INFO:
			result = formatString(booking.getAdditionalInformation());
			break;
		case MT94X_BOOKING_FIELD_END_TO_END_ID:
			result = formatString(booking.getEndToEndId());
			break;
		case MT94X_BOOKING_FIELD_MANDATE_REFERENCE:
			// The local party's mandate reference wins when non-empty; otherwise the
			// counterparty's is used.
			if (booking.getLocalPartyMandateReference() != null && !booking.getLocalPartyMandateReference().isEmpty())
				result = formatString(booking.getLocalPartyMandateReference());
			else
				result = formatString(booking.getCounterPartyMandateReference());
			break;
		case MT94X_BOOKING_FIELD_CREDITOR_ID:
			// Here the preference is reversed: the counterparty's creditor id wins when non-empty,
			// else the local party's.
			if (booking.getCounterPartyCreditorId() != null && !booking.getCounterPartyCreditorId().isEmpty())
				result = formatString(booking.getCounterPartyCreditorId());
			else
				result = formatString(booking.getLocalPartyCreditorId());
			break;
		case MT94X_BOOKING_GVC:
			result = formatString(booking.getGvc());
			break;
		case MT94X_BOOKING_BOOKING_TEXT:
			result = formatString(booking.getBookingText());
			break;
		case MT94X_BOOKING_PRIMANOTA:
			result = formatString(booking.getPrimanota());
			break;
		case MT94X_BOOKING_TEXT_KEY_APPENDIX:
			result = formatString(booking.getTextKeyAppendix());
			break;
		case BOOKING_ORIG_RECIP_1:
			// The counterparty text is also split at line feeds, and its first two lines fill the
			// two name columns.
			result = getArrayElement(booking.getCounterParty(), 0);
			break;
		case BOOKING_ORIG_RECIP_2:
			result = getArrayElement(booking.getCounterParty(), 1);
			break;
		case BOOKING_PURPOSE_2:
			result = getArrayElement(booking.getPurpose(), 1);
			break;
		case BOOKING_PURPOSE_3:
			result = getArrayElement(booking.getPurpose(), 2);
			break;
		case BOOKING_PURPOSE_4:
			result = getArrayElement(booking.getPurpose(), 3);
			break;
		case BOOKING_PURPOSE_5:
			result = getArrayElement(booking.getPurpose(), 4);
			break;
		case BOOKING_PURPOSE_6:
			result = getArrayElement(booking.getPurpose(), 5);
			break;
		case BOOKING_PURPOSE_7:
			result = getArrayElement(booking.getPurpose(), 6);
			break;
		case BOOKING_PURPOSE_8:
			result = getArrayElement(booking.getPurpose(), 7);
			break;
		case BOOKING_PURPOSE_9:
			result = getArrayElement(booking.getPurpose(), 8);
			break;
		case BOOKING_PURPOSE_10:
			result = getArrayElement(booking.getPurpose(), 9);
			break;
		case BOOKING_PURPOSE_11:
			result = getArrayElement(booking.getPurpose(), 10);
			break;
		case BOOKING_PURPOSE_12:
			result = getArrayElement(booking.getPurpose(), 11);
			break;
		case BOOKING_PURPOSE_13:
			result = getArrayElement(booking.getPurpose(), 12);
			break;
		case BOOKING_PURPOSE_14:
			result = getArrayElement(booking.getPurpose(), 13);
			break;
		case BOOKING_UNIQUE_ID:
			// Numeric id and position are written with String.valueOf, without the number format.
			result = String.valueOf(booking.getId());
			break;
		case BOOKING_POS:
			result = String.valueOf(booking.getPos());
			break;
		case BOOKING_FEE_TYPE:
			result = formatString(booking.getFeeType());
			break;
		case BOOKING_TRX_ID:
			result = formatString(booking.getTransactionId());
			break;
		case BOOKING_PURPOSE_CODE:
			result = formatString(booking.getPurposeCode());
			break;
		case BOOKING_CURRENT_BALANCE:
			result = formatAmount(booking.getBalance());
			break;
		// CFONB 120
		case CFONB_BOOKING_INTERBANK_TRANSACTION_CODE:
			result = formatString(booking.getInterbankTransactionCode());
			break;
		case CFONB_BOOKING_REJECTION_CAUSE_CODE:
			result = formatString(booking.getRejectionCauseCode());
			break;
		case CFONB_BOOKING_ENTRY_NUMBER:
			result = formatString(booking.getEntryNumber());
			break;
		case CFONB_BOOKING_EXEMPTION:
			Boolean exemption = booking.getExemption();
			// Boolean flags are written as true or false, and unknown values as an empty column.
			if (exemption != null)
				result = exemption.toString();
			else
				result = "";
			break;
		case CFONB_BOOKING_UNAVAILABILITY_RATING:
			Boolean rating = booking.getUnavailabiltyRating();
			if (rating != null)
				result = rating.toString();
			else
				result = "";
			break;
		default:
			result = "";
			break;
		}
		return result;
	}

	/**
	 * Null becomes an empty string; other values are written as plain decimal digits without the
	 * number format.
	 */
	private String formatString(Integer value) {
		if (value == null)
			return "";
		return String.valueOf(value);
	}

	private String formatString(String s) {
		if (s != null) {
			// Only line feeds are removed. Any occurrence of the text separator is doubled so a
			// wrapped value stays one field; for example, a"b becomes a""b.
			s = s.replace("\n", "");
			if (vo.getTextSeparator() != null)
				s = s.replace(vo.getTextSeparator(), vo.getTextSeparator() + vo.getTextSeparator());
			return s;
		}
		return "";
	}

	/**
	 * @param date
	 * @return Date as String
	 */
	private String formatDate(java.util.Date date) {
		// Uses the format chosen in the constructor. A null date gives an empty column.
		if (date != null)
			return dateFormat.format(date);
		return "";
	}

	/**
	 * @param amount
	 * @return Amount as String
	 */
	private String formatAmount(BigDecimal amount) {
		// Uses the number format from the constructor. A null amount gives an empty column rather
		// than zero.
		if (amount != null)
			return numberFormat.format(amount);
		return "";
	}

	/**
	 * @param currency
	 * @return Currency as String
	 */
	private String formatCurrency(Currency currency) {
		// Writes the currency code only. A null currency gives an empty column.
		if (currency != null)
			return currency.getCurrencyCode();
		return "";
	}

	private String getArrayElement(String s, int element) {
		return getArrayElement(s, "\n", element);
	}

	/**
	 * Returns the requested piece escaped through formatString. A null input, a null result from
	 * StringUtils.getStringArrayFromString or an index at or beyond the number of pieces yields an
	 * empty string.
	 */
	private String getArrayElement(String s, String splitBy, int element) {
		if (s == null)
			return "";
		String[] a = StringUtils.getStringArrayFromString(s, splitBy);
		if (a != null && a.length > element)
			return formatString(a[element]);
		else
			return "";
	}

	/**
	 * Closing the PrintStream flushes the buffered rows and closes the file. Rows written before
	 * close may not yet be on disk.
	 */
	@Override
	public void close() {
		output.close();
	}
}
