package de.garvovio.format.camt054;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05400102.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05400102.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05400102.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05400102.BatchInformation2;
import de.garvovio.format.iso20022.camt05400102.ChargesInformation6;
import de.garvovio.format.iso20022.camt05400102.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05400102.EntryDetails1;
import de.garvovio.format.iso20022.camt05400102.EntryTransaction2;
import de.garvovio.format.iso20022.camt05400102.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05400102.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05400102.Max105Text;
import de.garvovio.format.iso20022.camt05400102.Max140Text;
import de.garvovio.format.iso20022.camt05400102.Max35Text;
import de.garvovio.format.iso20022.camt05400102.PartyIdentification32;
import de.garvovio.format.iso20022.camt05400102.ReportEntry2;
import de.garvovio.format.iso20022.camt05400102.StructuredRemittanceInformation7;
import de.garvovio.format.iso20022.camt05400102.TransactionAgents2;
import de.garvovio.format.iso20022.camt05400102.TransactionParty2;
import de.garvovio.format.iso20022.camt05400102.TransactionReferences2;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Camt054Booking extends BaseBooking
{
  // the original camt.054 structures
  private final ReportEntry2 ntry;
  private final EntryDetails1 details;
  private final EntryTransaction2 transaction;


  // leave null to distinguish from no charges given
  private BigDecimal calculatedTotalChargesAmount = null;
  private String uniqueCurrencyCode = null;

  private final List<ChargeRecord> chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
  private final List<ChargeRecord> chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();


  /**
   * Field assignment must come first, because internalGetAmount reads this.transaction and ntry.
   */
  public Camt054Booking(ReportEntry2 ntry, EntryDetails1 details, EntryTransaction2 transaction)
  {
    this.ntry = ntry;
    this.details = details;
    this.transaction = transaction;

    // read the entry information
    if (ntry != null)
    {
      // Entry values are read only when ntry is present. internalGetAmount dereferences ntry
      // unconditionally, so it must stay inside this guard.
      this.amount = internalGetAmount();
      this.setHasNegativeAmount(ntry.getCdtDbtInd().getValue());
      this.currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());
      if (ntry.getRvslInd() != null)
        this.isReversal = ntry.getRvslInd().booleanValue();
      else
        this.isReversal = false;
      // Status and amount currency are dereferenced without null checks, so ntry must carry them.
      this.status = ntry.getSts().getValue();
      if (ntry.getNtryRef() != null)
        this.ntryRef = ntry.getNtryRef().getValue();
    }

    // read out batch information
    if (details != null)
    {
      BatchInformation2 batch = details.getBtch();
      if ((batch != null) && (batch.getNbOfTxs() != null))
      {
        // A transaction count that cannot be parsed is ignored, and nbOfTxs keeps its inherited
        // value.
        try
        {
          this.nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
        }
        catch (Exception ex)
        {
        }
      }
    }

    // get charge information
    if ((this.transaction != null) && (this.transaction.getChrgss() != null) && (this.transaction.getChrgss().size() > 0))
    {
      // Transaction-level charges take precedence. Entry-level charges are read only when the
      // transaction has none, so at most one of the two lists is ever filled.
      for (ChargesInformation6 chrgRcrd : this.transaction.getChrgss())
        this.chargesRecordsOnTxLevel.add(new Camt054ChargeRecord(chrgRcrd));
      this.calculateTotalChargesAmount(this.chargesRecordsOnTxLevel);
    }
    else if ((this.ntry != null) && (this.ntry.getChrgss() != null) && (this.ntry.getChrgss().size() > 0))
    {
      for (ChargesInformation6 chrgRcrd : this.ntry.getChrgss())
        this.chargesRecordsOnNtryLevel.add(new Camt054ChargeRecord(chrgRcrd));
      this.calculateTotalChargesAmount(this.chargesRecordsOnNtryLevel);
    }

    // The transaction's own code wins. The entry code is used only when there is no transaction or
    // the transaction has no code.
    BankTransactionCodeStructure4 btc = null;

    // read the transaction code and set the inner information (according to ISO20022 codes)
    if (transaction != null)
    {
      btc = transaction.getBkTxCd();
      if (btc != null)
        this.extractBTC(btc);
    }

    // extractBTC tolerates a null code, so an entry without one leaves the code fields untouched.
    if ((btc == null) && (ntry != null))
      this.extractBTC(ntry.getBkTxCd());

    // set the info about a reversal
    if (!this.isReversal)
      this.isReversal = CMUtil.isReversal(this.getGvc());

    // set the associated party information
    if (transaction != null)
    {
      TransactionParty2 parties = transaction.getRltdPties();
      if (parties != null)
      {
        // set information for the creditor and debtor
        PartyIdentification32 creditor = parties.getCdtr();
        PartyIdentification32 debtor = parties.getDbtr();
        // The counterparty is whichever side is not us: for a debit the other side is the
        // creditor, otherwise the debtor. The agent mapping below follows the same rule.
        if (isCounterPartyCreditor())
        {
          // we are debitor, the other side is creditor
          this.counterParty = Camt054Util.getPartyName(creditor);
          this.counterPartyAccount = Camt054Util.getAccount(parties.getCdtrAcct());
          this.counterPartyCreditorId = Camt054Util.getCreditorId(creditor);
          this.ultimateCounterParty = Camt054Util.getPartyName(parties.getUltmtCdtr());
          this.localParty = Camt054Util.getPartyName(debtor);
          this.localPartyAccount = Camt054Util.getAccount(parties.getDbtrAcct());
          this.localPartyCreditorId = Camt054Util.getCreditorId(debtor);
          this.ultimateLocalParty = Camt054Util.getPartyName(parties.getUltmtDbtr());
        }
        else
        {
          // we are creditor, the other side is debitor
          this.counterParty = Camt054Util.getPartyName(debtor);
          this.counterPartyAccount = Camt054Util.getAccount(parties.getDbtrAcct());
          this.counterPartyCreditorId = Camt054Util.getCreditorId(debtor);
          this.ultimateCounterParty = Camt054Util.getPartyName(parties.getUltmtDbtr());
          this.localParty = Camt054Util.getPartyName(creditor);
          this.localPartyAccount = Camt054Util.getAccount(parties.getCdtrAcct());
          this.localPartyCreditorId = Camt054Util.getCreditorId(creditor);
          this.ultimateLocalParty = Camt054Util.getPartyName(parties.getUltmtCdtr());
        }
      }

      // set the bank information of creditor and debtor
      TransactionAgents2 agents = transaction.getRltdAgts();
      if (agents != null)
      {
        if (isCounterPartyCreditor())
        {
          this.counterPartyBankCode = Camt054Util.getBic(agents.getCdtrAgt());
          this.localPartyBankCode = Camt054Util.getBic(agents.getDbtrAgt());
        }
        else
        {
          this.counterPartyBankCode = Camt054Util.getBic(agents.getDbtrAgt());
          this.localPartyBankCode = Camt054Util.getBic(agents.getCdtrAgt());
        }
      }

      // set the mandate
      TransactionReferences2 references = transaction.getRefs();
      // Only the mandate id is taken from the references here; the other ids are read lazily by
      // the getters.
      if ((references != null) && (references.getMndtId() != null))
        this.mandateId = transaction.getRefs().getMndtId().getValue();
    }

    // Runs last so that the codes, parties and mandate read above are available to it.
    this.determineDirectDebitFlag();
  }


  // extract the BTC informations
  private void extractBTC(BankTransactionCodeStructure4 btc)
  {
    // Domain, family and sub-family are read without further null checks once a domain is present.
    // The GVC is derived afterwards, so it can use both the ISO codes and any proprietary code.
    if (btc != null)
    {
      BankTransactionCodeStructure5 domain = btc.getDomn();
      if (domain != null)
      {
        this.domainCode = domain.getCd().getValue();
        this.familyCode = domain.getFmly().getCd().getValue();
        this.subFamilyCode = domain.getFmly().getSubFmlyCd().getValue();
      }

      if (btc.getPrtry() != null)
        this.evaluateTransactionCode(btc.getPrtry().getCd().getValue());

      // now determine GVC
      this.determineGvcFromISOBtc();
    }
  }


  // calculates a total charges amount in case of a defined currency and more than one charge record
  private void calculateTotalChargesAmount(List<ChargeRecord> chargeRecords)
  {
    // if more than one charge record
    if (chargeRecords.size() > 1)
    {
      // A total is computed only for two or more records. With a single record, the total and
      // currency stay null and callers use that record directly. Example: 2.50 EUR and 1.00 EUR
      // give 3.50 EUR. 2.50 EUR then 1.00 USD give null for both, and later records are skipped.
      boolean hasUniqueCurrency = true;

      // initialize with zero value
      this.calculatedTotalChargesAmount = BigDecimal.ZERO;

      for (ChargeRecord chargeRecord : chargeRecords)
      {
        // only if we have a UNIQUE currency
        if (hasUniqueCurrency)
        {
          String recordCurrencyCode = chargeRecord.getCurrencyCode();

          // if previous currency is <> current currency or no currency code defined
          if ((this.uniqueCurrencyCode != null) && !this.uniqueCurrencyCode.equals(recordCurrencyCode))
          {
            // if we have a NON-UNIQUE currency (or we have no currency)
            hasUniqueCurrency = false;

            // reset to null to indicate that we do not know the totals amount
            this.calculatedTotalChargesAmount = null;
            // Clearing the currency too keeps the getters consistent: neither amount nor currency
            // is reported for a mixed total.
            this.uniqueCurrencyCode = null;
          }
          else
          {
            // remember the unique currency
            if (this.uniqueCurrencyCode == null)
              this.uniqueCurrencyCode = recordCurrencyCode;

            this.calculatedTotalChargesAmount = this.calculatedTotalChargesAmount.add(chargeRecord.getAmount());
          }
        }
      }
    }
  }


  // get the amount
  private BigDecimal internalGetAmount()
  {
    // get the transaction-specific amount, if there is a valid one
    if (this.transaction != null)
    {
      // Prefers the transaction amount over the entry amount. Both take their sign from the
      // entry's credit/debit indicator, because the amount elements carry none.
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if ((amtDtls != null) && (amtDtls.getTxAmt() != null))
      {
        ActiveOrHistoricCurrencyAndAmount amt = transaction.getAmtDtls().getTxAmt().getAmt();
        return Camt054Util.getAmount(amt, ntry.getCdtDbtInd());
      }
    }

    // if no, get the default amount
    return Camt054Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
  }


  // read out the booking date
  @Override
  public Date getBookingDate()
  {
    // use the booking date
    return Camt054Util.getDateFromChoice(ntry.getBookgDt());
  }


  // read out the value date
  @Override
  public Date getValueDate()
  {
    // use the specific value date
    return Camt054Util.getDateFromChoice(ntry.getValDt());
  }


  // read the dti reference
  @Override
  public String getDtiReference()
  {
    // if there is a message id
    if ((ntry.getAddtlInfInd() != null) && (ntry.getAddtlInfInd().getMsgId() != null))
      return ntry.getAddtlInfInd().getMsgId().getValue();

    // The message id from the entry wins. After it come the instruction id, then the clearing
    // system reference, skipping the literal placeholder NOTPROVIDED.
    if ((transaction != null) && (transaction.getRefs() != null))
    {
      // read the instruction reference
      String intrId = Camt054Util.getValue(transaction.getRefs().getInstrId());
      if ((intrId != null) && !"NOTPROVIDED".equals(intrId))
        return intrId;

      // read the clearing system reference
      String clrSysRef = Camt054Util.getValue(transaction.getRefs().getClrSysRef());
      if ((clrSysRef != null) && !"NOTPROVIDED".equals(clrSysRef))
        return clrSysRef;
    }

    return null;
  }


  // read the message id
  @Override
  public String getMsgId()
  {
    // if there is a message id
    if ((ntry.getAddtlInfInd() != null) && (ntry.getAddtlInfInd().getMsgId() != null))
      return ntry.getAddtlInfInd().getMsgId().getValue();

    // Lookup order: entry message id, then batch message id, then transaction reference message
    // id.
    if ((details != null) && (details.getBtch() != null) && (details.getBtch().getMsgId() != null))
      return details.getBtch().getMsgId().getValue();

    if ((transaction != null) && (transaction.getRefs() != null) && (transaction.getRefs().getMsgId() != null))
      return transaction.getRefs().getMsgId().getValue();

    return null;
  }


  // read the payment id
  @Override
  public String getPmtInfId()
  {
    // The batch payment information id takes precedence over the one in the transaction
    // references.
    if ((details != null) && (details.getBtch() != null) && (details.getBtch().getPmtInfId() != null))
      return details.getBtch().getPmtInfId().getValue();

    if ((transaction != null) && (transaction.getRefs() != null) && (transaction.getRefs().getPmtInfId() != null))
      return transaction.getRefs().getPmtInfId().getValue();

    // no payment id
    return null;
  }


  // read the end to end id
  @Override
  public String getEndToEndId()
  {
    // get the endToEnd id from the transaction information (if available)
    if ((this.transaction != null) && (this.transaction.getRefs() != null))
    {
      if (this.transaction.getRefs().getEndToEndId() != null)
        return this.transaction.getRefs().getEndToEndId().getValue();
    }

    // no end-to-end-id
    return null;
  }


  // read the (bank internal) transaction id
  @Override
  public String getTransactionId()
  {
    // get the transaction id from the transaction information (if available)
    if ((this.transaction != null) && (this.transaction.getRefs() != null))
    {
      if (this.transaction.getRefs().getTxId() != null)
        return this.transaction.getRefs().getTxId().getValue();
    }

    // no transaction id
    return null;
  }


  // read the (bank internal) instruction id
  @Override
  public String getInstructionId()
  {
    // get the instruction id from the transaction information (if available)
    if ((this.transaction != null) && (this.transaction.getRefs() != null))
    {
      if (this.transaction.getRefs().getInstrId() != null)
        return this.transaction.getRefs().getInstrId().getValue();
    }

    // no instruction id
    return null;
  }


  // read the bank reference
  @Override
  public String getBankReference()
  {
    // get the general bank reference
    if (ntry.getAcctSvcrRef() != null)
      return ntry.getAcctSvcrRef().getValue();

    // no bank reference
    return null;
  }


  // read the composed additional information
  @Override
  public String getAdditionalInformation()
  {
    // get the additional information from the entry or from the transaction
    String firstText = null;
    // Transaction text replaces the entry text rather than being combined with it.
    if ((this.transaction != null) && (this.transaction.getAddtlTxInf() != null))
      firstText = this.transaction.getAddtlTxInf().getValue();
    else if (this.ntry.getAddtlNtryInf() != null)
      firstText = ntry.getAddtlNtryInf().getValue();

    // check if there is some return information
    if ((this.transaction != null) && (this.transaction.getRtrInf() != null) && (this.transaction.getRtrInf().getAddtlInfs() != null))
    {
      List<Max105Text> list = this.transaction.getRtrInf().getAddtlInfs();
      if (list != null)
      {
        // Return texts are appended one per line, and the separator is added only once the builder
        // holds text. Example: "A" with returns ["B","C"] gives "A\nB\nC"; with no first text it
        // gives "B\nC".
        StringBuilder b = (firstText == null) ? new StringBuilder() : new StringBuilder(firstText);
        for (Max105Text t : list)
        {
          if (b.length() > 0)
            b.append('\n');
          b.append(t.getValue());
        }
        return b.toString();
      }
    }

    return firstText;
  }


  // get the original amount (if a conversion took place)
  @Override
  public BigDecimal getOriginalAmount()
  {
    // if there is a valid transaction amount
    if (this.transaction != null)
    {
      // The instructed amount is reported as the original amount, signed by the entry's indicator
      // like the booked amount.
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if ((amtDtls != null) && (amtDtls.getInstdAmt() != null))
      {
        ActiveOrHistoricCurrencyAndAmount amt = transaction.getAmtDtls().getInstdAmt().getAmt();
        return Camt054Util.getAmount(amt, ntry.getCdtDbtInd());
      }
    }

    // no original amount
    return null;
  }


  // get the original currency (if a conversion took place)
  @Override
  public Currency getOriginalCurrency()
  {
    // if there is a valid transaction amount
    if (this.transaction != null)
    {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if ((amtDtls != null) && (amtDtls.getInstdAmt() != null))
      {
        ActiveOrHistoricCurrencyAndAmount amt = transaction.getAmtDtls().getInstdAmt().getAmt();
        return Currency.getInstance(amt.getCcy().getValue());
      }
    }

    // no original currency
    return null;
  }


  // get the converted amount (if a conversion took place)
  @Override
  public BigDecimal getConvertedAmount()
  {
    // if there is a valid transaction amount
    if (this.transaction != null)
    {
      // The counter value amount is reported as the converted amount; its currency comes from the
      // same element.
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if ((amtDtls != null) && (amtDtls.getCntrValAmt() != null))
      {
        ActiveOrHistoricCurrencyAndAmount amt = transaction.getAmtDtls().getCntrValAmt().getAmt();
        return Camt054Util.getAmount(amt, ntry.getCdtDbtInd());
      }
    }

    // no converted amount
    return null;
  }


  // get the converted currency (if a conversion took place)
  @Override
  public Currency getConvertedCurrency()
  {
    // if there is a valid transaction amount
    if (this.transaction != null)
    {
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if ((amtDtls != null) && (amtDtls.getCntrValAmt() != null))
      {
        ActiveOrHistoricCurrencyAndAmount amt = transaction.getAmtDtls().getCntrValAmt().getAmt();
        return Currency.getInstance(amt.getCcy().getValue());
      }
    }

    // no converted currency
    return null;
  }


  // get the exchange rate (if a conversion took place)
  @Override
  public BigDecimal getExchangeRate()
  {
    // if there is a valid transaction amount
    if (this.transaction != null)
    {
      // The rate is taken only from the counter value exchange details.
      AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
      if ((amtDtls != null) && (amtDtls.getCntrValAmt() != null) && (amtDtls.getCntrValAmt().getCcyXchg() != null))
      {
        CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();
        if (exchange.getXchgRate() != null)
          return exchange.getXchgRate().getValue();
      }
    }

    // no exchange rate
    return null;
  }


  // get the total charges amount
  @Override
  public BigDecimal getTotalChargesAmount()
  {
    // never inner charge records in camt.054, only single ChargesInformation6 records
    return null;
  }


  // get the total charges amount currency code
  @Override
  public String getTotalChargesCurrencyCode()
  {
    // never inner charge records in camt.054, only single ChargesInformation6 records
    return null;
  }


  // get the calculated total charges amount currency code
  @Override
  public String getCalculatedTotalChargesCurrencyCode()
  {
    // Null when there were fewer than two charge records or the currencies differed.
    return this.uniqueCurrencyCode;
  }


  // get the calculated total charges amount
  @Override
  public BigDecimal getCalculatedTotalChargesAmount()
  {
    return this.calculatedTotalChargesAmount;
  }


  // get the charges records on transaction level
  @Override
  public List<ChargeRecord> getChargesRecordsOnTxLevel()
  {
    // Returns the internal list itself; changes by the caller are visible here.
    return this.chargesRecordsOnTxLevel;
  }


  // get the charges records on entry level
  @Override
  public List<ChargeRecord> getChargesRecordsOnNtryLevel()
  {
    return this.chargesRecordsOnNtryLevel;
  }


  // read the purpose
  @Override
  public String[] getPurpose()
  {
    // if there is a remittance information
    if ((this.transaction != null) && (this.transaction.getRmtInf() != null))
    {
      // Returns null rather than an empty array when there is neither unstructured nor structured
      // text.
      ArrayList<String> purposeList = new ArrayList<String>();

      // is there unstructured data
      if (this.transaction.getRmtInf().getUstrds() != null)
      {
        List<Max140Text> texts = this.transaction.getRmtInf().getUstrds();
        for (Max140Text text : texts)
          purposeList.add(Camt054Util.getValue(text));
      }

      List<StructuredRemittanceInformation7> strds = this.transaction.getRmtInf().getStrds();
      if (strds != null)
      {
        // A single structured block that holds a creditor reference yields only that reference.
        // Any unstructured texts gathered above are then dropped.
        if (strds.size() == 1)
        {
          StructuredRemittanceInformation7 strd = strds.get(0);
          if ((strd.getCdtrRefInf() != null) && (strd.getCdtrRefInf().getRef() != null))
            return new String[]
            { strd.getCdtrRefInf().getRef().getValue() };
        }

        // handle structured data
        for (StructuredRemittanceInformation7 s : strds)
        {
          // make string output
          StrdPurposeContentHandler handler = new StrdPurposeContentHandler();
          // Each structured block is printed without pretty formatting, giving one compact string
          // per block.
          EbicsPrintStream print = new EbicsPrintStream(handler);
          print.setPretty(false);
          s.printOut("", print);
          purposeList.add(handler.toString());
        }
      }

      // add the purpose, if data available
      if (!purposeList.isEmpty())
        return purposeList.toArray(new String[purposeList.size()]);
    }

    // no return information
    return null;
  }


  // read the purpose code
  @Override
  public String getPurposeCode()
  {
    // if there is a purpose
    if ((this.transaction != null) && (this.transaction.getPurp() != null))
    {
      // try to read the code, if available
      ExternalPurpose1Code purposeCode = this.transaction.getPurp().getChoice1().getCd();
      // The ISO purpose code takes precedence over the proprietary text.
      if (purposeCode != null)
        return purposeCode.getValue();

      // otherwise try the text code, if available
      Max35Text prtry = this.transaction.getPurp().getChoice1().getPrtry();
      if (prtry != null)
        return prtry.getValue();
    }

    // no return information
    return null;
  }


  // read the rejection reason
  @Override
  public String getRejectionCode()
  {
    // if there is return information
    if ((this.transaction != null) && (this.transaction.getRtrInf() != null) && (this.transaction.getRtrInf().getRsn() != null))
    {
      // Only the coded reason is reported; a proprietary reason yields null.
      ExternalReturnReason1Code code = this.transaction.getRtrInf().getRsn().getChoice1().getCd();
      if (code != null)
        return code.getValue();
    }

    // no return information
    return null;
  }
}
