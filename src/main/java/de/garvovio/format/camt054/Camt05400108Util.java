/*
 * Static helpers that pull signed amounts, dates, bank and account identifiers, creditor ids and
 * party names out of camt.054 generated types. Amounts are signed by their credit/debit code: a
 * debit or a missing code makes them negative. getBic, getAccount and getPartyName return null
 * when the containing element is missing, while getValue and getCreditorId return an empty string.
 */
package de.garvovio.format.camt054;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05400108.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05400108.BranchAndFinancialInstitutionIdentification6;
import de.garvovio.format.iso20022.camt05400108.CashAccount38;
import de.garvovio.format.iso20022.camt05400108.CreditDebitCode;
import de.garvovio.format.iso20022.camt05400108.DateAndDateTime2Choice;
import de.garvovio.format.iso20022.camt05400108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05400108.GenericPersonIdentification1;
import de.garvovio.format.iso20022.camt05400108.Party40Choice;
import de.garvovio.format.iso20022.camt05400108.PartyIdentification135;
import de.garvovio.format.iso20022.camt05400108.PersonIdentification13;
import de.garvovio.format.iso20022.camt05400108.ReportEntry10;

import java.math.BigDecimal;
import java.util.Date;

public class Camt05400108Util {
    /**
     * Takes the amount from the first source present: the transaction amount, then the transaction
     * details' transaction amount, then the entry amount. Only the transaction amount can use the
     * transaction's own indicator; the other sources are signed by the entry's indicator. The
     * entry must not be null, since the fallback reads it.
     */
    public static BigDecimal getAmount(EntryTransaction10 transaction, ReportEntry10 ntry) {
        if (transaction != null) {

            ActiveOrHistoricCurrencyAndAmount amt = transaction.getAmt();
            if (amt != null) {
                if (transaction.getCdtDbtInd() != null) {
                    return getAmount(amt, transaction.getCdtDbtInd());
                }
                return getAmount(amt, ntry.getCdtDbtInd());
            }

            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null) {
                if (amtDtls.getTxAmt() != null) {
                    return getAmount(amtDtls.getTxAmt().getAmt(), ntry.getCdtDbtInd());
                }
            }

        }

        return getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
    }

    public static BigDecimal getAmount(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode creditDebitCode) {
        // Example: 12.50 with DBIT gives -12.50, with CRDT gives 12.50; a missing code is treated
        // like DBIT.
        if ((creditDebitCode == null) || "DBIT".equals(creditDebitCode.getValue())) {
            return amt.getValue().negate();
        }
        return amt.getValue();
    }

    public static Date getDateFromChoice(DateAndDateTime2Choice c) {
        if (c != null) {
            DateAndDateTime2Choice.DateAndDateTime2Choice_C1 choice = c.getChoice1();
            // A plain date is preferred; otherwise the date-time is assumed to be present.
            if (choice.getDt() != null) {
                return choice.getDt().getDate();
            }
            return choice.getDtTm().getDate();
        }
        return null;
    }

    public static String getBic(BranchAndFinancialInstitutionIdentification6 bank) {
        if (bank != null) {
            // Falls back from the BICFI to the other institution id; null when the bank or both
            // ids are missing.
            if (bank.getFinInstnId().getBICFI() != null) {
                return bank.getFinInstnId().getBICFI().getValue();
            } else if (bank.getFinInstnId().getOthr() != null) {
                return bank.getFinInstnId().getOthr().getId().getValue();
            }
        }

        return null;
    }

    public static String getAccount(CashAccount38 account) {
        if (account != null) {
            if (account.getId().getChoice1().getIBAN() != null) {
                return account.getId().getChoice1().getIBAN().getValue();
            } else {
                return account.getId().getChoice1().getOthr().getId().getValue();
            }
        }

        return null;
    }

    public static String getCreditorId(PartyIdentification135 cdtr) {
        if (cdtr != null && cdtr.getId() != null) {
            PersonIdentification13 prvtId = cdtr.getId().getChoice1().getPrvtId();

            // Only the first other identification of a private person is used; an organisation id
            // or no id yields an empty string.
            if (prvtId != null && prvtId.getOthrs().size() > 0) {
                return getValue(prvtId.getOthrs().get(0).getId());
            }
        }

        return "";
    }

    public static String getPartyName(Party40Choice party) {
        if (party != null) {
            return getPartyName(party.getChoice1().getPty());
        }

        return null;
    }

    public static String getPartyName(PartyIdentification135 party) {
        if (party != null) {
            return getValue(party.getNm());
        }

        return null;
    }

    /**
     * Maps a missing element to an empty string, so getPartyName returns "" for a party without a
     * name but null for a missing party.
     */
    public static String getValue(SimpleStringElement e) {
        if (e != null) {
            return e.getValue();
        }

        return "";
    }
}
