/*
 * Adapts one camt.052 version 08 report entry to the BaseBooking view, optionally with one
 * entry-details block and one transaction. The constructor fills the inherited fields once:
 * amount, currency, reversal, status, bank transaction codes, parties, agents and mandate. It also
 * sets the charge fields, and where both levels exist it takes transaction-level data over
 * entry-level data. The getters for references, texts, foreign-currency amounts and purpose read
 * the stored XML objects again on each call. They try several sources in a fixed order and return
 * null when none has a value.
 */
package de.garvovio.format.camt052;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05200108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05200108.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05200108.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05200108.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05200108.BatchInformation2;
import de.garvovio.format.iso20022.camt05200108.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05200108.EntryDetails9;
import de.garvovio.format.iso20022.camt05200108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05200108.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05200108.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05200108.Max105Text;
import de.garvovio.format.iso20022.camt05200108.Max140Text;
import de.garvovio.format.iso20022.camt05200108.Max35Text;
import de.garvovio.format.iso20022.camt05200108.Party40Choice;
import de.garvovio.format.iso20022.camt05200108.ReportEntry10;
import de.garvovio.format.iso20022.camt05200108.StructuredRemittanceInformation16;
import de.garvovio.format.iso20022.camt05200108.TransactionAgents5;
import de.garvovio.format.iso20022.camt05200108.TransactionParties6;
import de.garvovio.format.iso20022.camt05200108.TransactionReferences6;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Camt05200108Booking extends BaseBooking {
  
  /**
   * Source objects kept for the getters that run after construction. The getters check details and
   * transaction for null before use, but most getters read ntry directly, so they need an entry.
   */
  private final ReportEntry10 ntry;
  private final EntryDetails9 details;
  private final EntryTransaction10 transaction;
  
  /**
   * Charge totals copied from whichever Charges object the constructor chose. All four stay null
   * when neither the transaction nor the entry carries charges.
   */
  private final BigDecimal totalChargesAmount;
  private final String totalChargesCurrencyCode;
  private final BigDecimal calculatedTotalChargesAmount;
  private final String uniqueCurrencyCode;
  
  /**
   * One of these lists holds the chosen charge records and the other is a new empty list, so
   * neither is ever null.
   */
  private final List<ChargeRecord> chargesRecordsOnTxLevel;
  private final List<ChargeRecord> chargesRecordsOnNtryLevel;
  
  public Camt05200108Booking(ReportEntry10 ntry, EntryDetails9 details, EntryTransaction10 transaction) {
    this.ntry = ntry;
    this.details = details;
    this.transaction = transaction;

    if (ntry != null) {
      // use the entry amount for a single transaction, otherwise the transaction amount
      if (ntry.getNtryDtlss().size() == 1 && ntry.getNtryDtlss().get(0).getTxDtlss().size() == 1) {
        amount = Camt05200108Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
      }
      else
        amount = Camt05200108Util.getAmount(transaction, ntry);
      setHasNegativeAmount(ntry.getCdtDbtInd().getValue());
      currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());
      
      // A missing reversal indicator counts as false here, but the flag can still turn true later
      // from the GVC check.
      if (ntry.getRvslInd() != null)
        isReversal = ntry.getRvslInd().booleanValue();
      else
        isReversal = false;
      
      // Only a coded status is copied; without a code, status keeps whatever value it already had.
      if (ntry.getSts().getChoice1().getCd() != null)
        status = ntry.getSts().getChoice1().getCd().getValue();
      if (ntry.getNtryRef() != null)
        ntryRef = ntry.getNtryRef().getValue();
    }
    
    
    if (details != null) {
      BatchInformation2 batch = details.getBtch();
      if (batch != null) {
        if (batch.getNbOfTxs() != null) {
          try {
            // A count that is not a valid integer is ignored, so nbOfTxs keeps its prior value and
            // construction does not fail.
            nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
          }
          catch (Exception exc) {}
        }
      }
    }
    
    Charges charges = null;
    
    // Transaction-level charges win over entry-level charges. If both exist, only the
    // transaction's records are kept and the entry-level list is empty.
    if (transaction != null && transaction.getChrgs() != null) {
      charges = new Camt05200108Charges(transaction.getChrgs());
      this.chargesRecordsOnTxLevel = charges.getChargeRecords();
      this.chargesRecordsOnNtryLevel = new ArrayList<>();
    }
    else if (ntry != null && ntry.getChrgs() != null) {
      charges = new Camt05200108Charges(ntry.getChrgs());
      this.chargesRecordsOnTxLevel = new ArrayList<>();
      this.chargesRecordsOnNtryLevel = charges.getChargeRecords();
    }
    else {
      this.chargesRecordsOnTxLevel = new ArrayList<>();
      this.chargesRecordsOnNtryLevel = new ArrayList<>();
    }
    
    if (charges != null) {
      this.totalChargesAmount = charges.getTotalAmount();
      this.totalChargesCurrencyCode = charges.getCurrencyCode();
      
      this.calculatedTotalChargesAmount = charges.getCalculatedTotalAmount();
      this.uniqueCurrencyCode = charges.getUniqueCurrencyCode();
    }
    else {
      this.totalChargesAmount = null;
      this.totalChargesCurrencyCode = null;
      this.calculatedTotalChargesAmount = null;
      this.uniqueCurrencyCode = null;
    }
    
    // The transaction's BTC takes precedence. The entry's BTC is used when there is no transaction
    // or the transaction has no BTC, because btc stays null in both cases.
    BankTransactionCodeStructure4 btc = null;
    
    if (transaction != null) {
      btc = transaction.getBkTxCd();
      if (btc != null)
        extractBTC(btc);
    }
    
    if (btc == null && ntry != null)
      extractBTC(ntry.getBkTxCd());
    
    // Placed after the BTC extraction, so getGvc() is consulted only after the codes found there
    // were evaluated. An explicit reversal indicator of true is never overridden.
    if (!isReversal)
      isReversal = CMUtil.isReversal(getGvc());
    
    if (transaction != null) {
      TransactionParties6 parties = transaction.getRltdPties();
      
      if (parties != null) {
        Party40Choice creditor = parties.getCdtr();
        Party40Choice debtor = parties.getDbtr();
        
        // When the counterparty is the creditor, the creditor, creditor account and ultimate
        // creditor fill the counterparty fields, and the debtor side fills the local fields. The
        // else branch mirrors this. Creditor IDs are read only when the party element exists,
        // because getChoice1() is called on it.
        if (isCounterPartyCreditor()) {
          counterParty = Camt05200108Util.getPartyName(creditor);
          counterPartyAccount = Camt05200108Util.getAccount(parties.getCdtrAcct());
          
          if (creditor != null)
            counterPartyCreditorId = Camt05200108Util.getCreditorId(creditor.getChoice1().getPty());
          
          ultimateCounterParty = Camt05200108Util.getPartyName(parties.getUltmtCdtr());
          
          localParty = Camt05200108Util.getPartyName(debtor);
          localPartyAccount = Camt05200108Util.getAccount(parties.getDbtrAcct());
          
          if (debtor != null)
            localPartyCreditorId = Camt05200108Util.getCreditorId(debtor.getChoice1().getPty());
          
          ultimateLocalParty = Camt05200108Util.getPartyName(parties.getUltmtDbtr());
        }
        else {
          counterParty = Camt05200108Util.getPartyName(debtor);
          counterPartyAccount = Camt05200108Util.getAccount(parties.getDbtrAcct());
          
          if (debtor != null)
            counterPartyCreditorId = Camt05200108Util.getCreditorId(debtor.getChoice1().getPty());
          
          ultimateCounterParty = Camt05200108Util.getPartyName(parties.getUltmtDbtr());
          
          localParty = Camt05200108Util.getPartyName(creditor);
          localPartyAccount = Camt05200108Util.getAccount(parties.getCdtrAcct()); 
          
          if (creditor != null)
            localPartyCreditorId = Camt05200108Util.getCreditorId(creditor.getChoice1().getPty());
          
          ultimateLocalParty = Camt05200108Util.getPartyName(parties.getUltmtCdtr());
        }
      }
      
      TransactionAgents5 agents = transaction.getRltdAgts();
      // Agent BICs follow the same creditor/debtor role split as the parties above.
      if (agents != null) {
        if (isCounterPartyCreditor()) {
          counterPartyBankCode = Camt05200108Util.getBic(agents.getCdtrAgt());
          localPartyBankCode = Camt05200108Util.getBic(agents.getDbtrAgt());
        }
        else {
          counterPartyBankCode = Camt05200108Util.getBic(agents.getDbtrAgt());
          localPartyBankCode = Camt05200108Util.getBic(agents.getCdtrAgt());
        }
      }
      
      TransactionReferences6 references = transaction.getRefs();
      if (references != null) {
        if (references.getMndtId() != null)
          mandateId = transaction.getRefs().getMndtId().getValue();
      }
    }

    // Called last, after amount, reversal, codes, parties and mandateId have all been set.
    determineDirectDebitFlag();
  }
  
  /**
   * Domain, family and sub-family codes are read only when a domain is present, and a proprietary
   * code is evaluated separately. determineGvcFromISOBtc runs for any non-null btc, even when both
   * parts are absent.
   */
  private void extractBTC(BankTransactionCodeStructure4 btc) {
    if (btc != null) {
      BankTransactionCodeStructure5 domain = btc.getDomn();
      if (domain != null) {
        domainCode = domain.getCd().getValue();
        familyCode = domain.getFmly().getCd().getValue();
        subFamilyCode = domain.getFmly().getSubFmlyCd().getValue();
      }
      
      if (btc.getPrtry() != null)
        evaluateTransactionCode(btc.getPrtry().getCd().getValue());
      
      determineGvcFromISOBtc();
    }
  }
  
  @Override
  public Date getBookingDate() {
    // Expects a non-null entry, like the other getters that read ntry directly.
    return Camt05200108Util.getDateFromChoice(ntry.getBookgDt());
  }

  @Override
  public Date getValueDate() {
    return Camt05200108Util.getDateFromChoice(ntry.getValDt());
  }

  @Override
  public String getDtiReference() {
    // Lookup order is the entry's additional-info message ID, then the instruction ID, then the
    // clearing system reference. The literal NOTPROVIDED is skipped, so an instruction ID of
    // NOTPROVIDED falls through to the clearing reference.
    if (ntry.getAddtlInfInd() != null)
      if (ntry.getAddtlInfInd().getMsgId() != null)
        return ntry.getAddtlInfInd().getMsgId().getValue();
    
    if (transaction != null && transaction.getRefs() != null) {
      String intrId = Camt05200108Util.getValue(transaction.getRefs().getInstrId());
      if (intrId != null && !"NOTPROVIDED".equals(intrId))
        return intrId;
      
      String clrSysRef = Camt05200108Util.getValue(transaction.getRefs().getClrSysRef());
      if (clrSysRef != null && !"NOTPROVIDED".equals(clrSysRef))
        return clrSysRef;
    }
    
    return null;
  }

  @Override
  public String getMsgId() {
    // Same first source as getDtiReference, then the batch message ID, then the message ID in the
    // transaction references.
    if (ntry.getAddtlInfInd() != null)
      if (ntry.getAddtlInfInd().getMsgId() != null)
        return ntry.getAddtlInfInd().getMsgId().getValue();
    
    if (details != null && details.getBtch() != null && details.getBtch().getMsgId() != null)
      return details.getBtch().getMsgId().getValue();
    
    if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getMsgId() != null)
      return transaction.getRefs().getMsgId().getValue();
    
    return null;
  }
  
  

  @Override
  public String getPmtInfId() {
    // The batch-level payment information ID takes precedence over the one in the transaction
    // references.
    if (details != null && details.getBtch() != null && details.getBtch().getPmtInfId() != null)
      return details.getBtch().getPmtInfId().getValue();
    
    if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getPmtInfId() != null)
      return transaction.getRefs().getPmtInfId().getValue();
    
    return null;
  }

  @Override
  public String getEndToEndId() {
    if (transaction != null && transaction.getRefs() != null)
      if (transaction.getRefs().getEndToEndId() != null)
        return transaction.getRefs().getEndToEndId().getValue();
    
    return null;
  }

  @Override
  public String getTransactionId() {
    if (transaction != null && transaction.getRefs() != null)
      if (transaction.getRefs().getTxId() != null)
        return transaction.getRefs().getTxId().getValue();
        
    return null;
  }

  @Override
  public String getInstructionId() {
    if (transaction != null && transaction.getRefs() != null)
      if (transaction.getRefs().getInstrId() != null)
        return transaction.getRefs().getInstrId().getValue();
    
    return null;
  }

  @Override
  public String getBankReference() {
    if (ntry.getAcctSvcrRef() != null)
      return ntry.getAcctSvcrRef().getValue();
    else
      return null;
  }

  @Override
  public String getAdditionalInformation() {
    // The transaction text is used when present; the entry text is used only when there is no
    // transaction text.
    String firstText = null;
    if (transaction != null && transaction.getAddtlTxInf() != null)
      firstText = transaction.getAddtlTxInf().getValue();
    else if (ntry.getAddtlNtryInf() != null)
      firstText = ntry.getAddtlNtryInf().getValue();
    
    // Return-reason texts are appended after the base text, separated by newlines. Base "A" with
    // returns "B" and "C" gives the three joined by newlines; with no base it gives "B" and "C"
    // joined by a newline. An empty return list with no base yields an empty string rather than
    // null.
    if (transaction != null && transaction.getRtrInf() != null && transaction.getRtrInf().getAddtlInfs() != null) {
      List<Max105Text> list = transaction.getRtrInf().getAddtlInfs();
      if (list != null) {
        StringBuilder b = firstText == null ? new StringBuilder() : new StringBuilder(firstText);
        for (Max105Text t : list) {
          if (b.length() > 0)
            b.append('\n');
          b.append(t.getValue());
        }
        return b.toString();
      }
    }

    return firstText;
  }

  @Override
  public BigDecimal getOriginalAmount() {
    // Instructed amount, passed with the entry's credit/debit indicator rather than any indicator
    // on the transaction.
    if (transaction != null) {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if (amtDtls != null && amtDtls.getInstdAmt() != null) {
        ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
        return Camt05200108Util.getAmount(amt, ntry.getCdtDbtInd());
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
    // Counter-value amount, again combined with the entry's credit/debit indicator.
    if (transaction != null) {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if (amtDtls != null && amtDtls.getCntrValAmt() != null) {
        ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
        return Camt05200108Util.getAmount(amt, ntry.getCdtDbtInd());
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
      // The rate is taken only from the counter-value exchange block; an exchange block on the
      // instructed amount is not consulted.
      if (amtDtls != null && amtDtls.getCntrValAmt() != null && amtDtls.getCntrValAmt().getCcyXchg() != null) {
        CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();
        if (exchange.getXchgRate() != null)
          return exchange.getXchgRate().getValue();
      }
    }
    
    return null;
  }

  @Override
  public BigDecimal getTotalChargesAmount() {
    return totalChargesAmount;
  }

  @Override
  public String getTotalChargesCurrencyCode() {
    return totalChargesCurrencyCode;
  }

  @Override
  public BigDecimal getCalculatedTotalChargesAmount() {
    return calculatedTotalChargesAmount;
  }

  /**
   * Returns the unique currency code from the same Charges object that supplied the calculated
   * total.
   */
  @Override
  public String getCalculatedTotalChargesCurrencyCode() {
    return uniqueCurrencyCode;
  }

  @Override
  public List<ChargeRecord> getChargesRecordsOnTxLevel() {
    return chargesRecordsOnTxLevel;
  }

  @Override
  public List<ChargeRecord> getChargesRecordsOnNtryLevel() {
    return chargesRecordsOnNtryLevel;
  }
  
  @Override
  public String[] getPurpose() {
    if (transaction != null && transaction.getRmtInf() != null) {
      ArrayList<String> purposeList = new ArrayList<>();

      if (transaction.getRmtInf().getUstrds() != null) {
        List<Max140Text> texts = transaction.getRmtInf().getUstrds();
        for (Max140Text text : texts)
          purposeList.add(Camt05200108Util.getValue(text));
      }

      List<StructuredRemittanceInformation16> strds = transaction.getRmtInf().getStrds();
      if (strds != null) {
        // A single structured block with a creditor reference returns only that reference, and any
        // unstructured lines gathered above are dropped.
        if (strds.size() == 1) {
          StructuredRemittanceInformation16 strd = strds.get(0);
          
          if (strd.getCdtrRefInf() != null && strd.getCdtrRefInf().getRef() != null)
            return new String[] {strd.getCdtrRefInf().getRef().getValue()};
        }
        
        for (StructuredRemittanceInformation16 s : strds) {
          // Each structured block is printed through a fresh handler with pretty printing off, and
          // the handler's text becomes one purpose entry.
          StrdPurposeContentHandler handler = new StrdPurposeContentHandler();
          EbicsPrintStream print = new EbicsPrintStream(handler);
          print.setPretty(false);
          s.printOut("", print);
          
          purposeList.add(handler.toString());
        }
      }
      
      // With no unstructured or structured content the method returns null, not an empty array.
      if (!purposeList.isEmpty())
        return purposeList.toArray(new String[purposeList.size()]);
    }
    
    return null;
  }

  @Override
  public String getPurposeCode() {
    if (transaction != null && transaction.getPurp() != null) {
      // The ISO purpose code is preferred over the proprietary text.
      ExternalPurpose1Code purposeCode = transaction.getPurp().getChoice1().getCd();
      if (purposeCode != null)
        return purposeCode.getValue();
      
      Max35Text prtry = transaction.getPurp().getChoice1().getPrtry();
      if (prtry != null)
        return prtry.getValue();
    }

    return null;
  }

  @Override
  public String getRejectionCode() {
    if (transaction != null 
        && transaction.getRtrInf() != null
        && transaction.getRtrInf().getRsn() != null) {
      // Only a coded return reason is reported; a reason given only as proprietary text yields
      // null.
      ExternalReturnReason1Code code = transaction.getRtrInf().getRsn().getChoice1().getCd();
      
      if (code != null) {
        return code.getValue();
      }
    }
    
    return null;
  }
}
