/*
 * Wraps one account notification from a camt.054 V04 document together with the message group
 * header, and exposes its account id, currency, sequence numbers, page number, dates and free
 * text. loadStatements builds one instance per notification, and every instance shares the same
 * header object. The getters read header and statement without null checks. The public no-argument
 * constructor leaves both fields null, so usable instances come from loadStatements.
 */
package de.garvovio.format.camt054;

import de.garvovio.format.iso20022.camt05400104.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05400104.AccountNotification7;
import de.garvovio.format.iso20022.camt05400104.BankToCustomerDebitCreditNotificationV04;
import de.garvovio.format.iso20022.camt05400104.CashAccount25;
import de.garvovio.format.iso20022.camt05400104.Document;
import de.garvovio.format.iso20022.camt05400104.GroupHeader58;
import de.garvovio.format.iso20022.camt05400104.Pagination;
import de.garvovio.format.iso20022.camt05400104.ReportEntry4;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt05400104Statement
{
    private GroupHeader58 header;
    private AccountNotification7 statement;

    public Camt05400104Statement()
    {
    }

    private Camt05400104Statement(GroupHeader58 header, AccountNotification7 statement)
    {
        super();

        this.header = header;
        this.statement = statement;
    }

    public String getAccountIdentifier()
    {
        CashAccount25 acct = statement.getAcct();

        // Returns the IBAN when it is set. Otherwise it reads the generic Othr identifier, which
        // must then be present.
        AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = acct.getId().getChoice1();

        if(c1.getIBAN() != null)
        {
            return c1.getIBAN().getValue();
        }
        else
        {
            return c1.getOthr().getId().getValue();
        }
    }

    public Currency getCurrency()
    {
        // The currency is taken from the first entry's amount only. A notification with no entries
        // reports EUR.
        if(statement.getNtrys().size() > 0)
        {
            ReportEntry4 entry = statement.getNtrys().get(0);

            return Currency.getInstance(entry.getAmt().getCcy().getValue());
        }
        else
        {
            return Currency.getInstance("EUR");
        }
    }

    public String getNumber()
    {
        // The electronic sequence number takes precedence over the legal one. toPlainString keeps
        // a value such as 1E+2 as "100" rather than exponent notation.
        if(statement.getElctrncSeqNb() != null)
        {
            return statement.getElctrncSeqNb().getValue().toPlainString();
        }
        else
        {
            return getLegalNumber();
        }
    }

    public String getLegalNumber()
    {
        if(statement.getLglSeqNb() != null)
        {
            return statement.getLglSeqNb().getValue().toPlainString();
        }
        else
        {
            return null;
        }
    }

    public int getPageNumber()
    {
        Pagination pagination = getPagination();

        if(pagination != null)
        {
            String pageNumber = pagination.getPgNb().getValue();
            // booleanValue requires the last-page indicator to be present whenever pagination
            // exists.
            boolean isLastPage = pagination.getLastPgInd().booleanValue();

            // Page "1" flagged as the last page means a single-page notification and yields 0,
            // while page "1" not flagged as last yields 1. Page "3" yields 3, and any non-numeric
            // page number or missing pagination also yields 0.
            if("1".equals(pageNumber))
            {
                if(isLastPage)
                {
                    return 0;
                }
            }

            try
            {
                return Integer.parseInt(pageNumber);
            }
            catch(Exception e)
            {
                return 0;
            }
        }
        else
        {
            return 0;
        }
    }

    private Pagination getPagination()
    {
        // Pagination on the notification wins over pagination in the message group header. The
        // header's value, possibly null, is the fallback.
        Pagination pagination = statement.getNtfctnPgntn();

        if(pagination != null)
        {
            return pagination;
        }
        else
        {
            return header.getMsgPgntn();
        }
    }

    public String getMessageId()
    {
        return header.getMsgId().getValue();
    }

    public String getReference()
    {
        return statement.getId().getValue();
    }

    public Date getCreationDateFromHeader()
    {
        return header.getCreDtTm().getDate();
    }

    public Date getCreationDate()
    {
        return statement.getCreDtTm().getDate();
    }

    public String getAdditionalInfo()
    {
        if(statement.getAddtlNtfctnInf() != null)
        {
            return statement.getAddtlNtfctnInf().getValue();
        }
        else
        {
            return null;
        }
    }

    public GroupHeader58 getHeader()
    {
        return header;
    }

    public AccountNotification7 getStatement()
    {
        return statement;
    }

    public static List<Camt05400104Statement> loadStatements(final Document d) throws IOException, SAXException
    {
        List<Camt05400104Statement> statements = new ArrayList<Camt05400104Statement>();

        BankToCustomerDebitCreditNotificationV04 msg = d.getBkToCstmrDbtCdtNtfctn();

        GroupHeader58 header = msg.getGrpHdr();

        // Every notification in the message is paired with the single group header, so all
        // resulting statements share one message id and header creation date.
        for(AccountNotification7 accountStatement : msg.getNtfctns())
        {
            statements.add(new Camt05400104Statement(header, accountStatement));
        }

        return statements;
    }
}
