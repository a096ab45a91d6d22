/*
 * Renders a Camt.029 notification into a BLDocument as a centered title and a two-column header
 * table, followed by status text and tables for its logical files and transactions. addToDocument
 * drives the whole flow. It matches the notification's status string against Camt029StatusCode
 * names to pick localized texts. A CNCL status switches the transaction table to a six-column
 * layout without reason codes. Reason codes gathered while filling transaction rows feed a closing
 * table of descriptions, and getPageSize separately tells the caller to use landscape when there
 * are transactions.
 */
package de.garvovio.format.sepa.pdf;

import de.garvovio.format.camt029.Camt029LogicalFile;
import de.garvovio.format.camt029.Camt029LogicalFileReasonCode;
import de.garvovio.format.camt029.Camt029Notification;
import de.garvovio.format.camt029.Camt029StatusCode;
import de.garvovio.format.camt029.Camt029Transaction;
import de.garvovio.format.camt029.Camt029TransactionReasonCode;
import de.garvovio.format.sepa.OrderData;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.StatusReason;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This class creates a PDF report for a Camt.029 response.
 * 
 * <p> It simply creates a report and adds it into a given {@link BLDocument}.
 */
public class Camt029ReportGenerator {
	
	/**
	 * Vertical spacing used below the title and the reason-code headline, and before and after
	 * every table.
	 */
	private static final float SPACING = 20f;

	private final Camt029Notification notification;
	
	/**
	 * May be null; when present it adds order info to the title and picks payer instead of
	 * recipient as the first transaction column header for debit orders.
	 */
	private final OrderData orderData;
	/**
	 * Passed to reason-code description lookups and amount formatting; the Messages instance is
	 * built from the same locale.
	 */
	private final Locale locale;
	private final Messages messages;
	
	/**
	 * Creates a new {@link Camt029ReportGenerator}.
	 * 
	 * @param notification the Camt029 response
	 * @param orderData the order data (optional, may be null)
	 * @param locale the locale of the report
	 */
	public Camt029ReportGenerator(Camt029Notification notification, OrderData orderData, Locale locale) {
		this.notification = notification;
		this.orderData = orderData;
		this.locale = locale;
		this.messages = new Messages(locale);
	}

	/**
	 * Adds the contents of this report to the {@link BLDocument}
	 * 
	 * @param bankname the name of the bank
	 * @param doc the document to add the contents to
	 * @throws Exception if adding the contents to the document fails
	 */
	public void addToDocument(String bankname, BLDocument doc) throws Exception {
		
		// Everything below is appended in call order, so the sequence of add calls defines the
		// page layout.
		doc.addHeadline(getTitle(bankname, orderData), BLFont.FONT_BIG_BOLD, Alignment.ALIGN_CENTER, SPACING);
		
		// Details
		BLTable<?> headerTable = getHeaderTable(notification);
		doc.addTable(headerTable);

		String status = notification.getStatus();

		// Logical files
		List<Camt029LogicalFile> logicalFiles = notification.getLogicalFiles();
		// A null or empty list produces no logical-file output at all, not even a status line.
		if(logicalFiles != null && logicalFiles.size()>0) {
			int countLogicalFiles = logicalFiles.size();
			// One logical file gets a single sentence naming its PmtInfId, while several get a
			// summary line plus a table with one row per file.
			if(countLogicalFiles==1) {
				// Die Nachricht bezieht sich genau auf einen Auftrag ‑> Andere Ausgabe
				Camt029LogicalFile logicalFile = logicalFiles.get(0);
				StringBuilder sb = new StringBuilder();
				// Status is compared by enum name, so any other value falls through to the
				// otherState text, which also shows the raw status string.
				if(Camt029StatusCode.CNCL.name().equals(status)) {
					sb.append(MessageFormat.format(messages.getString("Camt029Report.logicalFile.success"), logicalFile.getPmtInfId()));
				} else if(Camt029StatusCode.RJCR.name().equals(status)) {
					sb.append(MessageFormat.format(messages.getString("Camt029Report.logicalFile.rejected"), logicalFile.getPmtInfId()));
				} else if(Camt029StatusCode.PDCR.name().equals(status)) {
					sb.append(MessageFormat.format(messages.getString("Camt029Report.logicalFile.PDCR"), logicalFile.getPmtInfId()));
				} else if(Camt029StatusCode.UWFW.name().equals(status)) {
					sb.append(MessageFormat.format(messages.getString("Camt029Report.logicalFile.UWFW"), logicalFile.getPmtInfId()));
				} else if(Camt029StatusCode.CWFW.name().equals(status)) {
					sb.append(MessageFormat.format(messages.getString("Camt029Report.logicalFile.CWFW"), logicalFile.getPmtInfId()));
				} else {
					sb.append(MessageFormat.format(messages.getString("Camt029Report.logicalFile.otherState"), logicalFile.getPmtInfId(), status));
				}

				// The reason line is appended only when a status reason exists, and its code is
				// turned into a localized description rather than shown raw as in the multi-file
				// table.
				StatusReason statusReason = logicalFile.getStatusReasonInfo();
				if(statusReason!=null) {
					sb.append("\n");
					sb.append(MessageFormat.format(messages.getString("Camt029Report.reason"), Camt029LogicalFileReasonCode.getDescription(statusReason.getStatusReasonCode(), locale)));
				}
				
				// Status sentence and optional reason go out as one text block, with the reason on
				// a second line.
				doc.addTextln(sb.toString());
			} else {
				if(Camt029StatusCode.CNCL.name().equals(status)) {
					doc.addTextln(messages.getString("Camt029Report.logicalFiles.success"));
				} else if(Camt029StatusCode.RJCR.name().equals(status)) {
					doc.addTextln(messages.getString("Camt029Report.logicalFiles.rejected"));
				} else if(Camt029StatusCode.PDCR.name().equals(status)) {
					doc.addTextln(messages.getString("Camt029Report.logicalFiles.PDCR"));
				} else if(Camt029StatusCode.UWFW.name().equals(status)) {
					doc.addTextln(messages.getString("Camt029Report.logicalFiles.UWFW"));
				} else if(Camt029StatusCode.CWFW.name().equals(status)) {
					doc.addTextln(messages.getString("Camt029Report.logicalFiles.CWFW"));
				} else {
					doc.addTextln(MessageFormat.format(messages.getString("Camt029Report.logicalFiles.otherState"), status));
				}

				// The header row is built first, and each addLogicalFile call then adds exactly
				// two cells, keeping rows aligned with the two columns.
				BLTable<?> table = createLogicalFileTable();		
				for(Camt029LogicalFile logicalFile : logicalFiles) {
					addLogicalFile(table, logicalFile);
				}
				doc.addTable(table);
			}
		}
		
		// Transactions
		List<Camt029Transaction> transactions = notification.getTransactions();
		if(transactions!=null && transactions.size()>0) {
			
			// Computed once and passed both to table creation and to every row, so header and row
			// cell counts match: six columns on CNCL, seven otherwise.
			boolean cancellationSuccessful = Camt029StatusCode.CNCL.name().equals(status);
			if(cancellationSuccessful) {
				doc.addTextln(messages.getString("Camt029Report.transactions.success"));
			} else if(Camt029StatusCode.RJCR.name().equals(status)) {
				doc.addTextln(messages.getString("Camt029Report.transactions.rejected"));
			} else if(Camt029StatusCode.PDCR.name().equals(status)) {
				doc.addTextln(messages.getString("Camt029Report.transactions.PDCR"));
			} else if(Camt029StatusCode.UWFW.name().equals(status)) {
				doc.addTextln(messages.getString("Camt029Report.transactions.UWFW"));
			} else if(Camt029StatusCode.CWFW.name().equals(status)) {
				doc.addTextln(messages.getString("Camt029Report.transactions.CWFW"));
			} else {
				doc.addTextln(MessageFormat.format(messages.getString("Camt029Report.transactions.otherState"), status));
			}

			// Without order data the first column header defaults to recipient.
			boolean isDebit = orderData != null ? orderData.isDebitOrder() : false;
			BLTable<?> table = createTransactionTable(isDebit, cancellationSuccessful);		
			
			// Receives one entry per row with a non-empty reason, so a code shared by several
			// transactions is listed in the description table once per transaction.
			List<String> reasonCodes = new ArrayList<String>();
			for(Camt029Transaction transaction : transactions) {
				addTransaction(table, cancellationSuccessful, transaction, reasonCodes);
			}
			
			doc.addTable(table);
			
			// Codes are only collected when the status is not CNCL, so this section appears only
			// for other statuses with at least one coded transaction.
			if(reasonCodes.size()>0) {
				doc.addHeadline(messages.getString("GeneralTexts.descriptionReasonCodes"), BLFont.FONT_NORMAL, Alignment.ALIGN_CENTER, SPACING);
				BLTable<?> rejectedTable = getReasonCodeTable(reasonCodes);
				if(rejectedTable!=null) {
					doc.addTable(rejectedTable);
				}
			}
		}	
	}
		
	// ---------------------------------------------------------------------------------------------------------------
	//
	// Private Methoden
	//
	// ---------------------------------------------------------------------------------------------------------------
 	
	private String getTitle(String bankname, OrderData orderData) {
		// With order data the title2 pattern is formatted with the bank name and order info;
		// otherwise the title pattern gets the bank name only.
		if(orderData!=null) {
			return MessageFormat.format(messages.getString("Camt029Report.title2"), bankname, orderData.getOrderInfo());	
		} else {
			return MessageFormat.format(messages.getString("Camt029Report.title"), bankname);
		}
	}

	/**
	 * Returns the trimmed status reason code, or an empty string for a null reason, so callers can
	 * test length() to see whether a code exists.
	 */
	private String getReason(StatusReason statusReason) {
		if(statusReason!=null) {
			// 
			// Der Grund wird im statusReasonCode mitgegeben
			//
			return StringUtils.checkNullAndTrim(statusReason.getStatusReasonCode());
		}
		return "";
	}

	
	/**
	 * Builds the recipient cell for rejected rows by joining the trimmed recipient with additional
	 * info lines, using ", " as separator; for example recipient "R" with infos ["ATR078/L1",
	 * "ATR072/L2", "L3"] gives "R, L1, L3". additionalInfos must not be null because size() is
	 * called on it.
	 */
	private String getRecipientWithAddress(String recipient, List<String> additionalInfos) {
		// With no additional infos the recipient is shown alone.
		if(additionalInfos.size()>0) {
			// 
			// Empfänger plus Adresszeilen aus den Zusatzinformationen. ATR078-Einträge werden ohne Präfix
			// übernommen, die Adressinformation der Kontoverbindung (ATR072) wird ignoriert.
			
			List<String> addressLines = new ArrayList<String>();
			String r = StringUtils.checkNullAndTrim(recipient);
			// An empty recipient is skipped so the joined text does not start with a separator.
			if(r.length()>0) {
				addressLines.add(r);
			}
			for(String s : additionalInfos) {
				if(s.startsWith("ATR078/")) {
					// 7 is the length of "ATR078/", so only the text after that prefix is kept.
					addressLines.add(s.substring(7));
				} else if(!s.startsWith("ATR072/")) {
					addressLines.add(s);
				}
			}
			return StringUtils.getStringFromStringList(addressLines,", ");			
		}
		return StringUtils.checkNullAndTrim(recipient);
	}

	// ---------------------------------------------------------------------------------------------------------------
	//
	// Methoden PageLayout
	//
	// ---------------------------------------------------------------------------------------------------------------
	
	/**
	 * Returns the page layout required for this report so that we get a well formatted PDF. For example a landscape page layout
	 * will be better in some cases.
	 * 
	 * @return the page layout
	 */
	public BLDocument.PageLayout getPageSize() {
		// Transaction tables have six or seven columns, so any transaction switches to landscape;
		// a null notification or an empty transaction list keeps portrait A4.
		if(notification!=null && notification.getTransactions().size()>0) {
			return BLDocument.PageLayout.A4_LANDSCAPE;
		}
		return BLDocument.PageLayout.A4;
	}
	
	// ---------------------------------------------------------------------------------------------------------------
	//
	// Methoden HeaderTable
	//
	// ---------------------------------------------------------------------------------------------------------------

	// Jeweils inkl. Cancellation und Rejection
	private BLTable<?> getHeaderTable(Camt029Notification notification) throws PDFException {
		BLTable<?> t = PDFCreator.getInstance().createTable(2);
		// Relative widths 1:3 give the label column a quarter of the table width.
		t.setWidths(new int[]{1,3});
		t.setSpacingBefore(SPACING);
		t.setSpacingAfter(SPACING);
		t.setPadding(3f);
		t.setBorder(BLBorder.NO_BORDER);
		t.setHorizontalAlignment(Alignment.ALIGN_LEFT);		
		// Cells fill left to right in pairs, so each label must be followed by exactly one value;
		// the optional bank and customer rows are therefore added as whole pairs.
		t.addCell(messages.getString("GeneralTexts.messageId"));		
		t.addCell(notification.getAssignmentId());

		if(notification.getAssigner() != null) {
			t.addCell(messages.getString("GeneralTexts.bank"));		
			t.addCell(notification.getAssigner());
		}
		if(notification.getAssignee() != null) {
			t.addCell(messages.getString("GeneralTexts.customer"));		
			t.addCell(notification.getAssignee());
		}

		t.addCell(messages.getString("GeneralTexts.creationTime"));		
		Date creationDate = notification.getCreationDate();
		// Date and time are formatted with separate default-style instances and joined by a space.
		t.addCell(DateFormat.getDateInstance().format(creationDate) + " " + DateFormat.getTimeInstance().format(creationDate));
		return t;
	}
	
	// ---------------------------------------------------------------------------------------------------------------
	//
	// Methoden LogicalFileTable
	//
	// ---------------------------------------------------------------------------------------------------------------

	// Jeweils inkl. Cancellation und Rejection
	private BLTable<?> createLogicalFileTable() throws PDFException {
		BLTable<?> t = PDFCreator.getInstance().createTable(2);
		t.setSpacingBefore(SPACING);
		t.setSpacingAfter(SPACING);
		t.setWidth(96f);
		t.setPadding(3f);
		t.setHorizontalAlignment(Alignment.ALIGN_CENTER);		
		t.addCell(messages.getString("GeneralTexts.collectiveReference"));		
		t.addCell(messages.getString("GeneralTexts.reasonCode"));		
		t.setHeaderRows(1);
		return t;
	}
	
	private void addLogicalFile(BLTable<?> t, Camt029LogicalFile logicalFile) throws PDFException {
		// Column one holds the PmtInfId and column two the raw reason code, which is empty when
		// the file carries no reason.
		t.addCell(logicalFile.getPmtInfId());		
		
		// 
		// Der Grund wird im statusReasonCode mitgegeben
		//
		t.addCell(getReason(logicalFile.getStatusReasonInfo()));
	}

	// ---------------------------------------------------------------------------------------------------------------
	//
	// Methoden TransactionTable
	//
	// ---------------------------------------------------------------------------------------------------------------

	// Jeweils inkl. Cancellation und Rejection
	private BLTable<?> createTransactionTable(boolean isDebit, boolean cancellationSuccessful) throws PDFException {
		// The column count must match the number of cells addTransaction adds per row for the same
		// flag.
		BLTable<?> t = PDFCreator.getInstance().createTable(cancellationSuccessful ? 6 : 7);
		t.setWidth(96f);
		t.setPadding(3f);
		t.setSpacingBefore(SPACING);
		t.setSpacingAfter(SPACING);

		t.setHorizontalAlignment(Alignment.ALIGN_CENTER);		
		t.addCell(isDebit ? messages.getString("GeneralTexts.payer") : messages.getString("GeneralTexts.recipient"));		
		t.addCell(messages.getString("GeneralTexts.account"));		
		t.addCell(messages.getString("GeneralTexts.amount"));		
		t.addCell(messages.getString("GeneralTexts.purpose"));		
		t.addCell(messages.getString("GeneralTexts.executionDate"));		
		t.addCell(messages.getString("GeneralTexts.reference"));		
		if(cancellationSuccessful) {
			// Relative widths sum to 100 in both layouts, 18+18+15+19+15+15 here and 25+13*5+10
			// below, where the wider first column holds the recipient with address lines.
			t.setWidths(new int[]{18,18,15,19, 15,15});
		} else {
			t.addCell(messages.getString("GeneralTexts.reasonCode"));	
			t.setWidths(new int[]{25,13,13,13, 13,13,10});
		}
		t.setHeaderRows(1);
		return t;
	}
	
	private void addTransaction(BLTable<?> t, boolean cancellationSuccessful, Camt029Transaction transaction, List<String> reasonCodes) throws PDFException {
		SEPAPaymentData paymentData = transaction.getPaymentData();

		// Stays empty unless the row is non-CNCL and has a status reason; otherwise the reason
		// column stays blank and no code is recorded.
		String reason = "";
		StatusReason statusReason = transaction.getStatusReasonInfo();
		if(!cancellationSuccessful && statusReason!=null) {
			// Reject: Empfänger mit Adresse aus den Zusatzinformationen des StatusReason
			reason = getReason(statusReason);
			t.addCell(getRecipientWithAddress(paymentData.getRecipient(), statusReason.getAdditionalInfos()));
		} else {
			// Cancellation bzw. kein StatusReason: Empfänger aus den Zahlungsdaten
			t.addCell(StringUtils.checkNullAndTrim(paymentData.getRecipient()));
		}
		
		// Account cell example: BIC "B" with IBAN "I" gives "B/I", and IBAN alone gives "I". With
		// no IBAN the cell is empty even when a BIC exists.
		String recipientIban = StringUtils.checkNullAndTrim(paymentData.getRecipientIban());
		if(recipientIban.length()>0) {
			String recipientBic = StringUtils.checkNullAndTrim(paymentData.getRecipientBic());
			if(recipientBic.length()>0) {
				t.addCell(recipientBic+"/"+recipientIban);
			} else {
				t.addCell(recipientIban);
			}
		} else {
			t.addCell("");
		}

		t.addCell(PaymentUtils.formatAmount(paymentData.getAmount(), paymentData.getCurrency(), locale));
		t.addCell(StringUtils.checkNullAndTrim(paymentData.getPurpose()));
		// A missing execution date still adds an empty cell so the remaining columns do not shift
		// left.
		if(paymentData.getExecutionDate()!=null) {
			t.addCell(DateFormat.getDateInstance().format(paymentData.getExecutionDate()));
		} else {
			t.addCell("");			
		}
		
		{
			// Zuerst die End-to-End-ID aus den Zahlungsdaten, sonst die aus dem transaction-Element.
			String endToEndId = StringUtils.checkNullAndTrim(paymentData.getEndToEndId());
			if(endToEndId.length()>0) {
				t.addCell(endToEndId);
			} else {
				t.addCell(StringUtils.checkNullAndTrim(transaction.getEndToEndId()));
			}
		}

		// Only the seven-column layout has a reason column, so this cell is added only when the
		// status is not CNCL.
		if(!cancellationSuccessful) {
			t.addCell(reason);				
			if(reason.length()>0) {
				reasonCodes.add(reason);
			}
		}
	}

	// ---------------------------------------------------------------------------------------------------------------
	//
	// Methoden ReasonCodeTable
	//
	// ---------------------------------------------------------------------------------------------------------------
	
	private BLTable<?> getReasonCodeTable(Collection<String> reasonCodes) throws PDFException {
		// Two columns at width 60, split 20:80 between code and description.
		BLTable<?> t = PDFCreator.getInstance().createTable(2, Alignment.ALIGN_CENTER);
		t.setWidth(60f);
		t.setWidths(new int[]{20,80});
		t.setSpacingBefore(SPACING);
		t.setSpacingAfter(SPACING);
		t.setPadding(3f);
		t.setHorizontalAlignment(Alignment.ALIGN_CENTER);		
		t.addCell(messages.getString("GeneralTexts.reasonCode"));		
		t.addCell(messages.getString("GeneralTexts.description"));		
		t.setHeaderRows(1);
		// Adds one row per collected entry. Descriptions come from Camt029TransactionReasonCode in
		// the report locale, whereas the single-file sentence uses Camt029LogicalFileReasonCode.
		for(String code : reasonCodes) {
			t.addCell(code, BLFont.FONT_NORMAL);
			t.addCell(Camt029TransactionReasonCode.getDescription(code, locale),Alignment.ALIGN_CENTER, null);
		}
		return t;
	}
}
