/*
 * Renders bank statements, their pages and their bookings into a PDF document, with a grey header
 * box per statement, an optional booking table and per-currency totals. All layout switches are
 * read once from the preference store in the constructor and stay fixed for the life of the
 * printer. print() picks one of two paths: with no accounts, statements or pages given, it prints
 * a map of bookings grouped by statement; otherwise it loads and sorts statements and prints each
 * one, streaming its bookings from a database query. Shared fields carry state across calls: the
 * first-statement flag controls separators, and grand totals and table counts accumulate between
 * print() and close(). The expected order is construct, print, then close, because close() appends
 * the grand total and finishes the document.
 */
package de.garvovio.banking.mt940;

import static de.garvovio.banking.preferences.CmPreferenceConstants.CONVERSION_USE_POSITIVE_DEBITS;
import static de.garvovio.banking.preferences.CmPreferenceConstants.INSERT_SEPARATOR_BETWEEN_STATEMENTS;
import static de.garvovio.banking.preferences.CmPreferenceConstants.NEW_PAGE_ON_PRINT;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_ACCOUNT_OWNER;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_ADDITIONAL_STATEMENT_INFO;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_ALL_BOOKING_DETAILS;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_ALTERNATING_BACKGROUND;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_BOOKING_SORTING;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_ONE_BOOKING_PER_PAGE;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_PAGE_INFORMATIONS;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_SINGLE_BOOKINGS;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_TOTAL_AMOUNT;
import static de.garvovio.banking.preferences.CmPreferenceConstants.PRINT_TOTAL_AMOUNT_PER_STATEMENT;
import static de.garvovio.banking.preferences.CmPreferenceConstants.REPEAT_STATEMENT_INFORMATIONS;
import static de.garvovio.pdf.Alignment.ALIGN_CENTER;
import static de.garvovio.pdf.Alignment.ALIGN_LEFT;
import static de.garvovio.pdf.Alignment.ALIGN_RIGHT;
import static de.garvovio.util.StringUtils.checkNullAndTrim;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.core.GeneralTexts;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmBooking.BookingSorting;
import de.garvovio.banking.database.vo.CmCharge;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.CmStatement.Type;
import de.garvovio.banking.database.vo.SclDirectory;
import de.garvovio.banking.mt940.api.EclipseFreeHelper;
import de.garvovio.format.sepa.SEPAPurposeCode;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.iban.IbanUtil;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import io.ebean.PagedList;
import io.ebean.Query;

import java.awt.Color;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Implements Closeable so the printer can sit in try-with-resources; close() must run for the
 * grand total to be appended and the PDF to be completed.
 */
public class CmPrinter implements Closeable
{

	// constants
	private static final int PAGING_SIZE_STATEMENTS = 100;
	/**
	 * Background of every second booking row when alternating backgrounds are enabled.
	 */
	private static final Color PALE_GREY = new Color(235, 235, 235);
	/**
	 * Background of the header boxes; printHeader applies it only when bookings are printed, while
	 * getBookingHeaderTable always applies it.
	 */
	private static final Color GREY = new Color(200, 200, 200);
	/**
	 * Normal font for values; BF below is the bold font used for labels.
	 */
	public static final BLFont F = BLFont.FONT_NORMAL;
	public static final BLFont BF = BLFont.FONT_BOLD;
	public static final Date NO_START_DATE;
	public static final Date NO_END_DATE;

	/**
	 * Builds midnight of 1 January 1970 and of 31 December 2999 in the JVM default time zone.
	 */
	static
	{
		Calendar cal = Calendar.getInstance();
		// Clearing drops the current time of day and milliseconds from getInstance, so the result
		// is exactly midnight.
		cal.clear();
		cal.set(Calendar.YEAR, 1970);
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		NO_START_DATE = cal.getTime();
		// Cleared again so nothing set for the first date carries over into the second.
		cal.clear();
		cal.set(Calendar.YEAR, 2999);
		cal.set(Calendar.MONTH, Calendar.DECEMBER);
		cal.set(Calendar.DAY_OF_MONTH, 31);
		NO_END_DATE = cal.getTime();
	}

	// instance data
	private final BLDocument document;
	/**
	 * Taken from the constructor argument rather than the store; it decides whether bookings are
	 * queried and printed under each header box.
	 */
	private final boolean printBookings;
	private final boolean insertSeparatorLineBetweenStatements;
	/**
	 * When set, every statement or page after the first starts on a new PDF page; this takes
	 * precedence over the separator line.
	 */
	private final boolean newPageForSheet;
	/**
	 * When set, statements that have page records are printed page by page, and the flag is also
	 * passed to the booking query.
	 */
	private final boolean printPageInformations;
	/**
	 * When set, the header box is nested inside the booking table as a header row, so it repeats
	 * after each page break together with the column titles.
	 */
	private final boolean repeatHeaderBoxOnNewPage;
	private final boolean printAllBookingDetails;
	private final boolean printSingleBookings;
	/**
	 * Used only on the booking-map path: each booking then gets its own header box, table and
	 * page, and row shading is turned off.
	 */
	private final boolean printOneBookingPerPage;
	/**
	 * The constructor argument wins over the stored preference; only a null argument falls back to
	 * the store.
	 */
	private final boolean printGrandTotalAmount;
	private final boolean printTotalAmount;
	private final boolean printAdditionalStatementInfo;
	/**
	 * When set, debit sums are printed as absolute values, for example -250.00 becomes 250.00.
	 */
	private final boolean conversionUsePositiveDebits;
	private final boolean printAlternatingBackground;
	private final boolean printAccountOwner;
	private final BookingSorting bookingSorting;
	private final Locale locale;
	/**
	 * Grand totals per currency across every booking table printed by addBookings; the
	 * LinkedHashMap keeps currencies in the order first seen, which is the order close() prints
	 * them in.
	 */
	private final Map<Currency, AmountAndCountCollector> totalAmountMap = new LinkedHashMap<Currency, AmountAndCountCollector>();
	/**
	 * Stays false until the first statement is printed, so no separator or page break comes before
	 * it; print() also checks it to detect an empty result.
	 */
	private boolean hasPrintedFirstStatement = false;
	/**
	 * Incremented once per printHeader call; close() uses it to decide whether a grand total adds
	 * anything beyond the per-statement totals.
	 */
	private int numberOfTables = 0;
	/**
	 * Toggled for each booking row and reset whenever a new header box is built, so each table
	 * starts with an unshaded row.
	 */
	private boolean alternatingBackgroundPosition = false;

	// formatters
	private final DateFormat sdf; // according to current locale
	private final DateFormat dateTimeFormat; // according to current locale

	/**
	 * Uses the localized account statement text as the document title.
	 */
	public CmPrinter(final File dest, final DatabasePreferenceStore store, final boolean printBookings, final Boolean printGrandTotalAmount,
			final boolean withLogo, final Locale locale) throws IOException, PDFException
	{
		this(dest, BankingApiMessages.getString(locale, "GeneralMessages.accountStatement"), store, printBookings, printGrandTotalAmount,
				withLogo, locale);
	}

	/**
	 * Same as the full constructor without the additional footer.
	 */
	public CmPrinter(final File dest, String title, final DatabasePreferenceStore store, final boolean printBookings,
			final Boolean printGrandTotalAmount, final boolean withLogo, final Locale locale) throws IOException, PDFException
	{
		this(dest, title, store, printBookings, printGrandTotalAmount, withLogo, locale, false);
	}

	/**
	 * Reads every layout preference once; later changes to the store do not affect an existing
	 * printer. The destination file is opened for writing (created or truncated) before the
	 * document is built.
	 */
	public CmPrinter(final File dest, String title, final DatabasePreferenceStore store, final boolean printBookings,
			final Boolean printGrandTotalAmount, final boolean withLogo, final Locale locale, final boolean withAdditionalFooter)
					throws IOException, PDFException
	{
		this.locale = locale;
		this.sdf = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		this.dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		this.printBookings = printBookings;
		this.insertSeparatorLineBetweenStatements = store.getBoolean(INSERT_SEPARATOR_BETWEEN_STATEMENTS);
		this.newPageForSheet = store.getBoolean(NEW_PAGE_ON_PRINT);
		this.printPageInformations = store.getBoolean(PRINT_PAGE_INFORMATIONS);
		this.repeatHeaderBoxOnNewPage = store.getBoolean(REPEAT_STATEMENT_INFORMATIONS);
		this.printAllBookingDetails = store.getBoolean(PRINT_ALL_BOOKING_DETAILS);
		this.printSingleBookings = store.getBoolean(PRINT_SINGLE_BOOKINGS);
		this.printOneBookingPerPage = store.getBoolean(PRINT_ONE_BOOKING_PER_PAGE);
		// A null Boolean means the caller has no opinion, so the stored preference decides.
		if (printGrandTotalAmount == null)
			this.printGrandTotalAmount = store.getBoolean(PRINT_TOTAL_AMOUNT);
		else
			this.printGrandTotalAmount = printGrandTotalAmount;
		this.printTotalAmount = store.getBoolean(PRINT_TOTAL_AMOUNT_PER_STATEMENT);
		this.printAdditionalStatementInfo = store.getBoolean(PRINT_ADDITIONAL_STATEMENT_INFO);
		this.conversionUsePositiveDebits = store.getBoolean(CONVERSION_USE_POSITIVE_DEBITS);
		// Enum.valueOf throws IllegalArgumentException when the stored string names no
		// BookingSorting constant, which makes the constructor fail.
		this.bookingSorting = BookingSorting.valueOf(store.getString(PRINT_BOOKING_SORTING));
		this.printAlternatingBackground = store.getBoolean(PRINT_ALTERNATING_BACKGROUND);
		this.printAccountOwner = store.getBoolean(PRINT_ACCOUNT_OWNER);

		// The stream is handed to the document created below; closing the printer closes the
		// document.
		final FileOutputStream fout = new FileOutputStream(dest);
		this.document = Util.createBLDocument(fout, BLDocument.PageLayout.A4, title, withLogo, locale, withAdditionalFooter);
	}

	/**
	 * Null collections count as empty. If all four collections are empty, only the bookings map is
	 * printed, and it must then be non-null; otherwise the map is ignored and output follows the
	 * order DTI accounts, accounts, explicit statements, then pages.
	 */
	public void print(final Collection<Account> accounts, final Collection<Account> dtiAccounts, final Collection<CmStatement> statements,
			final Collection<CmPage> pages, final Map<CmStatement, Collection<CmBooking>> bookings, final java.sql.Date printPeriodStartDate,
			final java.sql.Date printPeriodEndDate) throws IOException, PDFException
	{
		final int countAccounts = accounts == null ? 0 : accounts.size();
		final int countDtiAccounts = dtiAccounts == null ? 0 : dtiAccounts.size();
		final int countStatements = statements == null ? 0 : statements.size();
		final int countPages = pages == null ? 0 : pages.size();

		// This is the booking-map path, used when no account, statement or page was passed at all.
		if (countAccounts <= 0 && countDtiAccounts <= 0 && countStatements <= 0 && countPages <= 0)
		{
			printBookings(bookings, printPeriodStartDate, printPeriodEndDate);
		}
		else
		{
			if (countDtiAccounts > 0)
			{
				for (Account a : dtiAccounts)
				{
					// Pages are requested from index 0 with 100 statements each until the paged
					// list reports no further page; for 250 statements this fetches pages 0, 1 and
					// 2 holding 100, 100 and 50.
					int page = 0;
					PagedList<CmStatement> paging = null;
					do
					{
						paging = CmStatement.findDtiFiles(a, page++, PAGING_SIZE_STATEMENTS, false, printPeriodStartDate, printPeriodEndDate);
						// Each fetched page is sorted on its own, so STATEMENT_COMPARATOR order
						// holds within a batch of 100 but not across batches of the same account.
						printStatements(paging.getList());
					} while (paging.hasNext());
				}
			}
			if (countAccounts > 0)
			{
				for (Account a : accounts)
				{
					int page = 0;
					PagedList<CmStatement> paging = null;
					do
					{
						paging = CmStatement.findStatements(a, page++, PAGING_SIZE_STATEMENTS, false, printPeriodStartDate, printPeriodEndDate);
						printStatements(paging.getList());
					} while (paging.hasNext());
				}
			}
			if (countStatements > 0)
			{
				// Explicit statements are copied and sorted before printing, so the caller's
				// collection is not reordered.
				printStatements(statements);
			}
			if (countPages > 0)
			{
				// Pages are printed in the iteration order of the given collection; nothing here
				// sorts them.
				printPages(pages);
			}
			// The flag is set after each statement printed by printStatements and, when page
			// information is enabled, after each page; if it is still false at this point the
			// method throws.
			if (!hasPrintedFirstStatement)
			{
				throw new IOException("The document has no pages.");
			}
		}
	}

	/**
	 * Builds the four-column header box for a statement or page, with widths 17/33/17/33 summing
	 * to 100 so label and value columns alternate. Each call counts as one more table for close()
	 * and restarts the row shading.
	 */
	private BLTable printHeader(Account account) throws PDFException
	{
		BLTable t = PDFCreator.getInstance().createTable(4);
		t.setWidth(100);
		t.setWidths(new int[] { 17, 33, 17, 33 });
		if (printBookings)
			t.setBackgroundColor(GREY);
		t.setBorder(BLBorder.NO_BORDER);
		t.setUseDescender(true);
		addGeneralHeaderLine(t, account, locale, printAccountOwner);
		numberOfTables++;
		// Resetting here makes the first booking under this box unshaded, whatever the previous
		// table ended with.
		alternatingBackgroundPosition = false; // reset
		return t;
	}

	/**
	 * Writes up to two centered full-width rows (the alias name and the account holder) and then
	 * one row holding account and bank. The last row always gets exactly four cells so the table
	 * grid stays aligned.
	 */
	private static void addGeneralHeaderLine(BLTable t, Account account, final Locale locale, final boolean printAccountOwner) throws PDFException
	{
		// in case of aliases the name should be printed out (centered)
		final String name = Account.getDefaultDisplayName(account);
		// The alias row appears only when the default display name differs from the CM display
		// name; the default name must be non-null for equals.
		if (!name.equals(Account.getCmDisplayName(account)))
		{
			// Colspan and alignment are switched for one cell and then restored, because the table
			// keeps them as defaults for every following cell.
			t.setDefaultColspan(4);
			t.setHorizontalAlignment(ALIGN_CENTER);
			t.addCell(name, BF);
			t.setDefaultColspan(1);
			t.setHorizontalAlignment(ALIGN_LEFT);
		}
		
		// The holder row needs the preference and a non-empty holder string.
		if (printAccountOwner && account.getAccountHolder() != null && !account.getAccountHolder().isEmpty()) {
			t.setDefaultColspan(4);
			t.setHorizontalAlignment(ALIGN_CENTER);
			t.addCell(account.getAccountHolder(), BF);
			t.setDefaultColspan(1);
			t.setHorizontalAlignment(ALIGN_LEFT);
		}

		// first header line: account ----- bank name
		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.account"), BF);
		t.addCell(Account.getCmDisplayName(account), F);
		// The account must have a bank, otherwise this dereference fails.
		final String bankName = account.getBank().getDisplayName();
		if (bankName != null && bankName.length() > 0)
		{
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.bank"), BF);
			t.addCell(bankName, F);
		}
		else
		{
			// Two empty cells fill the row when there is no bank name, keeping later rows in their
			// columns.
			t.addCell("");
			t.addCell("");
		}
	}

	/**
	 * Adds a second line in the header of the bank statement letter: statement date ----- statement number
	 * 
	 * @param t The table to use
	 * @param date The statement's closing date
	 * @param number The statement number
	 * @throws PDFException
	 */
	private void addStatementHeaderLine(BLTable t, java.sql.Date date, String number) throws PDFException
	{
		// @formatter:off
		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.statementDate"), BF);
		// An empty cell keeps the grid when the closing date is missing.
		if (date != null)
		{
			t.addCell(sdf.format(date), F); 
		}
		else
		{
			t.addCell("");
		}
		// The label and value cells appear only for a non-empty number; otherwise two empty cells
		// fill the row.
		if (number != null && number.length() > 0)
		{
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.statementNumber"), BF);
			t.addCell(number, F);
		}
		else
		{
			t.addCell("");
			t.addCell("");
		}
		// @formatter:on
	}

	/**
	 * Adds a second line in the header of the advice: advice date ----- advice number
	 * 
	 * @param t
	 * @param number
	 * @throws PDFException
	 */
	private void addAdviceHeaderLine(BLTable t, java.util.Date date, String number) throws PDFException
	{
		// @formatter:off
		t.addCell(Messages.getString(locale, "PrintAction.adviceDate"), BF);
		// The advice date is printed with date and time and must not be null here, unlike the
		// statement date.
		t.addCell(dateTimeFormat.format(date), F);
		// An empty but non-null number still prints the label with an empty value.
		if (number != null)
		{
			// Everything from the first hyphen on is cut off when the hyphen is not the first
			// character: "12-3/2" becomes "12", while "-5" is kept as it is.
			int sepPos = number.indexOf("-");
			if (sepPos > 0)
			{
				number = number.substring(0, sepPos);
			}
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.adviceNumber"), BF);
			t.addCell(number, F);
		}
		else
		{
			t.addCell("");
			t.addCell("");
		}
		// @formatter:on
	}

	/**
	 * Copies the statements into a list so sorting does not reorder the caller's collection, then
	 * prints them in comparator order.
	 */
	private void printStatements(Collection<CmStatement> statements) throws PDFException
	{
		final ArrayList<CmStatement> sorted = new ArrayList<>(statements);
		Collections.sort(sorted, STATEMENT_COMPARATOR);
		for (Iterator<CmStatement> it = sorted.iterator(); it.hasNext();)
		{
			final CmStatement statement = it.next();
			printStatement(statement);
			// Set after printing, so the first statement of the document gets no separator but
			// each later one does.
			hasPrintedFirstStatement = true;
		}
	}

	/**
	 * Orders statements by bank id, account default display name and statement type, then by
	 * opening date, closing date, statement number, page number and unique id, and finally by
	 * database id. Each optional key is compared only when both sides have it; when one side lacks
	 * it, that key is skipped. For example, with a missing opening date on one side, the closing
	 * dates decide. Bank id, display name, type and id must be non-null.
	 */
	private static final Comparator<CmStatement> STATEMENT_COMPARATOR = (o1, o2) -> {
		// first compare by bank id
		int compare = o1.getAccount().getBank().getBankId().compareTo(o2.getAccount().getBank().getBankId());
		if (compare != 0)
			return compare;

		// then compare by account display name
		compare = Account.getDefaultDisplayName(o1.getAccount()).compareTo(Account.getDefaultDisplayName(o2.getAccount()));
		if (compare != 0)
			return compare;

		// then compare by statement type
		compare = o1.getType().compareTo(o2.getType());
		if (compare != 0)
			return compare;

		// then compare by opening date (if sensible)
		if (o1.getOpeningDate() != null && o2.getOpeningDate() != null)
		{
			compare = o1.getOpeningDate().compareTo(o2.getOpeningDate());
			if (compare != 0)
				return compare;
		}

		// then compare by closing date (if sensible)
		if (o1.getClosingDate() != null && o2.getClosingDate() != null)
		{
			compare = o1.getClosingDate().compareTo(o2.getClosingDate());
			if (compare != 0)
				return compare;
		}

		// then compare by statement number (if sensible)
		if (o1.getStatementNumberToPrint() != null && o2.getStatementNumberToPrint() != null)
		{
			compare = o1.getStatementNumberToPrint().compareTo(o2.getStatementNumberToPrint());
			if (compare != 0)
				return compare;
		}

		// then compare by page number (if sensible)
		if (o1.getPageNumber() != null && o2.getPageNumber() != null)
		{
			compare = o1.getPageNumber().compareTo(o2.getPageNumber());
			if (compare != 0)
				return compare;
		}

		// then compare by unique id (if set)
		if (o1.getUniqueId() != null && o2.getUniqueId() != null)
		{
			compare = o1.getUniqueId().compareTo(o2.getUniqueId());
			if (compare != 0)
				return compare;
		}

		// finally compare by database ID
		return o1.getId().compareTo(o2.getId());

	};

	/**
	 * Prints one statement: first a separator from the previous output, then either its page
	 * records or its own header box with data and, if enabled, its bookings.
	 */
	private void printStatement(final CmStatement accountStatement) throws PDFException
	{
		// After the first statement, a new page is used if configured; otherwise a separator line
		// if configured; otherwise just a blank line.
		if (hasPrintedFirstStatement) // do not print at beginning of the document
		{
			if (newPageForSheet)
				document.newPage();
			else if (insertSeparatorLineBetweenStatements)
			{
				// separator line: table with bottom border only
				BLTable t = PDFCreator.getInstance().createTable(1);
				t.setBorderWidth(2);
				t.setBorder(BLBorder.BOTTOM);
				t.setWidth(100);
				t.addCell("");
				document.add(t);
				document.addNewLine();
			}
			else
				document.addNewLine();
		}

		// check pages
		if (accountStatement.isAdvice() || printPageInformations)
		{
			final List<CmPage> pages = CmPage.findByStatement(accountStatement, false);
			final int countPages = pages.size();
			if (countPages > 0)
			{
				for (Iterator<CmPage> it = pages.iterator(); it.hasNext();)
					printPage(it.next());
				// When pages exist, they replace the statement-level header box completely, and
				// the statement's own bookings are not printed here.
				return;
			}
		}

		// init table and add data
		BLTable t = printHeader(accountStatement.getAccount());
		// DTI files show file information and counts; other statements show the closing date,
		// number and balances.
		if (accountStatement.isDtiFile())
			addDtiData(t, accountStatement);
		else
			addStatementData(t, accountStatement);

		// add bookings
		Query<CmBooking> list = null;
		if (printBookings)
		{
			// Only the query is built here; rows are streamed later by findEach in addBookings.
			list = CmBooking.findByStatement(accountStatement, bookingSorting, printPageInformations);
		}

		// When the header box repeats, getBookingTable nests it inside the booking table, so
		// adding it here as well would print it twice.
		if (!repeatHeaderBoxOnNewPage || !printBookings)
		{
			// only insert the table if we did not insert the bookings
			// (including the table)
			document.addTable(t);
		}

		// insert bookings (with header box)
		if (printBookings)
		{
			// Passing null tells getBookingTable not to nest the header box.
			addBookings(repeatHeaderBoxOnNewPage ? t : null, list);
		}
	}

	/**
	 * Prints the given pages in iteration order, each with its own header box.
	 */
	private void printPages(Collection<CmPage> pages) throws PDFException
	{
		// for each page
		for (Iterator<CmPage> it2 = pages.iterator(); it2.hasNext();)
			printPage(it2.next());
	}

	/**
	 * Prints one page record like a statement: separator, header box with the page's own number
	 * and balances, then the page's bookings.
	 */
	private void printPage(final CmPage page) throws PDFException
	{
		// Pages offer only a page break or a blank line, never the separator line used between
		// statements.
		if (hasPrintedFirstStatement)
		{
			// if not for sheet: add new line before second page
			if (newPageForSheet)
				document.newPage();
			else
				document.addNewLine();
		}

		final BLTable t = printHeader((page.getStatement().getAccount()));
		addStatementData(t, page);

		Query<CmBooking> list = null;
		if (printBookings)
		{
			list = CmBooking.findByPage(page, bookingSorting);
		}

		if (!repeatHeaderBoxOnNewPage || !printBookings)
		{
			// only insert the table if we did not insert the bookings
			// (including the table)
			document.addTable(t);
		}

		// insert bookings (with header box)
		if (printBookings)
		{
			addBookings(repeatHeaderBoxOnNewPage ? t : null, list);
		}

		// mark to avoid new sheet in front of first page (only necessary when printing page
		// informations)
		if (printPageInformations)
			hasPrintedFirstStatement = true;
	}

	/**
	 * Receives bookings one at a time from Query.findEach, writes each as a table row and sums
	 * amounts and counts per currency for this table only. accept cannot throw the checked
	 * PDFException, so it keeps the last one and addBookings rethrows it after streaming ends.
	 */
	private static class MyQueryConsumer implements Consumer<CmBooking>
	{

		/**
		 * Set for every streamed row, including skipped children, so a table with only skipped
		 * rows still counts as non-empty.
		 */
		boolean hasBookings = false;
		/**
		 * Per-table totals; a HashMap, so the order of currency total rows in the table is not
		 * defined.
		 */
		final Map<Currency, AmountAndCountCollector> totalAmountMap = new HashMap<Currency, AmountAndCountCollector>();
		final BLTable t;
		PDFException exception;
		final CmPrinter printer;

		public MyQueryConsumer(final BLTable t, final CmPrinter printer)
		{
			this.t = t;
			this.printer = printer;
		}

		@Override
		public void accept(CmBooking booking)
		{
			hasBookings = true;
			final CmBooking parent = booking.getParentBooking();
			// skip single bookings whose collective booking belongs to the same statement
			if (parent != null && ((Object) parent.getStatement()).equals(booking.getStatement()))
				return;
			final Currency currency = booking.getCurrency();
			AmountAndCountCollector amountAndCount;
			// The collector for a currency is created on its first booking and reused afterwards.
			if (totalAmountMap.containsKey(currency))
				amountAndCount = totalAmountMap.get(currency);
			else
			{
				amountAndCount = new AmountAndCountCollector();
				totalAmountMap.put(currency, amountAndCount);
			}
			boolean hasPrintedSingleBookings = false;
			// With single bookings enabled, a collective booking is replaced by its single
			// bookings: when child statements exist, those of the preferred statement type are
			// used, otherwise all singles are. For a collective of 300.00 with three singles of
			// 100.00, three rows are printed and the totals grow by count 3 and amount 300.00.
			if (printer.printSingleBookings && booking.isCollective())
			{
				List<Type> statementTypes = CmBooking.findChildStatementTypes(booking);
				List<CmBooking> singleBookings;
				if (statementTypes.size() > 0)
				{
					Type statementType = CmBooking.getPreferredChildStatementType(statementTypes, booking);
					singleBookings = CmBooking.findSingleBookings(booking, true, statementType);
				}
				else
				{
					singleBookings = CmBooking.findSingleBookings(booking, true);
				}
				if (singleBookings != null && singleBookings.size() > 0)
				{
					hasPrintedSingleBookings = true;
					for (CmBooking singleBooking : singleBookings)
					{
						try
						{
							printer.addBooking(t, singleBooking);
						}
						catch (PDFException e)
						{
							// The error is only recorded; streaming continues, and the amount is
							// still counted.
							exception = e;
						}
						amountAndCount.addAmount(singleBooking.getAmount());
						amountAndCount.incrementCount();
					}
				}
			}
			// If no single bookings were found or expansion is off, the collective or ordinary
			// booking is printed as one row.
			if (!hasPrintedSingleBookings)
			{
				try
				{
					printer.addBooking(t, booking);
				}
				catch (PDFException e)
				{
					exception = e;
				}
				amountAndCount.addAmount(booking.getAmount());
				amountAndCount.incrementCount();
			}
		}

		/**
		 * Merges this table's totals into the printer-wide map: an existing currency has its
		 * amount and count added, for example EUR 100.00/2 plus EUR 50.00/1 gives EUR 150.00/3. A
		 * new currency is stored as this consumer's collector object itself.
		 */
		private void addTotalsToPrinter()
		{
			for (Map.Entry<Currency, AmountAndCountCollector> e : totalAmountMap.entrySet())
			{
				AmountAndCountCollector existing = printer.totalAmountMap.get(e.getKey());
				if (existing == null)
				{
					printer.totalAmountMap.put(e.getKey(), e.getValue());
				}
				else
				{
					existing.addAmount(e.getValue().getAmount());
					existing.addCount(e.getValue().getCount());
				}
			}

		}
	}

	/**
	 * Builds the booking table (with the header box nested when t is non-null), streams the query
	 * rows into it, adds per-currency total rows, places the table in the document and then adds
	 * the totals to the grand total.
	 */
	private void addBookings(BLTable t, final Query<CmBooking> bookings) throws PDFException
	{

		t = getBookingTable(t);

		// stream the bookings from the query, might be many --> performance
		// optimization
		final MyQueryConsumer consumer = new MyQueryConsumer(t, this);
		// findEach streams rows one by one instead of loading the whole result, so large
		// statements are not held in memory.
		bookings.findEach(consumer);

		// Rethrown only after streaming, because the consumer cannot throw it from accept.
		if (consumer.exception != null)
			throw consumer.exception;

		// Colspan stays at 4 for the total rows so each spans the full width; the table receives
		// no further cells afterwards.
		t.setDefaultColspan(4);
		if (printTotalAmount)
		{
			for (Currency currency : consumer.totalAmountMap.keySet())
			{
				final AmountAndCountCollector amountAndCount = consumer.totalAmountMap.get(currency);
				// forcePrint is false here, so a currency with only one booking gets no total row.
				printTotalAmountToTable(t, amountAndCount.getCount(), amountAndCount.getAmount(), currency, false);
			}
		}
		// remove the table header if the table is empty
		if (!consumer.hasBookings)
		{
			t.setHeaderRows(0);
		}

		document.add(t);
		// need a two stage process because the totals cannot be printed before
		// the booking table
		consumer.addTotalsToPrinter();
	}

	/**
	 * Advices get the creation date, the number and counts with sums; other statements get the
	 * closing date, the number, balances and sums, plus a full-width additional-information row
	 * when enabled and present.
	 */
	private void addStatementData(BLTable table, CmStatement s) throws PDFException
	{
		if (s.isAdvice())
		{
			addAdviceHeaderLine(table, s.getCreationDate(), getTotalNumber(s));
			printCumulativeInfos(table, s);
		}
		else 
		{
			addStatementHeaderLine(table, s.getClosingDate(), getTotalNumber(s));
			addStatementData(table, s.getCurrency(), s.getOpeningBalance(), s.getClosingBalance(), s.getSumCredit(), s.getSumDebit());
			if (printAdditionalStatementInfo && s.getAdditionalInformation() != null) {
				addAdditionalInformation(table, s.getAdditionalInformation());
			}
		}
	}

	/**
	 * @param s the statement
	 * @return the number of a statement or the combination of a page number and the statement number 
	 */
	private String getTotalNumber(final CmStatement s)
	{
		// The page number is appended only for statements without separate page records: number
		// "5" with page 2 gives "5/2", and a missing number with page 3 gives "/3".
		String totalNumber = checkNull(s.getStatementNumberToPrint());
		if (!s.isHasPages())
		{
			final String pageNumber = checkNull(s.getPageNumber());
			if (pageNumber.length() > 0)
				totalNumber += "/" + pageNumber; //NON-NLS
		}
		return totalNumber;
	}

	/**
	 * For a page record, the page's own number is always appended when present, so statement "12"
	 * on page "1" prints as "12/1".
	 */
	private void addStatementData(BLTable t, CmPage page) throws PDFException
	{
		final CmStatement statement = page.getStatement();
		String totalNumber = checkNull(statement.getStatementNumberToPrint());
		final String pageNumber = checkNull(page.getPageNumber());
		if (pageNumber.length() > 0)
			totalNumber += "/" + pageNumber; //NON-NLS
		if (statement.isAdvice())
		{
			addAdviceHeaderLine(t, page.getCreationDate(), totalNumber);
			printCumulativeInfos(t, page);
		}
		else 
		{
			addStatementHeaderLine(t, page.getClosingDate(), totalNumber);
			addStatementData(t, page.getCurrency(), page.getOpeningBalance(), page.getClosingBalance(), page.getSumCredit(), page.getSumDebit());
		}
	}

	/**
	 * Lays out two rows: opening balance | sum of credits, then closing balance | sum of debits.
	 * If only one balance is present, two empty cells stand in for the other; with opening null
	 * and balance 500, row one is blank, blank, credits, and row two is balance 500, debits. If
	 * both balances are null, credits and debits share a single row.
	 */
	private void addStatementData(BLTable t, 
			final Currency currency, final BigDecimal openingBalance, final BigDecimal balance, 
			final BigDecimal sumCredit, BigDecimal sumDebit) throws PDFException
	{
		// @formatter:off
		if (openingBalance != null)
		{
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.openingBalance"), BF);
			t.addCell(PaymentUtils.formatAmount(openingBalance, currency, locale), F);
		}
		else if (balance != null)
		{
			t.addCell("");
			t.addCell("");
		}
		// credit
		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sumCredits"), BF);
		t.addCell(PaymentUtils.formatAmount(sumCredit, currency, locale), F);
		// balance
		if (balance != null)
		{
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.balance"), BF);
			t.addCell(PaymentUtils.formatAmount(balance, currency, locale), F);
		}
		else if (openingBalance != null)
		{
			t.addCell("");
			t.addCell("");
		}
		// debit
		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sumDebits"), BF);
		// Only this local copy is made positive; the caller's value is unchanged.
		if (sumDebit != null && conversionUsePositiveDebits)
			sumDebit = sumDebit.abs();
		t.addCell(PaymentUtils.formatAmount(sumDebit, currency, locale), F);
		// @formatter:on
	}
	
	/**
	 * Writes one full-width cell and restores single-column cells for whatever follows.
	 */
	private void addAdditionalInformation(final BLTable t, final String additionalInformation) throws PDFException {
		t.setDefaultColspan(4);
		t.addCell(additionalInformation);
		t.setDefaultColspan(1);
	}

	/**
	 * camt.054 DTI files get credit and debit counts with sums; every other DTI type gets one row
	 * with the booking count and the total sum.
	 */
	private void addDtiData(final BLTable t, final CmStatement statement) throws PDFException
	{
		// @formatter:off
		addDtiHeaderLine(t, statement);
		if (CmStatement.Type.CAMT054.equals(statement.getType())) {
			printCumulativeInfos(t, statement);
		} else {
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.countBookings"), BF);
			t.addCell(String.valueOf(statement.getCountBookings()), F);
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sumBookings"), BF);
			t.addCell(PaymentUtils.formatAmount(statement.getTotalSum(), statement.getCurrency(), locale), F);
		}
		// @formatter:on
	}

	/**
	 * Writes a full-width bold line of the display text, "from" and the creation date, followed by
	 * a file row whose name spans three columns so the row still has four. Nothing is written when
	 * the display text is null, and then the file row is omitted as well.
	 */
	private void addDtiHeaderLine(final BLTable t, final CmStatement statement) throws PDFException
	{
		final String statementInfo = EclipseFreeHelper.getDisplayText(statement, locale);
		if (statementInfo != null)
		{
			t.setDefaultColspan(4);
			final StringBuilder sb = new StringBuilder(statementInfo);
			sb.append(' ').append(Messages.getString(locale, "AccountStatement.from"));
			// The creation date must be non-null here.
			sb.append(' ').append(sdf.format(statement.getCreationDate()));
			t.addCell(sb.toString(), BF);
			t.setDefaultColspan(1);
			if (statement.getOriginalFilename() != null && statement.getOriginalFilename().length() > 0)
			{
				// @formatter:off
				t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.file"), BF);
				t.setDefaultColspan(3);
				t.addCell(statement.getOriginalFilename(), F);
				t.setDefaultColspan(1);
				// @formatter:on
			}
		}
	}

	/**
	 * Derives a balance line for the booking-map path from the bookings themselves. After sorting
	 * with BOOKING_COMPARATOR, the opening balance is the first booking's balance minus its
	 * amount, and the closing balance is the last booking's balance. An empty collection adds
	 * nothing.
	 */
	private void addBookingBalancesHeaderLine(final BLTable table, final CmStatement statement, final Collection<CmBooking> bookingsForStatement,
			final boolean printBalances) throws PDFException
	{
		if (bookingsForStatement.isEmpty())
			return;

		final ArrayList<CmBooking> bookingsSorted = new ArrayList<CmBooking>(bookingsForStatement);
		Collections.sort(bookingsSorted, BOOKING_COMPARATOR);

		// opening balance
		BigDecimal openingBalance = null;
		if (printBalances)
		{
			final CmBooking firstBooking = bookingsSorted.getFirst();
			if (firstBooking.getBalance() != null && firstBooking.getAmount() != null)
				openingBalance = firstBooking.getBalance().subtract(firstBooking.getAmount());
		}

		// closing balance
		BigDecimal closingBalance = null;
		if (printBalances)
		{
			final CmBooking lastBooking = bookingsSorted.get(bookingsSorted.size() - 1);
			if (lastBooking.getBalance() != null)
				closingBalance = lastBooking.getBalance();
		}

		// calculate credit / debit
		BigDecimal sumCredit = BigDecimal.ZERO;
		BigDecimal sumDebit = BigDecimal.ZERO;
		// Negative amounts go to debits, zero and positive ones to credits: -50, 30 and 0 give
		// debits -50 and credits 30. Every amount must be non-null.
		for (CmBooking booking : bookingsSorted)
		{
			final BigDecimal amount = booking.getAmount();
			if (amount.signum() < 0)
				sumDebit = sumDebit.add(amount);
			else
				sumCredit = sumCredit.add(amount);
		}

		addStatementData(table, statement.getCurrency(), openingBalance, closingBalance, sumCredit, sumDebit);
	}
	
	/**
	 * Writes credit count | credit sum and debit count | debit sum; a count of zero leaves the sum
	 * cells empty so the grid stays four columns wide.
	 */
	private void printCumulativeInfos(BLTable t, final CmStatement accountStatement) throws PDFException
	{
		final Currency currency = accountStatement.getCurrency();
		// @formatter:off
		final int countCredits = accountStatement.getCountCredit();
		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.stmt.countCredits"), BF);
		t.addCell(String.valueOf(countCredits),F); 
		if (countCredits > 0)
		{
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sumCredits"), BF);
			t.addCell(PaymentUtils.formatAmount(accountStatement.getSumCredit(), currency, locale),F); 
		}
		else
		{
			t.addCell("");
			t.addCell("");
		}
        final int countDebits = accountStatement.getCountDebit();
        t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.stmt.countDebits"), BF);
        t.addCell(String.valueOf(countDebits),F); 
        if (countDebits > 0)
        {
        	t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sumDebits"), BF);
        	BigDecimal sumDebits = accountStatement.getSumDebit();
        	if (sumDebits != null && conversionUsePositiveDebits)
        		sumDebits = sumDebits.abs();
        	t.addCell(PaymentUtils.formatAmount(sumDebits, currency, locale),F); 
        }
        else
        {
        	t.addCell("");
        	t.addCell("");
        }
        // @formatter:on
    }

	/**
	 * Same layout as the statement variant, filled from the page's own counts and sums.
	 */
	private void printCumulativeInfos(final BLTable t, final CmPage page) throws PDFException 
	{
		final Currency currency = page.getCurrency();
		// @formatter:off
		final int countCredits = page.getCountCredit();
		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.stmt.countCredits"), BF);
		t.addCell(String.valueOf(countCredits),F); 
		if (countCredits > 0)
		{
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sumCredits"), BF);
			t.addCell(PaymentUtils.formatAmount(page.getSumCredit(), currency, locale),F); 
		}
		else
		{
			t.addCell("");
			t.addCell("");
		}
        final int countDebits = page.getCountDebit();
        t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.stmt.countDebits"), BF);
        t.addCell(String.valueOf(countDebits),F); 
        if (countDebits > 0)
        {
        	t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sumDebits"), BF);
        	BigDecimal sumDebits = page.getSumDebit();
        	if (sumDebits != null && conversionUsePositiveDebits)
        		sumDebits = sumDebits.abs();
        	t.addCell(PaymentUtils.formatAmount(sumDebits, currency, locale),F); 
        }
        else
        {
        	t.addCell("");
        	t.addCell("");
        }
        // @formatter:on
    }

	/**
	 * Booking-map path: statements are sorted, and each gets a header box built from its bookings
	 * followed by a booking table. The bookings are written in the collection's order, with
	 * per-statement totals and, for more than one statement, a grand total. The map's collections
	 * must be non-null.
	 */
	private void printBookings(final Map<CmStatement, Collection<CmBooking>> bookings, final java.sql.Date printPeriodStartDate,
			final java.sql.Date printPeriodEndDate) throws PDFException
	{
		BLTable t = null;
		// prepare total statements
		final Map<Currency, AmountAndCountCollector> totalAmountMap = new HashMap<Currency, AmountAndCountCollector>();

		// Balances derived from bookings are shown only when at least one bound of the print
		// period is given.
		final boolean printBalances = printPeriodStartDate != null || printPeriodEndDate != null; // only if date range selected

		final List<CmStatement> statementsSorted = new ArrayList<CmStatement>(bookings.keySet());
		Collections.sort(statementsSorted, STATEMENT_COMPARATOR);

		int statementIndex = 0;
		final int countStatements = statementsSorted.size();

		for (CmStatement statement : statementsSorted)
		{
			statementIndex++;
			Collection<CmBooking> bookingsForStatement = bookings.get(statement);

			// In normal mode one header box and one table are built per statement; with repeating
			// headers the box goes only inside the table.
			if (!printOneBookingPerPage)
			{
				// print booking table header only once per statement if we do not print one
				// booking per page
				final BLTable h = getBookingHeaderTable(statement, bookingsForStatement, printBalances);
				if (!repeatHeaderBoxOnNewPage)
					document.addTable(h);
				t = getBookingTable(h);
			}

			// prepare total by statement
			final Map<Currency, AmountAndCountCollector> statementmountMap = new HashMap<Currency, AmountAndCountCollector>();
			for (CmBooking booking : bookingsForStatement)
			{
				// prepare total by statement
				final Currency currency = booking.getCurrency();
				AmountAndCountCollector amountAndCount;
				if (statementmountMap.containsKey(currency))
					amountAndCount = statementmountMap.get(currency);
				else
				{
					amountAndCount = new AmountAndCountCollector();
					statementmountMap.put(currency, amountAndCount);
				}
				amountAndCount.addAmount(booking.getAmount());
				amountAndCount.incrementCount();

				// also prepare total over on all statements
				if (totalAmountMap.containsKey(currency))
					amountAndCount = totalAmountMap.get(currency);
				else
				{
					amountAndCount = new AmountAndCountCollector();
					totalAmountMap.put(currency, amountAndCount);
				}
				amountAndCount.addAmount(booking.getAmount());
				amountAndCount.incrementCount();

				// Each booking gets its own header box and table and is followed by a page break,
				// including the last one; no per-statement or grand totals are printed in this
				// mode.
				if (printOneBookingPerPage)
				{
					// print header box for each booking
					final BLTable h = getBookingHeaderTable(statement, bookingsForStatement, printBalances);
					if (!repeatHeaderBoxOnNewPage)
						document.addTable(h);
					t = getBookingTable(h);
					addBooking(t, booking);
					document.addTable(t);
					document.newPage();
				}
				else
				{
					addBooking(t, booking);
				}
			}

			// insert total by statement
			if (t != null && !printOneBookingPerPage)
			{
				// Per-statement totals need more than one booking; forcePrint is true, so with one
				// EUR and one USD booking there are two total rows, each with count 1.
				if (printTotalAmount && bookings.get(statement).size() > 1)
				{
					t.setDefaultColspan(4);
					for (Currency curr : statementmountMap.keySet())
					{
						final AmountAndCountCollector amountAndCount = statementmountMap.get(curr);
						printTotalAmountToTable(t, amountAndCount.getCount(), amountAndCount.getAmount(), curr, true);
					}
				}

				document.addTable(t);
				// separate only if not last
				if (statementIndex < countStatements)
					document.addNewLine();
			}
		} // for each statement

		// insert grand total
		if (printGrandTotalAmount && !printOneBookingPerPage && t != null && bookings.size() > 1)
		{
			document.addTable(createGrandTotalAmountTable(totalAmountMap));
		}
	}

	/**
	 * Prints nothing unless forcePrint is set or count exceeds 1. The number format uses the printer
	 * locale with exactly the currency's fraction digits, for example 2 digits for EUR giving
	 * 1.234,50 in German. The sum is converted to double for formatting.
	 */
	private void printTotalAmountToTable(BLTable t, int count, final BigDecimal sum, final Currency currency, final boolean forcePrint)
			throws PDFException
	{
		// Right alignment is not reset afterwards; callers add totals only as the last cells of a
		// table.
		t.setHorizontalAlignment(ALIGN_RIGHT);
		NumberFormat nf = NumberFormat.getNumberInstance(locale);
		nf.setMinimumFractionDigits(currency.getDefaultFractionDigits());
		nf.setMaximumFractionDigits(currency.getDefaultFractionDigits());
		if (forcePrint || (count > 1))
			t.addCell(
					Messages.getString(locale, "PrintAction.totalAmountInfo", Integer.valueOf(count), currency.getCurrencyCode(),
							nf.format(sum.doubleValue()
							)),
					BF);
	}

	/**
	 * Builds the booking-map header box: the same four-column grey layout as printHeader but
	 * without counting toward numberOfTables. The second line depends on whether the statement is
	 * a DTI file, an advice or a regular statement, and the number printed has no page suffix. The
	 * booking-derived balances follow.
	 */
	private BLTable getBookingHeaderTable(CmStatement statement, Collection<CmBooking> bookingsForStatement, final boolean printBalances)
			throws PDFException
	{
		// create table and add headers
		BLTable t = PDFCreator.getInstance().createTable(4);
		t.setWidth(100);
		t.setWidths(new int[] { 17, 33, 17, 33 });
		t.setBackgroundColor(GREY);
		t.setBorder(BLBorder.NO_BORDER);
		t.setUseDescender(true);
		addGeneralHeaderLine(t, statement.getAccount(), locale, printAccountOwner);

		if (statement.isDtiFile())
			addDtiHeaderLine(t, statement);
		else if (statement.isAdvice())
			addAdviceHeaderLine(t, statement.getCreationDate(), checkNull(statement.getStatementNumberToPrint()));
		else
			addStatementHeaderLine(t, statement.getClosingDate(), checkNull(statement.getStatementNumberToPrint()));
		addBookingBalancesHeaderLine(t, statement, bookingsForStatement, printBalances);

		// Restarts the row shading for the table that will follow this header.
		alternatingBackgroundPosition = false; // reset
		return t;
	}

	/**
	 * Creates the booking table with columns booking date, value date, details and amount in
	 * widths 13/13/50/24. When headers repeat, the given header box becomes a full-width first
	 * row.
	 */
	private BLTable getBookingTable(BLTable pageHeader) throws PDFException
	{
		// create table and add headers
		BLTable t = PDFCreator.getInstance().createTable(4);
		t.setBorder(BLBorder.NO_BORDER);
		t.setWidth(100);
		t.setWidths(new int[] { 13, 13, 50, 24 });

		// if we need to repeat the table headers on a second page do this prior to adding booking
		// header
		if (repeatHeaderBoxOnNewPage && pageHeader != null)
		{
			t.setDefaultColspan(4);
			t.addCell(pageHeader);
			t.setDefaultColspan(1);
		}
		// @formatter:off
		t.addCell(Messages.getString(locale, "PrintAction.bookingDate"), BF);
		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.valueDate"), BF);
		t.addCell(Messages.getString(locale, "PrintAction.bookingDetails"), BF);
		t.setHorizontalAlignment(ALIGN_RIGHT);
		t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.amount"), BF);
		t.setHorizontalAlignment(ALIGN_LEFT);
		// @formatter:on

		// make sure the headers are displayed when we do page break
		t.setHeaderRows(repeatHeaderBoxOnNewPage ? 2 : 1);

		return t;
	}

	/**
	 * Adds one booking as exactly four cells. With shading on, rows alternate starting unshaded,
	 * since the flag starts false after a header reset and flips after each row.
	 */
	private void addBooking(BLTable t, CmBooking b) throws PDFException
	{
		final Date bookingDate = EclipseFreeHelper.getBookingDate(b);
		if (printAlternatingBackground && !printOneBookingPerPage)
		{
			if (alternatingBackgroundPosition)
				t.setBackgroundColor(PALE_GREY);
			else
				t.setBackgroundColor(null);
			alternatingBackgroundPosition = !alternatingBackgroundPosition;
		}
		if (bookingDate != null)
			t.addCell(sdf.format(bookingDate), F);
		else
			t.addCell("");
		// value date
		final Date valueDate = EclipseFreeHelper.getValueDate(b);
		if (valueDate != null)
			t.addCell(sdf.format(valueDate), F);
		else
			t.addCell("");
		// details
		t.addCell(createBookingDetailsTable(b, printAllBookingDetails));
		// amount
		t.setHorizontalAlignment(ALIGN_RIGHT);
		t.addCell(PaymentUtils.formatAmount(b.getAmount(), b.getCurrency(), locale), F);
		t.setHorizontalAlignment(ALIGN_LEFT);
		// Clearing the background keeps cells added later, such as total rows, unshaded.
		t.setBackgroundColor(null); // reset background
	}

	/**
	 * Detail tables use a 37/63 split between label and value.
	 */
	private BLTable createTable() throws PDFException
	{
		BLTable t = PDFCreator.getInstance().createTable(2);
		t.setBorder(BLBorder.NO_BORDER);
		t.setWidth(100);
		t.setWidths(new int[] { 37, 63 });
		return t;
	}

	/**
	 * Builds the label/value lines describing one booking. Party labels are derived from the
	 * amount sign, the debit flag and the reversal flag, and each party block is reduced to its
	 * ultimate party when its account number equals the account's own IBAN, unless all details are
	 * requested. Technical references appear only with all details.
	 */
	private BLTable createBookingDetailsTable(final CmBooking b, final boolean printAllDetails) throws PDFException
	{
		// The booking must have an account; a null IBAN never matches, so both party blocks are
		// then printed in full.
		final String ownIban = b.getAccount().getIban();
		final String localPartyMandateReference = b.getLocalPartyMandateReference();
		final String counterPartyCreditorId = b.getCounterPartyCreditorId();
		final String localPartyCreditorId = b.getLocalPartyCreditorId();
		final String counterPartyMandateReference = b.getCounterPartyMandateReference();
		final boolean isReversal = b.isReversal();
		final boolean isDirectDebit = b.isDebit();
		// The amount must be non-null, because the label choice reads its sign.
		final String counterPartyLabel = getCounterPartyLabel(b.getAmount(), isDirectDebit, isReversal);
		final String localPartyLabel = getLocalPartyLabel(counterPartyLabel);
		final String ultimateCounterPartyLabel = getUltimateCounterPartyLabel(counterPartyLabel);
		final String ultimateLocalPartyLabel = getUltimateLocalPartyLabel(counterPartyLabel);
		BLTable t = createTable();

		// reversal info
		if (b.isReversal())
		{
			t.setDefaultColspan(2);
			t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.bookingDetails.reversal"), F); 
			t.setDefaultColspan(1);
		}
		printCountTransactions(t, b.getCountTransactions());
		// print our party information only if not own account or printAllDetails is activated
		if (printAllDetails
				|| (b.getLocalPartyAccountNumber() == null || !b.getLocalPartyAccountNumber().equals(ownIban)))
		{
			// local party
			printLine(t, localPartyLabel, b.getLocalParty());
			printLine(t, ultimateLocalPartyLabel, b.getUltimateLocalParty());
			printAccountNumber(t, b.getLocalPartyAccountNumber());
			printBankCode(t, b.getLocalPartyBankCode());
			printMandateReference(t, localPartyMandateReference);
			printCreditorId(t, localPartyCreditorId);
		}
		else
		{
			// own account
			printLine(t, ultimateLocalPartyLabel, b.getUltimateLocalParty());
		}
		// print counter party information only if not own account or printAllDetails is activated
		if (printAllDetails
				|| (b.getCounterPartyAccountNumber() == null || !b.getCounterPartyAccountNumber().equals(ownIban)))
		{
			// counter party
			printLine(t, counterPartyLabel, b.getCounterParty());
			printLine(t, ultimateCounterPartyLabel, b.getUltimateCounterParty());
			printAccountNumber(t, b.getCounterPartyAccountNumber());
			printBankCode(t, b.getCounterPartyBankCode());
			printCreditorId(t, counterPartyCreditorId);
			printMandateReference(t, counterPartyMandateReference);
		}
		else
		{
			// own account
			printLine(t, ultimateCounterPartyLabel, b.getUltimateCounterParty());
		}
		printPurpose(t, b.getPurpose());
		// A purpose code is replaced by its localized description when one exists; otherwise the
		// raw code is printed.
		String purposeCode = checkNullAndTrim(b.getPurposeCode());
		if (purposeCode.length() > 0)
		{
			final String description = SEPAPurposeCode.getDescription(purposeCode, locale);
			if (description != null && description.length() > 0)
				purposeCode = description;
			printLine(t, Messages.getString(locale, "PrintAction.purposeCode"), purposeCode);
		}
		if (printAllDetails)
		{
			// print technical references
			printEntryReference(t, b.getNtryRef());
			printMessageId(t, b.getMsgId());
			printPmtInfId(t, b.getPmtInfId());
			printEndToEndId(t, b.getEndToEndId());
			printInstructionId(t, b.getInstrId());
			printTransactionId(t, b.getTransactionId());
			printDtiReference(t, b.getCustomerReference(), b.getCustomerReferenceDate());
			printBankReference(t, b.getBankReference());
			printAdditionalFields(t, b);
		}
		String status = checkNullAndTrim(b.getSts());
		// A status is shown only when it is non-empty and not "BOOK".
		if (status.length() > 0 && !"BOOK".equals(status))
		{
			printLine(t, GeneralMessages.getInstance(locale).STATUS + ":", status);
		}
		return t;
	}

	private String getCounterPartyLabel(final BigDecimal amount, final boolean isDirectDebit, final boolean isReversalFromCamt)
	{
		return getCounterPartyLabel(amount, isDirectDebit, isReversalFromCamt, false);
	}

	/**
	 * Decision table for the counterparty label. Positive amount: a direct debit gives the
	 * original payee (reversal) or the payer, a reversal gives the original recipient, and
	 * otherwise the originator name is used. Zero or negative: a direct debit gives the original
	 * payer (reversal) or the payee, a reversal gives the original originator, and otherwise the
	 * recipient name is used. A collective flag swaps the two name labels.
	 */
	private String getCounterPartyLabel(final BigDecimal amount, final boolean isDirectDebit, final boolean isReversal,
			final boolean hasCollectiveGVC)
	{
		if (amount.signum() > 0)
		{
			if (isDirectDebit)
			{
				if (isReversal)
					return Messages.getString(locale, "PrintAction.origPayee");
				else
					return GeneralMessages.getInstance(locale).PAYER + ":";
			}
			if (isReversal)
				return GeneralMessages.getInstance(locale).ORIGINAL_RECIPIENT + ":";
			return hasCollectiveGVC ? Messages.getString(locale, "PrintAction.recipName") : Messages.getString(locale, "PrintAction.origName");
		}
		// amount not positive
		if (isDirectDebit)
		{
			if (isReversal)
				return Messages.getString(locale, "PrintAction.origPayer");
			else
				return GeneralMessages.getInstance(locale).PAYEE + ":";
		}
		if (isReversal)
			return GeneralMessages.getInstance(locale).ORIGINAL_ORIGINATOR + ":";
		return hasCollectiveGVC ? Messages.getString(locale, "PrintAction.origName") : Messages.getString(locale, "PrintAction.recipName");
	}

	/**
	 * Maps each possible counterparty label to the opposite role, for example the originator label
	 * to the recipient label. Matching compares localized texts, so both sides must use the same
	 * locale, and the first equal text wins; an unknown label gives an empty string.
	 */
	private String getLocalPartyLabel(final String counterPartyLabel)
	{
		final GeneralMessages m = GeneralMessages.getInstance(locale);
		if (Messages.getString(locale, "PrintAction.origName").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.recipName");
		if (Messages.getString(locale, "PrintAction.recipName").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.origName");
		if ((m.PAYEE + ":").equals(counterPartyLabel))
			return m.PAYER + ":";
		if ((m.PAYER + ":").equals(counterPartyLabel))
			return m.PAYEE + ":";
		if ((m.ORIGINAL_ORIGINATOR + ":").equals(counterPartyLabel))
			return m.ORIGINAL_RECIPIENT + ":";
		if ((m.ORIGINAL_RECIPIENT + ":").equals(counterPartyLabel))
			return m.ORIGINAL_ORIGINATOR + ":";
		if (Messages.getString(locale, "PrintAction.origPayee").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.origPayer");
		if (Messages.getString(locale, "PrintAction.origPayer").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.origPayee");
		// fallback
		return "";
	}

	/**
	 * Maps a counterparty label to the ultimate variant of the same role, for example payee to
	 * ultimate payee; an unknown label gives an empty string.
	 */
	private String getUltimateCounterPartyLabel(final String counterPartyLabel)
	{
		final GeneralMessages m = GeneralMessages.getInstance(locale);
		if (Messages.getString(locale, "PrintAction.origName").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultOrigName");
		if (Messages.getString(locale, "PrintAction.recipName").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultRecipName");
		if ((m.PAYEE + ":").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultPayee");
		if ((m.PAYER + ":").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultPayer");
		if ((m.ORIGINAL_ORIGINATOR + ":").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultOrigName");
		if ((m.ORIGINAL_RECIPIENT + ":").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultRecipName");
		if (Messages.getString(locale, "PrintAction.origPayee").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultPayee");
		if (Messages.getString(locale, "PrintAction.origPayer").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultPayer");
		// fallback
		return "";
	}

	/**
	 * Maps a counterparty label to the ultimate variant of the opposite role, for example payee to
	 * ultimate payer; an unknown label gives an empty string.
	 */
	private String getUltimateLocalPartyLabel(final String counterPartyLabel)
	{
		final GeneralMessages m = GeneralMessages.getInstance(locale);
		if (Messages.getString(locale, "PrintAction.origName").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultRecipName");
		if (Messages.getString(locale, "PrintAction.recipName").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultOrigName");
		if ((m.PAYEE + ":").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultPayer");
		if ((m.PAYER + ":").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultPayee");
		if ((m.ORIGINAL_ORIGINATOR + ":").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultRecipName");
		if ((m.ORIGINAL_RECIPIENT + ":").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultOrigName");
		if (Messages.getString(locale, "PrintAction.origPayee").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultPayer");
		if (Messages.getString(locale, "PrintAction.origPayer").equals(counterPartyLabel))
			return Messages.getString(locale, "PrintAction.ultPayee");
		// fallback
		return "";
	}

	@SuppressWarnings("unused")
	private boolean isDirectDebit(final String mandateReference, final String creditorId)
	{
		return (mandateReference != null && mandateReference.trim().length() > 0) || (creditorId != null && creditorId.trim().length() > 0);
	}

	private void printBankCode(BLTable t, String bankCode) throws PDFException
	{
		// This helper and the similar ones below all go through printLine, so a null or blank
		// value adds no row.
		printLine(t, GeneralMessages.getInstance(locale).BANK_CODE + ":", bankCode);
	}

	private void printAccountNumber(BLTable t, String accountNumber) throws PDFException
	{
		printLine(t, Messages.getString(locale, "PrintAction.accountNumberWithColon"), IbanUtil.formatIfIBAN(accountNumber));
	}

	private void printMandateReference(BLTable t, String mandateReference) throws PDFException
	{
		printLine(t, GeneralMessages.getInstance(locale).MANDATE_REFERENCE + ":", mandateReference);
	}

	private void printCreditorId(BLTable t, String creditorId) throws PDFException
	{
		printLine(t, GeneralMessages.getInstance(locale).CREDITOR_ID + ":", creditorId);
	}

	private void printPurpose(BLTable t, String purpose) throws PDFException
	{
		printLine(t, Messages.getString(locale, "PrintAction.purpose"), purpose);
	}

	private void printMessageId(BLTable t, String messageId) throws PDFException
	{
		printLine(t, GeneralTexts.get(locale).MESSAGE_ID, messageId);
	}

	private void printPmtInfId(BLTable t, String pmtInfId) throws PDFException
	{
		printLine(t, GeneralTexts.get(locale).COLLECTOR_REFERENCE, pmtInfId);
	}

	private void printEndToEndId(BLTable t, String endToEndId) throws PDFException
	{
		printLine(t, Messages.getString(locale, "PrintAction.endToEndReference"), endToEndId);
	}

	private void printInstructionId(BLTable t, String instructionId) throws PDFException
	{
		// The label comes from GeneralTexts.DEFAULT, not from the printer locale.
		printLine(t, GeneralTexts.DEFAULT.TRANSACTION_REFERENCE, instructionId);
	}

	private void printTransactionId(BLTable t, String transactionId) throws PDFException
	{
		printLine(t, BankingApiMessages.getString(locale, "GeneralMessages.transactionId") + ":", transactionId);
	}

	private void printEntryReference(BLTable t, String entryReference) throws PDFException
	{
		printLine(t, GeneralMessages.getInstance(locale).UNAMBIGUOUS_REFERENCE + ":", entryReference);
	}

	private void printCountTransactions(BLTable t, Integer countTransactions) throws PDFException
	{
		// A null count adds no row, while zero is printed.
		if (countTransactions != null)
		{
			printLine(t, Messages.getString(locale, "BookingDetailsView.countTransactions") + ":", countTransactions.toString());
		}
	}

	private void printDtiReference(BLTable t, String dtiReference, java.sql.Date referenceDate) throws PDFException
	{
		if (dtiReference != null)
		{
			// A reference date is appended after three spaces in parentheses, as in "REF1
			// (<formatted date>)".
			if (referenceDate != null)
				dtiReference += "   (" + sdf.format(referenceDate) + ")";
			printLine(t, GeneralMessages.getInstance(locale).REFERENCE + ":", dtiReference);
		}
	}

	private void printBankReference(BLTable t, String bankReference) throws PDFException
	{
		printLine(t, Messages.getString(locale, "PrintAction.bankReference"), bankReference);
	}

	/**
	 * Prints the remaining booking fields as label/value rows; empty values are skipped by
	 * printLine, and the two Boolean fields appear as localized Yes/No only when non-null.
	 */
	private void printAdditionalFields(BLTable t, CmBooking b) throws PDFException
	{
		printLine(t, Messages.getString(locale, "PrintAction.additionalInformation"), b.getAdditionalInformation());
		printAdditionalAmounts(t, b);
		printLine(t, BankingApiMessages.getString(locale, "CFONB120.bnpParibasTransactionCode") + ":",
				CMUtil.getGvcWithDescription(b.getTransactionCode(), locale));
		printLine(t, Messages.getString(locale, "PrintAction.bookingKey"), CMUtil.getBookingKeyWithDescription(b.getBookingKey(), locale));
		printLine(t, Messages.getString(locale, "PrintAction.bookingText"), b.getBookingText());
		printLine(t, Messages.getString(locale, "PrintAction.businessTransactionCode"), CMUtil.getGvcWithDescription(b.getGvc(), locale));
		printLine(t, Messages.getString(locale, "PrintAction.isoBtc"),
				CMUtil.getIsoBTC(b.getDomainCode(), b.getFamilyCode(), b.getSubFamilyCode(), b.getGvc(), locale));
		printLine(t, Messages.getString(locale, "PrintAction.primanota"), b.getPrimanota());
		printLine(t, Messages.getString(locale, "PrintAction.textKeyAppendix"), CMUtil.getTextKeyAppendixWithDescription(b.getTextKeyAppendix(), locale));

		printLine(t, BankingApiMessages.getString(locale, "CFONB120.interbankTransactionCode") + ":", b.getInterbankTransactionCode());
		printLine(t, BankingApiMessages.getString(locale, "CFONB120.rejectionCauseCode") + ":",
				CMUtil.getRejectionWithDescription(b.getRejectionCauseCode(), locale));
		printLine(t, BankingApiMessages.getString(locale, "CFONB120.entryNumber") + ":", b.getEntryNumber());

		final Boolean exemption = b.getExemption();
		if (exemption != null)
		{
			printLine(t, BankingApiMessages.getString(locale, "CFONB120.exemptFromCharge") + ":",
					exemption
					.booleanValue() ? GeneralMessages.getInstance(locale).Yes : GeneralMessages.getInstance(locale).No);
		}
		final Boolean rating = b.getUnavailabiltyRating();
		if (rating != null)
		{
			printLine(t, BankingApiMessages.getString(locale, "CFONB120.unavailabilityRating") + ":",
					rating
					.booleanValue() ? GeneralMessages.getInstance(locale).Yes : GeneralMessages.getInstance(locale).No);
		}
	}

	private void printAdditionalAmounts(BLTable t, CmBooking b) throws PDFException
	{
		printAmountLine(t, Messages.getString(locale, "PrintAction.originalAmount"), b.getOriginalAmount(), b.getOriginalCurrency());
		printAmountLine(t, Messages.getString(locale, "PrintAction.convertedAmount"), b.getConvertedAmount(), b.getConvertedCurrency());

		final List<CmCharge> charges = b.getCharges();
		// Without charge records, the booking's own charge fields give one line; a single record
		// is printed by itself, and several records get a total line followed by one line per
		// charge.
		if (charges == null || charges.size() == 0)
		{
			printAmountLine(t, Messages.getString(locale, "PrintAction.chargesAmount"), b.getChargesAmount(), b.getChargesCurrency());
		}
		else
		{
			if (charges.size() == 1)
			{
				printChargeAmountLine(t, Messages.getString(locale, "PrintAction.charges"), charges.get(0));
			}
			else
			{
				printAmountLine(t, Messages.getString(locale, "PrintAction.chargesTotal"), b.getChargesAmount(), b.getChargesCurrency());
				for (CmCharge charge : charges)
				{
					printChargeAmountLine(t, Messages.getString(locale, "PrintAction.charges"), charge);
				}
			}
		}
		printAmountLine(t, Messages.getString(locale, "PrintAction.settlementAmount"), b.getSettlementAmount(), b.getSettlementCurrency());
		if (b.getExchangeRate() != null)
		{
			final String s;
			if (b.getExchangeRateDate() != null)
			{
				s = Messages.getString(locale, "PrintAction.exchangeRateAtDate", b.getExchangeRateDate());
			}
			else
			{
				s = Messages.getString(locale, "PrintAction.exchangeRate");
			}
			// NumberFormat.getNumberInstance() uses the JVM default locale and at most three
			// fraction digits, so a rate of 1.08765 prints as 1.088 in an English locale.
			addLine(t, s, NumberFormat.getNumberInstance().format(b.getExchangeRate()));
		}
		printLine(t, Messages.getString(locale, "PrintAction.feeArrangement"), b.getFeeType());
	}

	/**
	 * A line is added only when both the amount and the currency are present.
	 */
	private void printAmountLine(BLTable t, String label, BigDecimal amt, Currency ccy) throws PDFException
	{
		if (amt != null && ccy != null)
		{
			addLine(t, label, PaymentUtils.formatAmount(amt, ccy, locale));
		}
	}

	/**
	 * Formats a charge in its own currency and appends the bank name from the directory in
	 * parentheses, falling back to the raw identification. Any exception, including an unknown
	 * currency code or a PDF error from addLine, leaves this charge without a row.
	 */
	private void printChargeAmountLine(BLTable t, String label, CmCharge charge)
	{
		try
		{
			Currency currency = Currency.getInstance(charge.getCurrencyCode());
			StringBuilder sb = new StringBuilder(PaymentUtils.formatAmount(charge.getAmount(), currency, locale));
			if (charge.getBankIdentification() != null)
			{
				sb.append("   ("); //NON-NLS
				final String bankName = SclDirectory.getBankName(charge.getBankIdentification());
				if (bankName != null)
					sb.append(bankName);
				else
					sb.append(charge.getBankIdentification());
				sb.append(")"); //NON-NLS
			}
			addLine(t, label, sb.toString());
		}
		catch (Exception e)
		{
			// ignore
		}
	}

	/**
	 * Values that are null or only whitespace produce no row, which keeps optional fields out of
	 * the details table.
	 */
	private void printLine(BLTable t, String label, String value) throws PDFException
	{
		if (value != null && value.trim().length() > 0)
			addLine(t, label, value);
	}

	/**
	 * Always writes exactly two cells so the label/value columns stay paired.
	 */
	private void addLine(BLTable detailsTable, String label, String value) throws PDFException
	{
		detailsTable.addCell(label, F);
		detailsTable.addCell(checkNull(value), F);
	}

	private String checkNull(final String s)
	{
		return s != null ? s : ""; //NON-NLS
	}

	/**
	 * A null Integer becomes an empty string so it can be concatenated with a page suffix.
	 */
	private String checkNull(final Integer i)
	{
		if (i != null)
			return String.valueOf(i.intValue());
		return ""; //NON-NLS
	}

	/**
	 * Sums amounts and counts for one currency. The amount stays null until the first addition,
	 * and getAmount reports zero in that case; adding 10.50 and then 2.25 yields 12.75.
	 */
	private static final class AmountAndCountCollector
	{
		private BigDecimal amount; // default null
		private int count; // default 0

		public void addAmount(final BigDecimal amount)
		{
			if (this.amount == null)
				this.amount = amount;
			else
				this.amount = this.amount.add(amount);
		}

		public BigDecimal getAmount()
		{
			if (this.amount == null)
				return BigDecimal.ZERO;
			return this.amount;
		}

		public void incrementCount()
		{
			this.count++;
		}

		public void addCount(int count)
		{
			this.count += count;
		}

		public int getCount()
		{
			return count;
		}

	}

	/**
	 * Orders bookings by page number when both have a numbered page, then by position, booking
	 * date and value date, and finally by database id. addBookingBalancesHeaderLine relies on it
	 * to find the first and last booking.
	 */
	private static final Comparator<CmBooking> BOOKING_COMPARATOR = (o1, o2) -> {
		final int compare;
		if (o1.getPage() != null && o2.getPage() != null && o1.getPage().getPageNumber() != null && o2.getPage().getPageNumber() != null)
		{
			compare = o1.getPage().getPageNumber().compareTo(o2.getPage().getPageNumber());
			if (compare != 0)
			{
				return compare;
			}
		}
		// The position is compared for every pair, so it decides before any date does.
		int compare2 = Integer.compare(o1.getPos(), o2.getPos());
		if (compare2 != 0)
		{
			return compare2;
		}
		if (o1.getBookingDate() != null && o2.getBookingDate() != null)
		{
			compare2 = o1.getBookingDate().compareTo(o2.getBookingDate());
			if (compare2 != 0)
			{
				return compare2;
			}
		}
		if (o1.getValueDate() != null && o2.getValueDate() != null)
		{
			compare2 = o1.getValueDate().compareTo(o2.getValueDate());
			if (compare2 != 0)
			{
				return compare2;
			}
		}
		return o1.getId().compareTo(o2.getId());
	};

	/**
	 * The grand total is added when enabled and either more than one header box was printed or
	 * per-statement totals are off; with a single statement and per-statement totals on, it is
	 * skipped so the same sums do not appear twice. PDF errors are wrapped in IOException to
	 * satisfy Closeable.
	 */
	@Override
	public void close() throws IOException
	{
		if (printGrandTotalAmount && (numberOfTables > 1 || !printTotalAmount))
		{
			// print grand total when more than one header table was printed or no totals per statement are printed
			try
			{
				document.addTable(createGrandTotalAmountTable(totalAmountMap));
			}
			catch (PDFException d)
			{
				throw new IOException(d);
			}
		}
		try
		{
			document.close();
		}
		catch (PDFException pe)
		{
			throw new IOException(pe);
		}
	}

	/**
	 * Builds a one-column table with a top border and one forced total row per currency, in the
	 * map's iteration order; an empty map yields a table without rows.
	 */
	private BLTable createGrandTotalAmountTable(final Map<Currency, AmountAndCountCollector> totalAmountMap) throws PDFException
	{
		final BLTable t = PDFCreator.getInstance().createTable(1);
		t.setBorder(BLBorder.TOP);
		t.setWidth(100);
		for (Currency curr : totalAmountMap.keySet())
		{
			final AmountAndCountCollector amountAndCount = totalAmountMap.get(curr);
			printTotalAmountToTable(t, amountAndCount.getCount(), amountAndCount.getAmount(), curr, true);
		}
		return t;
	}
}
