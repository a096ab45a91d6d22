/*
 * Adapts one camt.052 report entry, with its optional entry details and one optional transaction,
 * to the BaseBooking fields. The constructor does most of the work up front. It sets amount,
 * currency, reversal flag, status, charges, bank transaction codes, parties, agents and mandate
 * id. The getters then read references, texts and foreign exchange values straight from the
 * wrapped objects on each call. For the amount, the charges and the bank transaction code, the
 * transaction level is used first and the entry level only as a fallback. The constructor's order
 * matters: codes are extracted before the reversal check by GVC, and determineDirectDebitFlag runs
 * last.
 */
package de.garvovio.format.camt052;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt.StrdPurposeContentHandler;
import de.garvovio.format.camt05x.BaseBooking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05200104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05200104.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05200104.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.camt05200104.BankTransactionCodeStructure5;
import de.garvovio.format.iso20022.camt05200104.BatchInformation2;
import de.garvovio.format.iso20022.camt05200104.CurrencyExchange5;
import de.garvovio.format.iso20022.camt05200104.EntryDetails3;
import de.garvovio.format.iso20022.camt05200104.EntryTransaction4;
import de.garvovio.format.iso20022.camt05200104.ExternalPurpose1Code;
import de.garvovio.format.iso20022.camt05200104.ExternalReturnReason1Code;
import de.garvovio.format.iso20022.camt05200104.Max105Text;
import de.garvovio.format.iso20022.camt05200104.Max140Text;
import de.garvovio.format.iso20022.camt05200104.Max35Text;
import de.garvovio.format.iso20022.camt05200104.PartyIdentification43;
import de.garvovio.format.iso20022.camt05200104.ReportEntry4;
import de.garvovio.format.iso20022.camt05200104.StructuredRemittanceInformation9;
import de.garvovio.format.iso20022.camt05200104.TransactionAgents3;
import de.garvovio.format.iso20022.camt05200104.TransactionParties3;
import de.garvovio.format.iso20022.camt05200104.TransactionReferences3;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adaptertype on ReportEntry4, EntryDetails3 and EntryTransaction4
 * for Booking
 * 
 */
public class Camt05200104Booking extends BaseBooking {
	/**
	 * The wrapped entry. Getters such as getBookingDate, getBankReference and getDtiReference
	 * dereference it without a check, so they require a non-null entry.
	 */
	private final ReportEntry4 ntry;
	/**
	 * Entry details carrying batch data. May be null; it is read for nbOfTxs, getMsgId and
	 * getPmtInfId.
	 */
	private final EntryDetails3 details;
	/**
	 * The single transaction inside the entry. May be null, and then transaction-level getters
	 * return null or fall back to entry values.
	 */
	private final EntryTransaction4 transaction;
	/**
	 * The charge totals below are copied from Camt05200104Charges in the constructor, and all four
	 * are null when neither level carries charges.
	 */
	private final BigDecimal totalChargesAmount;
	private final String totalChargesCurrencyCode;
    private final BigDecimal calculatedTotalChargesAmount;
    private final String uniqueCurrencyCode;	
	/**
	 * After construction neither list is null. At most one of them holds records, and both are
	 * empty when no charges exist.
	 */
	private final List<ChargeRecord> chargesRecordsOnTxLevel;
	private final List<ChargeRecord> chargesRecordsOnNtryLevel;

	public Camt05200104Booking(ReportEntry4 ntry, EntryDetails3 details, EntryTransaction4 transaction) {
		this.ntry = ntry;
		this.details = details;
		this.transaction = transaction;
		
		// Entry-level fields are set only for a non-null entry. internalGetAmount reads ntry
		// without a check, so its call must stay inside this guard.
		if (ntry != null) {
			amount = internalGetAmount();
			setHasNegativeAmount(ntry.getCdtDbtInd().getValue());
			currency = Currency.getInstance(ntry.getAmt().getCcy().getValue());
			// An absent RvslInd means false here, but the GVC check further down can still turn
			// the flag on.
			if (ntry.getRvslInd() != null) {
				isReversal = ntry.getRvslInd().booleanValue();
			} else {
				isReversal = false;
			}
			status = ntry.getSts().getValue();
			if (ntry.getNtryRef() != null) {
				ntryRef = ntry.getNtryRef().getValue();
			}
		}
		if (details != null) {
			BatchInformation2 batch = details.getBtch();
			// NbOfTxs is text. For example, "12" sets nbOfTxs to 12, while unparsable text leaves
			// nbOfTxs at its previous value because the exception is discarded.
			if (batch != null && batch.getNbOfTxs() != null) {
				try {
					nbOfTxs = Integer.valueOf(batch.getNbOfTxs().getValue());
				}catch(Exception e) {}
			}
		}
		
		
		// Stays null when neither level has Chrgs, which leads to the all-null branch of the
		// totals.
		Charges charges = null;
		// Charges may be used on EntryTransaction4#Chrgs or ReportEntry4#Chrgs
	    // We prefer the transaction level
	    if (transaction!=null && 
	        transaction.getChrgs()!=null) {
	      // Create charges helper instance
	      charges = new Camt05200104Charges(transaction.getChrgs());
	      // Assign charges
	      chargesRecordsOnTxLevel = charges.getChargeRecords();
	      // Create empty list
	      chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
	    } else if (ntry!=null && 
	               ntry.getChrgs()!=null) {
	      // Create charges helper instance
	      charges = new Camt05200104Charges(ntry.getChrgs());
	      // Create empty list
	      chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
	      // Assign charges
	      chargesRecordsOnNtryLevel = charges.getChargeRecords();
	    } else {
	      // Both lists are empty rather than null, so callers can iterate them without a null
	      // check.
	      chargesRecordsOnTxLevel = new ArrayList<ChargeRecord>();
	      chargesRecordsOnNtryLevel = new ArrayList<ChargeRecord>();
	    }  
	    
	    // Assign calculated charges attributes
	    if (charges!=null) {
	    	// Keeps the reported total and the total calculated from the records side by side,
	    	// each with its own currency code as Camt05200104Charges determines it.
	    	totalChargesAmount = charges.getTotalAmount();
	    	totalChargesCurrencyCode = charges.getCurrencyCode();
	    	calculatedTotalChargesAmount = charges.getCalculatedTotalAmount();
	    	uniqueCurrencyCode = charges.getUniqueCurrencyCode();
	    }
	    else {
	    	totalChargesAmount=null;
	    	totalChargesCurrencyCode=null;
	    	calculatedTotalChargesAmount=null;
	    	uniqueCurrencyCode=null;
	    }  
	    
	    // btc records whether the transaction supplied a code. The entry-level code is used only
	    // when there is no transaction or it has no BkTxCd.
	    BankTransactionCodeStructure4 btc = null;
		if (transaction != null) {
			btc = transaction.getBkTxCd();
			if (btc != null) {
				extractBTC(btc);
			}
		}
		if (btc == null && ntry != null) {
			// ntry.getBkTxCd() may be null; extractBTC does nothing in that case.
			extractBTC(ntry.getBkTxCd());	
		}
		
		// Runs after extractBTC, which calls determineGvcFromISOBtc. An explicit RvslInd of true
		// is never reset, while false or absent can become true from the GVC.
		if (!isReversal) {
			isReversal = CMUtil.isReversal(getGvc());
		}
		
		if (transaction != null) {
			TransactionParties3 parties = transaction.getRltdPties();
			if (parties != null) {
				PartyIdentification43 creditor = parties.getCdtr();
				PartyIdentification43 debtor = parties.getDbtr();
				// isCounterPartyCreditor picks the side. The two branches mirror each other,
				// swapping creditor and debtor for the name, account, creditor id and ultimate
				// party.
				if (isCounterPartyCreditor()) {
					counterParty = Camt05200104Util.getPartyName(creditor);
					counterPartyAccount = Camt05200104Util.getAccount(parties.getCdtrAcct());
					counterPartyCreditorId = Camt05200104Util.getCreditorId(creditor);
					ultimateCounterParty = Camt05200104Util.getPartyName(parties.getUltmtCdtr());
					localParty = Camt05200104Util.getPartyName(debtor);
					localPartyAccount = Camt05200104Util.getAccount(parties.getDbtrAcct());
					localPartyCreditorId = Camt05200104Util.getCreditorId(debtor);
					ultimateLocalParty = Camt05200104Util.getPartyName(parties.getUltmtDbtr());
				}else {
					counterParty = Camt05200104Util.getPartyName(debtor);
					counterPartyAccount = Camt05200104Util.getAccount(parties.getDbtrAcct());
					counterPartyCreditorId = Camt05200104Util.getCreditorId(debtor);
					ultimateCounterParty = Camt05200104Util.getPartyName(parties.getUltmtDbtr());
					localParty = Camt05200104Util.getPartyName(creditor);
					localPartyAccount = Camt05200104Util.getAccount(parties.getCdtrAcct());
					localPartyCreditorId = Camt05200104Util.getCreditorId(creditor);
					ultimateLocalParty = Camt05200104Util.getPartyName(parties.getUltmtCdtr());
				}
			}
			TransactionAgents3 agents = transaction.getRltdAgts();
			if (agents != null) {
				if (isCounterPartyCreditor()) {
					// Agent BICs follow the same side choice as the parties above, so counterparty
					// and local bank codes stay paired with their parties.
					counterPartyBankCode = Camt05200104Util.getBic(agents.getCdtrAgt());
					localPartyBankCode = Camt05200104Util.getBic(agents.getDbtrAgt());
				}else {
					counterPartyBankCode = Camt05200104Util.getBic(agents.getDbtrAgt());
					localPartyBankCode = Camt05200104Util.getBic(agents.getCdtrAgt());
				}
			}
			TransactionReferences3 references = transaction.getRefs();
			// Only the mandate id is copied from the references here; the other references are
			// read later by their getters.
			if (references != null && references.getMndtId() != null) {
				mandateId = transaction.getRefs().getMndtId().getValue();
			}
		}
		// Called after codes, parties and mandate id are set, so the flag sees the final values of
		// those fields.
		determineDirectDebitFlag();
		
	}

	/**
	 * Copies the domain, family and sub-family codes and passes the proprietary code to
	 * evaluateTransactionCode, then derives the GVC. Once Domn is present, its Cd, Fmly and
	 * SubFmlyCd are read without further checks.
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
	 * Prefers the transaction's TxAmt over the entry's total Amt. In both cases the sign indicator
	 * comes from the entry. For example, an entry of 300 with a transaction TxAmt of 100 yields
	 * 100, combined with the entry's CdtDbtInd by Camt05200104Util.getAmount.
	 */
	private BigDecimal internalGetAmount() {
		if (transaction != null) {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls != null && amtDtls.getTxAmt() != null) {
				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getTxAmt().getAmt();
				return Camt05200104Util.getAmount(amt, ntry.getCdtDbtInd());
			}
		}
		return Camt05200104Util.getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
	}
	
	@Override
	public Date getBookingDate() {
		return Camt05200104Util.getDateFromChoice(ntry.getBookgDt());
	}

	@Override
	public Date getValueDate() {
		return Camt05200104Util.getDateFromChoice(ntry.getValDt());
	}
    
	/**
	 * Checks in order the entry's AddtlInfInd MsgId, then InstrId, then ClrSysRef, and treats the
	 * literal "NOTPROVIDED" as absent. For example, InstrId "NOTPROVIDED" with ClrSysRef "ABC"
	 * returns "ABC". With an additional-info MsgId present, the transaction is not consulted at
	 * all.
	 */
	@Override
	public String getDtiReference() {
		if (ntry.getAddtlInfInd()!=null && ntry.getAddtlInfInd().getMsgId()!=null) {
			return ntry.getAddtlInfInd().getMsgId().getValue();
		}else if (transaction!=null && transaction.getRefs()!=null) {
			String intrId = Camt05200104Util.getValue(transaction.getRefs().getInstrId());
			if (intrId!=null && !"NOTPROVIDED".equals(intrId)) {
				return intrId;
			}
			String clrSysRef = Camt05200104Util.getValue(transaction.getRefs().getClrSysRef());
			if (clrSysRef!=null && !"NOTPROVIDED".equals(clrSysRef)) {
				return clrSysRef;
			}
		}
		return null;
	}

    /**
     * The first non-null source wins, going from the entry's additional info to the batch and then
     * to the transaction references.
     */
    @Override
    public String getMsgId() {
      if (ntry.getAddtlInfInd()!=null && 
          ntry.getAddtlInfInd().getMsgId()!=null) {
        // Return message identification on additional information level
        return ntry.getAddtlInfInd().getMsgId().getValue();
      } else if (details!=null && 
                 details.getBtch()!=null && 
                 details.getBtch().getMsgId()!=null) {
        // Return message identification on batch level
        return details.getBtch().getMsgId().getValue();
      } else if (transaction!=null && 
                 transaction.getRefs()!=null && 
                 transaction.getRefs().getMsgId()!=null) {
        // Return message identification on transaction level
        return transaction.getRefs().getMsgId().getValue();
      } else {
        // Undefined
        return null;
      }
    }

    /**
     * A batch-level PmtInfId takes precedence over one in the transaction references.
     */
    @Override
    public String getPmtInfId() {
      if (details!=null && 
          details.getBtch()!=null && 
          details.getBtch().getPmtInfId()!=null) {
        // Return payment information identification on batch level
        return details.getBtch().getPmtInfId().getValue();
      } else if (transaction!=null && 
                 transaction.getRefs()!=null && 
                 transaction.getRefs().getPmtInfId()!=null) {
        // Return payment information identification on transaction level
        return transaction.getRefs().getPmtInfId().getValue();
      } else {
        // Undefined
        return null;
      }
    }

    @Override
    public String getEndToEndId() {
      if (transaction!=null && 
          transaction.getRefs()!=null && 
          transaction.getRefs().getEndToEndId()!=null) {
        // End-to-end identification on transaction level
        return transaction.getRefs().getEndToEndId().getValue();
      } else  {
        // Undefined
        return null;
      }
    }

    @Override
    public String getTransactionId() {
      if (transaction!=null && 
          transaction.getRefs()!=null && 
          transaction.getRefs().getTxId()!=null) {
        // Transaction identification on transaction level
        return transaction.getRefs().getTxId().getValue();
      } else  {
        // Undefined
        return null;
      }
    }

    @Override
    public String getInstructionId() {
      if (transaction!=null && 
          transaction.getRefs()!=null && 
          transaction.getRefs().getInstrId()!=null) {
        // Instruction identification on transaction level
        return transaction.getRefs().getInstrId().getValue();
      } else  {
        // Undefined
        return null;
      }
    }

    @Override
    public String getBankReference() {
      if (ntry.getAcctSvcrRef() != null) {
        return ntry.getAcctSvcrRef().getValue();
      }
      else {
    	  return null;
      }
    }

	/**
	 * Builds a text from the transaction's AddtlTxInf, or from the entry's AddtlNtryInf if the
	 * transaction has none, and appends the return-information lines. For example, "Text" plus
	 * return lines "A" and "B" gives "Text\nA\nB", and without "Text" it gives "A\nB".
	 */
	@Override
	public String getAdditionalInformation() {
		// Determine entry text.
		String firstText = null;
		if (transaction != null && transaction.getAddtlTxInf() != null) {
			firstText = transaction.getAddtlTxInf().getValue();
		} else if (ntry.getAddtlNtryInf() != null) {
			firstText = ntry.getAddtlNtryInf().getValue();
		}
		// Determine rejection text
		if (transaction != null && transaction.getRtrInf() != null && transaction.getRtrInf().getAddtlInfs() != null) {
			List<Max105Text> list = transaction.getRtrInf().getAddtlInfs();
			if (list != null) {
				StringBuilder b = (firstText == null) ? new StringBuilder() : new StringBuilder(firstText);
				for (Max105Text t : list) {
					// The separator is added only once the builder has content, so the result
					// never starts with a newline when there is no first text.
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
	 * Reads InstdAmt under AmtDtls, signed with the entry's indicator. It returns null without a
	 * transaction or InstdAmt, and unlike getAmount it has no entry-level fallback.
	 */
	@Override
	public BigDecimal getOriginalAmount() {
		if (transaction != null) {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls != null && amtDtls.getInstdAmt() != null) {
				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getInstdAmt().getAmt();
				return Camt05200104Util.getAmount(amt, ntry.getCdtDbtInd());
			}
		}
		return null;
	}
	
	/**
	 * Reads the same InstdAmt element as getOriginalAmount, so the two are null together.
	 */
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
	 * Reads CntrValAmt, signed with the entry's indicator; getConvertedCurrency uses the same
	 * element, so the two are null together.
	 */
	@Override
	public BigDecimal getConvertedAmount() {
		if (transaction!=null)  {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls!=null && 
				amtDtls.getCntrValAmt()!=null) {

				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
				return Camt05200104Util.getAmount(amt,ntry.getCdtDbtInd());
			}
		}
		return null;
	}
	
	@Override
	public Currency getConvertedCurrency() {
		if (transaction!=null)  {
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls!=null && 
				amtDtls.getCntrValAmt()!=null) {

				ActiveOrHistoricCurrencyAndAmount amt = amtDtls.getCntrValAmt().getAmt();
				return Currency.getInstance(amt.getCcy().getValue());
			}
		}
		return null;
	}
    
    /**
     * Only the rate under CntrValAmt/CcyXchg is read; an exchange element under any other amount
     * is not consulted.
     */
    @Override
    public BigDecimal getExchangeRate() {
      if (transaction!=null)  {
        AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
        if (amtDtls!=null && 
            amtDtls.getCntrValAmt()!=null &&
            amtDtls.getCntrValAmt().getCcyXchg()!=null) {
          CurrencyExchange5 exchange = amtDtls.getCntrValAmt().getCcyXchg();
          if (exchange.getXchgRate()!=null) {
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
	 * Collects each unstructured line and each structured block rendered as text, and returns null
	 * rather than an empty array when nothing is found. A single structured block with a creditor
	 * reference short-circuits the collection.
	 */
	@Override
	public String[] getPurpose() {
		if (transaction!=null) {
			if (transaction.getRmtInf()!=null) {
				// Create list determine remittance information
				ArrayList<String> purposeList = new ArrayList<String>();
				// Check unstructured remittance information
				if (transaction.getRmtInf().getUstrds()!=null) {
					List<Max140Text> texts = transaction.getRmtInf().getUstrds();
					for (Max140Text text : texts) {
						purposeList.add(Camt05200104Util.getValue(text));
					}
				}
				// Check structured remittance information
				List<StructuredRemittanceInformation9> strds = transaction.getRmtInf().getStrds();        
				if (strds!=null) {
				    // For example, Ustrd "Invoice 1" plus exactly one Strd with CdtrRefInf Ref
				    // "R1" returns ["R1"]; the unstructured line already collected is dropped.
				    if (strds.size()==1) {
				        // Use reference, if available
				        StructuredRemittanceInformation9 strd = strds.get(0);
				        if (strd.getCdtrRefInf()!=null &&
				            strd.getCdtrRefInf().getRef()!=null) {
				            // Return creditor reference
				            return new String[] { strd.getCdtrRefInf().getRef().getValue() };
				        }
				    }
				    // Determine remittance informations from structured remittance information
				    for (StructuredRemittanceInformation9 s : strds) {
				        // A new handler and stream for each block, so each array element holds
				        // only that block's printOut output, written with pretty printing off.
				        StrdPurposeContentHandler handler = new StrdPurposeContentHandler();
				        EbicsPrintStream print = new EbicsPrintStream(handler);
				        print.setPretty(false);
				        // Print off structured remittance information
				        s.printOut("", print);
				        // Add output to list
				        purposeList.add(handler.toString());
				    }
				}
				// Check, if remittance information was found
				if (!purposeList.isEmpty()) {
					return purposeList.toArray(new String[purposeList.size()]);
				}
			}
		}
		return null;
	}

	/**
	 * The ISO code takes precedence over the proprietary text. getChoice1 is dereferenced without
	 * a check once Purp is present.
	 */
	@Override
	public String getPurposeCode() {
		if (transaction != null) {
			if (transaction.getPurp() != null) {
				ExternalPurpose1Code purposeCode = transaction.getPurp().getChoice1().getCd();
				if (purposeCode != null) {
					// Return purpose code
					return purposeCode.getValue();
				} else {
					// Check, if there is a proprietary purpose code
					Max35Text prtry = transaction.getPurp().getChoice1().getPrtry();
					if (prtry != null) {
						// Return purpose code
						return prtry.getValue();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Only the ISO Cd choice is returned; a proprietary reason yields null.
	 */
	@Override
	public String getRejectionCode() {
		if (transaction!=null && transaction.getRtrInf()!=null && transaction.getRtrInf().getRsn()!=null) {
			ExternalReturnReason1Code code = transaction.getRtrInf().getRsn().getChoice1().getCd();
			if (code!=null) {
				// Return rejection code
				return code.getValue();
			}
		}
		return null;
	}

}
