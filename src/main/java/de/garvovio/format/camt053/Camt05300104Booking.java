/*
 * Wraps one camt.053 version 04 report entry, with its optional entry details and one optional
 * entry transaction, as a BaseBooking. The constructor copies amount, currency, reversal flag,
 * status, batch count, charges, bank transaction codes, parties, bank codes and mandate into
 * inherited or final fields. Most getters instead read the stored ISO objects on demand.
 * Throughout, transaction-level data is preferred and entry-level data is the fallback.
 * Construction order matters: the bank transaction code is extracted before the reversal fallback
 * reads getGvc, and determineDirectDebitFlag runs only after every other field has been set.
 */
package de.garvovio.format.camt053;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05300104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05300104.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05300104.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05300104.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05300104.BatchInformation2;
import de.garvovio.format.iso20022.camt05300104.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05300104.EntryDetails3;
import de.garvovio.format.iso20022.camt05300104.EntryTransaction4;
import de.garvovio.format.iso20022.camt05300104.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05300104.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05300104.Max105Text;
import de.garvovio.format.iso20022.camt05300104.Max140Text;
import de.garvovio.format.iso20022.camt05300104.Max35Text;
import de.garvovio.format.iso20022.camt05300104.PartyIdentification43;
import de.garvovio.format.iso20022.camt05300104.ReportEntry4;
import de.garvovio.format.iso20022.camt05300104.StructuredRemittanceInformation9;
import de.garvovio.format.iso20022.camt05300104.TransactionAgents3;
import de.garvovio.format.iso20022.camt05300104.TransactionParties3;
import de.garvovio.format.iso20022.camt05300104.TransactionReferences3;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Camt05300104Booking extends BaseBooking implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The reported entry. Most getters dereference it without a null check, so callers of those
   * getters need a non-null entry.
   */
  private final ReportEntry4 ntry;

  private final EntryDetails3 details;

  /**
   * Optional per-transaction detail. When present, its amount, bank transaction code, charges,
   * parties and references are used in place of the entry's.
   */
  private final EntryTransaction4 transaction;

  private final BigDecimal totalChargesAmount;

  private final String totalChargesCurrencyCode;

  /**
   * Comes from Charges.getCalculatedTotalAmount and is kept beside the reported total, so callers
   * can compare the two.
   */
  private final BigDecimal calculatedTotalChargesAmount;

  /**
   * Returned by getCalculatedTotalChargesCurrencyCode as the currency for the calculated total.
   */
  private final String uniqueCurrencyCode;

  /**
   * Exactly one of this list and the entry-level list may hold records from the message; the other
   * is always an empty list, never null.
   */
  private final List<ChargeRecord> chargesRecordsOnTxLevel;

  private final List<ChargeRecord> chargesRecordsOnNtryLevel;

  /**
   * With a non-null entry, its credit/debit indicator, amount currency and status are dereferenced
   * directly, so they must be present.
   */
  public Camt05300104Booking(ReportEntry4 ntry, EntryDetails3 details, EntryTransaction4 transaction) {
    this.ntry = ntry;
    this.details = details;
    this.transaction = transaction;

    if (ntry != null) {
      // Uses the transaction amount when a transaction exists, otherwise the entry amount (see
      // internalGetAmount).
      this.amount = internalGetAmount();

      setHasNegativeAmount(ntry.getCdtDbtInd().getValue());

      this.currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());

      // A missing reversal indicator counts as false here; the bank transaction code may still
      // turn it into a reversal further down.
      if (ntry.getRvslInd() != null) {
        this.isReversal = ntry.getRvslInd().booleanValue();
      } else {
        this.isReversal = false;
      }

      this.status = ntry.getSts().getValue();

      if (ntry.getNtryRef() != null) {
        ntryRef = ntry.getNtryRef().getValue();
      }

    }

    if (details != null) {
      BatchInformation2 batch = details.getBtch();
      if (batch != null && batch.getNbOfTxs() != null) {
        // A count that Integer.valueOf cannot parse is swallowed, and nbOfTxs keeps its inherited
        // value.
        try {
          this.nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
        } catch (Exception e) {
          // ignore
        }
      }
    }

    Charges charges = null;
    // Transaction charges win: if both the transaction and the entry carry charges, only the
    // transaction's are read, and the entry-level list stays empty.
    if (transaction != null && transaction.getChrgs() != null) {
      charges = new Camt05300104Charges(transaction.getChrgs());
      chargesRecordsOnTxLevel = charges.getChargeRecords();
      chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
    } else {
      if (ntry != null && ntry.getChrgs() != null) {
        charges = new Camt05300104Charges(ntry.getChrgs());
        chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
        chargesRecordsOnNtryLevel = charges.getChargeRecords();
      } else {
        chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
        chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
      }
    }

    if (charges != null) {
      totalChargesAmount = charges.getTotalAmount();
      totalChargesCurrencyCode = charges.getCurrencyCode();
      calculatedTotalChargesAmount = charges.getCalculatedTotalAmount();
      uniqueCurrencyCode = charges.getUniqueCurrencyCode();
    } else {
      totalChargesAmount = null;
      totalChargesCurrencyCode = null;
      calculatedTotalChargesAmount = null;
      uniqueCurrencyCode = null;
    }

    // The transaction's code is used when it exists; the entry's code is consulted only when the
    // transaction has none. extractBTC tolerates a null code.
    BankTransactionCodeStructure4 btc = null;

    if (transaction != null) {
      btc = transaction.getBkTxCd();
      if (btc != null) {
        extractBTC(btc);
      }
    }

    if (btc == null && ntry != null) {
      extractBTC(ntry.getBkTxCd());
    }

    // Runs after extractBTC so that getGvc sees the code derived from the bank transaction code;
    // an explicit reversal indicator is never overridden.
    if (!this.isReversal) {
      this.isReversal = CMUtil.isReversal(getGvc());
    }

    if (transaction != null) {
      TransactionParties3 parties = transaction.getRltdPties();

      if (parties != null) {
        PartyIdentification43 creditor = parties.getCdtr();
        PartyIdentification43 debtor = parties.getDbtr();

        // Creditor and debtor are swapped into counter and local roles in one step, so the name,
        // account, creditor id and ultimate party of one side always move together.
        if (isCounterPartyCreditor()) {
          this.counterParty = Camt05300104Util.getPartyName(creditor);
          this.counterPartyAccount = Camt05300104Util.getAccount(parties.getCdtrAcct());
          this.counterPartyCreditorId = Camt05300104Util.getCreditorId(creditor);
          this.ultimateCounterParty = Camt05300104Util.getPartyName(parties.getUltmtCdtr());

          this.localParty = Camt05300104Util.getPartyName(debtor);
          this.localPartyAccount = Camt05300104Util.getAccount(parties.getDbtrAcct());
          this.localPartyCreditorId = Camt05300104Util.getCreditorId(debtor);
          this.ultimateLocalParty = Camt05300104Util.getPartyName(parties.getUltmtDbtr());
        } else {
          this.counterParty = Camt05300104Util.getPartyName(debtor);
          this.counterPartyAccount = Camt05300104Util.getAccount(parties.getDbtrAcct());
          this.counterPartyCreditorId = Camt05300104Util.getCreditorId(debtor);
          this.ultimateCounterParty = Camt05300104Util.getPartyName(parties.getUltmtDbtr());

          this.localParty = Camt05300104Util.getPartyName(creditor);
          this.localPartyAccount = Camt05300104Util.getAccount(parties.getCdtrAcct());
          this.localPartyCreditorId = Camt05300104Util.getCreditorId(creditor);
          this.ultimateLocalParty = Camt05300104Util.getPartyName(parties.getUltmtCdtr());
        }
      }

      TransactionAgents3 agents = transaction.getRltdAgts();

      if (agents != null) {
        // Uses the same role decision as the parties: the creditor agent's BIC belongs to the
        // counter party when the counter party is the creditor.
        if (isCounterPartyCreditor()) {
          this.counterPartyBankCode = Camt05300104Util.getBic(agents.getCdtrAgt());
          this.localPartyBankCode = Camt05300104Util.getBic(agents.getDbtrAgt());
        } else {
          this.counterPartyBankCode = Camt05300104Util.getBic(agents.getDbtrAgt());
          this.localPartyBankCode = Camt05300104Util.getBic(agents.getCdtrAgt());
        }
      }

      TransactionReferences3 references = transaction.getRefs();
      if (references != null && references.getMndtId() != null) {
        this.mandateId = transaction.getRefs().getMndtId().getValue();
      }
    }

    // Called last, after amounts, codes, parties and mandate id are set.
    determineDirectDebitFlag();
  }

  /**
   * Copies domain, family and sub-family codes from the ISO domain block. Then passes any
   * proprietary code to evaluateTransactionCode, and finally calls determineGvcFromISOBtc. A
   * domain block without a family would fail on the dereference.
   */
  private void extractBTC(BankTransactionCodeStructure4 btc) {
    if (btc != null) {
      BankTransactionCodeStructure5 domain = btc.getDomn();
      if (domain != null) {
        this.domainCode = domain.getCd().getValue();
        this.familyCode = domain.getFmly().getCd().getValue();
        this.subFamilyCode = domain.getFmly().getSubFmlyCd().getValue();
      }

      if (btc.getPrtry() != null) {
        evaluateTransactionCode(btc.getPrtry().getCd().getValue());
      }

      determineGvcFromISOBtc();
    }
  }

  /**
   * Needs ntry to be non-null when there is no transaction; the constructor only calls this after
   * checking ntry.
   */
  private BigDecimal internalGetAmount() {
    if (transaction != null) {
      return Camt05300104Util.getAmount(transaction.getAmt(), transaction.getCdtDbtInd());
    } else {
      return Camt05300104Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
    }
  }

  @Override
  public Date getBookingDate() {
    return Camt05300104Util.getDateFromChoice(this.ntry.getBookgDt());
  }

  @Override
  public Date getValueDate() {
    return Camt05300104Util.getDateFromChoice(this.ntry.getValDt());
  }

  @Override
  public String getDtiReference() {
    // Order: entry message id, then the transaction's instruction id, then its clearing system
    // reference. The literal "NOTPROVIDED" is skipped like a missing value. Example: instruction
    // id "NOTPROVIDED" and clearing reference "R1" gives "R1".
    if (ntry.getAddtlInfInd() != null && ntry.getAddtlInfInd().getMsgId() != null) {
      return ntry.getAddtlInfInd().getMsgId().getValue();
    } else {
      if (transaction != null && transaction.getRefs() != null) {
        String intrId = Camt05300104Util.getValue(transaction.getRefs().getInstrId());
        if (intrId != null && !"NOTPROVIDED".equals(intrId)) {
          return intrId;
        }
        String clrSysRef = Camt05300104Util.getValue(transaction.getRefs().getClrSysRef());
        if (clrSysRef != null && !"NOTPROVIDED".equals(clrSysRef)) {
          return clrSysRef;
        }
      }
    }
    return null;
  }

  @Override
  public String getMsgId() {
    // Three-level fallback: entry additional-info message id, then batch message id, then
    // transaction reference message id.
    if (ntry.getAddtlInfInd() != null && ntry.getAddtlInfInd().getMsgId() != null) {
      return ntry.getAddtlInfInd().getMsgId().getValue();
    } else {
      if (details != null && details.getBtch() != null && details.getBtch().getMsgId() != null) {
        return details.getBtch().getMsgId().getValue();
      } else {
        if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getMsgId() != null) {
          return transaction.getRefs().getMsgId().getValue();
        }
      }
    }
    return null;
  }

  @Override
  public String getPmtInfId() {
    // The batch payment information id wins over the one in the transaction references.
    if (details != null && details.getBtch() != null && details.getBtch().getPmtInfId() != null) {
      return details.getBtch().getPmtInfId().getValue();
    } else {
      if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getPmtInfId() != null) {
        return transaction.getRefs().getPmtInfId().getValue();
      }
    }
    return null;
  }

  @Override
  public String getEndToEndId() {
    if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getEndToEndId() != null) {
      return transaction.getRefs().getEndToEndId().getValue();
    } else
      return null;
  }

  @Override
  public String getTransactionId() {
    if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getTxId() != null) {
      return transaction.getRefs().getTxId().getValue();
    } else
      return null;
  }

  @Override
  public String getInstructionId() {
    if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getInstrId() != null) {
      return transaction.getRefs().getInstrId().getValue();
    } else
      return null;
  }

  @Override
  public String getBankReference() {
    if (ntry.getAcctSvcrRef() != null) {
      return ntry.getAcctSvcrRef().getValue();
    } else {
      return null;
    }
  }

  @Override
  public String getAdditionalInformation() {
    // The entry text is used only when there is no transaction text. Having a transaction with a
    // null text is enough to fall back to it.
    String firstText = null;
    if (transaction != null && transaction.getAddtlTxInf() != null) {
      firstText = transaction.getAddtlTxInf().getValue();
    } else if (ntry.getAddtlNtryInf() != null) {
      firstText = ntry.getAddtlNtryInf().getValue();
    }

    // Return information lines are appended to the first text, separated by newlines. Example:
    // first text "A" with lines "B" and "C" gives "A\nB\nC". With no first text the result is
    // "B\nC", and an empty list with no first text gives "".
    if (transaction != null && transaction.getRtrInf() != null && transaction.getRtrInf().getAddtlInfs() != null) {
      List<Max105Text> list = transaction.getRtrInf().getAddtlInfs();
      if (list != null) {
        StringBuilder b = (firstText == null ? new StringBuilder() : new StringBuilder(firstText));

        for (Max105Text t : list) {
          if (b.length() > 0) {
            b.append('\n');
          }
          b.append(t.getValue());
        }

        return b.toString();
      }
    }

    return firstText;
  }

  @Override
  public BigDecimal getOriginalAmount() {
    if (transaction != null) {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if (amtDtls != null && amtDtls.getInstdAmt() != null) {
        ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
        // The amount comes from the instructed amount, but the credit/debit direction comes from
        // the entry, not the transaction.
        return Camt05300104Util.getAmount(amt, ntry.getCdtDbtInd());
      }
    }
    return null;
  }

  @Override
  public Currency getOriginalCurrency() {
    if (transaction != null) {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if (amtDtls != null && amtDtls.getInstdAmt() != null) {
        ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
        return Currency.getInstance(amt.getCcy().getValue());
      }
    }
    return null;
  }

  @Override
  public BigDecimal getConvertedAmount() {
    if (transaction != null) {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if (amtDtls != null && amtDtls.getCntrValAmt() != null) {
        ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
        // Like getOriginalAmount, this takes the counter value amount with the entry's
        // credit/debit indicator.
        return Camt05300104Util.getAmount(amt, ntry.getCdtDbtInd());
      }
    }
    return null;
  }

  @Override
  public Currency getConvertedCurrency() {
    if (transaction != null) {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if (amtDtls != null && amtDtls.getCntrValAmt() != null) {
        ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
        return Currency.getInstance(amt.getCcy().getValue());
      }
    }
    return null;
  }

  @Override
  public BigDecimal getExchangeRate() {
    if (transaction != null) {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();

      // The rate is read only from the counter value block's currency exchange, never from the
      // instructed amount.
      if (amtDtls != null && amtDtls.getCntrValAmt() != null && amtDtls.getCntrValAmt().getCcyXchg() != null) {
        CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();
        if (exchange.getXchgRate() != null) {
          return exchange.getXchgRate().getValue();
        }
      }
    }
    return null;
  }

  @Override
  public BigDecimal getTotalChargesAmount() {
    return this.totalChargesAmount;
  }

  @Override
  public String getTotalChargesCurrencyCode() {
    return this.totalChargesCurrencyCode;
  }

  @Override
  public BigDecimal getCalculatedTotalChargesAmount() {
    return this.calculatedTotalChargesAmount;
  }

  @Override
  public String getCalculatedTotalChargesCurrencyCode() {
    return this.uniqueCurrencyCode;
  }

  @Override
  public List<ChargeRecord> getChargesRecordsOnTxLevel() {
    return this.chargesRecordsOnTxLevel;
  }

  @Override
  public List<ChargeRecord> getChargesRecordsOnNtryLevel() {
    return this.chargesRecordsOnNtryLevel;
  }

  @Override
  public String[] getPurpose() {
    if (transaction != null && transaction.getRmtInf() != null) {
      ArrayList<String> purposeList = new ArrayList<String>();
      // Unstructured lines are collected first, in message order, with one array element per line.
      if (transaction.getRmtInf().getUstrds() != null) {
        List<Max140Text> texts = transaction.getRmtInf().getUstrds();
        for (Max140Text text : texts) {
          purposeList.add(Camt05300104Util.getValue(text));
        }
      }

      List<StructuredRemittanceInformation9> strds = transaction.getRmtInf().getStrds();
      if (strds != null) {
        // With exactly one structured block carrying a creditor reference, only that reference is
        // returned, and any unstructured lines collected above are dropped.
        if (strds.size() == 1) {
          StructuredRemittanceInformation9 strd = strds.get(0);
          if (strd.getCdtrRefInf() != null && strd.getCdtrRefInf().getRef() != null) {
            return new String[] { strd.getCdtrRefInf().getRef().getValue() };
          }
        }

        // Render each structured remittance block to plain text
        for (StructuredRemittanceInformation9 s : strds) {
          StrdPurposeContentHandler handler = new StrdPurposeContentHandler();
          EbicsPrintStream print = new EbicsPrintStream(handler);
          print.setPretty(false);

          // The handler receives what printOut writes, and its toString becomes one purpose
          // element per structured block.
          s.printOut("", print);

          purposeList.add(handler.toString());
        }
      }

      // Null, not an empty array, when no purpose text was found.
      if (!purposeList.isEmpty()) {
        return purposeList.toArray(new String[purposeList.size()]);
      }
    }
    return null;
  }

  @Override
  public String getPurposeCode() {
    if (transaction != null) {
      if (transaction.getPurp() != null) {
        // The coded purpose is preferred, and the proprietary text is used only when no code is
        // set.
        ExternalPurpose1Code purposeCode = transaction.getPurp().getChoice1().getCd();
        if (purposeCode != null) {
          return purposeCode.getValue();
        } else {
          Max35Text prtry = transaction.getPurp().getChoice1().getPrtry();
          if (prtry != null) {
            return prtry.getValue();
          }
        }
      }
    }
    return null;
  }

  @Override
  public String getRejectionCode() {
    if (transaction != null && transaction.getRtrInf() != null) {
      if (transaction.getRtrInf().getRsn() != null) {
        // Only the coded return reason is returned; a proprietary reason yields null.
        ExternalReturnReason1Code code = transaction.getRtrInf().getRsn().getChoice1().getCd();
        if (code != null) {
          return code.getValue();
        }
      }
    }
    return null;
  }

}
