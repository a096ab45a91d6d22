/*
 * Turns one camt.054 (version 08) report entry, optionally with one of its detail groups and one
 * transaction, into the common BaseBooking model. The constructor does all the upfront work and
 * writes into inherited fields: amount, currency, flags, batch count, charges, bank transaction
 * codes, parties, agents and mandate id. It ends with determineDirectDebitFlag, after everything
 * else is set. The getters read from the three held objects on each call, mostly preferring
 * transaction data and falling back to entry or batch data. Getters such as getBookingDate use
 * ntry directly, so they need a non-null entry.
 */
package de.garvovio.format.camt054;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05400108.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05400108.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05400108.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05400108.BatchInformation2;
import de.garvovio.format.iso20022.camt05400108.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05400108.EntryDetails9;
import de.garvovio.format.iso20022.camt05400108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05400108.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05400108.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05400108.Max105Text;
import de.garvovio.format.iso20022.camt05400108.Max140Text;
import de.garvovio.format.iso20022.camt05400108.Max35Text;
import de.garvovio.format.iso20022.camt05400108.Party40Choice;
import de.garvovio.format.iso20022.camt05400108.ReportEntry10;
import de.garvovio.format.iso20022.camt05400108.StructuredRemittanceInformation16;
import de.garvovio.format.iso20022.camt05400108.TransactionAgents5;
import de.garvovio.format.iso20022.camt05400108.TransactionParties6;
import de.garvovio.format.iso20022.camt05400108.TransactionReferences6;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Camt05400108Booking extends BaseBooking {
    private final ReportEntry10 ntry;
    private final EntryDetails9 details;
    private final EntryTransaction10 transaction;
    /**
     * Total charges as reported by Charges, or null when neither the transaction nor the entry
     * carries charges; the same holds for the next three fields.
     */
    private final BigDecimal totalChargesAmount;
    private final String totalChargesCurrencyCode;
    private final BigDecimal calculatedTotalChargesAmount;
    /**
     * Currency that Charges reports as common to its records; it is returned as the currency of
     * the calculated total.
     */
    private final String uniqueCurrencyCode;
    /**
     * Exactly one of these two lists holds the records, depending on where the charges came from;
     * the other is empty, and neither is null after construction.
     */
    private final List<ChargeRecord> chargesRecordsOnTxLevel;
    private final List<ChargeRecord> chargesRecordsOnNtryLevel;


    public Camt05400108Booking(final ReportEntry10 ntry, final EntryDetails9 details,
            final EntryTransaction10 transaction) {
        this.ntry = ntry;
        this.details = details;
        this.transaction = transaction;

        if (ntry != null) {
            // An entry with exactly one detail group holding exactly one transaction takes its
            // amount straight from the entry. Any other shape, such as a batch of three
            // transactions, has the amount worked out from this transaction and the entry by the
            // utility.
            if (ntry.getNtryDtlss().size() == 1 && ntry.getNtryDtlss().get(0).getTxDtlss().size() == 1) {
                // use betrag auf Entry-Ebene
                amount = Camt05400108Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
            }
            else {
                amount = Camt05400108Util.getAmount(transaction, ntry);
            }
            // The sign comes from the entry's credit/debit indicator, even when the amount was
            // taken from the transaction.
            setHasNegativeAmount(ntry.getCdtDbtInd().getValue());
            // Currency always comes from the entry amount, not from the transaction.
            currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());
            // A missing reversal indicator counts as no reversal here; the transaction code may
            // still set it further down.
            if (ntry.getRvslInd() != null) {
                isReversal = ntry.getRvslInd().booleanValue();
            }
            else {
                isReversal = false;
            }
            // Status is only set when a status code is present; otherwise the inherited value
            // stays as it is.
            if (ntry.getSts().getChoice1().getCd() != null) {
                status = ntry.getSts().getChoice1().getCd().getValue();
            }
            if (ntry.getNtryRef() != null) {
                ntryRef = ntry.getNtryRef().getValue();
            }
        }

        if (details != null) {
            final BatchInformation2 batch = details.getBtch();

            if (batch != null && batch.getNbOfTxs() != null) {
                // A batch count that is not a plain integer is ignored, and nbOfTxs keeps its
                // previous value.
                try {
                    nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
                } catch (Exception e) {
                }
            }
        }

        // cherges
        Charges charges = null;
        // Transaction-level charges take priority; entry-level charges are only used when the
        // transaction has none, so a booking never mixes the two.
        if (transaction != null && transaction.getChrgs() != null) {
            charges = new Camt05400108Charges(transaction.getChrgs());
            chargesRecordsOnTxLevel = charges.getChargeRecords();
            chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
        }
        else if (ntry != null && ntry.getChrgs() != null) {
            charges = new Camt05400108Charges(ntry.getChrgs());
            chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
            chargesRecordsOnNtryLevel = charges.getChargeRecords();
        }
        else {
            chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
            chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
        }
        if (charges != null) {
            totalChargesAmount = charges.getTotalAmount();
            totalChargesCurrencyCode = charges.getCurrencyCode();
            calculatedTotalChargesAmount = charges.getCalculatedTotalAmount();
            uniqueCurrencyCode = charges.getUniqueCurrencyCode();
        }
        else {
            totalChargesAmount = null;
            totalChargesCurrencyCode = null;
            calculatedTotalChargesAmount = null;
            uniqueCurrencyCode = null;
        }

        final BankTransactionCodeStructure4 btc;

        // The transaction's bank transaction code wins; the entry's code is only used when there
        // is no transaction or it has no code. This must run before the reversal check below,
        // because extractBTC sets the GVC that getGvc returns.
        if ((transaction != null) && ((btc = transaction.getBkTxCd()) != null)) {
            extractBTC(btc);
        }
        if (transaction == null || transaction.getBkTxCd() == null) {
            if (ntry != null) {
                extractBTC(ntry.getBkTxCd());
            }
        }
        // An explicit reversal indicator is kept; only when it is absent or false does the GVC
        // decide.
        if (!isReversal) {
            isReversal = CMUtil.isReversal(getGvc());
        }

        // Zahlungsbeteiligte ermitteln
        if (transaction != null) {
            final TransactionParties6 parties = transaction.getRltdPties();

            if (parties != null) {
                final Party40Choice creditor = parties.getCdtr();
                final Party40Choice debtor = parties.getDbtr();
                // When the counterparty is the creditor, the creditor, its account and its
                // ultimate party become the counterparty, and the debtor side becomes local; the
                // else branch mirrors this. The creditor id is only read when the party exists,
                // because getChoice1() is called on it.
                if (isCounterPartyCreditor()) {
                    counterParty = Camt05400108Util.getPartyName(creditor);
                    counterPartyAccount = Camt05400108Util.getAccount(parties.getCdtrAcct());
                    if (creditor != null) {
                        counterPartyCreditorId = Camt05400108Util.getCreditorId(creditor.getChoice1().getPty());
                    }
                    ultimateCounterParty = Camt05400108Util.getPartyName(parties.getUltmtCdtr());
                    localParty = Camt05400108Util.getPartyName(debtor);
                    localPartyAccount = Camt05400108Util.getAccount(parties.getDbtrAcct());
                    if (debtor != null) {
                        localPartyCreditorId = Camt05400108Util.getCreditorId(debtor.getChoice1().getPty());
                    }
                    ultimateLocalParty = Camt05400108Util.getPartyName(parties.getUltmtDbtr());
                }
                else {
                    counterParty = Camt05400108Util.getPartyName(debtor);
                    counterPartyAccount = Camt05400108Util.getAccount(parties.getDbtrAcct());
                    if (debtor != null) {
                        counterPartyCreditorId = Camt05400108Util.getCreditorId(debtor.getChoice1().getPty());
                    }
                    ultimateCounterParty = Camt05400108Util.getPartyName(parties.getUltmtDbtr());
                    localParty = Camt05400108Util.getPartyName(creditor);
                    localPartyAccount = Camt05400108Util.getAccount(parties.getCdtrAcct());
                    if (creditor != null) {
                        localPartyCreditorId = Camt05400108Util.getCreditorId(creditor.getChoice1().getPty());
                    }
                    ultimateLocalParty = Camt05400108Util.getPartyName(parties.getUltmtCdtr());
                }
            }

            // Banken ermitteln
            final TransactionAgents5 agents = transaction.getRltdAgts();

            // Agents are mapped with the same orientation as the parties above, so the
            // counterparty bank is always on the same side as the counterparty.
            if (agents != null) {
                if (isCounterPartyCreditor()) {
                    counterPartyBankCode = Camt05400108Util.getBic(agents.getCdtrAgt());
                    localPartyBankCode = Camt05400108Util.getBic(agents.getDbtrAgt());
                }
                else {
                    counterPartyBankCode = Camt05400108Util.getBic(agents.getDbtrAgt());
                    localPartyBankCode = Camt05400108Util.getBic(agents.getCdtrAgt());
                }
            }

            //  Abfrage, ob es sich um eine Lastschrift-Transaktion handelt
            final TransactionReferences6 references = transaction.getRefs();

            if (references != null && references.getMndtId() != null) {
                mandateId = transaction.getRefs().getMndtId().getValue();
            }
        }

        // Runs last so that every field set above is already in place.
        determineDirectDebitFlag();
    }

    /**
     * Copies the ISO domain, family and subfamily codes and passes any proprietary code to
     * evaluateTransactionCode before the GVC is derived. When a domain is present, its family and
     * subfamily code must be present too. A null structure is skipped, so all codes keep their
     * earlier values.
     */
    private void extractBTC(final BankTransactionCodeStructure4 btc) {
        if (btc != null) {
            final BankTransactionCodeStructure5 domain = btc.getDomn();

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

    @Override
    public Date getBookingDate() {
        return Camt05400108Util.getDateFromChoice(ntry.getBookgDt());
    }

    @Override
    public Date getValueDate() {
        return Camt05400108Util.getDateFromChoice(ntry.getValDt());
    }

    @Override
    public String getDtiReference() {
        if (ntry.getAddtlInfInd() != null
                && ntry.getAddtlInfInd().getMsgId() != null) {
            return ntry.getAddtlInfInd().getMsgId().getValue();
        }

        if (transaction != null
                && transaction.getRefs() != null) {
            final String intrId = Camt05400108Util.getValue(transaction.getRefs().getInstrId());

            if (intrId != null && !("NOTPROVIDED".equals(intrId))) {
                return intrId;
            }

            final String clrSysRef = Camt05400108Util.getValue(transaction.getRefs().getClrSysRef());

            if (clrSysRef != null && !("NOTPROVIDED".equals(clrSysRef))) {
                return clrSysRef;
            }
        }
        return null;
    }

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

    @Override
    public String getAdditionalInformation() {
        String firstText = null;
        if (transaction != null && transaction.getAddtlTxInf() != null) {
            firstText = transaction.getAddtlTxInf().getValue();
        } else if (ntry.getAddtlNtryInf() != null) {
            firstText = ntry.getAddtlNtryInf().getValue();
        }
        if (transaction != null && transaction.getRtrInf() != null && transaction.getRtrInf().getAddtlInfs() != null) {
            final List<Max105Text> list = transaction.getRtrInf().getAddtlInfs();
            if (list != null) {
                final StringBuilder b = (null == firstText) ? new StringBuilder() : new StringBuilder(firstText);
                for (Max105Text t: list) {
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
            final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();

            if (amtDtls != null && amtDtls.getInstdAmt() != null) {
                final ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
                return Camt05400108Util.getAmount(amt, ntry.getCdtDbtInd());
            }
        }
        return null;
    }

    @Override
    public Currency getOriginalCurrency() {
        if (transaction != null) {
            final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();

            if (amtDtls != null && amtDtls.getInstdAmt() != null) {
                final ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
                return Currency.getInstance(amt.getCcy().getValue());
            }
        }
        return null;
    }

    @Override
    public BigDecimal getConvertedAmount() {
        if (transaction != null) {
            final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();

            if (amtDtls != null && amtDtls.getCntrValAmt() != null) {
                final ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
                return Camt05400108Util.getAmount(amt, ntry.getCdtDbtInd());
            }
        }
        return null;
    }

    @Override
    public Currency getConvertedCurrency() {
        if (transaction != null) {
            final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();

            if (amtDtls != null && amtDtls.getCntrValAmt() != null) {
                final ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
                return Currency.getInstance(amt.getCcy().getValue());
            }
        }
        return null;
    }

    @Override
    public BigDecimal getExchangeRate() {
        if (transaction != null) {
            final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();

            if (amtDtls != null && amtDtls.getCntrValAmt() != null && amtDtls.getCntrValAmt().getCcyXchg() != null) {
                final CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();

                if (exchange.getXchgRate() != null) {
                    return exchange.getXchgRate().getValue();
                }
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
            final ArrayList<String> purposeList = new ArrayList<String>();

            if (transaction.getRmtInf().getUstrds() != null) {
                final List<Max140Text> texts = transaction.getRmtInf().getUstrds();
                for (final Max140Text text : texts) {
                    purposeList.add(Camt05400108Util.getValue(text));
                }
            }
            final List<StructuredRemittanceInformation16> strds = transaction.getRmtInf().getStrds();
            if (strds != null) {
                // special case: a single structured entry with a creditor reference is returned unformatted
                if (strds.size() == 1) {
                    final StructuredRemittanceInformation16 strd = strds.get(0);
                    if (strd.getCdtrRefInf() != null && strd.getCdtrRefInf().getRef() != null) {
                        return new String[] {strd.getCdtrRefInf().getRef().getValue()};
                    }
                }
                for (final StructuredRemittanceInformation16 s : strds) {
                    final StrdPurposeContentHandler handler = new StrdPurposeContentHandler();
                    final EbicsPrintStream print = new EbicsPrintStream(handler);
                    print.setPretty(false);
                    s.printOut("", print);
                    purposeList.add(handler.toString());
                }
            }
            if (!purposeList.isEmpty()) {
                return purposeList.toArray(new String[purposeList.size()]);
            }
        }
        return null;
    }

    @Override
    public String getPurposeCode() {
        if (transaction != null && transaction.getPurp() != null) {
            final ExternalPurpose1Code purposeCode = transaction.getPurp().getChoice1().getCd();
            if (purposeCode != null) {
                return purposeCode.getValue();
            }
            else {
                final Max35Text prtry = transaction.getPurp().getChoice1().getPrtry();
                if (prtry != null) {
                    return prtry.getValue();
                }
            }
        }
        return null;
    }

    @Override
    public String getRejectionCode() {
        if (transaction != null && transaction.getRtrInf() != null && transaction.getRtrInf().getRsn() != null) {
            final ExternalReturnReason1Code code = transaction.getRtrInf().getRsn().getChoice1().getCd();
            if (code != null) {
                return code.getValue();
            }
        }
        return null;
    }
}
