/*
 * Builds one booking from an ISO 20022 camt.052 report entry, optionally narrowed to a batch
 * detail block and a single transaction inside it. The constructor does most of the work in a
 * fixed order: amount, currency, status and reversal flag from the entry, then the charge records
 * from the transaction or else from the entry and their sum, then the bank transaction code, then
 * creditor and debtor mapped onto counter and local party, and last the direct debit flag. The
 * remaining getters read the wrapped objects on demand, generally preferring transaction-level
 * data and falling back to entry or batch data.
 */
package de.garvovio.format.camt052;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05200102.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05200102.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05200102.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05200102.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05200102.BatchInformation2;
import de.garvovio.format.iso20022.camt05200102.ChargesInformation6;
import de.garvovio.format.iso20022.camt05200102.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05200102.EntryDetails1;
import de.garvovio.format.iso20022.camt05200102.EntryTransaction2;
import de.garvovio.format.iso20022.camt05200102.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05200102.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05200102.Max105Text;
import de.garvovio.format.iso20022.camt05200102.Max140Text;
import de.garvovio.format.iso20022.camt05200102.Max35Text;
import de.garvovio.format.iso20022.camt05200102.PartyIdentification32;
import de.garvovio.format.iso20022.camt05200102.ReportEntry2;
import de.garvovio.format.iso20022.camt05200102.StructuredRemittanceInformation7;
import de.garvovio.format.iso20022.camt05200102.TransactionAgents2;
import de.garvovio.format.iso20022.camt05200102.TransactionParty2;
import de.garvovio.format.iso20022.camt05200102.TransactionReferences2;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Camt052Booking extends BaseBooking
{
    private final ReportEntry2 ntry;
    private final EntryDetails1 details;
    private final EntryTransaction2 transaction;
    
    /**
     * Sum of the charge amounts; set only when at least two charge records share one currency,
     * null otherwise.
     */
    private BigDecimal calculatedTotalChargesAmount = null;
    /**
     * Currency shared by all summed charge records; cleared together with the total as soon as two
     * currencies differ.
     */
    private String uniqueCurrencyCode = null;
    /**
     * At most one of these two lists is filled per booking, because the entry-level list is used
     * only when the transaction carries no charges.
     */
    private final List<ChargeRecord> chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
    private final List<ChargeRecord> chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
    
    /**
     * The entry may be null, in which case amount, currency, status and reversal data stay unset;
     * details and transaction may each be null on their own. Many getters below dereference the
     * entry without a check, so they assume it was non-null here.
     */
    public Camt052Booking(ReportEntry2 ntry, EntryDetails1 details, EntryTransaction2 transaction)
    {
        this.ntry = ntry;
        this.details = details;
        this.transaction = transaction;

        if (ntry != null) {
            // The amount prefers the transaction's own amount over the entry total, see
            // internalGetAmount.
            amount = internalGetAmount();
            setHasNegativeAmount(ntry.getCdtDbtInd().getValue());
            currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());
            // An absent reversal indicator counts as not reversed here; the GVC-based check
            // further down may still switch it on.
            if(ntry.getRvslInd() != null) {
                isReversal = ntry.getRvslInd().booleanValue();
            } else {
                isReversal = false;
            }
            status = ntry.getSts().getValue();
            if(ntry.getNtryRef() != null)
                ntryRef = ntry.getNtryRef().getValue(); 
        }
        
        if(details != null) {
            BatchInformation2 batch = details.getBtch();
            if(batch != null && batch.getNbOfTxs() != null) {
                // A batch count that cannot be parsed as an integer is ignored and leaves nbOfTxs
                // at its prior value.
                try {
                    nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
                }
                catch(Exception ex) {}
            }
        }
       
        // 1. Check charges records on transaction level.
        if(this.transaction != null && this.transaction.getChrgss() != null && this.transaction.getChrgss().size() > 0)
        {
            for(ChargesInformation6 chrgRcrd : this.transaction.getChrgss())
            {
                chargesRecordsOnTxLevel.add(new Camt052ChargeRecord(chrgRcrd));
            }
            
            calculateTotalChargesAmount(chargesRecordsOnTxLevel);
        }
        // 2. If there are no charges records on transaction level then check charges records on entry level.
        else if(this.ntry != null && this.ntry.getChrgss() != null && this.ntry.getChrgss().size() > 0)
        {
            for(ChargesInformation6 chrgRcrd : this.ntry.getChrgss())
            {
                chargesRecordsOnNtryLevel.add(new Camt052ChargeRecord(chrgRcrd));
            }
            
            calculateTotalChargesAmount(chargesRecordsOnNtryLevel);
        }
        
        // bei mehreren Buchungen haben wir potenziell nur für die 1. Transaktion den Code
        BankTransactionCodeStructure4 btc = null;
        if(transaction != null) {
            btc = transaction.getBkTxCd();
            if(btc != null)
                extractBTC(btc);
        }

        // The entry's code is used only when there is no transaction or the transaction has no
        // code of its own; extractBTC accepts a null argument.
        if(btc == null && ntry != null)
            extractBTC(ntry.getBkTxCd());
        
        // in MT940 ist eine Correction ein Storno. Im 052 gibt's das flag. Kann gelegentlich aber auch fehlen.
        // wir nehmen in unklarem Fall die Info aus 940
        if(!isReversal) {
            // Must run after extractBTC, since getGvc reflects the code derived there; this step
            // can only switch the flag on, never off.
            isReversal = CMUtil.isReversal(getGvc());
        }

        if(transaction!=null) {
            TransactionParty2 parties = transaction.getRltdPties();
            if(parties!=null) {
                PartyIdentification32 creditor = parties.getCdtr();
                PartyIdentification32 debtor = parties.getDbtr();
                
                // The same branch choice drives the agents below, so a party and its bank are
                // always taken from the same side, creditor or debtor.
                if(isCounterPartyCreditor()) {
                    counterParty = Camt052Util.getPartyName(creditor);
                    counterPartyAccount = Camt052Util.getAccount(parties.getCdtrAcct());
                    counterPartyCreditorId = Camt052Util.getCreditorId(creditor);
                    ultimateCounterParty = Camt052Util.getPartyName(parties.getUltmtCdtr());
                    
                    // The local side takes the opposite role, so name, account, creditor id and
                    // ultimate party swap as a block.
                    localParty = Camt052Util.getPartyName(debtor);
                    localPartyAccount = Camt052Util.getAccount(parties.getDbtrAcct());
                    localPartyCreditorId = Camt052Util.getCreditorId(debtor);
                    ultimateLocalParty = Camt052Util.getPartyName(parties.getUltmtDbtr());
                }
                else {
                    counterParty = Camt052Util.getPartyName(debtor);
                    counterPartyAccount = Camt052Util.getAccount(parties.getDbtrAcct());
                    counterPartyCreditorId = Camt052Util.getCreditorId(debtor);
                    ultimateCounterParty = Camt052Util.getPartyName(parties.getUltmtDbtr());
                    
                    localParty = Camt052Util.getPartyName(creditor);
                    localPartyAccount = Camt052Util.getAccount(parties.getCdtrAcct());
                    localPartyCreditorId = Camt052Util.getCreditorId(creditor);
                    ultimateLocalParty = Camt052Util.getPartyName(parties.getUltmtCdtr());                
                }
            }
            
            TransactionAgents2 agents = transaction.getRltdAgts();
            if(agents!=null) {
                if(isCounterPartyCreditor())  {
                    counterPartyBankCode = Camt052Util.getBic(agents.getCdtrAgt());
                    localPartyBankCode = Camt052Util.getBic(agents.getDbtrAgt());
                }
                else {
                    counterPartyBankCode = Camt052Util.getBic(agents.getDbtrAgt());
                    localPartyBankCode = Camt052Util.getBic(agents.getCdtrAgt());                    
                }
            }

            TransactionReferences2 references = transaction.getRefs();
            if(references!=null && references.getMndtId() != null) {
                mandateId = transaction.getRefs().getMndtId().getValue();
            }
            
        }
        // Runs after every field above has been filled in.
        determineDirectDebitFlag();
    }

    /**
     * Fills domain, family and sub-family codes from the ISO structure, then lets a proprietary
     * code be evaluated, and only then derives the GVC so that step sees both results. When a
     * domain is present, its family and sub-family codes are expected to be present too.
     */
    private void extractBTC(BankTransactionCodeStructure4 btc) {
        if(btc!=null) {
            BankTransactionCodeStructure5 domain = btc.getDomn();
            if(domain!=null) {
                domainCode = domain.getCd().getValue();
                familyCode = domain.getFmly().getCd().getValue();
                subFamilyCode = domain.getFmly().getSubFmlyCd().getValue();
            }
            
            if(btc.getPrtry()!=null) {
                // proprietärer Code, z.B. DveDomestic
                evaluateTransactionCode(btc.getPrtry().getCd().getValue());
            }
            determineGvcFromISOBtc();
        }
    }
    
    /**
     * Sums charges only when there are at least two records; with a single record both the total
     * and the currency stay null. Example: EUR 2.50 and EUR 1.00 give 3.50 with currency EUR; EUR
     * 2.50 followed by USD 1.00 resets both to null, and any later records are skipped because
     * hasUniqueCurrency stays false.
     */
    private void calculateTotalChargesAmount(List<ChargeRecord> chargeRecords)
    {
        if(chargeRecords.size() > 1)
        {
            boolean hasUniqueCurrency = true;        
            calculatedTotalChargesAmount = BigDecimal.ZERO;
            
            for(ChargeRecord chargeRecord : chargeRecords)
            {
                if(hasUniqueCurrency)
                {
                    String recordCurrencyCode = chargeRecord.getCurrencyCode();
                    
                    if(uniqueCurrencyCode != null && !uniqueCurrencyCode.equals(recordCurrencyCode))
                    {
                        hasUniqueCurrency = false;
                        calculatedTotalChargesAmount = null;
                        uniqueCurrencyCode = null;
                    }
                    else
                    {
                        // A null currency on an early record leaves the slot open, so the first
                        // non-null code seen later becomes the reference.
                        if(uniqueCurrencyCode == null)
                        {
                            uniqueCurrencyCode = recordCurrencyCode;
                        }
                        
                        calculatedTotalChargesAmount = calculatedTotalChargesAmount.add(chargeRecord.getAmount());
                    }
                }
            }
        }
    }
    
    /**
     * Uses the transaction's TxAmt when present, else the entry amount; both are passed the
     * entry's credit/debit indicator. Only called when the entry is non-null.
     */
    private BigDecimal internalGetAmount()
    {
        if(transaction != null) {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getTxAmt() != null) {
                ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getTxAmt().getAmt();
                return Camt052Util.getAmount(amt, ntry.getCdtDbtInd());
            }
        }
        
        return Camt052Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
    }

    @Override
    public Date getBookingDate()
    {
        return Camt052Util.getDateFromChoice(ntry.getBookgDt());
    }

    @Override
    public Date getValueDate()
    {
        return Camt052Util.getDateFromChoice(ntry.getValDt());
    }

    /**
     * Tries, in order, the entry's message id, the transaction's instruction id and its clearing
     * system reference; the literal placeholder NOTPROVIDED is skipped so the next candidate is
     * tried.
     */
    @Override
    public String getDtiReference()
    {
        if(ntry.getAddtlInfInd() != null && ntry.getAddtlInfInd().getMsgId()!=null) {
            return ntry.getAddtlInfInd().getMsgId().getValue();
        }
        if(transaction!=null && transaction.getRefs()!=null) {
            String intrId = Camt052Util.getValue(transaction.getRefs().getInstrId());
            if(intrId!=null && !"NOTPROVIDED".equals(intrId)) {
                return intrId;
            }
            
            String clrSysRef = Camt052Util.getValue(transaction.getRefs().getClrSysRef());
            if(clrSysRef!=null && !"NOTPROVIDED".equals(clrSysRef)) {
                return clrSysRef;
            }
        }
        return null;
    }

    /**
     * Same first source as getDtiReference, then the batch message id, then the transaction's
     * message id; the first non-null one wins.
     */
    @Override
    public String getMsgId()
    {
        if (ntry.getAddtlInfInd() != null && ntry.getAddtlInfInd().getMsgId()!=null) {
            return ntry.getAddtlInfInd().getMsgId().getValue();
        }

        if (details != null && details.getBtch() != null && details.getBtch().getMsgId()!=null) {
            return details.getBtch().getMsgId().getValue();
        }
        
        if (transaction != null && transaction.getRefs()!=null && transaction.getRefs().getMsgId()!=null) {
            return transaction.getRefs().getMsgId().getValue();
        }
        
        return null;
    }

    @Override
    public String getPmtInfId()
    {
        // The batch's payment information id wins over the one in the transaction references.
        if(details != null && details.getBtch() != null) {
            BatchInformation2 batch = details.getBtch();
            if(batch != null && batch.getPmtInfId() != null) {
                return batch.getPmtInfId().getValue();
            }
        }
        if(transaction !=null && transaction.getRefs()!=null && transaction.getRefs().getPmtInfId()!=null) {
            return transaction.getRefs().getPmtInfId().getValue();
        }
        return null;
    }
    
    @Override
    public String getEndToEndId()
    {
        if(transaction !=null && transaction.getRefs()!=null && transaction.getRefs().getEndToEndId()!=null) {
            return transaction.getRefs().getEndToEndId().getValue();
        }
        return null;
    }

    @Override
    public String getTransactionId()
    {
        if(transaction !=null && transaction.getRefs()!=null && transaction.getRefs().getTxId()!=null) {
            return transaction.getRefs().getTxId().getValue(); 
        }
        return null;
    }

    @Override
    public String getInstructionId()
    {
        if(transaction !=null && transaction.getRefs()!=null && transaction.getRefs().getInstrId()!=null) {
            return transaction.getRefs().getInstrId().getValue(); 
        }
        return null;
    }

    @Override
    public String getBankReference()
    {
        if(ntry.getAcctSvcrRef()!=null)
            return ntry.getAcctSvcrRef().getValue();
        return null;
    }

    /**
     * Transaction text is preferred over entry text; return information lines are then appended,
     * each on its own line. Example: transaction text A with return lines B and C gives A, B and C
     * joined by newlines; without a first text the result starts directly with B.
     */
    @Override
    public String getAdditionalInformation()
    {
        String firstText = null;
        if (transaction != null && transaction.getAddtlTxInf() != null)
        {
            firstText = transaction.getAddtlTxInf().getValue();
        }
        else if (ntry.getAddtlNtryInf() != null)
        {
            firstText = ntry.getAddtlNtryInf().getValue();
        }

        if (transaction != null && transaction.getRtrInf()!=null && transaction.getRtrInf().getAddtlInfs()!=null)
        {
            List<Max105Text> list = transaction.getRtrInf().getAddtlInfs();
            if (list != null)
            {
                StringBuilder b = (firstText == null ? new StringBuilder() : new StringBuilder(firstText));
                for (Max105Text t : list)
                {
                    if (b.length() > 0)
                    {
                        b.append('\n');
                    }
                    b.append(t.getValue());
                }
                return b.toString();
            }
        }
        return firstText;
    }

    /**
     * Original means the instructed amount; without a transaction or instructed amount this
     * returns null rather than falling back to the booked amount.
     */
    @Override
    public BigDecimal getOriginalAmount()
    {
        if (transaction != null)
        {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getInstdAmt() != null)
            {
                ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
                return Camt052Util.getAmount(amt, ntry.getCdtDbtInd());
            }
        }
        return null;
    }

    @Override
    public Currency getOriginalCurrency()
    {
        if (transaction != null)
        {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getInstdAmt() != null)
            {
                ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
                return Currency.getInstance(amt.getCcy().getValue());
            }
        }
        return null;
    }

    /**
     * Converted means the counter value amount, passed the entry's credit/debit indicator like the
     * other amounts.
     */
    @Override
    public BigDecimal getConvertedAmount()
    {
        if (transaction != null)
        {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getCntrValAmt() != null)
            {
                ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
                return Camt052Util.getAmount(amt, ntry.getCdtDbtInd());
            }
        }
        return null;
    }

    @Override
    public Currency getConvertedCurrency()
    {
        if (transaction != null)
        {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getCntrValAmt() != null)
            {
                ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
                return Currency.getInstance(amt.getCcy().getValue());
            }
        }
        return null;
    }

    /**
     * Only the exchange block attached to the counter value amount is read; exchange data on the
     * instructed or transaction amount is not consulted.
     */
    @Override
    public BigDecimal getExchangeRate()
    {
        if (transaction != null)
        {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getCntrValAmt() != null)
            {
                if(amtDtls.getCntrValAmt().getCcyXchg()!=null)
                {
                    CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();
                    
                    if(exchange.getXchgRate()!=null)
                    {
                        return exchange.getXchgRate().getValue(); 
                    }
                }
            }
        }
        return null;
    }

    /**
     * Always null here; charges are offered only through the calculated total and the record
     * lists.
     */
    @Override
    public BigDecimal getTotalChargesAmount()
    {
        return null;
    }

    @Override
    public String getTotalChargesCurrencyCode()
    {
        return null;
    }

    @Override
    public String getCalculatedTotalChargesCurrencyCode()
    {
        return uniqueCurrencyCode;
    }

    @Override
    public BigDecimal getCalculatedTotalChargesAmount()
    {
        return calculatedTotalChargesAmount;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by callers are visible here.
     */
    @Override
    public List<ChargeRecord> getChargesRecordsOnTxLevel()
    {
        return chargesRecordsOnTxLevel;
    }

    @Override
    public List<ChargeRecord> getChargesRecordsOnNtryLevel()
    {
        return chargesRecordsOnNtryLevel;
    }

    /**
     * Collects unstructured remittance lines first, then one rendered string per structured block.
     * A single structured block carrying a creditor reference short-circuits: only that reference
     * is returned and any unstructured lines are dropped. Returns null when there is no
     * transaction, no remittance info, or nothing was collected.
     */
    @Override
	public String[] getPurpose() {
		if(transaction!=null && transaction.getRmtInf()!=null) {
			ArrayList<String> purposeList = new ArrayList<String>();
			
			if(transaction.getRmtInf().getUstrds()!=null) {
				List<Max140Text> texts = transaction.getRmtInf().getUstrds();
			    
				for(Max140Text text : texts) {
					purposeList.add(Camt052Util.getValue(text));
				}
			}

			List<StructuredRemittanceInformation7> strds = transaction.getRmtInf().getStrds();
			if(strds!=null) {
				if(strds.size() == 1) {
					StructuredRemittanceInformation7 strd = strds.get(0);
					if(strd.getCdtrRefInf() != null && strd.getCdtrRefInf().getRef()!=null) 
						return new String[] {strd.getCdtrRefInf().getRef().getValue()};
				}
			
				for(StructuredRemittanceInformation7 s : strds) {
					// gleiche Darstellung wie in mt940
					StrdPurposeContentHandler handler = new StrdPurposeContentHandler();
					EbicsPrintStream print = new EbicsPrintStream(handler);
		            print.setPretty(false);
					s.printOut("", print);
					purposeList.add(handler.toString());
				}
			}
			
			if(!purposeList.isEmpty()) {
				return purposeList.toArray(new String[purposeList.size()]);
			}
		}
		return null;
	}

    /**
     * The ISO code takes precedence over a proprietary purpose; the choice inside Purp is assumed
     * non-null whenever Purp is present.
     */
    @Override
	public String getPurposeCode() {
		if(transaction!=null && transaction.getPurp()!=null) {
			ExternalPurpose1Code purposeCode = transaction.getPurp().getChoice1().getCd();
			if(purposeCode!=null)
				return purposeCode.getValue();
			
			Max35Text prtry = transaction.getPurp().getChoice1().getPrtry();
			if(prtry!=null)
				return prtry.getValue();
		}
		return null;
	}
 
    /**
     * Only a coded return reason is reported; a return with just a proprietary reason yields null.
     */
    @Override
	public String getRejectionCode() {
		if(transaction != null && transaction.getRtrInf() != null) {
			if(transaction.getRtrInf().getRsn() != null) {
				ExternalReturnReason1Code code = transaction.getRtrInf().getRsn().getChoice1().getCd();
				if(code!=null)
					return code.getValue();
			}
		}
		return null;
	}
}
