package de.garvovio.format.camt029;

import de.garvovio.format.dk31.camt02900106.AccountIdentification4Choice;
import de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.dk31.camt02900106.AmountType4Choice;
import de.garvovio.format.dk31.camt02900106.BICFIIdentifier;
import de.garvovio.format.dk31.camt02900106.BranchAndFinancialInstitutionIdentification5;
import de.garvovio.format.dk31.camt02900106.CancellationStatusReason2;
import de.garvovio.format.dk31.camt02900106.CancellationStatusReason2Choice;
import de.garvovio.format.dk31.camt02900106.CaseAssignment3;
import de.garvovio.format.dk31.camt02900106.CashAccount24;
import de.garvovio.format.dk31.camt02900106.Document;
import de.garvovio.format.dk31.camt02900106.FinancialInstitutionIdentification8;
import de.garvovio.format.dk31.camt02900106.InvestigationStatus3Choice;
import de.garvovio.format.dk31.camt02900106.MandateRelatedInformation10;
import de.garvovio.format.dk31.camt02900106.Max105Text;
import de.garvovio.format.dk31.camt02900106.Max140Text;
import de.garvovio.format.dk31.camt02900106.Max35Text;
import de.garvovio.format.dk31.camt02900106.OriginalPaymentInstruction17;
import de.garvovio.format.dk31.camt02900106.OriginalTransactionReference22;
import de.garvovio.format.dk31.camt02900106.Party12Choice;
import de.garvovio.format.dk31.camt02900106.PartyIdentification43;
import de.garvovio.format.dk31.camt02900106.PaymentCancellationRejection2Code;
import de.garvovio.format.dk31.camt02900106.PaymentTransaction67;
import de.garvovio.format.dk31.camt02900106.PaymentTypeInformation25;
import de.garvovio.format.dk31.camt02900106.ResolutionOfInvestigationV06;
import de.garvovio.format.dk31.camt02900106.UnderlyingTransaction14;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.StatusReason;
import de.garvovio.util.Currency;

import java.util.Date;
import java.util.List;

/**
 * Extracts data from the camt.029 v.00106 schema
 */
public class Camt029ExtractorV00106 {
	
	/**
	 * Extracts the creation date from the given camt.029 document.
	 */
	public static Date getCreationDate(Document document){
		// Assumes the assignment and its creation time are always present; a missing element makes
		// this throw NullPointerException.
		return document.getRsltnOfInvstgtn().getAssgnmt().getCreDtTm().getDate();
	}
	
	/**
	 * Extracts the notification from a camt.029 document.
	 * @param document the camt.029 EBICS document
	 * @return the processed camt.029 notification
	 */
	public static Camt029Notification getNotification(Document document){
		ResolutionOfInvestigationV06 camt029 = document.getRsltnOfInvstgtn();
		CaseAssignment3 assignment = camt029.getAssgnmt();
		String assignmentId = assignment.getId().getValue();
		// Only the first alternative of the party choice is read; it may resolve to null when
		// neither a BICFI nor a name is present.
		String assigner = getPartyIdentification(assignment.getAssgnr().getChoice1());
		String assignee = getPartyIdentification(assignment.getAssgne().getChoice1());
		Date creationDate = assignment.getCreDtTm().getDate();
		String status = getStatus(camt029.getSts().getChoice1());
		
		Camt029Notification camt029Notification = new Camt029Notification(assignmentId, assigner, assignee, creationDate, status);

		// A payment-information block becomes a logical file and a transaction block becomes a
		// transaction; both are collected across all cancellation details in document order.
		for(UnderlyingTransaction14 cancellationDetail : camt029.getCxlDtlss()){
			for(OriginalPaymentInstruction17 pmtInfDetails : cancellationDetail.getOrgnlPmtInfAndStss()){
				Camt029LogicalFile logicalFile = new Camt029LogicalFile(pmtInfDetails.getOrgnlPmtInfId().getValue());
				logicalFile.setStatusReasonInfo(getStatusReasonInfo(pmtInfDetails.getCxlStsRsnInfs()));
				camt029Notification.getLogicalFiles().add(logicalFile);
			}
			for(PaymentTransaction67 trxDetails : cancellationDetail.getTxInfAndStss()){
				OriginalTransactionReference22 txRef = trxDetails.getOrgnlTxRef();
				Camt029Transaction transaction = new Camt029Transaction();
				// The original end-to-end id is used when present; otherwise the transaction id or,
				// failing that, the instruction id is used in its place.
				if(trxDetails.getOrgnlEndToEndId()!=null){
					transaction.setEndToEndId(trxDetails.getOrgnlEndToEndId().getValue());
				}
				if(trxDetails.getOrgnlEndToEndId()==null && trxDetails.getOrgnlInstrId()!=null){
					transaction.setEndToEndId(trxDetails.getOrgnlInstrId().getValue());
				}
				if(trxDetails.getOrgnlEndToEndId()==null && trxDetails.getOrgnlTxId()!=null){
					transaction.setEndToEndId(trxDetails.getOrgnlTxId().getValue());
				}
				transaction.setStatusReasonInfo(getStatusReasonInfo(trxDetails.getCxlStsRsnInfs()));
				// A transaction that has no original transaction reference is kept with its ids and
				// status reason and empty payment data.
				if(txRef!=null){
					transaction.setPaymentData(getPaymentData(txRef));
				}else{
					transaction.setPaymentData(new SEPAPaymentData());
				}
				camt029Notification.getTransactions().add(transaction);
			}
		}
		
		return camt029Notification;
	}
	
	/**
	 * @param choice a party identification choice element from the camt.029 document.
	 * @return the BICFI or name identifying the party 
	 */
	private static String getPartyIdentification(Party12Choice.Party12Choice_C1 choice){
		// When an agent is present but has no BICFI, the party name is not tried and null is
		// returned.
		if(choice.getAgt()!=null){
			FinancialInstitutionIdentification8 finInstId = choice.getAgt().getFinInstnId();
			if(finInstId.getBICFI()!=null){
				return finInstId.getBICFI().getValue();
			}
		}else if(choice.getPty()!=null){
			if(choice.getPty().getNm()!=null){
				return choice.getPty().getNm().getValue();
			}
		}
		return null;
	}
	
	/**
	 * @param choice the status choice element from the camt.029 document
	 * @return the status code of the camt.029 document
	 */
	private static String getStatus(InvestigationStatus3Choice.InvestigationStatus3Choice_C1 choice){
		// Only a confirmation status is read; any other alternative of the choice yields null.
		if(choice.getConf()!=null){
			return choice.getConf().getValue();
		}
		return null;
	}
	
	/**
	 * @param reasonInfs a list of reason informations from the camt.029 document
	 * @return the status reason information of the given list - if there is at least one element in the list
	 */
	private static StatusReason getStatusReasonInfo(List<CancellationStatusReason2> reasonInfs){
		// Only the first reason entry is used, and additional information is taken from that entry
		// alone.
		if(reasonInfs!=null && reasonInfs.size()>0){
			StatusReason statusReasonInfo = new StatusReason();
			CancellationStatusReason2 reasonInf = reasonInfs.get(0);
			CancellationStatusReason2Choice choice = reasonInf.getRsn();
			if(choice!=null){
				PaymentCancellationRejection2Code code = choice.getChoice1().getCd();
				if(code!=null){
					statusReasonInfo.setStatusReasonCode(code.getValue());
				}
				// When both are present, the proprietary reason overwrites the standard code.
				Max35Text prtry = choice.getChoice1().getPrtry();
				if(prtry!=null){
					statusReasonInfo.setStatusReasonCode(prtry.getValue());
				}
			}
			for(Max105Text addtlInf : reasonInf.getAddtlInfs()){
				statusReasonInfo.addAdditionalInfo(addtlInf.getValue());
			}
			return statusReasonInfo;
		}
		return null;
	}
	
	/**
	 * @param tx a transaction reference from the camt.029 document
	 * @return the payment data of the given transaction reference 
	 */
	private static SEPAPaymentData getPaymentData(OriginalTransactionReference22 tx){
		SEPAPaymentData paymentData = new SEPAPaymentData();
		// A requested collection date marks a direct debit; otherwise the entry is treated as a
		// credit transfer, including when neither date is present.
		boolean isCredit = true;
		
		if(tx.getReqdColltnDt()!=null){
			paymentData.setExecutionDate(tx.getReqdColltnDt().getDate());
			isCredit = false;
		}else if(tx.getReqdExctnDt()!=null){
			paymentData.setExecutionDate(tx.getReqdExctnDt().getDate());
		}
		if(isCredit){
			paymentData.setOriginator(getName(tx.getDbtr()));
			paymentData.setUltimateOriginator(getName(tx.getUltmtDbtr()));
			paymentData.setOriginatorIban(getAccountNumber(tx.getDbtrAcct()));
			paymentData.setOriginatorBic(getBankCode(tx.getDbtrAgt()));
			paymentData.setRecipient(getName(tx.getCdtr()));
			paymentData.setUltimateRecipient(getName(tx.getUltmtCdtr()));
			paymentData.setRecipientIban(getAccountNumber(tx.getCdtrAcct()));
			paymentData.setRecipientBic(getBankCode(tx.getCdtrAgt()));
		}else{
			paymentData.setOriginator(getName(tx.getCdtr()));
			paymentData.setUltimateOriginator(getName(tx.getUltmtCdtr()));
			paymentData.setOriginatorIban(getAccountNumber(tx.getCdtrAcct()));
			paymentData.setOriginatorBic(getBankCode(tx.getCdtrAgt()));
			paymentData.setRecipient(getName(tx.getDbtr()));
			paymentData.setUltimateRecipient(getName(tx.getUltmtDbtr()));
			paymentData.setRecipientIban(getAccountNumber(tx.getDbtrAcct()));
			paymentData.setRecipientBic(getBankCode(tx.getDbtrAgt()));
			extractDirectDebitFields(paymentData, tx);
		}
		extractAmountAndCurrency(paymentData, tx.getAmt());
		extractPurpose(paymentData, tx);
		paymentData.setPaymentCategory(getPaymentCategory(tx.getPmtTpInf()));
		return paymentData;
	}
	
	/**
	 * @param party a party entry from a camt.029 document
	 * @return the party name. 
	 */
	private static String getName(PartyIdentification43 party){
		if(party!=null && party.getNm()!=null)
			return party.getNm().getValue();
		return null;
	}
	
	/**
	 * @param account an account entry from a camt.029 document
	 * @return the account number identified by the given camt.029 element
	 */
	private static String getAccountNumber(CashAccount24 account){
		if(account!=null){
			// Assumes an account always has an id; only IBAN or the other-id value is read.
			AccountIdentification4Choice.AccountIdentification4Choice_C1 choice = account.getId().getChoice1();
			if(choice.getIBAN()!=null){
				return choice.getIBAN().getValue();
			}else if(choice.getOthr()!=null){
				return choice.getOthr().getId().getValue();
			}
		}
		return null;
	}
	
	/**
	 * @param agent an agent entry from a camt.029 document
	 * @return the BICFI for the given camt.029 element
	 */
	private static String getBankCode(BranchAndFinancialInstitutionIdentification5 agent){
		if(agent!=null){
			// Assumes an agent always has a financial institution id.
			BICFIIdentifier bic = agent.getFinInstnId().getBICFI();
			if(bic!=null){
				return bic.getValue();
			}
		}
		return null;
	}
	
	/**
	 * @param paymentData the payment data from the camt.029 document to fill
	 * @param choice the amount choice from the camt.029 document
	 */
	private static void extractAmountAndCurrency(SEPAPaymentData paymentData, AmountType4Choice choice){
		if(choice!=null){
			// Only the instructed amount is read; an amount in another form leaves the amount and
			// currency unset.
			ActiveOrHistoricCurrencyAndAmount instdAmt = choice.getChoice1().getInstdAmt();
			if(instdAmt!=null){
				paymentData.setAmount(instdAmt.getValue());
				if(instdAmt.getCcy()!=null){
					// The currency is set only when a code is present, so the amount can end up
					// without a currency.
					paymentData.setCurrency(Currency.getInstance(instdAmt.getCcy().getValue()));
				}
			}
		}
	}
	
	/**
	 * @param paymentData the payment data from the camt.029 document to fill.
	 * @param tx a payment transaction from the camt.029 document
	 */
	private static void extractPurpose(SEPAPaymentData paymentData, OriginalTransactionReference22 tx){
		// Unstructured lines are joined with no separator, for example "ABC" and "123" become
		// "ABC123".
		StringBuffer purpose = new StringBuffer();
		if(tx.getRmtInf()!=null) {
			List<Max140Text> ustrds = tx.getRmtInf().getUstrds();
		
			if(ustrds!=null && ustrds.size()>0){
				for(Max140Text s : ustrds){
					if(s!=null){
						purpose.append(s.getValue());
					}
				}
			}
			// The purpose is set to an empty string when remittance info exists with no lines, and
			// is left unset when there is no remittance info at all.
			paymentData.setPurpose(purpose.toString());
			paymentData.setHasStructuredPurpose(false);
		}
	}
	
	/**
	 * @param pmtTpInf  payment type information from the camt.029 document.
	 * @return the payment category of the given payment type information
	 */
	private static String getPaymentCategory(PaymentTypeInformation25 pmtTpInf){
		// Only a category purpose code counts; a proprietary category gives null.
		if(pmtTpInf !=null && pmtTpInf.getCtgyPurp()!=null && pmtTpInf.getCtgyPurp().getChoice1().getCd()!=null
				){
			return pmtTpInf.getCtgyPurp().getChoice1().getCd().getValue();
		}
		return null;
	}
	
	/**
	 * 
	 * @param paymentData the payment data from the camt.029 document to fill.
	 * @param tx a payment transaction from the camt.029 document
	 */
	private static void extractDirectDebitFields(SEPAPaymentData paymentData, OriginalTransactionReference22 tx){
		PaymentTypeInformation25 pmtTpInf = tx.getPmtTpInf();
		if(pmtTpInf !=null){
			// Only a coded local instrument is taken as the debit type.
			if(pmtTpInf .getLclInstrm()!=null && pmtTpInf .getLclInstrm().getChoice1().getCd()!=null){
				 paymentData.setDebitType(pmtTpInf .getLclInstrm().getChoice1().getCd().getValue());
			}
			if(pmtTpInf .getSeqTp()!=null){
				paymentData.setSequenceType(pmtTpInf .getSeqTp().getValue());
			}
		}
		MandateRelatedInformation10 mndtRltdInf = tx.getMndtRltdInf();
		if(mndtRltdInf!=null){
			if(mndtRltdInf.getMndtId()!=null){
				paymentData.setMandateId(mndtRltdInf.getMndtId().getValue());
			}
			if(mndtRltdInf.getDtOfSgntr()!=null){
				paymentData.setMandateSignDate(mndtRltdInf.getDtOfSgntr().getDate());
			}
		}
	}

}
