/*
 * Turns one camt.053 report entry, optionally narrowed to one batch of entry details and one of
 * its transactions, into the fields of BaseBooking. The constructor does most of the work in a
 * fixed order: signed amount, currency, reversal, status and reference; then the batch count, the
 * charge records, the bank transaction code, the parties, agents and mandate; and last the
 * direct-debit flag. Where a transaction is given, its values take precedence over the entry's.
 * The getters instead read the wrapped schema objects on each call, and most of them dereference
 * the entry, so they need it to be non-null.
 */
package de.garvovio.format.camt053;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05300102.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05300102.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05300102.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05300102.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05300102.BatchInformation2;
import de.garvovio.format.iso20022.camt05300102.ChargesInformation6;
import de.garvovio.format.iso20022.camt05300102.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05300102.EntryDetails1;
import de.garvovio.format.iso20022.camt05300102.EntryTransaction2;
import de.garvovio.format.iso20022.camt05300102.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05300102.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05300102.Max105Text;
import de.garvovio.format.iso20022.camt05300102.Max140Text;
import de.garvovio.format.iso20022.camt05300102.Max35Text;
import de.garvovio.format.iso20022.camt05300102.PartyIdentification32;
import de.garvovio.format.iso20022.camt05300102.ReportEntry2;
import de.garvovio.format.iso20022.camt05300102.StructuredRemittanceInformation7;
import de.garvovio.format.iso20022.camt05300102.TransactionAgents2;
import de.garvovio.format.iso20022.camt05300102.TransactionParty2;
import de.garvovio.format.iso20022.camt05300102.TransactionReferences2;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Camt053Booking extends BaseBooking implements Serializable {

    private static final long serialVersionUID = 1L;

    // -- Members ---------------------------------------------------------------

    private final ReportEntry2                   ntry;

    /**
     * May be null; only its batch information is read, for the transaction count, message id and
     * payment information id.
     */
    private final EntryDetails1                  details;

    /**
     * May be null; when present, its amounts, codes and references override the entry's.
     */
    private final EntryTransaction2              transaction;

    /**
     * Stays null unless more than one charge record is found and all of them share one currency.
     */
    private BigDecimal                           calculatedTotalChargesAmount = null;

    /**
     * Set and cleared together with calculatedTotalChargesAmount, so the two are either both null
     * or both set.
     */
    private String                               uniqueCurrencyCode           = null;

    /**
     * At most one of the two charge lists is filled, because transaction-level charges suppress
     * entry-level ones.
     */
    private final List<ChargeRecord>             chargesRecordsOnTxLevel      = new ArrayList<>();

    private final List<ChargeRecord>             chargesRecordsOnNtryLevel    = new ArrayList<>();

    public Camt053Booking(ReportEntry2 ntry, EntryDetails1 details, EntryTransaction2 transaction) {
        this.ntry = ntry;
        this.details = details;
        this.transaction = transaction;

        if (ntry != null) {
            // Must follow the field assignments above, because internalGetAmount reads both
            // transaction and ntry.
            amount = internalGetAmount();
            setHasNegativeAmount(ntry.getCdtDbtInd().getValue());
            currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());
            // A missing reversal indicator counts as false here, but the GVC check further down
            // can still turn it into true.
            if (ntry.getRvslInd() != null)
                isReversal = ntry.getRvslInd().booleanValue();
            else
                isReversal = false;
            status = ntry.getSts().getValue();
            if (ntry.getNtryRef() != null) {
                ntryRef = ntry.getNtryRef().getValue();
            }
        }
        if (details != null) {
            BatchInformation2 batch = details.getBtch();
            if (batch != null && batch.getNbOfTxs() != null) {
                try {
                    // A non-numeric count throws NumberFormatException, which is swallowed, so
                    // nbOfTxs keeps its prior value.
                    nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
                } catch (Exception e) {
                    // No consequences due to invalid value
                }
            }
        }

        // If the transaction has charges, get the charges there.
        if (this.transaction != null && this.transaction.getChrgss() != null
                && this.transaction.getChrgss().size() > 0) {
            // Entry-level charges are not read at all once the transaction carries any charge
            // record, so the two levels are never mixed in one total.
            for (ChargesInformation6 chrgRcrd : this.transaction.getChrgss())
                chargesRecordsOnTxLevel.add(new Camt053ChargeRecord(chrgRcrd));
            calculateTotalChargesAmount(chargesRecordsOnTxLevel);
        }
        // Else get the charges from the given ntry
        else if (this.ntry != null && this.ntry.getChrgss() != null && this.ntry.getChrgss().size() > 0) {
            for (ChargesInformation6 chrgRcrd : this.ntry.getChrgss())
                chargesRecordsOnNtryLevel.add(new Camt053ChargeRecord(chrgRcrd));
            calculateTotalChargesAmount(chargesRecordsOnNtryLevel);
        }

        // Stays null when there is no transaction or the transaction has no code, and this is what
        // triggers the fallback to the entry's code below.
        BankTransactionCodeStructure4 btc = null;
        if (transaction != null) {
            btc = transaction.getBkTxCd();
            if (btc != null) {
                extractBTC(btc);
            }
        }
        // Use values from ntry if not set by transaction
        if (btc == null && ntry != null) {
            extractBTC(ntry.getBkTxCd());
        }

        // Derive reversal indicator from the GVC if not set explicitly
        if (!isReversal) {
            // Runs after extractBTC, because the GVC is derived there; it can only switch false to
            // true and never overrides an explicit true.
            isReversal = CMUtil.isReversal(getGvc());
        }

        // Evaluate parties
        if (transaction != null) {
            TransactionParty2 parties = transaction.getRltdPties();
            if (parties != null) {
                // Pay or receive: determine counterParty from credit/debit
                // indicator
                PartyIdentification32 creditor = parties.getCdtr();
                PartyIdentification32 debtor = parties.getDbtr();
                // The two branches mirror each other: whichever side counts as the counterparty
                // (creditor or debtor) fills the counterParty fields, and the other side fills the
                // localParty fields.
                if (isCounterPartyCreditor()) {
                    counterParty = Camt053Util.getPartyName(creditor);
                    counterPartyAccount = Camt053Util.getAccount(parties.getCdtrAcct());
                    counterPartyCreditorId = Camt053Util.getCreditorId(creditor);
                    ultimateCounterParty = Camt053Util.getPartyName(parties.getUltmtCdtr());
                    localParty = Camt053Util.getPartyName(debtor);
                    localPartyAccount = Camt053Util.getAccount(parties.getDbtrAcct());
                    localPartyCreditorId = Camt053Util.getCreditorId(debtor);
                    ultimateLocalParty = Camt053Util.getPartyName(parties.getUltmtDbtr());
                } else {
                    counterParty = Camt053Util.getPartyName(debtor);
                    counterPartyAccount = Camt053Util.getAccount(parties.getDbtrAcct());
                    counterPartyCreditorId = Camt053Util.getCreditorId(debtor);
                    ultimateCounterParty = Camt053Util.getPartyName(parties.getUltmtDbtr());
                    localParty = Camt053Util.getPartyName(creditor);
                    localPartyAccount = Camt053Util.getAccount(parties.getCdtrAcct());
                    localPartyCreditorId = Camt053Util.getCreditorId(creditor);
                    ultimateLocalParty = Camt053Util.getPartyName(parties.getUltmtCdtr());
                }
            }
            TransactionAgents2 agents = transaction.getRltdAgts();
            if (agents != null) {
                // Agents follow the same creditor/debtor mirroring as the parties above, so the
                // bank codes match the party sides.
                if (isCounterPartyCreditor()) {
                    counterPartyBankCode = Camt053Util.getBic(agents.getCdtrAgt());
                    localPartyBankCode = Camt053Util.getBic(agents.getDbtrAgt());
                } else {
                    counterPartyBankCode = Camt053Util.getBic(agents.getDbtrAgt());
                    localPartyBankCode = Camt053Util.getBic(agents.getCdtrAgt());
                }
            }
            TransactionReferences2 references = transaction.getRefs();
            if (references != null) {
                if (transaction.getRefs().getMndtId() != null) {
                    mandateId = transaction.getRefs().getMndtId().getValue();
                }
            }
        }
        // Set flag for DD
        determineDirectDebitFlag();
    }

    /**
     * Reads the ISO domain, family and sub-family codes only when a domain is present, and assumes
     * that family and sub-family are then present too. A proprietary code is passed to
     * evaluateTransactionCode, and determineGvcFromISOBtc runs in every case.
     */
    private void extractBTC(BankTransactionCodeStructure4 btc) {
        if (btc != null) {
            BankTransactionCodeStructure5 domain = btc.getDomn();
            if (domain != null) {
                domainCode = domain.getCd().getValue();
                familyCode = domain.getFmly().getCd().getValue();
                subFamilyCode = domain.getFmly().getSubFmlyCd().getValue();
            }
            if (btc.getPrtry() != null) {
                evaluateTransactionCode(btc.getPrtry().getCd().getValue());
            }
            determineGvcFromISOBtc();
        }
    }

    /**
     * Totals only lists with two or more records, so a single charge leaves both totals null.
     * Example: EUR 1.50 and EUR 2.00 give 3.50 and EUR. EUR 1.50 followed by USD 2.00 resets both
     * to null, and later records are skipped because hasUniqueCurrency stays false.
     */
    private void calculateTotalChargesAmount(List<ChargeRecord> chargeRecords) {
        if (chargeRecords.size() > 1) {
            boolean hasUniqueCurrency = true;
            calculatedTotalChargesAmount = BigDecimal.ZERO;
            String recordCurrencyCode;
            for (ChargeRecord chargeRecord : chargeRecords) {
                if (hasUniqueCurrency) {
                    recordCurrencyCode = chargeRecord.getCurrencyCode();
                    if ((uniqueCurrencyCode != null) && (!uniqueCurrencyCode.equals(recordCurrencyCode))) {
                        hasUniqueCurrency = false;
                        calculatedTotalChargesAmount = null;
                        uniqueCurrencyCode = null;
                    } else {
                        if (uniqueCurrencyCode == null) {
                            uniqueCurrencyCode = recordCurrencyCode;
                        }
                        calculatedTotalChargesAmount = calculatedTotalChargesAmount.add(chargeRecord.getAmount());
                    }
                }
            }
        }
    }

    /**
     * The transaction amount is preferred over the entry amount. In both cases the sign comes from
     * the entry's credit/debit indicator, and ntry must be non-null.
     */
    private BigDecimal internalGetAmount() {
        if (transaction != null) {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getTxAmt() != null) {
                ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getTxAmt().getAmt();
                return Camt053Util.getAmount(amt, ntry.getCdtDbtInd());
            }
        }
        return Camt053Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
    }

    @Override
    public Date getBookingDate() {
        return Camt053Util.getDateFromChoice(ntry.getBookgDt());
    }

    @Override
    public Date getValueDate() {
        return Camt053Util.getDateFromChoice(ntry.getValDt());
    }

    /**
     * Checks three sources in order: the message id from the additional-information indicator,
     * then the instruction id, then the clearing system reference. The placeholder "NOTPROVIDED"
     * is skipped, so the next source is tried.
     */
    @Override
    public String getDtiReference() {
        if (ntry.getAddtlInfInd() != null && ntry.getAddtlInfInd().getMsgId() != null) {
            return ntry.getAddtlInfInd().getMsgId().getValue();
        }
        if (transaction != null) {
            if (transaction.getRefs() != null) {
                String intrId = Camt053Util.getValue(transaction.getRefs().getInstrId());
                if (intrId != null && !"NOTPROVIDED".equals(intrId)) {
                    return intrId;
                }
                String clrSysRef = Camt053Util.getValue(transaction.getRefs().getClrSysRef());
                if (clrSysRef != null && !"NOTPROVIDED".equals(clrSysRef)) {
                    return clrSysRef;
                }
            }
        }
        return null;
    }

    /**
     * Checks three sources in order: the entry's additional-information indicator, then the batch,
     * then the transaction references.
     */
    @Override
    public String getMsgId() {
        if (ntry.getAddtlInfInd() != null && ntry.getAddtlInfInd().getMsgId() != null) {
            return ntry.getAddtlInfInd().getMsgId().getValue();
        }
        if (details != null && details.getBtch() != null && details.getBtch().getMsgId() != null) {
            return details.getBtch().getMsgId().getValue();
        }
        if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getMsgId() != null) {
            return transaction.getRefs().getMsgId().getValue();
        }
        return null;
    }

    /**
     * Prefers the batch's payment information id over the one in the transaction references.
     */
    @Override
    public String getPmtInfId() {
        if (details != null && details.getBtch() != null && details.getBtch().getPmtInfId() != null) {
            return details.getBtch().getPmtInfId().getValue();
        }
        if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getPmtInfId() != null) {
            return transaction.getRefs().getPmtInfId().getValue();
        }
        return null;
    }

    @Override
    public String getEndToEndId() {
        if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getEndToEndId() != null) {
            return transaction.getRefs().getEndToEndId().getValue();
        }
        return null;
    }

    @Override
    public String getTransactionId() {
        if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getTxId() != null) {
            return transaction.getRefs().getTxId().getValue();
        }
        return null;
    }

    @Override
    public String getInstructionId() {
        if (transaction != null && transaction.getRefs() != null && transaction.getRefs().getInstrId() != null) {
            return transaction.getRefs().getInstrId().getValue();
        }
        return null;
    }

    @Override
    public String getBankReference() {
        if (ntry.getAcctSvcrRef() != null) {
            return ntry.getAcctSvcrRef().getValue();
        }
        return null;
    }

    /**
     * The transaction's additional text replaces the entry's; the entry text is used only when the
     * transaction has none. The return-information lines are then joined with newlines, with no
     * leading newline when there is no first text. Example: "A" with ["B","C"] gives "A\nB\nC".
     */
    @Override
    public String getAdditionalInformation() {
        String firstText = null;
        if (transaction != null && transaction.getAddtlTxInf() != null) {
            firstText = transaction.getAddtlTxInf().getValue();
        } else {
            if (ntry.getAddtlNtryInf() != null) {
                firstText = ntry.getAddtlNtryInf().getValue();
            }
        }
        if (transaction != null && transaction.getRtrInf() != null && transaction.getRtrInf().getAddtlInfs() != null) {
            List<Max105Text> list = transaction.getRtrInf().getAddtlInfs();
            if (list != null) {
                StringBuilder b = firstText == null ? new StringBuilder() : new StringBuilder(firstText);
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

    /**
     * Takes the instructed amount and signs it with the entry's credit/debit indicator, as
     * internalGetAmount does.
     */
    @Override
    public BigDecimal getOriginalAmount() {
        if (transaction != null) {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getInstdAmt() != null) {
                ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
                return Camt053Util.getAmount(amt, ntry.getCdtDbtInd());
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

    /**
     * Takes the counter-value amount; its exchange rate is read by getExchangeRate.
     */
    @Override
    public BigDecimal getConvertedAmount() {
        if (transaction != null) {
            AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
            if (amtDtls != null && amtDtls.getCntrValAmt() != null) {
                ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
                return Camt053Util.getAmount(amt, ntry.getCdtDbtInd());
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
            if (amtDtls != null && amtDtls.getCntrValAmt() != null
                    && amtDtls.getCntrValAmt().getCcyXchg() != null) {
                CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();
                if (exchange.getXchgRate() != null)
                    return exchange.getXchgRate().getValue();
            }
        }
        return null;
    }
    
    /**
     * Only the summed value from getCalculatedTotalChargesAmount is available for this format.
     */
    @Override
	public BigDecimal getTotalChargesAmount() {
		// Not provided by this format
		return null;
	}

    @Override
	public String getTotalChargesCurrencyCode() {
		// Not provided by this format
    	return null;
	}

	@Override
    public BigDecimal getCalculatedTotalChargesAmount() {
        return this.calculatedTotalChargesAmount;
    }

    @Override
    public String getCalculatedTotalChargesCurrencyCode() {
        return this.uniqueCurrencyCode;
    }

    /**
     * Returns the internal list itself, so changes made by a caller affect this booking.
     */
    @Override
    public List<ChargeRecord> getChargesRecordsOnTxLevel() {
        return this.chargesRecordsOnTxLevel;
    }

    @Override
    public List<ChargeRecord> getChargesRecordsOnNtryLevel() {
        return this.chargesRecordsOnNtryLevel;
    }

    /**
     * Unstructured lines come first. If there is exactly one structured block and it carries a
     * creditor reference, only that reference is returned and the unstructured lines are dropped.
     * Otherwise each structured block is printed without pretty formatting into its own string.
     * Returns null when nothing is collected.
     */
    @Override
    public String[] getPurpose() {
        if (transaction != null && transaction.getRmtInf() != null) {
            ArrayList<String> purposeList = new ArrayList<String>();
            if (transaction.getRmtInf().getUstrds() != null) {
                List<Max140Text> texts = transaction.getRmtInf().getUstrds();
                for (Max140Text text : texts) {
                    purposeList.add(Camt053Util.getValue(text));
                }
            }
            List<StructuredRemittanceInformation7> strds = transaction.getRmtInf().getStrds();
            if (strds != null) {
                // Handle single structured code
                if (strds.size() == 1) {
                    StructuredRemittanceInformation7 strd = strds.get(0);
                    if (strd.getCdtrRefInf() != null && strd.getCdtrRefInf().getRef() != null) {
                        return new String[] { strd.getCdtrRefInf().getRef().getValue() };
                    }
                }
                // Handle structured blocks by printing their content
                for (StructuredRemittanceInformation7 s : strds) {
                    StrdPurposeContentHandler handler = new StrdPurposeContentHandler();
                    EbicsPrintStream print = new EbicsPrintStream(handler);
                    print.setPretty(false);
                    s.printOut("", print);
                    purposeList.add(handler.toString());
                }
            }
            if (purposeList.isEmpty() == false) {
                return purposeList.toArray(new String[purposeList.size()]);
            }
        }
        return null;
    }

    /**
     * Prefers the ISO purpose code and falls back to the proprietary text.
     */
    @Override
    public String getPurposeCode() {
        if (transaction != null && transaction.getPurp() != null) {
            ExternalPurpose1Code purposeCode = transaction.getPurp().getChoice1().getCd();
            if (purposeCode != null)
                return purposeCode.getValue();
            else {
                Max35Text prtry = transaction.getPurp().getChoice1().getPrtry();
                if (prtry != null)
                    return prtry.getValue();
            }
        }
        return null;
    }

    /**
     * Only a coded return reason is reported; a proprietary reason gives null.
     */
    @Override
    public String getRejectionCode() {
        if (transaction != null && transaction.getRtrInf() != null && transaction.getRtrInf().getRsn() != null) {
            ExternalReturnReason1Code code = transaction.getRtrInf().getRsn().getChoice1().getCd();
            if (code != null)
                return code.getValue();
        }
        return null;
    }
}
