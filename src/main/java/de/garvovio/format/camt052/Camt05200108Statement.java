/*
 * Wraps one account report from a camt.052.001.08 message together with the message's group
 * header, and derives statement fields from them. loadStatements creates one instance per report,
 * and all of them share the same header object. Getters read the report first; for the creation
 * date, pagination and sequence number they fall back to the header or to another report field.
 * Balances are taken by position in the balance list, the first as opening and the second as
 * closing, and are signed by their credit or debit indicator.
 */
package de.garvovio.format.camt052;

import de.garvovio.format.iso20022.camt05200108.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05200108.AccountReport25;
import de.garvovio.format.iso20022.camt05200108.BankToCustomerAccountReportV08;
import de.garvovio.format.iso20022.camt05200108.CashAccount39;
import de.garvovio.format.iso20022.camt05200108.CashBalance8;
import de.garvovio.format.iso20022.camt05200108.Document;
import de.garvovio.format.iso20022.camt05200108.GroupHeader81;
import de.garvovio.format.iso20022.camt05200108.Pagination1;
import de.garvovio.format.iso20022.camt05200108.ReportEntry10;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt05200108Statement
  {
  private GroupHeader81 header;
  private AccountReport25 statement;

  public Camt05200108Statement()
    {
    }

  private Camt05200108Statement(final GroupHeader81 header, final AccountReport25 statement)
    {
    this.header = header;
    this.statement = statement;
    }

  public String getAccountIdentifier()
    {
    final CashAccount39 acct = this.statement.getAcct();
    final AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = acct.getId().getChoice1();
    if (c1.getIBAN() != null)
      {
      return c1.getIBAN().getValue();
      }
    else
      {
      return c1.getOthr().getId().getValue();
      }
    }

  public de.garvovio.util.Currency getCurrency()
    {
    // The currency is taken from the first entry's amount only; a report without entries defaults
    // to EUR.
    if (this.statement.getNtrys().size() > 0)
      {
      final ReportEntry10 entry = this.statement.getNtrys().get(0);
      return de.garvovio.util.Currency.getInstance(entry.getAmt().getCcy().getValue());
      }
    else
      {
      return de.garvovio.util.Currency.getInstance("EUR");
      }
    }

  public String getNumber()
    {
    // The electronic sequence number is preferred; without it the legal sequence number is used,
    // which may itself be null.
    if (this.statement.getElctrncSeqNb() != null)
      {
      return this.statement.getElctrncSeqNb().getValue().toPlainString();
      }
    else
      {
      return getLegalNumber();
      }
    }

  public String getLegalNumber()
    {
    if (this.statement.getLglSeqNb() != null)
      {
      return this.statement.getLglSeqNb().getValue().toPlainString();
      }
    else
      {
      return null;
      }
    }

  /**
   * Returns 0 for a single-page report, for missing pagination and for a page number that is not
   * an integer. Example: page "1" marked last gives 0, page "1" not marked last gives 1, and page
   * "3" gives 3.
   */
  public int getPageNumber()
    {
    final Pagination1 pagination = getPagination1();
    if (pagination != null)
      {
      final String pageNumber = pagination.getPgNb().getValue();
      final boolean isLastPage = pagination.getLastPgInd().booleanValue();
      if ("1".equals(pageNumber) && isLastPage)
        {
        // page 1 that is also the last page: a single page
        return 0;
        }

      try
        {
        return Integer.parseInt(pageNumber);
        }
      catch (final Exception e)
        {
        return 0;
        }
      }
    else
      {
      return 0;
      }
    }

  /**
   * Report-level pagination takes precedence over the message-level pagination in the header.
   */
  private Pagination1 getPagination1()
    {
    final Pagination1 pagination = this.statement.getRptPgntn();
    if (pagination != null)
      {
      return pagination;
      }
    else
      {
      return this.header.getMsgPgntn();
      }
    }

  public String getMessageId()
    {
    return this.header.getMsgId().getValue();
    }

  public String getReference()
    {
    return this.statement.getId().getValue();
    }

  public Date getCreationDateFromHeader()
    {
    return this.header.getCreDtTm().getDate();
    }

  /**
   * The report's own creation time wins; the header's creation time is used only when the report
   * has none.
   */
  public Date getCreationDate()
    {
    if (this.statement.getCreDtTm() != null)
      {
      return this.statement.getCreDtTm().getDate();
      }
    else
      {
      return getCreationDateFromHeader();
      }
    }

  public String getAdditionalInfo()
    {
    if (this.statement.getAddtlRptInf() != null)
      {
      return this.statement.getAddtlRptInf().getValue();
      }
    else
      {
      return null;
      }
    }

  public GroupHeader81 getHeader()
    {
    return this.header;
    }

  public AccountReport25 getStatement()
    {
    return this.statement;
    }

  public Date getClosingDate()
    {
    // The closing balance is taken as the second entry of the balance list, so a report with fewer
    // than two balances has no closing date.
    if (this.statement.getBals() != null && this.statement.getBals().size() > 1)
      {
      final CashBalance8 b1 = this.statement.getBals().get(1);
      return Camt05200108Util.getDateFromChoice(b1.getDt());
      }
    else
      {
      return null;
      }
    }

  public BigDecimal getClosingBalance()
    {
    if (this.statement.getBals() != null && this.statement.getBals().size() > 1)
      {
      final CashBalance8 b1 = this.statement.getBals().get(1);
      // The sign comes from the indicator, so a closing balance of 100.00 marked DBIT is returned
      // as -100.00.
      return Camt05200108Util.getAmount(b1.getAmt(), b1.getCdtDbtInd());
      }
    else
      {
      return null;
      }
    }

  public Date getOpeningDate()
    {
    // The first balance in the list is treated as the opening balance.
    if (this.statement.getBals() != null && !this.statement.getBals().isEmpty())
      {
      final CashBalance8 b0 = this.statement.getBals().get(0);
      return Camt05200108Util.getDateFromChoice(b0.getDt());
      }
    else
      {
      return null;
      }
    }

  public BigDecimal getOpeningBalance()
    {
    if (this.statement.getBals() != null && !this.statement.getBals().isEmpty())
      {
      final CashBalance8 b0 = this.statement.getBals().get(0);
      return Camt05200108Util.getAmount(b0.getAmt(), b0.getCdtDbtInd());
      }
    else
      {
      return null;
      }
    }

  public static List<Camt05200108Statement> loadStatements(final Document document) throws IOException, SAXException
    {
    final List<Camt05200108Statement> camt052Statements = new ArrayList<>();
    final BankToCustomerAccountReportV08 msg = document.getBkToCstmrAcctRpt();
    final GroupHeader81 header = msg.getGrpHdr();
    // Each report gets its own instance, but all of them hold the same header reference.
    for (final AccountReport25 statement : msg.getRpts())
      {
      // instantiate a new statement
      camt052Statements.add(new Camt05200108Statement(header, statement));
      }
    return camt052Statements;
    }
  }
