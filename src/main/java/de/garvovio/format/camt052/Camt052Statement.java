/*
 * Wraps one account report from a camt.052 bank-to-customer account report message together with
 * that message's group header, and reads account, numbering, paging, date and balance values from
 * the two. The static loaders build one instance per report and give every instance from a message
 * the same header reference. The deprecated load method instead fills the fields of an instance
 * made with the public constructor, and getters read both fields, so load must run before any
 * getter on such an instance. Signing of balance amounts and picking a date from a
 * date-or-datetime choice are left to Camt052Util.
 */
package de.garvovio.format.camt052;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.iso20022.camt05200102.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05200102.AccountReport11;
import de.garvovio.format.iso20022.camt05200102.BankToCustomerAccountReportV02;
import de.garvovio.format.iso20022.camt05200102.CashAccount20;
import de.garvovio.format.iso20022.camt05200102.CashBalance3;
import de.garvovio.format.iso20022.camt05200102.Document;
import de.garvovio.format.iso20022.camt05200102.GroupHeader42;
import de.garvovio.format.iso20022.camt05200102.Pagination;
import de.garvovio.format.iso20022.camt05200102.ReportEntry2;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt052Statement {
    
    /**
     * Group header shared by all reports of one message; it supplies the message id, the message
     * creation time and the pagination.
     */
    private GroupHeader42    header;
    /**
     * The single account report this instance describes; the account, number, balance and
     * report-date getters read it.
     */
    private AccountReport11 statement;
    
    public Camt052Statement()
    {
        
    }
    
    /**
     * Used by the loaders; every instance built from one message stores the same header reference.
     */
    private Camt052Statement(GroupHeader42 header, AccountReport11 statement) 
    {
        this.header    = header;
        this.statement = statement;
    }
    
    /**
     * Returns the IBAN when one is set, otherwise the id of the other identification; the account
     * and its id choice must be present.
     */
    public String getAccountIdentifier()
    {
        CashAccount20                         acct = statement.getAcct();
        AccountIdentification4Choice.AccountIdentification4Choice_C1        c1 = acct.getId().getChoice1();
        
        if (c1.getIBAN() != null)
            return c1.getIBAN().getValue();
        
        return c1.getOthr().getId().getValue();
    }
    
    /**
     * Currency is taken from the first entry's amount only; a report with no entries falls back to
     * EUR.
     */
    public Currency getCurrency()
    {
        if (statement.getNtrys().size() > 0)
        {
            ReportEntry2 entry = statement.getNtrys().get(0);
            return Currency.getInstance(entry.getAmt().getCcy().getValue());
        }
        
        return Currency.getInstance("EUR");
    }
    
    /**
     * Prefers the electronic sequence number and falls back to the legal one, so the result is
     * null when neither is set; toPlainString keeps exponent notation out, e.g. 1E+2 prints as
     * 100.
     */
    public String getNumber()
    {
        if (statement.getElctrncSeqNb() != null)
            return statement.getElctrncSeqNb().getValue().toPlainString();

        return getLegalNumber();
    }
    
    public String getLegalNumber()
    {
        if (statement.getLglSeqNb() != null)
            return statement.getLglSeqNb().getValue().toPlainString();
        
        return null;
    }
    
    public int getPageNumber()
    {
        // a message that is page 1 and also the last page counts as unpaginated (0)
        Pagination pagination = header.getMsgPgntn();
        if (pagination != null)
        {
            String  pageNumber   = pagination.getPgNb().getValue();
            boolean isLastPage   = pagination.getLastPgInd().booleanValue();
            
            if ("1".equals(pageNumber) && isLastPage) 
                return 0;
            
            // Page "2" with the last-page flag set gives 2 and page "1" without it gives 1, while
            // a page number that is not an integer, e.g. "A", falls through to 0 like a message
            // without pagination.
            try
            {
                return Integer.parseInt(pageNumber);
            }
            catch (Exception e)
            {
                // nothing to do - use default return value
            }
        }
        
        return 0;
    }
    
    public String getMessageId()
    {
        return header.getMsgId().getValue();
    }
    
    public String getReference()
    {
        return  statement.getId().getValue();
    }
    
    /**
     * Creation time of the whole message, as opposed to getCreationDate, which reads the report's
     * own timestamp.
     */
    public Date getCreationDateFromHeader()
    {
        return header.getCreDtTm().getDate();
    }

    public Date getCreationDate()
    {
        return  statement.getCreDtTm().getDate();
    }
    
    public String getAdditionalInfo()
    {
        if (statement.getAddtlRptInf() != null)
            return  statement.getAddtlRptInf().getValue();
        
        return null;
    }

    public GroupHeader42 getHeader() 
    {
        return header;
    }

    public AccountReport11 getStatement() {
        return statement;
    }

    /**
     * The second balance in list order is taken as the closing one, so with fewer than two
     * balances the result is null.
     */
    public Date getClosingDate()
    {
        if (statement.getBals() != null && statement.getBals().size() > 1)
        {
            // 0 = opening balance
            // 1 = closing balance
            CashBalance3 b1 = statement.getBals().get(1);
            return Camt052Util.getDateFromChoice(b1.getDt());
        }
        
        return null;
    }

    public BigDecimal getClosingBalance()
    {
        if (statement.getBals() != null && statement.getBals().size() > 1)
        {
            // 0 = opening balance
            // 1 = closing balance
            CashBalance3 b1 = statement.getBals().get(1);
            // Signed via Camt052Util.getAmount: a credit of 100 stays 100, a debit becomes -100.
            return Camt052Util.getAmount(b1.getAmt(), b1.getCdtDbtInd());
        }
        
        return null;
    }

    /**
     * The first balance is taken as the opening one; a null or empty balance list gives null.
     */
    public Date getOpeningDate()
    {
        if (statement.getBals() != null && !statement.getBals().isEmpty())
        {
            // 0 = opening balance
            CashBalance3 b0 = statement.getBals().get(0);
            return Camt052Util.getDateFromChoice(b0.getDt());
        }
        
        return null;
    }

    public BigDecimal getOpeningBalance()
    {
        if (statement.getBals() != null && !statement.getBals().isEmpty())
        {
            // 0 = opening balance
            CashBalance3 b0 = statement.getBals().get(0);
            return Camt052Util.getAmount(b0.getAmt(), b0.getCdtDbtInd());
        }
        
        return null;
    }

    /**
     * Needs an already parsed Document; yields one instance per report in report order, and an
     * empty report list gives an empty list.
     */
    public static List<Camt052Statement> loadStatements(Document document) throws IOException, SAXException 
    {
        List<Camt052Statement>     camt052Statements = new ArrayList<Camt052Statement>();
        BankToCustomerAccountReportV02             msg = document.getBkToCstmrAcctRpt();
        GroupHeader42                               header = msg.getGrpHdr();

        for(AccountReport11 statement : msg.getRpts()) 
        {
            camt052Statements.add(new Camt052Statement(header, statement));
        }        
        
        return camt052Statements;
    }
    
    /**
     * Parses the stream and accepts only a Document root; for any other root, header and statement
     * keep their previous values.
     */
    @Deprecated
    public void load(InputStream in) throws IOException, SAXException {
        
        RootChoiceParser                   parser = new RootChoiceParser();
        parser.addPossibleRoot(Document.class);
        
        EbicsElement                      element = EbicsHandler.parse(in, parser);
        
        if (element instanceof Document) 
        {
            BankToCustomerAccountReportV02 msg     = ((Document) element).getBkToCstmrAcctRpt();
            // The header is stored before the report count is checked, so a file rejected below
            // still leaves its header in this instance.
            header                                 = msg.getGrpHdr();
            List<AccountReport11>          statements    = msg.getRpts();

            // Exactly one report is allowed: zero or two reports raise an IOException.
            if (statements.size() != 1) {
                throw new IOException("Camt052 file contains " + statements.size() + " messages. Only 1 is allowed !");
            }
            statement = statements.get(0);
        }
    }

    /**
     * Parses like load but keeps every report; a root that is not a Document gives an empty list
     * instead of an error.
     */
    @Deprecated    
    public static List<Camt052Statement> loadCamt052Statements(InputStream in) throws IOException, SAXException {
        
        List<Camt052Statement>          camt052Statements = new ArrayList<Camt052Statement>();
        RootChoiceParser                   parser = new RootChoiceParser();
        parser.addPossibleRoot(Document.class);
        
        EbicsElement                      element = EbicsHandler.parse(in, parser);

        if (element instanceof Document) 
        {
            BankToCustomerAccountReportV02 msg            = ((Document) element).getBkToCstmrAcctRpt();
            GroupHeader42                  header            = msg.getGrpHdr();

            for(AccountReport11 statement : msg.getRpts()) {
                camt052Statements.add(new Camt052Statement(header, statement));
            }
        }
        
        return camt052Statements;
    }
}
