package de.garvovio.format.camt054;

import de.garvovio.format.iso20022.camt05400102.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05400102.AccountNotification2;
import de.garvovio.format.iso20022.camt05400102.BankToCustomerDebitCreditNotificationV02;
import de.garvovio.format.iso20022.camt05400102.CashAccount20;
import de.garvovio.format.iso20022.camt05400102.Document;
import de.garvovio.format.iso20022.camt05400102.GroupHeader42;
import de.garvovio.format.iso20022.camt05400102.Pagination;
import de.garvovio.format.iso20022.camt05400102.ReportEntry2;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Wrapper for CAMT.054.
 */
public class Camt054Statement {

	private GroupHeader42 header;
	private AccountNotification2 statement;

	public Camt054Statement() {
	}

	Camt054Statement(GroupHeader42 header, AccountNotification2 statement) {
		this.header = header;
		this.statement = statement;
	}

	/**
	 * Uses the IBAN when present, otherwise the other identification; a missing other
	 * identification then throws a NullPointerException.
	 */
	public String getAccountIdentifier() {
		CashAccount20 acct = statement.getAcct();
		AccountIdentification4Choice.AccountIdentification4Choice_C1 choice1 = acct.getId().getChoice1();
		return choice1.getIBAN() != null ? choice1.getIBAN().getValue() :
				choice1.getOthr().getId().getValue();
	}

	/**
	 * The currency is taken from the amount of the first entry; with no entries the result is
	 * always EUR.
	 */
	public Currency getCurrency() {
		// TODO: CAMT.054 does not have an account level currency
		// TODO: Instead there is a currency on amount or balance level but these elements are optional
		if (statement.getNtrys().size() > 0) {
			ReportEntry2 entry = statement.getNtrys().get(0);
			return Currency.getInstance(entry.getAmt().getCcy().getValue());
		}
		return Currency.getInstance("EUR");
	}

	/**
	 * Prefers the electronic sequence number and falls back to the legal one, so the result is
	 * null when neither is present.
	 */
	public String getNumber() {
		// Important note: Statement id is mandantory but is not the official statement number.
		// Statement number does not exist in CAMT.054 but we try to get it from elctrncSeqNb or lglSeqNb
		if (statement.getElctrncSeqNb() != null) {
			return statement.getElctrncSeqNb().getValue().toPlainString();
		}
		return getLegalNumber();
	}

	public String getLegalNumber() {
		if (statement.getLglSeqNb() != null) {
			return statement.getLglSeqNb().getValue().toPlainString();
		}
		return null;
	}

	/**
	 * Returns 0 for no pagination, for a single page (page "1" marked as last) and for a page
	 * number that is not an integer; otherwise the parsed page number.
	 */
	public int getPageNumber() {
		Pagination pagination = header.getMsgPgntn();
		if (pagination != null) {
			String pageNumber = pagination.getPgNb().getValue();
			boolean isLastPage = pagination.getLastPgInd().booleanValue();
			// A single-page message reports 0 so it is not treated as part of a paged sequence.
			boolean isOnePageOnly = "1".equals(pageNumber) && isLastPage; 
			if (isOnePageOnly) {
				return 0;
			}
			try {
				return Integer.parseInt(pageNumber);
			} catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}

	public String getMessageId() {
		return header.getMsgId().getValue();
	}

	public String getReference() {
		return statement.getId().getValue();
	}

	/**
	 * This is the creation time of the whole message, which can differ from the notification's own
	 * creation time.
	 */
	public Date getCreationDateFromHeader() {
		return header.getCreDtTm().getDate();
	}

	public Date getCreationDate() {
		return statement.getCreDtTm().getDate();
	}

	public String getAdditionalInfo() {
		if (statement.getAddtlNtfctnInf() != null) {
			return statement.getAddtlNtfctnInf().getValue();
		}
		return null;
	}

	public GroupHeader42 getHeader() {
		return header;
	}

	public AccountNotification2 getStatement() {
		return statement;
	}

	/**
	 * Returns a List of statements, one per notification. Each statement object is wrapped
	 * by an instance of {@link Camt054Statement} to simplify data access.
	 * 
	 * @param document XML document
	 * 
	 * @return list of statements
	 * If no notifications are present an empty list is returned.
	 */
	public static List<Camt054Statement> loadStatements(Document document) throws IOException, SAXException {
		List<Camt054Statement> statements = new ArrayList<>();
		BankToCustomerDebitCreditNotificationV02 msg = document.getBkToCstmrDbtCdtNtfctn();
		GroupHeader42 header = msg.getGrpHdr();
		// Every wrapper shares the same header instance, so changes to it affect all statements
		// from this document.
		List<AccountNotification2> ntfctns = msg.getNtfctns();
		for (AccountNotification2 acctStatement : ntfctns) {
			statements.add(new Camt054Statement(header, acctStatement));
		}
		return statements;
	}

}
