/*
 * Static helpers that turn camt.052.001.08 elements into plain Java values; the statement class
 * uses them for its balances and dates. The amount helpers apply the credit or debit sign. The
 * other helpers choose between alternative identifiers, such as an IBAN or another account id, a
 * BIC or another institution id, and a date or a date-time. getBic, getAccount, getDateFromChoice
 * and getPartyName give null for a null input. getCreditorId and getValue return an empty string
 * instead.
 */
package de.garvovio.format.camt052;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05200108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05200108.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05200108.BranchAndFinancialInstitutionIdentification6;
import de.garvovio.format.iso20022.camt05200108.CashAccount38;
import de.garvovio.format.iso20022.camt05200108.CreditDebitCode;
import de.garvovio.format.iso20022.camt05200108.DateAndDateTime2Choice;
import de.garvovio.format.iso20022.camt05200108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05200108.Party40Choice;
import de.garvovio.format.iso20022.camt05200108.PartyIdentification135;
import de.garvovio.format.iso20022.camt05200108.PersonIdentification13;
import de.garvovio.format.iso20022.camt05200108.ReportEntry10;

import java.math.BigDecimal;
import java.util.Date;

public class Camt05200108Util
  {
  /**
   * Picks the most specific amount available: first the transaction amount with the transaction's
   * own indicator, falling back to the entry's indicator. Next comes the transaction amount from
   * the amount details with the entry's indicator, and last the entry amount. The entry supplies
   * the indicator or the amount on every path except the first.
   */
  public static BigDecimal getAmount(final EntryTransaction10 transaction, final ReportEntry10 ntry)
    {
    if (transaction != null)
      {
      final ActiveOrHistoricCurrencyAndAmount amt = transaction.getAmt();
      if (amt != null)
        {
        if (transaction.getCdtDbtInd() != null)
          {
          return getAmount(amt, transaction.getCdtDbtInd());
          }
        else
          {
          return getAmount(amt, ntry.getCdtDbtInd());
          }
        }
      else
        {
        final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
        if (amtDtls != null)
          {
          if (amtDtls.getTxAmt() != null)
            {
            return getAmount(amtDtls.getTxAmt().getAmt(), ntry.getCdtDbtInd());
            }
          }
        }
      }

    return getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
    }

  public static BigDecimal getAmount(final ActiveOrHistoricCurrencyAndAmount amt, final CreditDebitCode creditDebitCode)
    {
    // A missing indicator is treated like a debit. Example: 12.30 gives 12.30 for CRDT but -12.30
    // for DBIT or for no indicator.
    if (creditDebitCode == null || "DBIT".equals(creditDebitCode.getValue()))
      {
      return amt.getValue().negate();
      }
    else
      {
      return amt.getValue();
      }
    }

  public static Date getDateFromChoice(final DateAndDateTime2Choice c)
    {
    if (c != null)
      {
      // A plain date is preferred; only when it is absent is the date-time used.
      final DateAndDateTime2Choice.DateAndDateTime2Choice_C1 choice = c.getChoice1();
      if (choice.getDt() != null)
        {
        return choice.getDt().getDate();
        }
      else
        {
        return choice.getDtTm().getDate();
        }
      }
    else
      {
      return null;
      }
    }

  public static String getBic(final BranchAndFinancialInstitutionIdentification6 bank)
    {
    if (bank != null)
      {
      // The BIC is preferred, then the institution's other identifier; without either the result
      // is null.
      if (bank.getFinInstnId().getBICFI() != null)
        {
        return bank.getFinInstnId().getBICFI().getValue();
        }
      else if (bank.getFinInstnId().getOthr() != null)
        {
        return bank.getFinInstnId().getOthr().getId().getValue();
        }
      else
        {
        return null;
        }
      }
    else
      {
      return null;
      }
    }

  public static String getAccount(final CashAccount38 account)
    {
    if (account != null)
      {
      // The IBAN is preferred; otherwise the other account identifier is returned.
      if (account.getId().getChoice1().getIBAN() != null)
        {
        return account.getId().getChoice1().getIBAN().getValue();
        }
      else
        {
        return account.getId().getChoice1().getOthr().getId().getValue();
        }
      }
    else
      {
      return null;
      }
    }

  public static String getCreditorId(final PartyIdentification135 cdtr)
    {
    if (cdtr != null && cdtr.getId() != null)
      {
      final PersonIdentification13 prvtId = cdtr.getId().getChoice1().getPrvtId();
      // Only the first other identifier of a private person is used, and organisation identifiers
      // are not read. Any missing piece yields an empty string rather than null.
      if (prvtId != null && prvtId.getOthrs().size() > 0)
        {
        return getValue(prvtId.getOthrs().get(0).getId());
        }
      }
    return "";
    }

  public static String getPartyName(final Party40Choice party)
    {
    if (party != null)
      {
      return getPartyName(party.getChoice1().getPty());
      }
    else
      {
      return null;
      }
    }

  public static String getPartyName(final PartyIdentification135 party)
    {
    if (party != null)
      {
      // A party without a name gives an empty string through getValue, whereas a null party gives
      // null.
      return getValue(party.getNm());
      }
    else
      {
      return null;
      }
    }

  /**
   * Maps a missing element to an empty string rather than null.
   */
  public static String getValue(final SimpleStringElement e)
    {
    if (e != null)
      {
      return e.getValue();
      }
    else
      {
      return "";
      }
    }
  }
