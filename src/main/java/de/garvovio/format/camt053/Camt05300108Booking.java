/*
 * Turns one camt.053 entry, its entry-details block and one of its transactions into the
 * BaseBooking view. The constructor does the eager work: amount, currency, status, reversal flag,
 * batch count, charges, bank transaction code and the creditor/debtor role split, all stored in
 * inherited or final fields. The getters for dates, references, remittance text and currency
 * details read the wrapped objects on each call. Charges come from the transaction when it carries
 * any and from the entry otherwise, never from both at once.
 */
package de.garvovio.format.camt053;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05300108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05300108.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05300108.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05300108.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05300108.BatchInformation2;
import de.garvovio.format.iso20022.camt05300108.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05300108.EntryDetails9;
import de.garvovio.format.iso20022.camt05300108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05300108.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05300108.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05300108.Max105Text;
import de.garvovio.format.iso20022.camt05300108.Max140Text;
import de.garvovio.format.iso20022.camt05300108.Max35Text;
import de.garvovio.format.iso20022.camt05300108.Party40Choice;
import de.garvovio.format.iso20022.camt05300108.ReportEntry10;
import de.garvovio.format.iso20022.camt05300108.StructuredRemittanceInformation16;
import de.garvovio.format.iso20022.camt05300108.TransactionAgents5;
import de.garvovio.format.iso20022.camt05300108.TransactionParties6;
import de.garvovio.format.iso20022.camt05300108.TransactionReferences6;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Camt05300108Booking extends BaseBooking implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The constructor accepts null for each of these three, but getBookingDate, getValueDate,
	 * getBankReference, getAdditionalInformation and the amount getters read ntry without a null
	 * check, so those getters need a non-null entry.
	 */
	private final ReportEntry10 ntry;
	private final EntryDetails9 details;
	private final EntryTransaction10 transaction;

	/**
	 * These charge totals are taken once from the Charges object; all four stay null when neither
	 * the transaction nor the entry has charges.
	 */
	private final BigDecimal totalChargesAmount;
	private final String totalChargesCurrencyCode;
	private final BigDecimal calculatedTotalChargesAmount;
	private final String uniqueCurrencyCode;
	/**
	 * Both lists are assigned in every constructor branch: at most one comes from the Charges
	 * object, and the other is a fresh empty list.
	 */
	private final List<ChargeRecord> chargesRecordsOnTxLevel;
	private final List<ChargeRecord> chargesRecordsOnNtryLevel;

	public Camt05300108Booking(final ReportEntry10 ntry, final EntryDetails9 details, final EntryTransaction10 transaction) {
		this.ntry = ntry;
		this.details = details;
		this.transaction = transaction;
		if (ntry != null) {
			// With exactly one details block holding exactly one transaction, the entry amount is
			// the booking amount; with, say, a batch of three transactions, the amount is derived
			// from this transaction through the two-argument util overload instead.
			if (ntry.getNtryDtlss().size() == 1 && ntry.getNtryDtlss().get(0).getTxDtlss().size() == 1) {
				this.amount = Camt05300108Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
			} else {
				this.amount = Camt05300108Util.getAmount(transaction, ntry);
			}
			// The sign flag always follows the entry's credit/debit indicator, whichever amount
			// branch ran above.
			this.setHasNegativeAmount(ntry.getCdtDbtInd().getValue());
			this.currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());
			// An absent reversal indicator starts as false here but can still become true from the
			// GVC check further down.
			if (ntry.getRvslInd() != null) {
				this.isReversal = ntry.getRvslInd().booleanValue();
			} else {
				this.isReversal = false;
			}
			// Status stays unset when the status choice carries no code value.
			if (ntry.getSts().getChoice1().getCd() != null) {
				this.status = ntry.getSts().getChoice1().getCd().getValue();
			}
			if (ntry.getNtryRef() != null) {
				this.ntryRef = ntry.getNtryRef().getValue();
			}
		}
		if (details != null) {
			final BatchInformation2 batch = details.getBtch();
			if (batch != null) {
				if (batch.getNbOfTxs() != null) {
					try {
						// If parsing fails, nbOfTxs keeps its inherited default.
						this.nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
					} catch (Exception ex) {
						// a non-numeric transaction count is ignored
					}
				}
			}
		}
		Charges charges = null;
		// Transaction-level charges take precedence; entry-level charges are used only when this
		// transaction is null or has none.
		if (transaction != null && transaction.getChrgs() != null) {
			charges = new Camt05300108Charges(transaction.getChrgs());
			this.chargesRecordsOnTxLevel = charges.getChargeRecords();
			this.chargesRecordsOnNtryLevel = new ArrayList<>();
		} else if (ntry != null && ntry.getChrgs() != null) {
			charges = new Camt05300108Charges(ntry.getChrgs());
			this.chargesRecordsOnTxLevel = new ArrayList<>();
			this.chargesRecordsOnNtryLevel = charges.getChargeRecords();
		} else {
			this.chargesRecordsOnTxLevel = new ArrayList<>();
			this.chargesRecordsOnNtryLevel = new ArrayList<>();
		}
		if (charges != null) {
			this.totalChargesAmount = charges.getTotalAmount();
			this.totalChargesCurrencyCode = charges.getCurrencyCode();
			this.calculatedTotalChargesAmount = charges.getCalculatedTotalAmount();
			this.uniqueCurrencyCode = charges.getUniqueCurrencyCode();
		} else {
			this.totalChargesAmount = null;
			this.totalChargesCurrencyCode = null;
			this.calculatedTotalChargesAmount = null;
			this.uniqueCurrencyCode = null;
		}
		// btc stays null when the transaction is missing or has no code, and only then is the
		// entry's code used; extractBTC ignores a null entry code.
		BankTransactionCodeStructure4 btc = null;
		if (transaction != null) {
			btc = transaction.getBkTxCd();
			if (btc != null) {
				this.extractBTC(btc);
			}
		}
		if (btc == null && ntry != null) {
			this.extractBTC(ntry.getBkTxCd());
		}
		// Runs after code extraction so that getGvc sees whatever extractBTC stored; an explicit
		// reversal indicator of true is never overridden.
		if (this.isReversal == false) {
			this.isReversal = CMUtil.isReversal(this.getGvc());
		}
		if (transaction != null) {
			final TransactionParties6 parties = transaction.getRltdPties();
			if (parties != null) {
				final Party40Choice creditor = parties.getCdtr();
				final Party40Choice debtor = parties.getDbtr();
				// When the counterparty is the creditor, the creditor fields fill the counterparty
				// and the debtor fields fill the local party; the else branch mirrors this. A
				// creditor id is read only when the party object exists.
				if (this.isCounterPartyCreditor()) {
					this.counterParty = Camt05300108Util.getPartyName(creditor);
					this.counterPartyAccount = Camt05300108Util.getAccount(parties.getCdtrAcct());
					if (creditor != null) {
						this.counterPartyCreditorId = Camt05300108Util.getCreditorId(creditor.getChoice1().getPty());
					}
					this.ultimateCounterParty = Camt05300108Util.getPartyName(parties.getUltmtCdtr());
					this.localParty = Camt05300108Util.getPartyName(debtor);
					this.localPartyAccount = Camt05300108Util.getAccount(parties.getDbtrAcct());
					if (debtor != null) {
						this.localPartyCreditorId = Camt05300108Util.getCreditorId(debtor.getChoice1().getPty());
					}
					this.ultimateLocalParty = Camt05300108Util.getPartyName(parties.getUltmtDbtr());
				} else {
					this.counterParty = Camt05300108Util.getPartyName(debtor);
					this.counterPartyAccount = Camt05300108Util.getAccount(parties.getDbtrAcct());
					if (debtor != null) {
						this.counterPartyCreditorId = Camt05300108Util.getCreditorId(debtor.getChoice1().getPty());
					}
					this.ultimateCounterParty = Camt05300108Util.getPartyName(parties.getUltmtDbtr());
					this.localParty = Camt05300108Util.getPartyName(creditor);
					this.localPartyAccount = Camt05300108Util.getAccount(parties.getCdtrAcct());
					if (creditor != null) {
						this.localPartyCreditorId = Camt05300108Util.getCreditorId(creditor.getChoice1().getPty());
					}
					this.ultimateLocalParty = Camt05300108Util.getPartyName(parties.getUltmtCdtr());
				}
			}
			final TransactionAgents5 agents = transaction.getRltdAgts();
			if (agents != null) {
				// Agent BICs follow the same creditor/debtor role split as the parties above.
				if (this.isCounterPartyCreditor()) {
					this.counterPartyBankCode = Camt05300108Util.getBic(agents.getCdtrAgt());
					this.localPartyBankCode = Camt05300108Util.getBic(agents.getDbtrAgt());
				} else {
					this.counterPartyBankCode = Camt05300108Util.getBic(agents.getDbtrAgt());
					this.localPartyBankCode = Camt05300108Util.getBic(agents.getCdtrAgt());
				}
			}
			final TransactionReferences6 references = transaction.getRefs();
			if (references != null) {
				if (references.getMndtId() != null) {
					this.mandateId = transaction.getRefs().getMndtId().getValue();
				}
			}
		}
		// Called last, after the codes, reversal flag and parties have been set.
		this.determineDirectDebitFlag();
	}

	/**
	 * Stores the ISO domain, family and sub-family codes, passes any proprietary code to
	 * evaluateTransactionCode, then derives the GVC from the ISO codes. A present domain is
	 * assumed to carry a family.
	 */
	private void extractBTC(final BankTransactionCodeStructure4 btc) {
		if (btc != null) {
			final BankTransactionCodeStructure5 domain = btc.getDomn();

			if (domain != null) {
				this.domainCode = domain.getCd().getValue();
				this.familyCode = domain.getFmly().getCd().getValue();
				this.subFamilyCode = domain.getFmly().getSubFmlyCd().getValue();
			}

			if (btc.getPrtry() != null) {
				this.evaluateTransactionCode(btc.getPrtry().getCd().getValue());
			}
			this.determineGvcFromISOBtc();
		}
	}

	@Override
	public Date getBookingDate() {
		return Camt05300108Util.getDateFromChoice(ntry.getBookgDt());
	}

	@Override
	public Date getValueDate() {
		return Camt05300108Util.getDateFromChoice(ntry.getValDt());
	}

	/**
	 * Lookup order is the entry's additional-info message id, then the instruction id, then the
	 * clearing system reference; the literal "NOTPROVIDED" is skipped. For example, InstrId
	 * "NOTPROVIDED" and ClrSysRef "X1" return "X1".
	 */
	@Override
	public String getDtiReference() {
		if (ntry.getAddtlInfInd() != null && ntry.getAddtlInfInd().getMsgId() != null) {
			return ntry.getAddtlInfInd().getMsgId().getValue();
		}
		if (transaction != null && transaction.getRefs() != null) {
			String s = Camt05300108Util.getValue(transaction.getRefs().getInstrId());
			if (s != null && !"NOTPROVIDED".equals(s)) {
				return s;
			}
			s = Camt05300108Util.getValue(transaction.getRefs().getClrSysRef());
			if (s != null && !"NOTPROVIDED".equals(s)) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Lookup order is entry message id, then batch message id, then the transaction reference
	 * message id.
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

	@Override
	public String getPmtInfId() {
		// The batch-level payment information id wins over the transaction-level one.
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
		// Transaction text wins over entry text. Return-info lines are appended with newline
		// separators, so "A" plus ["B","C"] gives "A\nB\nC". With no first text the result is
		// "B\nC" without a leading newline. An empty return-info list with no first text gives ""
		// rather than null.
		String firstText = null;
		if (transaction != null && transaction.getAddtlTxInf() != null) {
			firstText = transaction.getAddtlTxInf().getValue();
		} else if (ntry.getAddtlNtryInf() != null) {
			firstText = ntry.getAddtlNtryInf().getValue();
		}
		if (transaction != null && transaction.getRtrInf() != null && transaction.getRtrInf().getAddtlInfs() != null) {
			final List<Max105Text> list = transaction.getRtrInf().getAddtlInfs();
			if (list != null) {
				final StringBuilder b = firstText == null ? new StringBuilder() : new StringBuilder(firstText);
				for (final Max105Text t : list) {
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
			if (amtDtls != null) {
				if (amtDtls.getInstdAmt() != null) {
					final ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
					// The instructed amount is signed by the entry's credit/debit indicator, not
					// by one on the transaction.
					return Camt05300108Util.getAmount(amt, ntry.getCdtDbtInd());
				}
			}
		}
		return null;
	}

	@Override
	public Currency getOriginalCurrency() {
		if (transaction != null) {
			final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls != null) {
				if (amtDtls.getInstdAmt() != null) {
					final ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
					return Currency.getInstance(amt.getCcy().getValue());
				}
			}
		}
		return null;
	}

	@Override
	public BigDecimal getConvertedAmount() {
		if (transaction != null) {
			final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls != null) {
				if (amtDtls.getCntrValAmt() != null) {
					final ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
					// The counter-value amount is signed the same way as getOriginalAmount, by the
					// entry's indicator.
					return Camt05300108Util.getAmount(amt, ntry.getCdtDbtInd());
				}
			}
		}
		return null;
	}

	@Override
	public Currency getConvertedCurrency() {
		if (transaction != null) {
			final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls != null) {
				if (amtDtls.getCntrValAmt() != null) {
					final ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
					return Currency.getInstance(amt.getCcy().getValue());
				}
			}
		}
		return null;
	}

	@Override
	public BigDecimal getExchangeRate() {
		if (transaction != null) {
			final AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls != null) {
				if (amtDtls.getCntrValAmt() != null) {
					// Only the counter-value exchange block is consulted for the rate.
					if (amtDtls.getCntrValAmt().getCcyXchg() != null) {
						final CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();
						if (exchange.getXchgRate() != null) {
							return exchange.getXchgRate().getValue();
						}
					}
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
		// The calculated total's currency is the unique currency code reported by the Charges
		// object.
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
		// Unstructured lines are collected first. A single structured block with a creditor
		// reference returns only that reference and drops the collected lines; otherwise each
		// structured block is rendered compactly and appended. Returns null rather than an empty
		// array when nothing was found.
		if (transaction != null && transaction.getRmtInf() != null) {
			final ArrayList<String> purposeList = new ArrayList<String>();
			if (transaction.getRmtInf().getUstrds() != null) {
				List<Max140Text> texts = transaction.getRmtInf().getUstrds();
				for (Max140Text text : texts) {
					purposeList.add(Camt05300108Util.getValue(text));
				}
			}
			final List<StructuredRemittanceInformation16> strds = transaction.getRmtInf().getStrds();
			if (strds != null) {
				if (strds.size() == 1) {
					final StructuredRemittanceInformation16 strd = strds.get(0);
					if (strd.getCdtrRefInf() != null && strd.getCdtrRefInf().getRef() != null) {
						return (new String[] { strd.getCdtrRefInf().getRef().getValue() });
					}
				}
				for (final StructuredRemittanceInformation16 s : strds) {
					// Each structured block gets its own handler, so the text of each block
					// becomes a separate array element.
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
		if (transaction != null) {
			if (transaction.getPurp() != null) {
				// An ISO purpose code takes precedence over a proprietary one.
				final ExternalPurpose1Code purposeCode = transaction.getPurp().getChoice1().getCd();
				if (purposeCode != null) {
					return purposeCode.getValue();
				}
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
			// Only the ISO reason code is returned; a reason given only as proprietary yields
			// null.
			final ExternalReturnReason1Code code = transaction.getRtrInf().getRsn().getChoice1().getCd();
			if (code != null) {
				return code.getValue();
			}
		}
		return null;
	}
}
