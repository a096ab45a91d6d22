/*
 * Turns one camt.054.001.04 report entry, optionally with its entry-details batch and a single
 * transaction, into the common booking model of BaseBooking. The constructor fills the inherited
 * fields up front: amount, sign, currency, reversal, status, bank transaction code, parties,
 * agents, mandate and charges. Most getters instead read the XML objects each time they are
 * called. Data is generally taken from the transaction first, then from the batch or the entry.
 * Within the constructor, the bank transaction code is extracted before the reversal fallback and
 * the direct-debit flag, both of which come after it.
 */
package de.garvovio.format.camt054;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05400104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05400104.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05400104.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05400104.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05400104.BatchInformation2;
import de.garvovio.format.iso20022.camt05400104.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05400104.EntryDetails3;
import de.garvovio.format.iso20022.camt05400104.EntryTransaction4;
import de.garvovio.format.iso20022.camt05400104.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05400104.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05400104.Max105Text;
import de.garvovio.format.iso20022.camt05400104.Max140Text;
import de.garvovio.format.iso20022.camt05400104.Max35Text;
import de.garvovio.format.iso20022.camt05400104.PartyIdentification43;
import de.garvovio.format.iso20022.camt05400104.ReportEntry4;
import de.garvovio.format.iso20022.camt05400104.StructuredRemittanceInformation9;
import de.garvovio.format.iso20022.camt05400104.TransactionAgents3;
import de.garvovio.format.iso20022.camt05400104.TransactionParties3;
import de.garvovio.format.iso20022.camt05400104.TransactionReferences3;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Charge totals and the two charge-record lists are fixed at construction; the reference, date,
 * purpose and currency-exchange getters query ntry, details and transaction on each call.
 */
public class Camt05400104Booking extends BaseBooking {
	private final ReportEntry4 ntry;
	private final EntryDetails3 details;
	private final EntryTransaction4 transaction;
	private final BigDecimal totalChargesAmount;
	private final String totalChargesCurrencyCode;
	private final BigDecimal calculatedTotalChargesAmount;
	private final String uniqueCurrencyCode;
	/**
	 * Never null; at most one of this list and chargesRecordsOnNtryLevel holds records, because
	 * charges are taken from only one level.
	 */
	private final List<ChargeRecord> chargesRecordsOnTxLevel;
	private final List<ChargeRecord> chargesRecordsOnNtryLevel;

	/**
	 * Getters that read ntry without a check, such as getBookingDate or getBankReference, require
	 * ntry to be non-null; details and transaction may be null.
	 */
	public Camt05400104Booking(ReportEntry4 ntry, EntryDetails3 details, EntryTransaction4 transaction) {
		this.ntry = ntry;
		this.details = details;
		this.transaction = transaction;
		
		if(ntry!=null) {
			// Must stay inside the ntry check, because internalGetAmount reads ntry's credit/debit
			// indicator even when the amount itself comes from the transaction.
			this.amount = internalGetAmount();
			this.setHasNegativeAmount(ntry.getCdtDbtInd().getValue());
			this.currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());
			
			// RvslInd is optional and counts as false when absent; a false value can still be
			// turned into true by the GVC check further down.
			if(ntry.getRvslInd()!=null) {
				this.isReversal = ntry.getRvslInd().booleanValue();
			}
			else {
				this.isReversal = false;
			}
			
			this.status = ntry.getSts().getValue();
			
			if(ntry.getNtryRef()!=null) {
				this.ntryRef = ntry.getNtryRef().getValue();
			}
		}

		if(details!=null) {
			BatchInformation2 batch = details.getBtch();
			// NbOfTxs is parsed from text, and a non-numeric value is swallowed, leaving nbOfTxs
			// as BaseBooking had it.
			if(batch!=null && batch.getNbOfTxs()!=null) {
				try {
					this.nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
				}
				catch (Exception e) {
					// ignore
				}
			}
		}
		
		Charges charges = null;
		// Transaction-level charges take precedence, and when they exist the entry's charges are
		// ignored completely rather than merged. For example, a transaction with two charge
		// records and an entry with one yields two records on tx level and an empty entry-level
		// list.
		if(transaction!=null && transaction.getChrgs()!=null) {
			charges = new Camt05400104Charges(transaction.getChrgs());
			this.chargesRecordsOnTxLevel = charges.getChargeRecords();
			this.chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
		}
		else if(ntry!=null && ntry.getChrgs()!=null) {
			charges = new Camt05400104Charges(ntry.getChrgs());
			this.chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
			this.chargesRecordsOnNtryLevel = charges.getChargeRecords();
		}
		else {
			this.chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
			this.chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
		}
		
		// The four totals mirror whichever Charges object was chosen above; all four stay null
		// when neither level carries charges.
		if(charges!=null) {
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

		// The transaction's bank transaction code wins. The entry's code is used only when there
		// is no transaction or the transaction has none; extractBTC tolerates a null code from the
		// entry.
		BankTransactionCodeStructure4 btc = null;
		if(transaction!=null) {
			btc = transaction.getBkTxCd();
			if(btc!=null) {
				extractBTC(btc);
			}
		}
		if(btc==null && ntry!=null) {
			extractBTC(ntry.getBkTxCd());
		}
		
		// An explicit RvslInd of true is kept; otherwise the GVC decides, which is why this step
		// has to come after extractBTC has derived it.
		if(!this.isReversal) {
			this.isReversal = CMUtil.isReversal(getGvc());
		}
		
		if(transaction!=null) {
			TransactionParties3 parties = transaction.getRltdPties();
			if(parties!=null) {
				PartyIdentification43 creditor = parties.getCdtr();
				PartyIdentification43 debtor = parties.getDbtr();
				
				// Roles swap with the direction: when the counterparty is the creditor, the local
				// side is the debtor. Name, account, creditor id and ultimate party all follow the
				// same swap, so changing one branch means mirroring it in the other.
				if(this.isCounterPartyCreditor()) {
					this.counterParty = Camt05400104Util.getPartyName(creditor);
					this.counterPartyAccount = Camt05400104Util.getAccount(parties.getCdtrAcct());
					this.counterPartyCreditorId = Camt05400104Util.getCreditorId(creditor);
					this.ultimateCounterParty = Camt05400104Util.getPartyName(parties.getUltmtCdtr());
					this.localParty = Camt05400104Util.getPartyName(debtor);
					this.localPartyAccount = Camt05400104Util.getAccount(parties.getDbtrAcct());
					this.localPartyCreditorId = Camt05400104Util.getCreditorId(debtor);
					this.ultimateLocalParty = Camt05400104Util.getPartyName(parties.getUltmtDbtr());
				}
				else {
					this.counterParty = Camt05400104Util.getPartyName(debtor);
					this.counterPartyAccount = Camt05400104Util.getAccount(parties.getDbtrAcct());
					this.counterPartyCreditorId = Camt05400104Util.getCreditorId(debtor);
					this.ultimateCounterParty = Camt05400104Util.getPartyName(parties.getUltmtDbtr());
					this.localParty = Camt05400104Util.getPartyName(creditor);
					this.localPartyAccount = Camt05400104Util.getAccount(parties.getCdtrAcct());
					this.localPartyCreditorId = Camt05400104Util.getCreditorId(creditor);
					this.ultimateLocalParty = Camt05400104Util.getPartyName(parties.getUltmtCdtr());
				}
			}
			
			TransactionAgents3 agents = transaction.getRltdAgts();
			if(agents!=null) {
				// Bank codes swap the same way as the parties above: the counterparty's BIC comes
				// from the agent on its own side.
				if(this.isCounterPartyCreditor()) {
					this.counterPartyBankCode = Camt05400104Util.getBic(agents.getCdtrAgt());
					this.localPartyBankCode = Camt05400104Util.getBic(agents.getDbtrAgt());
				}
				else {
					this.counterPartyBankCode = Camt05400104Util.getBic(agents.getDbtrAgt());
					this.localPartyBankCode = Camt05400104Util.getBic(agents.getCdtrAgt());
				}
			}
			
			TransactionReferences3 references = transaction.getRefs();
			if(references!=null && references.getMndtId()!=null) {
				this.mandateId = transaction.getRefs().getMndtId().getValue();
			}
		}
		
		// Runs last, after amount, bank transaction code, parties and mandate id have all been
		// filled in.
		determineDirectDebitFlag();
	}

	/**
	 * ISO domain codes fill domain, family and sub-family, and a proprietary code goes through
	 * evaluateTransactionCode. The GVC is derived afterwards whenever btc is present, even if only
	 * one of the two parts exists. A present Domn is assumed to carry Fmly.
	 */
	private void extractBTC(BankTransactionCodeStructure4 btc) {
		if(btc!=null) {
			BankTransactionCodeStructure5 domain = btc.getDomn();
			if(domain!=null) {
				this.domainCode = domain.getCd().getValue();
				this.familyCode = domain.getFmly().getCd().getValue();
				this.subFamilyCode = domain.getFmly().getSubFmlyCd().getValue();
			}
			if(btc.getPrtry()!=null) {
				evaluateTransactionCode(btc.getPrtry().getCd().getValue());
			}
			determineGvcFromISOBtc();
		}
	}

	/**
	 * The transaction amount (TxAmt) is preferred over the entry total. In both cases the sign
	 * comes from the entry's CdtDbtInd, because the transaction's own indicator is not read.
	 */
	private BigDecimal internalGetAmount() {
		if(transaction!=null) {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if(amtDtls!=null && amtDtls.getTxAmt()!=null) {
				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getTxAmt().getAmt();
				return Camt05400104Util.getAmount(amt, ntry.getCdtDbtInd());
			}
		}
		return Camt05400104Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
	}

	@Override
	public Date getBookingDate() {
		return Camt05400104Util.getDateFromChoice(ntry.getBookgDt());
	}

	@Override
	public Date getValueDate() {
		return Camt05400104Util.getDateFromChoice(ntry.getValDt());
	}

	/**
	 * Checks the entry's additional-info message id, then InstrId, then ClrSysRef, and treats the
	 * literal "NOTPROVIDED" as absent. For example, InstrId "NOTPROVIDED" and ClrSysRef "R1" yield
	 * "R1".
	 */
	@Override
	public String getDtiReference() {
		if(ntry.getAddtlInfInd()!=null && ntry.getAddtlInfInd().getMsgId()!=null) {
			return ntry.getAddtlInfInd().getMsgId().getValue();
		}
		if(transaction!=null && transaction.getRefs()!=null) {
			String intrId = Camt05400104Util.getValue(transaction.getRefs().getInstrId());
			if(intrId!=null && !"NOTPROVIDED".equals(intrId)) return intrId;
			String clrSysRef = Camt05400104Util.getValue(transaction.getRefs().getClrSysRef());
			if(clrSysRef!=null && !"NOTPROVIDED".equals(clrSysRef)) return clrSysRef;
		}
		return null;
	}

	/**
	 * Looks first at the entry's additional-info message id, then the batch message id, then the
	 * transaction's reference message id, and returns null when none is set.
	 */
	@Override
	public String getMsgId() {
		if(ntry.getAddtlInfInd()!=null && ntry.getAddtlInfInd().getMsgId()!=null) {
			return ntry.getAddtlInfInd().getMsgId().getValue();
		}
		if(details!=null && details.getBtch()!=null && details.getBtch().getMsgId()!=null) {
			return details.getBtch().getMsgId().getValue();
		}
		if(transaction!=null && transaction.getRefs()!=null && transaction.getRefs().getMsgId()!=null) {
			return transaction.getRefs().getMsgId().getValue();
		}
		return null;
	}

	@Override
	public String getPmtInfId() {
		if(details!=null && details.getBtch()!=null && details.getBtch().getPmtInfId()!=null) {
			return details.getBtch().getPmtInfId().getValue();
		}
		if(transaction!=null && transaction.getRefs()!=null && transaction.getRefs().getPmtInfId()!=null) {
			return transaction.getRefs().getPmtInfId().getValue();
		}
		return null;
	}

	@Override
	public String getEndToEndId() {
		if(transaction!=null && transaction.getRefs()!=null && transaction.getRefs().getEndToEndId()!=null) {
			return transaction.getRefs().getEndToEndId().getValue();
		}
		return null;
	}

	@Override
	public String getTransactionId() {
		if(transaction!=null && transaction.getRefs()!=null && transaction.getRefs().getTxId()!=null) {
			return transaction.getRefs().getTxId().getValue();
		}
		return null;
	}

	@Override
	public String getInstructionId() {
		if(transaction!=null && transaction.getRefs()!=null && transaction.getRefs().getInstrId()!=null) {
			return transaction.getRefs().getInstrId().getValue();
		}
		return null;
	}

	@Override
	public String getBankReference() {
		if(ntry.getAcctSvcrRef()!=null) {
			return ntry.getAcctSvcrRef().getValue();
		}
		return null;
	}

	/**
	 * Transaction text replaces, rather than joins, the entry text. Return-info lines are
	 * appended, each preceded by a newline once the buffer is non-empty: "A" plus ["B","C"] gives
	 * "A\nB\nC". An empty return list with no first text gives "" rather than null.
	 */
	@Override
	public String getAdditionalInformation() {
		String firstText = null;
		if(transaction!=null && transaction.getAddtlTxInf()!=null) {
			firstText = transaction.getAddtlTxInf().getValue();
		}
		else if(ntry.getAddtlNtryInf()!=null) {
			firstText = ntry.getAddtlNtryInf().getValue();
		}
		
		if(transaction!=null && transaction.getRtrInf()!=null && transaction.getRtrInf().getAddtlInfs()!=null) {
			List<Max105Text> list = transaction.getRtrInf().getAddtlInfs();
			if(list!=null) {
				StringBuilder b = firstText==null ? new StringBuilder() : new StringBuilder(firstText);
				for(Max105Text t: list) {
					if(b.length()>0) b.append('\n');
					b.append(t.getValue());
				}
				return b.toString();
			}
		}
		
		return firstText;
	}

	/**
	 * The instructed amount, signed by the entry indicator; null when the transaction carries no
	 * InstdAmt.
	 */
	@Override
	public BigDecimal getOriginalAmount() {
		if(transaction!=null) {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if(amtDtls!=null && amtDtls.getInstdAmt()!=null) {
				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
				return Camt05400104Util.getAmount(amt, ntry.getCdtDbtInd());
			}
		}
		return null;
	}

	@Override
	public Currency getOriginalCurrency() {
		if(transaction!=null) {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if(amtDtls!=null && amtDtls.getInstdAmt()!=null) {
				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
				return Currency.getInstance(amt.getCcy().getValue());
			}
		}
		return null;
	}

	/**
	 * The counter-value amount, signed like the booking amount.
	 */
	@Override
	public BigDecimal getConvertedAmount() {
		if(transaction!=null) {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if(amtDtls!=null && amtDtls.getCntrValAmt()!=null) {
				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
				return Camt05400104Util.getAmount(amt, ntry.getCdtDbtInd());
			}
		}
		return null;
	}

	@Override
	public Currency getConvertedCurrency() {
		if(transaction!=null) {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if(amtDtls!=null && amtDtls.getCntrValAmt()!=null) {
				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
				return Currency.getInstance(amt.getCcy().getValue());
			}
		}
		return null;
	}

	/**
	 * The rate is read only from the counter-value amount's exchange details, not from the
	 * instructed or transaction amount.
	 */
	@Override
	public BigDecimal getExchangeRate() {
		if(transaction!=null) {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if(amtDtls!=null && amtDtls.getCntrValAmt()!=null && amtDtls.getCntrValAmt().getCcyXchg()!=null) {
				CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();
				if(exchange.getXchgRate()!=null) {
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

	/**
	 * When there is exactly one structured block and it has a creditor reference, that reference
	 * alone is returned, dropping any unstructured lines. Otherwise unstructured lines come first,
	 * and each structured block is then printed through StrdPurposeContentHandler into one string.
	 * Null means no remittance information or an empty result.
	 */
	@Override
	public String[] getPurpose() {
		if(transaction!=null && transaction.getRmtInf()!=null) {
			ArrayList<String> purposeList = new ArrayList<String>();
			if(transaction.getRmtInf().getUstrds()!=null) {
				List<Max140Text> texts = transaction.getRmtInf().getUstrds();
				for(Max140Text text: texts) {
					purposeList.add(Camt05400104Util.getValue(text));
				}
			}
			
			List<StructuredRemittanceInformation9> strds = transaction.getRmtInf().getStrds(); 
			if(strds!=null) {
				if(strds.size()==1) {
					StructuredRemittanceInformation9 strd = strds.get(0);
					if(strd.getCdtrRefInf()!=null && strd.getCdtrRefInf().getRef()!=null) {
						return new String[] {strd.getCdtrRefInf().getRef().getValue()};
					}
					
				}
				for(StructuredRemittanceInformation9 s: strds) {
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
	 * An ISO purpose code is preferred over a proprietary one; getChoice1 is assumed to be
	 * non-null once Purp exists.
	 */
	@Override
	public String getPurposeCode() {
		if(transaction!=null && transaction.getPurp()!=null) {
			ExternalPurpose1Code purposeCode = transaction.getPurp().getChoice1().getCd();
			if(purposeCode!=null) {
				return purposeCode.getValue();
			}
			Max35Text prtry = transaction.getPurp().getChoice1().getPrtry();
			if(prtry!=null) {
				return prtry.getValue();
			}
		}
		
		return null;
	}

	/**
	 * Returns only the ISO return-reason code; a proprietary reason yields null.
	 */
	@Override
	public String getRejectionCode() {
		if(transaction!=null && transaction.getRtrInf()!=null && transaction.getRtrInf().getRsn()!=null) {
			ExternalReturnReason1Code code = transaction.getRtrInf().getRsn().getChoice1().getCd();
			if(code!=null) {
				return code.getValue();
			}
		}
		
		return null;
	}
}
