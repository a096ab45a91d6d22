/*
 * Static helpers that turn generated camt.053.001.04 elements into plain values: signed amounts,
 * dates, bank and account identifiers, and party names or ids, with null or empty-string defaults
 * for absent inputs.
 */
package de.garvovio.format.camt053;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05300104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05300104.BranchAndFinancialInstitutionIdentification5;
import de.garvovio.format.iso20022.camt05300104.CashAccount24;
import de.garvovio.format.iso20022.camt05300104.CreditDebitCode;
import de.garvovio.format.iso20022.camt05300104.DateAndDateTimeChoice;
import de.garvovio.format.iso20022.camt05300104.PartyIdentification43;
import de.garvovio.format.iso20022.camt05300104.PersonIdentification5;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class Camt05300104Util {
  public static BigDecimal getAmount(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode creditDebitCode) {
    // A missing indicator is treated like DBIT, so an amount of 10 with DBIT or no code gives -10,
    // and with any other code gives 10.
    if (creditDebitCode == null || "DBIT".equals(creditDebitCode.getValue()))
      return amt.getValue().negate();
    return amt.getValue();
  }

  public static Date getDateFromChoice(DateAndDateTimeChoice c) {
    if (c != null) {
      DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice = c.getChoice1();
      // Prefers the plain date and falls back to the date-time.
      if (choice.getDt() != null) {
        return choice.getDt().getDate();
      } else {
        return choice.getDtTm().getDate();
      }
    }
    return null;
  }

  public static String getBic(BranchAndFinancialInstitutionIdentification5 bank) {
    if (bank != null) {
      // Returns the BICFI, otherwise the id of the other identification, and null when neither is
      // present or no bank is given.
      if (bank.getFinInstnId().getBICFI() != null) {
        return bank.getFinInstnId().getBICFI().getValue();
      } else {
        if (bank.getFinInstnId().getOthr() != null) return bank.getFinInstnId().getOthr().getId().getValue();
      }
    }
    return null;
  }

  public static String getAccount(CashAccount24 account) {
    if (account != null) {
      if (account.getId().getChoice1().getIBAN() != null) {
        return account.getId().getChoice1().getIBAN().getValue();
      } else {
        return account.getId().getChoice1().getOthr().getId().getValue();
      }
    }
    return null;
  }

  /**
   * The array holds the name, or is empty when the party has none; a null party gives null
   * instead.
   */
  public static String[] getName(PartyIdentification43 party) {
    if (party != null) {
      ArrayList<String> l = new ArrayList<String>();

      if (party.getNm() != null) {
        l.add(party.getNm().getValue());
      }

      return l.toArray(new String[l.size()]);
    }
    return null;
  }

  public static String getCreditorId(PartyIdentification43 cdtr) {
    if ((cdtr != null) && (cdtr.getId() != null)) {
      PersonIdentification5 prvtId = cdtr.getId().getChoice1().getPrvtId();
      // Only the first other identification of a private identification is used. A party without
      // one gives an empty string.
      if (prvtId != null && prvtId.getOthrs().size() > 0) {
        return getValue(prvtId.getOthrs().get(0).getId());
      }
    }
    return "";
  }

  public static String getPartyName(PartyIdentification43 party) {
    if (party != null) {
      // A null party gives null, while a party without a name gives an empty string through
      // getValue.
      return getValue(party.getNm());
    }
    return null;
  }

  public static String getValue(SimpleStringElement e) {
    if (e != null) {
      return e.getValue();
    }
    return "";
  }
}
