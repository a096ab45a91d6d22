/*
 * Gives accessors over one account report of a bank-to-customer account report message, paired
 * with that message's group header. loadStatements builds one instance per report, and all of them
 * share the same header. The getters read straight from the generated XML types and fall back
 * between alternative fields: IBAN or other id, electronic or legal sequence number, report or
 * message pagination. The first balance is treated as opening and the second as closing.
 */
package de.garvovio.format.camt052;

import de.garvovio.format.iso20022.camt05200104.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05200104.AccountReport16;
import de.garvovio.format.iso20022.camt05200104.BankToCustomerAccountReportV04;
import de.garvovio.format.iso20022.camt05200104.CashAccount25;
import de.garvovio.format.iso20022.camt05200104.CashBalance3;
import de.garvovio.format.iso20022.camt05200104.Document;
import de.garvovio.format.iso20022.camt05200104.GroupHeader58;
import de.garvovio.format.iso20022.camt05200104.Pagination;
import de.garvovio.format.iso20022.camt05200104.ReportEntry4;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt05200104Statement {
    private GroupHeader58 header;
    private AccountReport16 statement;

    /**
     * The fields stay null here, and every getter other than getHeader and getStatement
     * dereferences them.
     */
    public Camt05200104Statement() {}

    private Camt05200104Statement(GroupHeader58 header, AccountReport16 statement) {
        this.header = header;
        this.statement = statement;
    }
    /**
     * Prefers the IBAN and falls back to the other-identification id. Only the first choice of the
     * identification is read.
     */
    public String getAccountIdentifier() {
        CashAccount25 acct = statement.getAcct();
        AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = acct.getId().getChoice1();
        if (c1.getIBAN() != null)
            return c1.getIBAN().getValue();
        return c1.getOthr().getId().getValue();
    }
    public Currency getCurrency() {
        // The currency comes from the first entry's amount only. With no entries it defaults to
        // EUR.
        if (statement.getNtrys().size() > 0) {
            ReportEntry4 entry = statement.getNtrys().get(0);
            return Currency.getInstance(entry.getAmt().getCcy().getValue());
        }
        return Currency.getInstance("EUR");
    }
    /**
     * The electronic sequence number wins. Without one, the legal sequence number is used, which
     * may itself be null. toPlainString keeps the number out of exponent notation.
     */
    public String getNumber() {
        if (statement.getElctrncSeqNb() != null)
            return statement.getElctrncSeqNb().getValue().toPlainString();
        return getLegalNumber();
    }
    public String getLegalNumber() {
        if (statement.getLglSeqNb() != null)
            return statement.getLglSeqNb().getValue().toPlainString();
        return null;
    }
    public int getPageNumber() {
    	Pagination pagination = getPagination();
    	if (pagination != null) {
    		String pageNumber = pagination.getPgNb().getValue();
    		boolean isLastPage = pagination.getLastPgInd().booleanValue();
    		// A single-page report (page "1" marked last) yields 0, the same as no pagination or a
    		// page number that is not an integer. Page "2" yields 2.
    		if ("1".equals(pageNumber) && isLastPage) {
    			return 0;
    		}
	    	try {
	    		return Integer.parseInt(pageNumber);
	    	} catch (Exception e) {
	    		return 0;
	    	}
    	} else {
    		return 0;
    	}
    }
    /**
     * Report-level pagination takes precedence over the message-level pagination in the group
     * header.
     */
    private Pagination getPagination() {
    	Pagination pagination = statement.getRptPgntn();
    	if (pagination != null) {
    		return pagination;
    	} else {
    		return header.getMsgPgntn();
    	}
    }
    public String getMessageId() {
        return header.getMsgId().getValue();
    }
    public String getReference() {
        return statement.getId().getValue();
    }
	/**
	 * This is the creation time of the whole message, whereas getCreationDate reads the report's
	 * own timestamp.
	 */
	public Date getCreationDateFromHeader() {
		return header.getCreDtTm().getDate();
	}
    public Date getCreationDate() {
        return statement.getCreDtTm().getDate();
    }
    public String getAdditionalInfo() {
        if (statement.getAddtlRptInf() != null)
            return statement.getAddtlRptInf().getValue();
        return null;
    }
    public GroupHeader58 getHeader() {
        return header;
    }
    public AccountReport16 getStatement() {
        return statement;
    }
    public Date getClosingDate() {
        // The balance at index 1 is read as the closing balance, so at least two balances are
        // needed and their order in the report is relied on.
        if (statement.getBals() != null && statement.getBals().size() > 1) {
            CashBalance3 b1 = statement.getBals().get(1);
            return Camt05200104Util.getDateFromChoice(b1.getDt());
        }
        return null;
    }
    public BigDecimal getClosingBalance() {
        if (statement.getBals() != null && statement.getBals().size() > 1) {
            CashBalance3 b1 = statement.getBals().get(1);
            return Camt05200104Util.getAmount(b1.getAmt(), b1.getCdtDbtInd());
        }
        return null;
    }
    public Date getOpeningDate() {
        // The balance at index 0 is read as the opening balance.
        if (statement.getBals() != null && !statement.getBals().isEmpty()) {
            CashBalance3 b0 = statement.getBals().get(0);
            return Camt05200104Util.getDateFromChoice(b0.getDt());
        }
        return null;
    }
    public BigDecimal getOpeningBalance() {
        if (statement.getBals() != null && !statement.getBals().isEmpty()) {
            CashBalance3 b0 = statement.getBals().get(0);
            // The amount is signed by Camt05200104Util.getAmount, so a debit balance comes back
            // negative.
            return Camt05200104Util.getAmount(b0.getAmt(), b0.getCdtDbtInd());
        }
        return null;
    }
    public static List<Camt05200104Statement> loadStatements(Document d) throws IOException, SAXException {
        List<Camt05200104Statement> camt052Statements = new ArrayList<Camt05200104Statement>();
        BankToCustomerAccountReportV04 msg = d.getBkToCstmrAcctRpt();
        GroupHeader58 header = msg.getGrpHdr();
        // Every report gets the same header object. The list is empty when the message has no
        // reports.
        for (AccountReport16 statement : msg.getRpts()) {
            camt052Statements.add(new Camt05200104Statement(header, statement));
        }
        return camt052Statements;
    }
}
