/*
 * Turns a parsed pain.002 v3 customer payment status report into a RejectedSEPAOrder tree. The
 * tree has one order for the original group and one RejectedSEPALogicalFile per original payment
 * information block, and each file holds its status counts and RejectedSEPAPayment entries.
 * getRejectedOrder drives the walk and hands each XML element to small converters that turn absent
 * elements into null, 0 or empty strings. getPaymentData rebuilds each original transaction and
 * decides, per transaction, whether the debtor or the creditor is the originator.
 * isInstantPaymentReport is a separate check that looks only at the first transaction's local
 * instrument, and all methods are static and keep no state.
 */
package de.garvovio.format.sepa;

import de.garvovio.format.iso20022.pain00200103.AccountIdentification4Choice;
import de.garvovio.format.iso20022.pain00200103.BICIdentifier;
import de.garvovio.format.iso20022.pain00200103.CustomerPaymentStatusReportV03;
import de.garvovio.format.iso20022.pain00200103.DecimalNumber;
import de.garvovio.format.iso20022.pain00200103.Document;
import de.garvovio.format.iso20022.pain00200103.ExternalStatusReason1Code;
import de.garvovio.format.iso20022.pain00200103.GenericPersonIdentification1;
import de.garvovio.format.iso20022.pain00200103.GroupHeader36;
import de.garvovio.format.iso20022.pain00200103.IBAN2007Identifier;
import de.garvovio.format.iso20022.pain00200103.LocalInstrument2Choice;
import de.garvovio.format.iso20022.pain00200103.MandateRelatedInformation6;
import de.garvovio.format.iso20022.pain00200103.Max105Text;
import de.garvovio.format.iso20022.pain00200103.Max140Text;
import de.garvovio.format.iso20022.pain00200103.Max15NumericText;
import de.garvovio.format.iso20022.pain00200103.NumberOfTransactionsPerStatus3;
import de.garvovio.format.iso20022.pain00200103.OriginalGroupInformation20;
import de.garvovio.format.iso20022.pain00200103.OriginalPaymentInformation1;
import de.garvovio.format.iso20022.pain00200103.OriginalTransactionReference13;
import de.garvovio.format.iso20022.pain00200103.PartyIdentification32;
import de.garvovio.format.iso20022.pain00200103.PaymentTransactionInformation25;
import de.garvovio.format.iso20022.pain00200103.PaymentTypeInformation22;
import de.garvovio.format.iso20022.pain00200103.StatusReason6Choice;
import de.garvovio.format.iso20022.pain00200103.StatusReasonInformation8;
import de.garvovio.format.iso20022.pain00200103.TransactionGroupStatus3Code;
import de.garvovio.format.iso20022.pain00200103.TransactionIndividualStatus3Code;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Supports interpretation of SEPA ISO 20022 v3 report (PAIN.002) files.
 */
public class SEPAReportExtractorV3Iso {
	
    /**
     * Returns the SEPARejectedOrder object with all details of the payment order which was reported 
     * as reject.
     *
     * @return the SEPARejectedOrder object with all details of the payment order
     * which was reported as reject
     */
	@SuppressWarnings("deprecation")
	protected static RejectedSEPAOrder getRejectedOrder(Document document) {
        // getRejectedOrder needs the document to carry a status report with a group header,
        // message id, creation time and original group information, since these are read without
        // null checks.
        CustomerPaymentStatusReportV03 report = document.getCstmrPmtStsRpt();
        GroupHeader36 groupHeader = report.getGrpHdr();
        String msgId = groupHeader.getMsgId().getValue();
        Date creationDate = groupHeader.getCreDtTm().getDate();
        String originatorBic = getOriginatorBic(groupHeader);
        OriginalGroupInformation20 orgnlGrpInfAndSts = report.getOrgnlGrpInfAndSts();
        String orgnlMsgId = orgnlGrpInfAndSts.getOrgnlMsgId().getValue();
        String orgnlMsgName = orgnlGrpInfAndSts.getOrgnlMsgNmId().getValue();
        // The original message name only sets the default direction: "pain.008.001.02" gives true
        // (direct debit), while "pain.001.001.03" or a missing name gives false. getPaymentData
        // may still switch a single transaction to direct debit based on its own fields.
        boolean isDirectDebitReport = orgnlMsgName != null && orgnlMsgName.startsWith("pain.008");
        // Group-level control sum, count, status and reasons come from the original group
        // information, and the reasons stay null when none are reported.
        RejectedSEPAOrder rejectedOrder = new RejectedSEPAOrder(
                msgId, creationDate, originatorBic, orgnlMsgId, orgnlMsgName,
                getCtrlSum(orgnlGrpInfAndSts.getOrgnlCtrlSum()),
                getNbOfTxs(orgnlGrpInfAndSts.getOrgnlNbOfTxs()),
                getStatusCode(orgnlGrpInfAndSts.getGrpSts()), 
                getStatusReasons(orgnlGrpInfAndSts.getStsRsnInfs()));
        List<OriginalPaymentInformation1> orgnlPmtInfs = report.getOrgnlPmtInfAndStss();
        // Logical files are attached only when the report lists at least one original payment
        // information block.
        if (orgnlPmtInfs != null && orgnlPmtInfs.size() > 0) {
            List<RejectedSEPALogicalFile> rejectedLogicalFiles = new ArrayList<RejectedSEPALogicalFile>();
            for (OriginalPaymentInformation1 orgnlPmtInf : orgnlPmtInfs) {
                String orgnlPmtInfId = orgnlPmtInf.getOrgnlPmtInfId().getValue();
                RejectedSEPALogicalFile logicalFile = new RejectedSEPALogicalFile(orgnlPmtInfId,
                        getNbOfTxs(orgnlPmtInf.getOrgnlNbOfTxs()),
                        getCtrlSum(orgnlPmtInf.getOrgnlCtrlSum()),
                        getStatusCode(orgnlPmtInf.getPmtInfSts()),
                        getStatusReasons(orgnlPmtInf.getStsRsnInfs()));
                // Each per-status count line becomes a StatusTransactionInfo, e.g. a DtldSts of
                // RJCT with DtldNbOfTxs "2" yields status "RJCT" with 2 transactions and its
                // detailed control sum.
                List<NumberOfTransactionsPerStatus3> txsPerStsList = orgnlPmtInf.getNbOfTxsPerStss();
                for (NumberOfTransactionsPerStatus3 txsPerSts : txsPerStsList ) {
                	int nbOfTxs = getNbOfTxs(txsPerSts.getDtldNbOfTxs());
                	String sts = getStatusCode(txsPerSts.getDtldSts());
                    BigDecimal ctrlSum = getCtrlSum(txsPerSts.getDtldCtrlSum());
                    logicalFile.addStatusTransactionInfo(new StatusTransactionInfo(sts, nbOfTxs, ctrlSum));
                }
                List<PaymentTransactionInformation25> txInfs = orgnlPmtInf.getTxInfAndStss();
                if (txInfs != null && txInfs.size() > 0) {
                	for (PaymentTransactionInformation25 txInf : txInfs) {
	                    // Each transaction is rebuilt with the report-wide direct-debit flag, and
	                    // its own individual status code and reasons are attached next to the
	                    // reconstructed payment data.
	                    SEPAPaymentData data = getPaymentData(txInf, isDirectDebitReport);
	                    if (data != null) {
		                    String txStatusCode = getStatusCode(txInf.getTxSts());
		                    List<StatusReason> reasons = getStatusReasons(txInf.getStsRsnInfs());
		                    logicalFile.addPayment(new RejectedSEPAPayment(data, txStatusCode, reasons));
	                    }
					}
                }
                // A logical file is added even when it carries no transaction entries.
                rejectedLogicalFiles.add(logicalFile);
            }
            rejectedOrder.setRejectedLogicalFiles(rejectedLogicalFiles);
        }

        return rejectedOrder;
    }

	/**
	 * Picks the BIC of the reporting side. The debtor agent's BIC wins when present, otherwise the
	 * creditor agent's is used, otherwise null; an agent present without a BIC falls through to
	 * the next option.
	 */
	private static String getOriginatorBic(GroupHeader36 gh) {
        // Versuche zuerst debitor zu checken
        if (gh.getDbtrAgt() != null && gh.getDbtrAgt().getFinInstnId().getBIC() != null) {
            return gh.getDbtrAgt().getFinInstnId().getBIC().getValue();
        }
        // Ansonsten Creditor
        if (gh.getCdtrAgt() != null && gh.getCdtrAgt().getFinInstnId().getBIC() != null) {
            return gh.getCdtrAgt().getFinInstnId().getBIC().getValue();
        }
        return null;
	}

	/**
	 * Converts the numeric-text transaction count to an int. A null element gives 0. A value
	 * Integer.valueOf cannot parse, such as the 15-digit "999999999999999" that exceeds
	 * Integer.MAX_VALUE, throws inside the try and also ends in 0, so the result does not
	 * distinguish a real zero from missing or unreadable input.
	 */
	private static int getNbOfTxs(Max15NumericText nbOfTxs) {
        try {
            if (nbOfTxs == null) {
	        	return 0;
            }
            String s = StringUtils.removeLeadingChars(nbOfTxs.getValue(), '0');
            return Integer.valueOf(s);
        } catch (Exception e) {}

        return 0;
	}

	/**
	 * Returns the control sum as given, or null when absent; unlike the transaction count there is
	 * no default value.
	 */
	private static BigDecimal getCtrlSum(DecimalNumber ctrlSum) {
        if (ctrlSum != null) {
            return ctrlSum.getValue();
        }
        return null;
	}

	/**
	 * Two overloads exist because group and individual status codes are distinct generated types,
	 * and both yield the raw code string or null.
	 */
	private static String getStatusCode(TransactionGroupStatus3Code statusCode) {
        if (statusCode != null) {
            return statusCode.getValue();
        }
        return null;
	}

	private static String getStatusCode(TransactionIndividualStatus3Code statusCode) {
        if (statusCode != null) {
            return statusCode.getValue();
        }
        return null;
	}

	/**
	 * Returns null rather than an empty list when there are no reason entries. Each entry yields
	 * exactly one StatusReason, even when it carries neither a code nor additional info.
	 */
	private static List<StatusReason> getStatusReasons(List<StatusReasonInformation8> reasonInfos) {
        List<StatusReason> statusReasons = null;
        if (reasonInfos != null && reasonInfos.size() > 0) {
            statusReasons = new ArrayList<StatusReason>();
            for (StatusReasonInformation8 reasonInfo : reasonInfos) {
                StatusReason statusReason = new StatusReason();
                StatusReason6Choice reason = reasonInfo.getRsn();
                if (reason != null) {
                    // A standard reason code is preferred, and the proprietary code is used only
                    // when Cd is absent; if neither is set, the reason code stays unset.
                    ExternalStatusReason1Code cd = reason.getChoice1().getCd();
                	if (cd != null) {
                		statusReason.setStatusReasonCode(cd.getValue());
                	} else if (reason.getChoice1().getPrtry() != null) {
                    	statusReason.setStatusReasonCode(reason.getChoice1().getPrtry().getValue());
                	}
                }
                List<Max105Text> addtlInfs = reasonInfo.getAddtlInfs();
                if (addtlInfs != null && addtlInfs.size() > 0) {
                    // Additional info lines are kept in document order.
                    for (Max105Text value : addtlInfs) {
                    	statusReason.addAdditionalInfo(value.getValue());
                    }
                }
                statusReasons.add(statusReason);
            }
        }
        return statusReasons;
	}

	/**
	 * Rebuilds the original transaction as SEPAPaymentData and maps debtor and creditor onto
	 * originator and recipient. The boolean parameter is a local copy, so a switch to direct debit
	 * made here affects only this transaction and never the caller's flag for the transactions
	 * after it.
	 */
	private static SEPAPaymentData getPaymentData(PaymentTransactionInformation25 transactionInfo, boolean isDirectDebitReport) {
		
        String msgId = null;               
        String initParty = null;      
        String endToEndId = "";
        if (transactionInfo.getOrgnlEndToEndId() != null) {
            endToEndId = transactionInfo.getOrgnlEndToEndId().getValue();
        }
        String instructionId = "";
        if (transactionInfo.getOrgnlInstrId() != null) {
            instructionId = transactionInfo.getOrgnlInstrId().getValue();
        }
        OriginalTransactionReference13 tx = transactionInfo.getOrgnlTxRef();
        // Without an original transaction reference, only the end-to-end and instruction ids
        // survive, and every party field is an empty string.
        if (tx == null) {
            return new SEPAPaymentData(msgId, initParty, "", "", "", "", "", "", "", "", null, null, "", null, endToEndId, instructionId);
        }
        Date executionDate = null;
        // A requested collection date belongs to direct debits, so its presence forces
        // direct-debit mapping; otherwise the requested execution date of a credit transfer is
        // used, and with neither the date stays null.
        if (tx.getReqdColltnDt() != null) {
        	executionDate = tx.getReqdColltnDt().getDate();
        	isDirectDebitReport = true;
        } else if (tx.getReqdExctnDt() != null) {
            executionDate = tx.getReqdExctnDt().getDate();
        }
        String debtorBic = "";
        if (tx.getDbtrAgt() != null) {
        	BICIdentifier bic = tx.getDbtrAgt().getFinInstnId().getBIC();
        	if (bic != null) {
        		debtorBic = bic.getValue();
        	}
        }
        String debtor = "";
        if (tx.getDbtr() != null && tx.getDbtr().getNm() != null) {
            debtor = tx.getDbtr().getNm().getValue();
        }
        String debtorIban =  "";
        if (tx.getDbtrAcct() != null) {
        	IBAN2007Identifier iban = tx.getDbtrAcct().getId().getChoice1().getIBAN();
        	if (iban != null) {
        		debtorIban = iban.getValue();
        	}
        }
        String ultimateDebtor = null;
        if (tx.getUltmtDbtr() != null && tx.getUltmtDbtr().getNm() != null) {
        	ultimateDebtor = tx.getUltmtDbtr().getNm().getValue();
        }
        String creditorBic  =  "";
        if (tx.getCdtrAgt() != null) {
        	BICIdentifier cdtrBic = tx.getCdtrAgt().getFinInstnId().getBIC();
        	if (cdtrBic != null) {
        		creditorBic = cdtrBic.getValue();
        	}
        }
        String creditor = "";
        if (tx.getCdtr() != null && tx.getCdtr().getNm() != null) {
            creditor = tx.getCdtr().getNm().getValue();
        }
        String creditorIban =  "";
        // The creditor account falls back to the Othr identification when no IBAN is given, so
        // creditorIban may hold a non-IBAN account id; the debtor account is read from its IBAN
        // only.
        if (tx.getCdtrAcct() != null) {
        	AccountIdentification4Choice.AccountIdentification4Choice_C1 choice = tx.getCdtrAcct().getId().getChoice1();
        	if (choice.getIBAN() != null) {
        		creditorIban = choice.getIBAN().getValue();
        	} else if (choice.getOthr() != null) {
        		creditorIban = choice.getOthr().getId().getValue();
        	}
        }
        String ultimateCreditor =  "";
        if (tx.getUltmtCdtr() != null && tx.getUltmtCdtr().getNm() != null) {
        	ultimateCreditor = tx.getUltmtCdtr().getNm().getValue();
        }
        // Amount and currency both come from the instructed amount, so both are null when it is
        // missing; the currency alone is null when only Ccy is absent.
        BigDecimal amount = (tx.getAmt() != null && tx.getAmt().getChoice1().getInstdAmt() != null) ? tx.getAmt().getChoice1().getInstdAmt().getValue() : null;
        Currency currency = (tx.getAmt() != null && tx.getAmt().getChoice1().getInstdAmt() != null && 
        		tx.getAmt().getChoice1().getInstdAmt().getCcy() != null) ? 
        		Currency.getInstance(tx.getAmt().getChoice1().getInstdAmt().getCcy().getValue()) : null;
        // Unstructured remittance lines are joined with no separator, so "INV 1" and "23" become
        // "INV 123". Null lines are skipped, and without remittance info the purpose is an empty
        // string.
        StringBuffer purpose = new StringBuffer();
        if (tx.getRmtInf() != null) {
            List<Max140Text> ustrds = tx.getRmtInf().getUstrds();
            if (ustrds != null && ustrds.size() > 0) {
                for (Max140Text s : ustrds) {
                    if (s != null) {
                        purpose.append(s.getValue());
                    }
                }
            }
        }
        String paymentCategory = null;
        PaymentTypeInformation22 pmtTpInf = tx.getPmtTpInf();
        // Only a coded category purpose is taken, so a proprietary one leaves paymentCategory
        // null.
        if (pmtTpInf != null && pmtTpInf.getCtgyPurp() != null && pmtTpInf.getCtgyPurp().getChoice1().getCd() != null) {
            paymentCategory = pmtTpInf.getCtgyPurp().getChoice1().getCd().getValue();
        }

        String debitType = null;
        String sequenceType = null;
        String creditorId = null;
        String mandateId = null;
        Date mandateSignDate = null;

        if (pmtTpInf != null) {
        	if (pmtTpInf.getLclInstrm() != null && pmtTpInf.getLclInstrm().getChoice1().getCd() != null) {
        		debitType = pmtTpInf.getLclInstrm().getChoice1().getCd().getValue();
        	}
        	if (pmtTpInf.getSeqTp() != null) {
        		sequenceType = pmtTpInf.getSeqTp().getValue();
        	}
        }
        // A creditor scheme identification is direct-debit data, so its presence forces
        // direct-debit mapping even when it carries no id. The creditor id is taken from the first
        // Othr entry of the private identification only.
        PartyIdentification32 cdtrSchemeId = tx.getCdtrSchmeId();
        if (cdtrSchemeId != null) { 
        	isDirectDebitReport = true;
        	if (cdtrSchemeId.getId() != null && cdtrSchemeId.getId().getChoice1().getPrvtId() != null) {
	        	List<GenericPersonIdentification1> others = cdtrSchemeId.getId().getChoice1().getPrvtId().getOthrs();
        		if (others.size() > 0) {
        			creditorId = others.get(0).getId().getValue();
        		}
        	}
        }
        // Mandate information also marks the transaction as direct debit, and the mandate id and
        // signature date are each copied only when present.
        MandateRelatedInformation6 mndtRltdInf = tx.getMndtRltdInf();
        if (mndtRltdInf != null) { 
        	isDirectDebitReport = true;
        	if (mndtRltdInf.getMndtId() != null) {
        		mandateId = mndtRltdInf.getMndtId().getValue();
        	}
        	if (mndtRltdInf.getDtOfSgntr() != null) {
        		mandateSignDate = mndtRltdInf.getDtOfSgntr().getDate();
        	}
        }

        String orig;
        String origIban;
        String origBic;
        String ultimateOrig;
        String recip;
        String recipIban;
        String recipBic;
        String ultimateRecip;

        // For a credit transfer, the debtor originates the payment and the creditor receives it;
        // for a direct debit the roles flip, because the creditor initiates the collection. For
        // example, a pain.001 report entry carrying MndtRltdInf reaches here with the flag true,
        // so the creditor's name, IBAN and BIC become the originator's.
        if (!isDirectDebitReport) {
            orig = debtor;
            origIban = debtorIban;
            origBic = debtorBic;
            ultimateOrig = ultimateDebtor;
            recip = creditor;
            recipIban = creditorIban;
            recipBic = creditorBic;
            ultimateRecip = ultimateCreditor;
        } else {
            orig = creditor;
            origIban = creditorIban;
            origBic = creditorBic;
            ultimateOrig = ultimateCreditor;
            recip = debtor;
            recipIban = debtorIban;
            recipBic = debtorBic;
            ultimateRecip = ultimateDebtor;
        }

        return new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, ultimateOrig, recip, recipIban, recipBic, ultimateRecip, amount, currency, executionDate, purpose.toString(), paymentCategory, endToEndId, instructionId, debitType, sequenceType, creditorId, mandateId, mandateSignDate);
       
	}

	/**
	 * Decides from the first transaction of the first original payment information block only. It
	 * returns true when that transaction's local instrument code equals the name of
	 * SEPALocalInstrument.INST, and false when either list is empty or any step down to the code
	 * is missing. Later blocks and transactions are never inspected.
	 */
	public static boolean isInstantPaymentReport(Document document) {
        List<OriginalPaymentInformation1> pmtInfList = document.getCstmrPmtStsRpt().getOrgnlPmtInfAndStss();
        if (pmtInfList.size() > 0) {
        	OriginalPaymentInformation1 pmtInf = pmtInfList.get(0);
        	List<PaymentTransactionInformation25> txInfList = pmtInf.getTxInfAndStss();
        	if (txInfList.size() > 0 && txInfList.get(0).getOrgnlTxRef() != null && txInfList.get(0).getOrgnlTxRef().getPmtTpInf() != null) {
        		LocalInstrument2Choice c = txInfList.get(0).getOrgnlTxRef().getPmtTpInf().getLclInstrm();
        		if (c != null && c.getChoice1() != null && c.getChoice1().getCd() != null) {
        			return SEPALocalInstrument.INST.name().equals(c.getChoice1().getCd().getValue());
        		}
        	}
        }
        return false;
	}
}
