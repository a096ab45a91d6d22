/*
 * Builds a PDF summary of a distributed signature order in a new temporary file and returns that
 * file. The document gets a headline from the order name handler, then a two-column table of bank,
 * order, originator, every signer, the final acceptance or decline time, state, hash value and
 * extra info, then the order's display text. With order details it adds the bank protocol on a new
 * page, and with a data file and a print handler it appends the file's details. UserInfo turns
 * originators and signers from several sources into table rows.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DsOpenOrder;
import de.garvovio.banking.database.vo.DsOpenOrderSigner;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.DsSigningInfo;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.ebics.schema.orders.OrderDetails;
import de.garvovio.ebics.schema.orders.SignerInfo;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.iso20022.pain00200103.Hac2Pdf;
import de.garvovio.format.ptk2.Result;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFElement;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.SystemUtils;

import io.ebean.Query;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Create a PDF document for an electronic signed order
 */
public final class DSPrinter
{	
	// ########################### //
	// ########## methods ########## //
	// ########################### //

	/**
	 * Create a PDF file for an electronic signed order
	 * 
	 * @param orderType order type
	 * @param orderId order id
	 * @param originator originator information
	 * @param signers signer information
	 * @param displayFile content of order
	 * @param bank customer information (and relationship to the bank)
	 * @param dataFile original data
	 * @param printHandler used for formatting the content of the original data
	 * @param user user from UI
	 * @param locale locale
	 * @param printLogo flag for printing the logo
	 * @param orderNameHandler used for getting the headline of the PDF file
	 * @param hashValue hash value
	 * @param additionalOrderInfo additional order information
	 * @param lastRejected cancelled on state
	 * @return the created PDF file
	 * @throws PDFException by generating PDF file
	 * @throws IOException by IO Operations
	 */
	public static File print(final String orderType, String orderId, final UserInfo originator, final List<UserInfo> signers,
			final String displayFile, final BankSettings bank, final File dataFile, final DataFilePrintHandler printHandler, final User user, final Locale locale,
			final boolean printLogo, final SendOrderNameHandler orderNameHandler, final String hashValue, final String additionalOrderInfo,
			final boolean lastRejected) throws IOException, PDFException
	{
		// Passes null order details, so the acceptance time, state and bank protocol sections are
		// left out.
		return print(orderType, orderId, originator, signers, displayFile, bank, dataFile, printHandler, user, locale, printLogo, orderNameHandler, hashValue, additionalOrderInfo, lastRejected, (DsOrderDetails)null);
	}

	/**
	 * Create a PDF file for an electronic signed order
	 *
	 * @param orderType order type
	 * @param orderId order id
	 * @param originator originator information
	 * @param signers signer information
	 * @param displayFile content of order
	 * @param bank customer information (and relationship to the bank)
	 * @param dataFile original data
	 * @param printHandler used for formatting the content of the original data
	 * @param user user from UI
	 * @param locale locale
	 * @param printLogo flag for printing the logo
	 * @param orderNameHandler used for getting the headline of the PDF file
	 * @param hashValue hash value
	 * @param additionalOrderInfo additional order information
	 * @param lastRejected cancelled on state
	 * @param dsOrderDetails order details with state and signing protocol
	 * @return the created PDF file
	 * @throws PDFException by generating PDF file
	 * @throws IOException by IO Operations
	 */
	public static File print(final String orderType, String orderId, final UserInfo originator, final List<UserInfo> signers,
			final String displayFile, final BankSettings bank, final File dataFile,final DataFilePrintHandler  printHandler, final User user, final Locale locale,
			final boolean printLogo, final SendOrderNameHandler orderNameHandler, final String hashValue, final String additionalOrderInfo,
			final boolean lastRejected, DsOrderDetails dsOrderDetails) throws IOException, PDFException
	{
		// Both start as null so the finally block can close the stream even when creating the file
		// or stream fails.
		OutputStream out = null;
		File dest = null;
		try
		{
			final GeneralMessages messages = GeneralMessages.getInstance(locale);

			dest = Util.createTempFile("VEUOrder", ".pdf", true);
			out = new FileOutputStream(dest);
			final BLDocument document = Util.createBLDocument(out, BLDocument.PageLayout.A4, BankingApiMessages.getString(locale, "DsPrinter.title", orderType, orderId), printLogo, locale);
			// The payment type found for this bank and order type is passed to the name handler,
			// which supplies the order name used in the headline and the protocol heading.
			final PaymentTransferType.PmtType pmtType = SendParameters.getPmtType(bank, orderType);
			final String orderName = orderNameHandler.getName(pmtType, orderType, orderId, locale, false);
			final String headline = new MessageFormat(messages.DETAILS_FOR, locale).format(new Object[] { orderName });
			document.addHeadline(headline, BLFont.H1_BOLD, Alignment.ALIGN_CENTER, 0F);
			document.addNewLine();

			final BLTable<?> t = PDFCreator.getInstance().createTable(2);
			t.setWidth(100F);
			// With widths 1 and 3 the label column takes a quarter of the table and the value
			// column three quarters.
			t.setWidths(new int[] { 1, 3 });
			t.setBorder(BLBorder.NO_BORDER);

			t.addCell(messages.BANK);
			t.addCell(Util.getNameWithIdInBrackets(bank.getDisplayName(), bank.getCustomerId()));

			t.addCell(messages.ORDER);
			t.addCell(orderType + " / " + orderId);
			// The originator row follows the bank and order rows and comes before the signer rows.
			originator.addToTable(t, locale);

			final int countSigners = signers.size();
			for(int i = 0; i < countSigners; i++)
			{
				final UserInfo signer = signers.get(i);
				// Only the last signer gets the lastRejected flag, so at most that row is labelled
				// as cancelled; earlier signers are labelled as signed.
				if(i < countSigners - 1)
					signer.addToTable(t, locale);
				else
					signer.addToTable(t, locale, lastRejected);
			}
			if (dsOrderDetails != null) {
				// Looks first for final positive HAC entries, then plain final ones, then final
				// negative ones; the first non-empty list wins and its last entry gives the time
				// shown.
				List<HacEntry> finalEntries = ProtocolUtil.getHacEntries(dsOrderDetails, HAC30Entry.Action.ORDER_HAC_FINAL_POS.ordinal()).findList();
				if (finalEntries.isEmpty()) {
					finalEntries = ProtocolUtil.getHacEntries(dsOrderDetails, HAC30Entry.Action.ORDER_HAC_FINAL.ordinal()).findList();
				}
				if (finalEntries.isEmpty()) {
					finalEntries = ProtocolUtil.getHacEntries(dsOrderDetails, HAC30Entry.Action.ORDER_HAC_FINAL_NEG.ordinal()).findList();
				}
				if (!finalEntries.isEmpty()) {
					// The label reads accepted for any state other than CANCELLED, including a
					// null state.
					t.addCell(BankingApiMessages.getString(locale, dsOrderDetails.getState() != DsOrderDetails.State.CANCELLED ? "GeneralMessages.acceptedOn" : "GeneralMessages.declinedOn"));
					// Pattern {0,date} {0,time} prints the entry's time as locale date followed by
					// locale time in one cell.
					t.addCell(new MessageFormat("{0,date} {0,time}", locale).format(new Object[] { finalEntries.getLast().getHacTime() }));
				}
			}
			// The state row appears only with a non-null state, text built from state and error
			// code.
			if (dsOrderDetails != null && dsOrderDetails.getState() != null) {
				String state = getStateString(dsOrderDetails, locale);
				t.addCell(messages.STATE);
				t.addCell(state);
			}
			if(hashValue != null)
			{
				t.addCell(messages.HASH_VALUE);
				t.addCell(hashValue);
			}
			// An empty additional info string gets no row, like null.
			if(additionalOrderInfo != null && additionalOrderInfo.length() > 0)
			{
				t.addCell(messages.ORDER_DATA_ADDITIONAL_INFO);
				t.addCell(additionalOrderInfo);
			}
			t.setHorizontalAlignment(Alignment.ALIGN_LEFT);
			document.addTable(t);
			document.addNewLine();

			// The display text is printed as is in a small Courier font, below the table.
			document.addTextln(displayFile, BLFont.COURIER_SMALL);

			if (dsOrderDetails != null) {
				Query<HacEntry> query = ProtocolUtil.getHacEntries(dsOrderDetails);
				// All HAC entries of the order go to printProtocol, which adds a page only if
				// there are any.
				printProtocol(document, locale, orderName, bank.getDisplayName(), query);
			}

			// Details need a real file and a handler; PrintUtil.isFileTooLargeForDetails decides
			// by file size, document and user whether they are left out.
			if(dataFile != null && dataFile.isFile() && printHandler!=null) {
				if (!PrintUtil.isFileTooLargeForDetails(dataFile.length(), document, user, locale)) {
					// Whether the details start on a new page is the user's stored banking
					// preference.
					boolean newPage = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.DS_PRINT_DETAILS_WITH_PAGE_BREAK);
					printHandler.printDataFileInfo(document, dataFile, bank, orderType, newPage, locale);
				}
			}

			// The document is closed inside the try so the PDF is finished before the finally
			// block closes the file stream.
			document.close();
		}
		finally
		{
			SystemUtils.close(out);
		}
		return dest;
	}

	private static String getStateString(DsOrderDetails details, Locale locale) {
		if (details != null && details.getState() != null) {
			// Both checks keep the two-argument callers from reaching the state lookup with
			// missing data; otherwise an empty string is returned.
			return getStateString(details.getState(), details.getErrorCode(), locale);
		} else {
			return "";
		}
	}

	private static String getStateString(DsOrderDetails.State state, String error, Locale locale) {
		String errorMsg = null;
		// An error code starting with a digit is read as a numeric result code, e.g. "090003"
		// becomes the integer 90003 for Result.getInstance; any other code is looked up as a HAC
		// reason for the file upload action.
		if (error != null) {
			if (Character.isDigit(error.charAt(0))) {
				errorMsg = Result.getInstance(Integer.valueOf(error)).toString();
			} else {
				errorMsg = HAC30Entry.getReasonMessage(locale, error, HAC30Entry.Action.FILE_UPLOAD);
			}
		}
		// A null error leaves errorMsg null, so the text comes from the state alone.
		return SendStateUtil.getStateFilterText(state, errorMsg, locale);
	}

	private static void printProtocol(BLDocument document, Locale locale, String orderName, String bankName, Query<HacEntry> query) throws PDFException {
		PDFElement<?> protocolElement = printHac(locale, query);
		// A null element means the query found no entries, so no page break or headline is added.
		if (protocolElement != null) {
			document.newPage();
			document.addHeadline(getBankProtocolHeadline(locale, orderName, bankName), BLFont.FONT_BIG_BOLD, Alignment.ALIGN_CENTER, 10F);
			document.add(protocolElement);
		}
	}

	private static PDFElement<?> printHac(Locale locale, Query<HacEntry> query) throws PDFException {
		// Counting first avoids building an empty table; findEach then feeds each stored entry,
		// converted by ProtocolUtil.toHAC, into one Hac2Pdf table.
		if (query.findCount() > 0) {
			final Hac2Pdf hac2pdf = new Hac2Pdf(false, locale);
			query.findEach(hac -> hac2pdf.addEntry(ProtocolUtil.toHAC(hac)));
			return hac2pdf.getHacTable();
		}
		return null;
	}

	private static String getBankProtocolHeadline(Locale locale, String orderName, String bankName) {
		return BankingApiMessages.getString(locale, "DistributedSignatureView.print.protocolWithOrderName", orderName, bankName);
	}

	// ############################################## //
	// ########## getters, setters, inners ########## //
	// ############################################## //

	public static interface DataFilePrintHandler
	{
		/**
		 * Implementations append the data file's content to the open document; newPage tells them
		 * whether to start on a new page.
		 */
		void printDataFileInfo(BLDocument document, File dataFile, BankSettings bank, String orderType, boolean newPage, Locale locale) throws PDFException,IOException ;
	}

	/**
	 * Holds who submitted or signed an order and when, from stored orders, open orders or EBICS
	 * order data; isSigner and permission pick the row label.
	 */
	public static final class UserInfo
	{
		private final Date date;
		private final String customerId;
		private final String userId;
		private final String userName;
		private final Character permission;
		private final boolean isSigner;

		/**
		 * Originators from any source get no permission and are not signers, so they are labelled
		 * as submitted.
		 */
		public UserInfo(final DsOrderDetails dsOrderDetails)
		{
			this.date = dsOrderDetails.getSubmissionDate();
			this.customerId = dsOrderDetails.getCustomerId();
			this.userId = dsOrderDetails.getUserId();
			this.userName = dsOrderDetails.getUserName();
			this.permission = null;
			this.isSigner = false;
		}

		public UserInfo(final DsSigningInfo signingInfo)
		{
			this.date = signingInfo.getSignDate();
			this.customerId = signingInfo.getCustomerId();
			this.userId = signingInfo.getUserId();
			this.userName = signingInfo.getUserName();
			this.permission = signingInfo.getPermission();
			this.isSigner = true;
		}

		public UserInfo(final DsOpenOrder dsOrderDetails)
		{
			this.date = dsOrderDetails.getSubmissionDate();
			this.customerId = dsOrderDetails.getCustomerId();
			this.userId = dsOrderDetails.getUserId();
			this.userName = dsOrderDetails.getUserName();
			this.permission = null;
			this.isSigner = false;
		}

		public UserInfo(final DsOpenOrderSigner signingInfo)
		{
			this.date = signingInfo.getSignDate();
			this.customerId = signingInfo.getCustomerId();
			this.userId = signingInfo.getUserId();
			this.userName = signingInfo.getUserName();
			this.permission = signingInfo.getPermission();
			this.isSigner = true;
		}

		public UserInfo(final OrderDetails orderDetails)
		{
			// For EBICS order data the date, partner and user come from the originator info; the
			// name is optional and stays null when absent.
			this.date = orderDetails.getOriginatorInfo().getTimestamp().getDate();
			this.customerId = orderDetails.getOriginatorInfo().getPartnerID().getValue();
			this.userId = orderDetails.getOriginatorInfo().getUserID().getValue();
			if(orderDetails.getOriginatorInfo().getName() != null)
				this.userName = orderDetails.getOriginatorInfo().getName().getValue();
			else
				this.userName = null;
			this.permission = null;
			this.isSigner = false;
		}

		public UserInfo(SignerInfo signingInfo)
		{
			this.date = signingInfo.getTimestamp().getDate();
			this.customerId = signingInfo.getPartnerID().getValue();
			this.userId = signingInfo.getUserID().getValue();
			if(signingInfo.getName() != null)
				this.userName = signingInfo.getName().getValue();
			else
				this.userName = null;
			// The permission is the first character of the authorisation level, e.g. a level of
			// "AB" gives 'A'; a missing or empty level leaves it null.
			if(signingInfo.getPermission() != null && signingInfo.getPermission().getAuthorisationLevel() != null && signingInfo.getPermission().getAuthorisationLevel().length() > 0)
				this.permission = signingInfo.getPermission().getAuthorisationLevel().charAt(0);
			else
				this.permission = null;
			this.isSigner = true;
		}

		private void addToTable(final BLTable<?> table, final Locale locale) throws PDFException
		{
			this.addToTable(table, locale, false);
		}

		private void addToTable(final BLTable<?> table, final Locale locale, final boolean lastRejected) throws PDFException
		{
			table.addCell(this.getLabel(locale, lastRejected));
			// The second cell combines customer, user, name and date into one text through DSUtil.
			table.addCell(DSUtil.getUserInfoText(locale, this.customerId, this.userId, this.userName, this.date));
		}

		private String getLabel(Locale locale, boolean lastRejected)
		{
			// Signers are labelled cancelled when lastRejected is set, otherwise signed with their
			// permission or plainly signed; others are labelled submitted.
			if(this.isSigner)
			{
				if(lastRejected)
					return GeneralMessages.getInstance(locale).CANCELLED_ON;
				else
				{
					// A permission that is only whitespace counts as none and gives the plain
					// signed label.
					if(this.permission != null && this.permission.toString().trim().length() > 0)
						return new MessageFormat(GeneralMessages.getInstance(locale).SIGNATURE_WITH_TYPE_ON, locale).format(new Object[] {this.permission});
					else
						return GeneralMessages.getInstance(locale).SIGNED_ON;
				}
			}
			else
				return GeneralMessages.getInstance(locale).SUBMITTED_ON;
		}
	}
}
