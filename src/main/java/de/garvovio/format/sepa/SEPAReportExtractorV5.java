/*
 * Turns a parsed payment status report into a RejectedSEPAOrder tree. getRejectedOrder reads the
 * group header and the original group status. It then turns each original payment information
 * block into a RejectedSEPALogicalFile and each transaction status in that block into a
 * RejectedSEPAPayment. Small helpers unwrap optional schema elements into strings, numbers and
 * dates, using null or an empty string for absent data. getPaymentData maps the original reference
 * of one transaction into SEPAPaymentData, deciding per transaction whether the debtor or the
 * creditor fills the leading party fields.
 */
package de.garvovio.format.sepa;

import de.garvovio.format.sepa.pain00200103.AccountIdentificationSEPA;
import de.garvovio.format.sepa.pain00200103.BranchAndFinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00200103.BranchAndFinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00200103.CashAccountSEPA1;
import de.garvovio.format.sepa.pain00200103.CustomerPaymentStatusReportV03;
import de.garvovio.format.sepa.pain00200103.DecimalNumber;
import de.garvovio.format.sepa.pain00200103.Document;
import de.garvovio.format.sepa.pain00200103.GroupHeaderSEPA;
import de.garvovio.format.sepa.pain00200103.MandateRelatedInformationSEPA;
import de.garvovio.format.sepa.pain00200103.Max15NumericText;
import de.garvovio.format.sepa.pain00200103.OriginalGroupInformationSEPA;
import de.garvovio.format.sepa.pain00200103.OriginalPaymentInformationSEPA;
import de.garvovio.format.sepa.pain00200103.OriginalTransactionReferenceSEPA;
import de.garvovio.format.sepa.pain00200103.PartyIdentificationSEPA1;
import de.garvovio.format.sepa.pain00200103.PartyIdentificationSEPA2;
import de.garvovio.format.sepa.pain00200103.PartyIdentificationSEPA3;
import de.garvovio.format.sepa.pain00200103.PaymentTransactionInformationSEPA;
import de.garvovio.format.sepa.pain00200103.PaymentTypeInformationSEPA;
import de.garvovio.format.sepa.pain00200103.RemittanceInformationSEPA2Choice;
import de.garvovio.format.sepa.pain00200103.StatusReasonInformationSEPA;
import de.garvovio.format.sepa.pain00200103.TransactionGroupStatusCodeSEPA;
import de.garvovio.format.sepa.pain00200103.TransactionIndividualStatusCodeSEPA;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Supports interpretation of SEPA report (PAIN.002.003.03, DK version 2.5 and later) files.
 */
public class SEPAReportExtractorV5 {

    /**
     * Returns the RejectedSEPAOrder object with all details of the payment order which was
     * reported as reject.
     */
	protected static RejectedSEPAOrder getRejectedOrder(Document document) {
        // GrpHdr with its MsgId and CreDtTm, and OrgnlGrpInfAndSts with its OrgnlMsgId and
        // OrgnlMsgNmId, are dereferenced without null checks, so the document must carry them.
        CustomerPaymentStatusReportV03 report = document.getCstmrPmtStsRpt();
        GroupHeaderSEPA groupHeader = report.getGrpHdr();
        String msgId = groupHeader.getMsgId().getValue();
        Date creationDate = groupHeader.getCreDtTm().getDate();
        String originatorBic = getOriginatorBic(groupHeader);
        OriginalGroupInformationSEPA orgnlGrpInfAndSts = report.getOrgnlGrpInfAndSts();
        String orgnlMsgId = orgnlGrpInfAndSts.getOrgnlMsgId().getValue();
        String orgnlMsgName = orgnlGrpInfAndSts.getOrgnlMsgNmId().getValue();
        // A report on an original message whose name starts with 'pain.008' is treated as a direct
        // debit report. Any other name, or a null value, starts as a credit transfer, though
        // getPaymentData can still switch an individual transaction.
        boolean isDirectDebitReport = orgnlMsgName != null && orgnlMsgName.startsWith("pain.008");
        RejectedSEPAOrder rejectedOrder = new RejectedSEPAOrder(
                msgId, creationDate, originatorBic, orgnlMsgId, orgnlMsgName,
                getCtrlSum(orgnlGrpInfAndSts.getOrgnlCtrlSum()),
                getNbOfTxs(orgnlGrpInfAndSts.getOrgnlNbOfTxs()),
                getStatusCode(orgnlGrpInfAndSts.getGrpSts()),
                getStatusReasons(orgnlGrpInfAndSts.getStsRsnInfs()));
        List<OriginalPaymentInformationSEPA> orgnlPmtInfs = report.getOrgnlPmtInfAndStss();
        // Without payment information blocks the order gets no logical file list;
        // setRejectedLogicalFiles is never called with an empty list.
        if (orgnlPmtInfs != null && orgnlPmtInfs.size() > 0) {
            List<RejectedSEPALogicalFile> rejectedLogicalFiles = new ArrayList<RejectedSEPALogicalFile>();
            for (OriginalPaymentInformationSEPA orgnlPmtInf : orgnlPmtInfs) {
                // OrgnlPmtInfId is dereferenced directly, while the counts, the sum and the status
                // go through helpers that tolerate absent elements.
                RejectedSEPALogicalFile logicalFile = new RejectedSEPALogicalFile(orgnlPmtInf.getOrgnlPmtInfId().getValue(),
                        getNbOfTxs(orgnlPmtInf.getOrgnlNbOfTxs()),
                        getCtrlSum(orgnlPmtInf.getOrgnlCtrlSum()),
                        getStatusCode(orgnlPmtInf.getPmtInfSts()),
                        getStatusReasons(orgnlPmtInf.getStsRsnInfs()));
                List<PaymentTransactionInformationSEPA> txInfs = orgnlPmtInf.getTxInfAndStss();
                // A block with no transaction entries still becomes a logical file, just without
                // payments.
                if (txInfs != null) {
                    for (PaymentTransactionInformationSEPA txInf : txInfs) {
                        // The flag is passed by value, so a transaction that getPaymentData
                        // recognises as a direct debit does not change how later transactions are
                        // read.
                        SEPAPaymentData data = getPaymentData(txInf, isDirectDebitReport);
                        logicalFile.addPayment(new RejectedSEPAPayment(data, getStatusCode(txInf.getTxSts()),
                                getStatusReasons(txInf.getStsRsnInfs())));
                    }
                }
                rejectedLogicalFiles.add(logicalFile);
            }
            rejectedOrder.setRejectedLogicalFiles(rejectedLogicalFiles);
        }
        return rejectedOrder;
    }

	/**
	 * The BIC of the debtor agent, else of the creditor agent, else null.
	 */
	private static String getOriginatorBic(GroupHeaderSEPA gh) {
        // A header without its choice element has no agent to read.
        if (gh.getChoice1() == null) {
            return null;
        }
        // The debtor agent wins whenever it is present, even if its BIC is missing; the creditor
        // agent is tried only when no debtor agent exists.
        BranchAndFinancialInstitutionIdentificationSEPA1 agt = gh.getChoice1().getDbtrAgt();
        if (agt == null) {
            agt = gh.getChoice1().getCdtrAgt();
        }
        if (agt != null && agt.getFinInstnId() != null && agt.getFinInstnId().getBIC() != null) {
            return agt.getFinInstnId().getBIC().getValue();
        }
        return null;
	}

	/**
	 * A missing or unreadable count gives 0.
	 */
	private static int getNbOfTxs(Max15NumericText nbOfTxs) {
        try {
            if (nbOfTxs != null) {
                // Any exception from parsing, such as for a value beyond Integer.MAX_VALUE like
                // '99999999999', is swallowed and yields 0, the same as a null count.
                return Integer.parseInt(StringUtils.removeLeadingChars(nbOfTxs.getValue(), '0'));
            }
        } catch (Exception e) {}
        return 0;
	}

	private static BigDecimal getCtrlSum(DecimalNumber ctrlSum) {
        // Null passes through, so an absent control sum stays distinguishable from zero.
        return ctrlSum != null ? ctrlSum.getValue() : null;
	}

	private static String getStatusCode(TransactionGroupStatusCodeSEPA statusCode) {
        return statusCode != null ? statusCode.getValue() : null;
	}

	private static String getStatusCode(TransactionIndividualStatusCodeSEPA statusCode) {
        return statusCode != null ? statusCode.getValue() : null;
	}

	/**
	 * Null when no reason is given. This version carries only the reason code, no additional
	 * information.
	 */
	private static List<StatusReason> getStatusReasons(List<StatusReasonInformationSEPA> reasonInfos) {
        List<StatusReason> statusReasons = null;
        if (reasonInfos != null && reasonInfos.size() > 0) {
            statusReasons = new ArrayList<StatusReason>();
            for (StatusReasonInformationSEPA reasonInfo : reasonInfos) {
                StatusReason statusReason = new StatusReason();
                // An entry without a reason code still adds an empty StatusReason, so the list
                // keeps one element per reported reason.
                if (reasonInfo.getRsn() != null && reasonInfo.getRsn().getCd() != null) {
                    statusReason.setStatusReasonCode(reasonInfo.getRsn().getCd().getValue());
                }
                statusReasons.add(statusReason);
            }
        }
        return statusReasons;
	}

	/**
	 * The PartyIdentificationSEPA1 overload returns null for a missing name, while the
	 * PartyIdentificationSEPA2 overload below returns an empty string.
	 */
	private static String getName(PartyIdentificationSEPA1 party) {
        return party != null && party.getNm() != null ? party.getNm().getValue() : null;
	}

	private static String getName(PartyIdentificationSEPA2 party) {
        return party != null && party.getNm() != null ? party.getNm().getValue() : "";
	}

	/**
	 * Only an IBAN identification is read; an account without one gives an empty string.
	 */
	private static String getIban(CashAccountSEPA1 account) {
        if (account != null) {
            AccountIdentificationSEPA id = account.getId();
            if (id != null && id.getIBAN() != null) {
                return id.getIBAN().getValue();
            }
        }
        return "";
	}

	/**
	 * Each level down to the BIC is null-checked, and any gap gives an empty string.
	 */
	private static String getBic(BranchAndFinancialInstitutionIdentificationSEPA3 agt) {
        if (agt != null && agt.getFinInstnId() != null && agt.getFinInstnId().getChoice1() != null
                && agt.getFinInstnId().getChoice1().getBIC() != null) {
            return agt.getFinInstnId().getChoice1().getBIC().getValue();
        }
        return "";
	}

	/**
	 * Maps one transaction entry to payment data; a collection date, a creditor scheme id or
	 * mandate information mark it as a direct debit, whose creditor is then the originator.
	 */
	private static SEPAPaymentData getPaymentData(PaymentTransactionInformationSEPA transactionInfo, boolean isDirectDebitReport) {
        // Both references default to an empty string, so they are never null in the result.
        String endToEndId = transactionInfo.getOrgnlEndToEndId() != null ? transactionInfo.getOrgnlEndToEndId().getValue() : "";
        String instructionId = transactionInfo.getOrgnlInstrId() != null ? transactionInfo.getOrgnlInstrId().getValue() : "";
        OriginalTransactionReferenceSEPA tx = transactionInfo.getOrgnlTxRef();
        if (tx == null) {
            // With no original transaction reference, only the two ids are known; the other fields
            // get empty strings or null.
            return new SEPAPaymentData(null, null, "", "", "", "", "", "", "", "", null, null, "", null, endToEndId, instructionId);
        }
        Date executionDate = null;
        if (tx.getChoice1() != null) {
            // Finding a requested collection date marks this transaction as a direct debit; the
            // requested execution date is read only when no collection date is present.
            if (tx.getChoice1().getReqdColltnDt() != null) {
                executionDate = tx.getChoice1().getReqdColltnDt().getDate();
                isDirectDebitReport = true;
            } else if (tx.getChoice1().getReqdExctnDt() != null) {
                executionDate = tx.getChoice1().getReqdExctnDt().getDate();
            }
        }
        String debtor = getName(tx.getDbtr());
        String debtorIban = getIban(tx.getDbtrAcct());
        String debtorBic = getBic(tx.getDbtrAgt());
        String ultimateDebtor = getName(tx.getUltmtDbtr());
        String creditor = getName(tx.getCdtr());
        String creditorIban = getIban(tx.getCdtrAcct());
        String creditorBic = getBic(tx.getCdtrAgt());
        String ultimateCreditor = getName(tx.getUltmtCdtr());

        BigDecimal amount = null;
        Currency currency = null;
        // Amount and currency are read together from InstdAmt; a missing Ccy leaves currency null
        // while the amount is kept.
        if (tx.getAmt() != null && tx.getAmt().getInstdAmt() != null) {
            amount = tx.getAmt().getInstdAmt().getValue();
            if (tx.getAmt().getInstdAmt().getCcy() != null) {
                currency = Currency.getInstance(tx.getAmt().getInstdAmt().getCcy().getValue());
            }
        }
        String purpose = "";
        RemittanceInformationSEPA2Choice rmtInf = tx.getRmtInf();
        if (rmtInf != null && rmtInf.getChoice1() != null) {
            // Unstructured text takes precedence; otherwise the structured creditor reference is
            // used, and with neither the purpose stays empty.
            if (rmtInf.getChoice1().getUstrd() != null) {
                purpose = rmtInf.getChoice1().getUstrd().getValue();
            } else if (rmtInf.getChoice1().getStrd() != null && rmtInf.getChoice1().getStrd().getCdtrRefInf() != null
                    && rmtInf.getChoice1().getStrd().getCdtrRefInf().getRef() != null) {
                purpose = rmtInf.getChoice1().getStrd().getCdtrRefInf().getRef().getValue();
            }
        }
        String paymentCategory = null;
        String debitType = null;
        String sequenceType = null;
        PaymentTypeInformationSEPA pmtTpInf = tx.getPmtTpInf();
        // The category purpose code, the local instrument code and the sequence type are each
        // optional and stay null when absent.
        if (pmtTpInf != null) {
            if (pmtTpInf.getCtgyPurp() != null && pmtTpInf.getCtgyPurp().getCd() != null) {
                paymentCategory = pmtTpInf.getCtgyPurp().getCd().getValue();
            }
            if (pmtTpInf.getLclInstrm() != null && pmtTpInf.getLclInstrm().getCd() != null) {
                debitType = pmtTpInf.getLclInstrm().getCd().getValue();
            }
            if (pmtTpInf.getSeqTp() != null) {
                sequenceType = pmtTpInf.getSeqTp().getValue();
            }
        }
        String creditorId = null;
        PartyIdentificationSEPA3 cdtrSchemeId = tx.getCdtrSchmeId();
        if (cdtrSchemeId != null) {
            // A creditor scheme id marks a direct debit even when its inner Othr id is missing and
            // creditorId stays null.
            isDirectDebitReport = true;
            if (cdtrSchemeId.getId() != null && cdtrSchemeId.getId().getPrvtId() != null
                    && cdtrSchemeId.getId().getPrvtId().getOthr() != null && cdtrSchemeId.getId().getPrvtId().getOthr().getId() != null) {
                creditorId = cdtrSchemeId.getId().getPrvtId().getOthr().getId().getValue();
            }
        }
        String mandateId = null;
        Date mandateSignDate = null;
        MandateRelatedInformationSEPA mndtRltdInf = tx.getMndtRltdInf();
        if (mndtRltdInf != null) {
            // Mandate information likewise forces direct debit handling, whether or not it carries
            // an id or a signature date.
            isDirectDebitReport = true;
            if (mndtRltdInf.getMndtId() != null) {
                mandateId = mndtRltdInf.getMndtId().getValue();
            }
            if (mndtRltdInf.getDtOfSgntr() != null) {
                mandateSignDate = mndtRltdInf.getDtOfSgntr().getDate();
            }
        }
        // For a credit transfer the debtor fills the first four party arguments and the creditor
        // fills the next four.
        if (!isDirectDebitReport) {
            return new SEPAPaymentData(null, null, debtor, debtorIban, debtorBic, ultimateDebtor, creditor, creditorIban, creditorBic,
                    ultimateCreditor, amount, currency, executionDate, purpose, paymentCategory, endToEndId, instructionId, debitType,
                    sequenceType, creditorId, mandateId, mandateSignDate);
        }
        // For a direct debit the two party blocks swap: with creditor C collecting from debtor D,
        // the name, IBAN, BIC and ultimate party of C come first and those of D follow, while
        // every other argument keeps its position.
        return new SEPAPaymentData(null, null, creditor, creditorIban, creditorBic, ultimateCreditor, debtor, debtorIban, debtorBic,
                ultimateDebtor, amount, currency, executionDate, purpose, paymentCategory, endToEndId, instructionId, debitType,
                sequenceType, creditorId, mandateId, mandateSignDate);
	}
}
