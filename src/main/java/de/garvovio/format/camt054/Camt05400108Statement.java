/*
 * Presents one account notification of a camt.054 message together with the message's group
 * header. loadStatements creates one instance per notification, all sharing the same header
 * object. Several getters prefer a value from the notification and fall back to the header, as
 * pagination and creation date do, while the number falls back from the electronic to the legal
 * sequence number. Each getter reads the wrapped objects on every call, so both header and
 * notification must be set before use.
 */
package de.garvovio.format.camt054;

import de.garvovio.format.iso20022.camt05400108.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05400108.AccountNotification17;
import de.garvovio.format.iso20022.camt05400108.BankToCustomerDebitCreditNotificationV08;
import de.garvovio.format.iso20022.camt05400108.CashAccount39;
import de.garvovio.format.iso20022.camt05400108.Document;
import de.garvovio.format.iso20022.camt05400108.GroupHeader81;
import de.garvovio.format.iso20022.camt05400108.Pagination1;
import de.garvovio.format.iso20022.camt05400108.ReportEntry10;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt05400108Statement  {

    private GroupHeader81 header;
    private AccountNotification17 statement;

    public Camt05400108Statement() {
    }

    Camt05400108Statement(GroupHeader81 header, AccountNotification17 statement) {
        this.header = header;
        this.statement = statement;
    }

    /**
     * Returns the IBAN when present, otherwise the id of the other account identification; the
     * account and its id choice are assumed to be present.
     */
    public String getAccountIdentifier() {
        CashAccount39 acct = statement.getAcct();

        AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = acct.getId().getChoice1();
        if (c1.getIBAN() != null) {
            return c1.getIBAN().getValue();
        } else {
            return c1.getOthr().getId().getValue();
        }
    }

    public Currency getCurrency() {
        // EUR is only the default for a notification without entries; otherwise the currency of
        // the first entry's amount is used, and later entries are not checked.
        Currency currency = Currency.getInstance("EUR");

        if (statement.getNtrys().size() > 0) {
            ReportEntry10 entry = statement.getNtrys().get(0);
            currency = Currency.getInstance(entry.getAmt().getCcy().getValue());
        }

        return currency;
    }

    /*
     * the number of the statement
     * some banks do not number their statements, take the
     * legal sequence number for uniqueness here, else null
     */
    public String getNumber() {
        String number;
        if (statement.getElctrncSeqNb() != null) {
            number = statement.getElctrncSeqNb().getValue().toPlainString();
        } else {
            number = getLegalNumber();
        }
        return number;
    }

    public String getLegalNumber() {
        String number = null;
        if (statement.getLglSeqNb() != null) {
            number = statement.getLglSeqNb().getValue().toPlainString();
        }
        return number;
    }

    /*
     * @return the pageNumber of the statement, set to 0 if not explicitly available
     */
    public int getPageNumber() {
        // Examples: page "1" marked as last page gives 0, meaning a single-page notification; "1"
        // not marked last gives 1; "3" gives 3; a page number that is not an integer gives 0.
        int pageNumber = 0;
        Pagination1 pagination = getPagination();
        if (pagination != null) {
            String number = pagination.getPgNb().getValue();
            boolean isLast = pagination.getLastPgInd().booleanValue();
            if ("1".equals(number) && isLast) {
                pageNumber = 0;
            } else {
                try {
                    pageNumber = Integer.parseInt(number);
                }
                catch (Exception e) {
                    pageNumber = 0;
                }
            }
        }
        return pageNumber;
    }

    /**
     * Pagination of the notification takes precedence over the pagination of the whole message;
     * returns null if neither is set.
     */
    private Pagination1 getPagination() {
        Pagination1 pg = statement.getNtfctnPgntn();
        if (pg != null) {
            return pg;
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

    public Date getCreationDateFromHeader() {
        return header.getCreDtTm().getDate();
    }

    public Date getCreationDate() {
        // Uses the notification's own creation time when present, otherwise the header's creation
        // time.
        if (statement.getCreDtTm() != null) {
            return statement.getCreDtTm().getDate();
        } else {
            return getCreationDateFromHeader();
        }
    }

    public String getAdditionalInfo() {
        if (statement.getAddtlNtfctnInf() != null) {
            return statement.getAddtlNtfctnInf().getValue();
        }
        return null;
    }

    /**
     * @return the header
     */
    public GroupHeader81 getHeader() {
        return header;
    }

    /**
     * @return the statement
     */
    public AccountNotification17 getStatement() {
        return statement;
    }

    public static List<Camt05400108Statement> loadStatements(Document d) throws IOException, SAXException {
        List<Camt05400108Statement> statements = new ArrayList<Camt05400108Statement>();

        BankToCustomerDebitCreditNotificationV08 msg = d.getBkToCstmrDbtCdtNtfctn();

        GroupHeader81 header = msg.getGrpHdr();

        // The same header instance is passed to every statement.
        for (AccountNotification17 accountStatement : msg.getNtfctns()) {
            statements.add(new Camt05400108Statement(header, accountStatement));
        }

        return statements;
    }
}
