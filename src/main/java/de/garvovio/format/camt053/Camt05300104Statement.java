/*
 * Wraps one account statement together with the group header of the message it came from, and
 * answers questions about it by reading the generated ISO 20022 camt.053.001.04 objects directly.
 * loadStatements builds one wrapper per statement in a document, and every wrapper shares the same
 * header. Balance lookups go through getBalance using the code lists from Camt053BalanceCode.
 * Amounts and dates are converted by Camt05300104Util.
 */
package de.garvovio.format.camt053;

import de.garvovio.format.iso20022.camt05300104.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05300104.AccountStatement4;
import de.garvovio.format.iso20022.camt05300104.BankToCustomerStatementV04;
import de.garvovio.format.iso20022.camt05300104.CashAccount25;
import de.garvovio.format.iso20022.camt05300104.CashBalance3;
import de.garvovio.format.iso20022.camt05300104.Document;
import de.garvovio.format.iso20022.camt05300104.GroupHeader58;
import de.garvovio.format.iso20022.camt05300104.Pagination;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt05300104Statement implements Serializable {

  private static final long serialVersionUID = 1L;

  private GroupHeader58 header;
  private AccountStatement4 statement;

  /**
   * Leaves header and statement null, while the other accessors dereference them. loadStatements
   * uses the private constructor instead, which sets both.
   */
  public Camt05300104Statement() {
    super();
  }

  private Camt05300104Statement(GroupHeader58 header, AccountStatement4 statement) {
    this.header = header;
    this.statement = statement;
  }

  /**
   * Returns the IBAN when present, otherwise the id of the other identification.
   */
  public String getAccountIdentifier() {
    CashAccount25 acct = this.statement.getAcct();
    AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = acct.getId().getChoice1();
    if (c1.getIBAN() != null) {
      return c1.getIBAN().getValue();
    } else {
      return c1.getOthr().getId().getValue();
    }
  }

  public Currency getCurrency() {
    // The currency comes from the first balance only, so the balance list must not be empty.
    CashBalance3 balance = this.statement.getBals().get(0);
    return Currency.getInstance(balance.getAmt().getCcy().getValue());
  }

  public String getNumber() {
    if (statement.getElctrncSeqNb() != null) {
      // The electronic sequence number takes precedence over the legal one, and toPlainString
      // renders a value such as 1E+2 as 100.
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
   * Reads the statement pagination, falling back to the message pagination from the header. A
   * non-numeric page number gives 0. Page 1 flagged as last also gives 0, so a single-page
   * statement reports the same as an unpaginated one, while page 3 not flagged as last gives 3.
   */
  public int getPageNumber() {
    Pagination pagination = getPagination();
    if (pagination != null) {
      String pageNumber = pagination.getPgNb().getValue();
      boolean isLastPage = pagination.getLastPgInd().booleanValue();
      int i = 0;
      try {
        i = Integer.parseInt(pageNumber);
      } catch (Exception e) {
        i = 0;
      }
      if (i == 1 && isLastPage) {
        return 0;
      } else {
        return i;
      }
    }
    return 0;
  }

  private Pagination getPagination() {
    Pagination pagination = statement.getStmtPgntn();
    if (pagination != null) {
      return pagination;
    }
    return header.getMsgPgntn();
  }

  public boolean isLastPage() {
    // Unlike getPageNumber, this checks only the message-level pagination. Without it, the message
    // counts as a single last page.
    Pagination pagination = header.getMsgPgntn();
    if (pagination != null) {
      return pagination.getLastPgInd().booleanValue();
    }
    return true;
  }

  public boolean isFirstPage() {
    Pagination pagination = header.getMsgPgntn();
    if (pagination != null) {
      // The page number is compared as text, so only the exact string 1 counts as the first page.
      String pageNumber = pagination.getPgNb().getValue();
      return "1".equals(pageNumber);
    }
    return true;
  }

  public String getMessageId() {
    return this.header.getMsgId().getValue();
  }

  public String getReference() {
    return this.statement.getId().getValue();
  }

  public Date getClosingDate() {
    CashBalance3 b1 = getBalance(Camt053BalanceCode.getClosingBalanceCodes());
    if (b1 != null) {
      return Camt05300104Util.getDateFromChoice(b1.getDt());
    }
    return null;
  }

  public BigDecimal getClosingBalance() {
    CashBalance3 balance = getBalance(Camt053BalanceCode.getClosingBalanceCodes());
    if (balance != null) {
      return Camt05300104Util.getAmount(balance.getAmt(), balance.getCdtDbtInd());
    }
    return null;
  }

  /**
   * Codes are tried in array order and, for each code, balances in list order, so an earlier code
   * wins even when its balance comes later in the list. Balances typed only by a proprietary value
   * are skipped, and null is returned when no code matches.
   */
  private CashBalance3 getBalance(String[] codes) {
    for(String code: codes) {
      for(CashBalance3 bl: this.statement.getBals()) {
        if((bl.getTp() != null) && (bl.getTp().getCdOrPrtry() != null) 
          && (bl.getTp().getCdOrPrtry().getChoice1().getCd() != null)
          && (code.equals(bl.getTp().getCdOrPrtry().getChoice1().getCd().getValue()))) {
            return bl;
          }
      }
    }
    return null;
  }

  public Date getOpeningDate() {
    CashBalance3 balance = getBalance(Camt053BalanceCode.getOpeningBalanceCodes());
    if (balance != null) {
      return Camt05300104Util.getDateFromChoice(balance.getDt());
    }
    return null;
  }

  public BigDecimal getOpeningBalance() {
    CashBalance3 b0 = getBalance(Camt053BalanceCode.getOpeningBalanceCodes());
    if (b0 != null) {
      return Camt05300104Util.getAmount(b0.getAmt(), b0.getCdtDbtInd());
    }
    return null;
  }

  public Date getCreationDateFromHeader() {
    return this.header.getCreDtTm().getDate();
  }

  public Date getCreationDate() {
    return this.statement.getCreDtTm().getDate();
  }

  public String getAdditionalInfo() {
    if (this.statement.getAddtlStmtInf() != null)
      return this.statement.getAddtlStmtInf().getValue();
    return null;
  }

  /**
   * @return the header
   */
  public GroupHeader58 getHeader() {
    return header;
  }

  /**
   * @return the statement
   */
  public AccountStatement4 getStatement() {
    return statement;
  }

  /**
   * Creates one wrapper per account statement, all sharing the same group header object.
   */
  public static List<Camt05300104Statement> loadStatements(Document d) throws IOException, SAXException {
    List<Camt05300104Statement> statements = new ArrayList<Camt05300104Statement>();

    BankToCustomerStatementV04 msg = d.getBkToCstmrStmt();
    GroupHeader58 header = msg.getGrpHdr();
    for (AccountStatement4 accountStatement : msg.getStmts()) {
      statements.add(new Camt05300104Statement(header, accountStatement));
    }

    return statements;
  }
}
