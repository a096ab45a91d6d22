/*
 * Converts a parsed customer payment status report into a RejectedSEPAOrder tree: group-level
 * header data and per-status counts, then one RejectedSEPALogicalFile per original payment
 * instruction, each holding RejectedSEPAPayment entries. getRejectedOrder drives the whole
 * conversion and calls the private helpers, which unwrap optional schema wrapper objects into
 * plain strings, numbers and dates, mapping absent values to null, 0 or an empty string.
 * getPaymentData decides per transaction whether debtor or creditor is the originator. Everything
 * is static and shares no state. The two public predicates classify a document independently of
 * the extraction.
 */
package de.garvovio.format.sepa;

import de.garvovio.format.iso20022.pain00200110.AccountIdentification4Choice;
import de.garvovio.format.iso20022.pain00200110.BranchAndFinancialInstitutionIdentification6;
import de.garvovio.format.iso20022.pain00200110.CashAccount38;
import de.garvovio.format.iso20022.pain00200110.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.pain00200110.CustomerPaymentStatusReportV10;
import de.garvovio.format.iso20022.pain00200110.DateAndDateTime2Choice;
import de.garvovio.format.iso20022.pain00200110.DecimalNumber;
import de.garvovio.format.iso20022.pain00200110.Document;
import de.garvovio.format.iso20022.pain00200110.ExternalPaymentGroupStatus1Code;
import de.garvovio.format.iso20022.pain00200110.ExternalPaymentTransactionStatus1Code;
import de.garvovio.format.iso20022.pain00200110.ExternalStatusReason1Code;
import de.garvovio.format.iso20022.pain00200110.FinancialInstitutionIdentification18;
import de.garvovio.format.iso20022.pain00200110.GenericPersonIdentification1;
import de.garvovio.format.iso20022.pain00200110.GroupHeader86;
import de.garvovio.format.iso20022.pain00200110.LocalInstrument2Choice;
import de.garvovio.format.iso20022.pain00200110.MandateRelatedInformation14;
import de.garvovio.format.iso20022.pain00200110.Max105Text;
import de.garvovio.format.iso20022.pain00200110.Max140Text;
import de.garvovio.format.iso20022.pain00200110.Max15NumericText;
import de.garvovio.format.iso20022.pain00200110.NumberOfTransactionsPerStatus5;
import de.garvovio.format.iso20022.pain00200110.OriginalGroupHeader17;
import de.garvovio.format.iso20022.pain00200110.OriginalPaymentInstruction32;
import de.garvovio.format.iso20022.pain00200110.OriginalTransactionReference28;
import de.garvovio.format.iso20022.pain00200110.Party40Choice;
import de.garvovio.format.iso20022.pain00200110.PartyIdentification135;
import de.garvovio.format.iso20022.pain00200110.PaymentTransaction105;
import de.garvovio.format.iso20022.pain00200110.PaymentTypeInformation27;
import de.garvovio.format.iso20022.pain00200110.StatusReason6Choice;
import de.garvovio.format.iso20022.pain00200110.StatusReasonInformation12;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless holder of static methods; getRejectedOrder is protected, so it is reachable from the
 * same package or from subclasses.
 */
public class SEPAReportExtractor00200110 {

	// Rejected Orders -----------------------------------------

	protected static RejectedSEPAOrder getRejectedOrder(Document document) {
		// Requires the report, its group header, message id, creation date and original group info
		// to be present, because their getters are dereferenced without null checks.
		CustomerPaymentStatusReportV10 report = document.getCstmrPmtStsRpt();
		GroupHeader86 groupHeader = report.getGrpHdr();

		String msgId = groupHeader.getMsgId().getValue();
		Date creationDate = groupHeader.getCreDtTm().getDate();

		// Auftraggeber ermitteln
		String originatorBic = getOriginatorBic(groupHeader);

		OriginalGroupHeader17 orgnlGrpInfAndSts = report.getOrgnlGrpInfAndSts();
		String orgnlMsgId = orgnlGrpInfAndSts.getOrgnlMsgId().getValue();
		String orgnlMsgName = orgnlGrpInfAndSts.getOrgnlMsgNmId().getValue();
		// A null original message name yields false here, but getPaymentData can still treat
		// individual transactions as direct debits from their own fields.
		boolean isDirectDebitReport = orgnlMsgName != null && orgnlMsgName.startsWith("pain.008");

		// PaymentStatusOrder
		RejectedSEPAOrder rejectedOrder = new RejectedSEPAOrder(msgId, creationDate, originatorBic, orgnlMsgId, orgnlMsgName,
				getCtrlSum(orgnlGrpInfAndSts.getOrgnlCtrlSum()), getNbOfTxs(orgnlGrpInfAndSts.getOrgnlNbOfTxs()), getStatusCode(orgnlGrpInfAndSts.getGrpSts()), getStatusReasons(orgnlGrpInfAndSts.getStsRsnInfs(), null));

		// NumberOfTransactionsPerStatus
		List<NumberOfTransactionsPerStatus5> groupTxsPerStsList = orgnlGrpInfAndSts.getNbOfTxsPerStss();
		// Each group-level per-status entry becomes a StatusTransactionInfo; an unparsable or
		// missing count becomes 0 and a missing control sum stays null.
		for (NumberOfTransactionsPerStatus5 txsPerSts : groupTxsPerStsList) {
			int nbOfTxs = getNbOfTxs(txsPerSts.getDtldNbOfTxs());
			String sts = getStatusCode(txsPerSts.getDtldSts());
			BigDecimal ctrlSum = getCtrlSum(txsPerSts.getDtldCtrlSum());

			rejectedOrder.addGroupStatusTransactionInfo(new StatusTransactionInfo(sts, nbOfTxs, ctrlSum));
		}
		// Group reason texts reach the order twice: as additional infos inside the status reasons
		// built above, which get a null status, and separately here as VOP legal info.
		for (StatusReasonInformation12 stsRsnInf : orgnlGrpInfAndSts.getStsRsnInfs()) {
			for (Max105Text addtlInf : stsRsnInf.getAddtlInfs()) {
				rejectedOrder.addVopLegalInfo(addtlInf.getValue());
			}
		}
		List<OriginalPaymentInstruction32> orgnlPmtInfs = report.getOrgnlPmtInfAndStss();

		// PaymentInstruction (Non-Instant: Logical File)
		if (orgnlPmtInfs != null && orgnlPmtInfs.size() > 0) {
			List<RejectedSEPALogicalFile> rejectedLogicalFiles = new ArrayList<>();
			for (OriginalPaymentInstruction32 orgnlPmtInf : orgnlPmtInfs) {
				String orgnlPmtInfId = orgnlPmtInf.getOrgnlPmtInfId().getValue();

				// PaymentStatusOrder
				RejectedSEPALogicalFile logicalFile = new RejectedSEPALogicalFile(orgnlPmtInfId, getNbOfTxs(orgnlPmtInf.getOrgnlNbOfTxs()),
						getCtrlSum(orgnlPmtInf.getOrgnlCtrlSum()), getStatusCode(orgnlPmtInf.getPmtInfSts()), getStatusReasons(orgnlPmtInf.getStsRsnInfs(), null));
				// Same double use of reason texts as at group level, but scoped to this
				// instruction.
				for (StatusReasonInformation12 stsRsnInf : orgnlPmtInf.getStsRsnInfs()) {
					for (Max105Text addtlInf : stsRsnInf.getAddtlInfs()) {
						logicalFile.addVopLegalInfo(addtlInf.getValue());
					}
				}

				// NumberOfTransactionPerStatus
				List<NumberOfTransactionsPerStatus5> txsPerStsList = orgnlPmtInf.getNbOfTxsPerStss();
				// Iterated without a null check, so the per-status list must be non-null for every
				// instruction.
				for (NumberOfTransactionsPerStatus5 txsPerSts : txsPerStsList) {
					int nbOfTxs = getNbOfTxs(txsPerSts.getDtldNbOfTxs());
					String sts = getStatusCode(txsPerSts.getDtldSts());
					BigDecimal ctrlSum = getCtrlSum(txsPerSts.getDtldCtrlSum());

					logicalFile.addStatusTransactionInfo(new StatusTransactionInfo(sts, nbOfTxs, ctrlSum));
				}

				// PaymentTransactionInformation
				List<PaymentTransaction105> txInfs = orgnlPmtInf.getTxInfAndStss();
				if (txInfs != null && txInfs.size() > 0) {

					// RejectedPayment
					for (PaymentTransaction105 txInf : txInfs) {
						SEPAPaymentData data = getPaymentData(txInf, isDirectDebitReport);
						// The raw transaction status is passed to getStatusReasons so that an RVMC
						// status routes the reason texts into the actual name instead of the
						// additional infos.
						String status = txInf.getTxSts() != null ? txInf.getTxSts().getValue() : null;
						if (data != null) {
							logicalFile.addPayment(
									new RejectedSEPAPayment(data, getStatusCode(txInf.getTxSts()), getStatusReasons(txInf.getStsRsnInfs(), status)));
						}
					}
				}
				// The logical file is added even when it has no transactions, so the file count
				// matches the instruction count.
				rejectedLogicalFiles.add(logicalFile);
			}
			rejectedOrder.setRejectedLogicalFiles(rejectedLogicalFiles);
		}
		return rejectedOrder;
	}

	/**
	 * The debtor agent BIC wins over the creditor agent BIC; with neither present the result is
	 * null. An agent without a financial institution id would throw here.
	 */
	private static String getOriginatorBic(GroupHeader86 gh) {
		if (gh.getDbtrAgt() != null && gh.getDbtrAgt().getFinInstnId().getBICFI() != null) {
			return gh.getDbtrAgt().getFinInstnId().getBICFI().getValue();
		}
		if (gh.getCdtrAgt() != null && gh.getCdtrAgt().getFinInstnId().getBICFI() != null) {
			return gh.getCdtrAgt().getFinInstnId().getBICFI().getValue();
		}
		return null;
	}

	/**
	 * Leading zeros are stripped before parsing, so "00042" becomes 42. A null value, a
	 * non-numeric text or a value beyond int range, such as a fifteen-digit count, yields 0
	 * through the catch.
	 */
	private static int getNbOfTxs(Max15NumericText nbOfTxs) {
		try {
			if (nbOfTxs == null) {
				return 0;
			}
			String s = StringUtils.removeLeadingChars(nbOfTxs.getValue(), '0');
			return Integer.valueOf(s);
		} catch (Exception e) {
			return 0;
		}
	}

	private static BigDecimal getCtrlSum(DecimalNumber ctrlSum) {
		if (ctrlSum != null) {
			return ctrlSum.getValue();
		}
		return null;
	}

	/**
	 * Overload for group and instruction level status codes; the next overload handles transaction
	 * level codes with the same null-to-null rule.
	 */
	private static String getStatusCode(ExternalPaymentGroupStatus1Code statusCode) {
		if (statusCode != null) {
			return statusCode.getValue();
		}
		return null;
	}

	private static String getStatusCode(ExternalPaymentTransactionStatus1Code statusCode) {
		if (statusCode != null) {
			return statusCode.getValue();
		}
		return null;
	}

	/**
	 * Returns null, not an empty list, when there are no reason infos. A reason is kept only if it
	 * has a code or at least one additional info, so an RVMC reason with texts but no code is
	 * dropped, because its texts go into the actual name.
	 */
	private static List<StatusReason> getStatusReasons(List<StatusReasonInformation12> reasonInfos, String status) {
		List<StatusReason> statusReasons = null;
		if (reasonInfos != null && reasonInfos.size() > 0) {
			statusReasons = new ArrayList<>();
			for (StatusReasonInformation12 reasonInfo : reasonInfos) {
				StatusReason statusReason = new StatusReason();

				// Status Reason Code
				StatusReason6Choice reason = reasonInfo.getRsn();
				if (reason != null) {
					// The external code takes precedence over the proprietary one; getChoice1 is
					// dereferenced without a check, so a present reason must carry its choice.
					ExternalStatusReason1Code cd = reason.getChoice1().getCd();
					if (cd != null) {
						statusReason.setStatusReasonCode(cd.getValue());
					} else if (reason.getChoice1().getPrtry() != null) {
						statusReason.setStatusReasonCode(reason.getChoice1().getPrtry().getValue());
					}
				}

				// Additional Infos
				List<Max105Text> addtlInfs = reasonInfo.getAddtlInfs();
				if (addtlInfs != null && addtlInfs.size() > 0) {
					if (!"RVMC".equals(status)) {
						for (Max105Text addtlInf : addtlInfs) {
							statusReason.addAdditionalInfo(addtlInf.getValue());
						}
					} else {
						// for RVMC the first two entries at most make up the actual name
						for (int i = 0; i < Integer.min(2, addtlInfs.size()); i++) {
							Max105Text addtlInf = addtlInfs.get(i);
							statusReason.addToActualName(addtlInf.getValue());
						}
					}
				}
				if (statusReason.getStatusReasonCode() != null || statusReason.getAdditionalInfos().size() > 0) {
					statusReasons.add(statusReason);
				}
			}
		}
		return statusReasons;
	}

	/**
	 * msgId and initParty are never assigned, so every SEPAPaymentData built here carries null for
	 * both.
	 */
	private static SEPAPaymentData getPaymentData(PaymentTransaction105 transactionInfo, boolean isDirectDebitReport) {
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

		OriginalTransactionReference28 tx = transactionInfo.getOrgnlTxRef();
		// Without an original transaction reference, only the end-to-end and instruction ids are
		// filled, using the shorter constructor with empty strings for parties and accounts.
		if (tx == null) {
			return new SEPAPaymentData(msgId, initParty, "", "", "", "", "", "", "", "", null, null, "", null, endToEndId, instructionId);
		}

		Date executionDate = null;
		// A requested collection date marks the transaction as a direct debit; the flag is a local
		// copy, so this affects only this transaction's orientation, not the caller's value.
		if (tx.getReqdColltnDt() != null) {
			executionDate = tx.getReqdColltnDt().getDate();
			isDirectDebitReport = true;
		} else {
			executionDate = getExecutionDate(tx.getReqdExctnDt());
		}
		String debtor = getPartyName(tx.getDbtr());
		String debtorIban = getAccountNumber(tx.getDbtrAcct());
		String debtorBic = getBankCode(tx.getDbtrAgt());
		String ultimateDebtor = getPartyName(tx.getUltmtDbtr());
		String creditor = getPartyName(tx.getCdtr());
		String creditorIban = getAccountNumber(tx.getCdtrAcct());
		String creditorBic = getBankCode(tx.getCdtrAgt());
		String ultimateCreditor = getPartyName(tx.getUltmtCdtr());
		// Only the instructed amount variant is read; any other amount choice leaves amount and
		// currency null.
		BigDecimal amount = tx.getAmt() != null && tx.getAmt().getChoice1().getInstdAmt() != null ? tx.getAmt().getChoice1().getInstdAmt().getValue() : null;
		Currency currency = tx.getAmt() != null && tx.getAmt().getChoice1().getInstdAmt() != null && tx.getAmt().getChoice1().getInstdAmt().getCcy() != null
				? Currency.getInstance(tx.getAmt().getChoice1().getInstdAmt().getCcy().getValue())
				: null;
		// Unstructured remittance lines are joined without a separator, so "Invoice 1" and "23"
		// become "Invoice 123".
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
		PaymentTypeInformation27 pmtTpInf = tx.getPmtTpInf();
		// Only a coded category purpose is taken; a proprietary one leaves paymentCategory null.
		if (pmtTpInf != null && pmtTpInf.getCtgyPurp() != null && pmtTpInf.getCtgyPurp().getChoice1().getCd() != null) {
			paymentCategory = pmtTpInf.getCtgyPurp().getChoice1().getCd().getValue();
		}

		// SDD-Felder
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
		PartyIdentification135 cdtrSchemeId = tx.getCdtrSchmeId();
		if (cdtrSchemeId != null) {
			// A creditor scheme id also forces direct-debit orientation; the creditor id is the
			// first private "other" id, and an empty list leaves it null.
			isDirectDebitReport = true;
			if (cdtrSchemeId.getId() != null) {
				if (tx.getCdtrSchmeId().getId().getChoice1().getPrvtId() != null) {
					List<GenericPersonIdentification1> others = cdtrSchemeId.getId().getChoice1().getPrvtId().getOthrs();
					if (others.size() > 0) {
						creditorId = others.get(0).getId().getValue();
					}
				}
			}
		}
		MandateRelatedInformation14 mndtRltdInf = tx.getMndtRltdInf();
		if (mndtRltdInf != null) {
			// Mandate information is the third signal for direct-debit orientation, alongside the
			// collection date and the creditor scheme id.
			isDirectDebitReport = true;
			if (mndtRltdInf.getMndtId() != null) {
				mandateId = mndtRltdInf.getMndtId().getValue();
			}
			if (mndtRltdInf.getDtOfSgntr() != null) {
				mandateSignDate = mndtRltdInf.getDtOfSgntr().getDate();
			}
		}

		String orig, origIban, origBic, ultimateOrig;
		String recip, recipIban, recipBic, ultimateRecip;
		// For a transfer, the debtor is the originator and the creditor the recipient; for a
		// direct debit the roles are swapped, so the collecting creditor becomes the originator.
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

		return new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, ultimateOrig, recip, recipIban, recipBic, ultimateRecip, amount, currency, executionDate,
				purpose.toString(), paymentCategory, endToEndId, instructionId, debitType, sequenceType, creditorId, mandateId, mandateSignDate);
	}

	/**
	 * Only the party variant with a name is read; any other choice or a missing name yields an
	 * empty string.
	 */
	private static String getPartyName(Party40Choice choice) {
		if (choice != null) {
			Party40Choice.Party40Choice_C1 c1 = choice.getChoice1();
			if (c1.getPty() != null && c1.getPty().getNm() != null) {
				return c1.getPty().getNm().getValue();
			}
		}
		return "";
	}

	/**
	 * The IBAN is preferred over an "other" account id; with neither present, or no account at
	 * all, the result is an empty string.
	 */
	private static String getAccountNumber(CashAccount38 choice) {
		if (choice != null) {
			AccountIdentification4Choice.AccountIdentification4Choice_C1 c = choice.getId().getChoice1();
			if (c.getIBAN() != null) {
				return c.getIBAN().getValue();
			}
			if (c.getOthr() != null) {
				return c.getOthr().getId().getValue();
			}
		}
		return "";
	}

	/**
	 * Lookup order is BIC, then "other" id, then clearing system member id. A coded clearing
	 * system is prefixed to the member id, so code "ABC" with member "123" gives "ABC/123".
	 */
	private static String getBankCode(BranchAndFinancialInstitutionIdentification6 choice) {
		if (choice != null) {
			FinancialInstitutionIdentification18 c = choice.getFinInstnId();
			if (c.getBICFI() != null) {
				return c.getBICFI().getValue();
			}
			if (c.getOthr() != null) {
				return c.getOthr().getId().getValue();
			}
			if (c.getClrSysMmbId() != null) {
				ClearingSystemIdentification2Choice clrSysId = c.getClrSysMmbId().getClrSysId();
				// MemberIdentification
				if (clrSysId != null && clrSysId.getChoice1().getCd() != null) {
					return clrSysId.getChoice1().getCd().getValue() + "/" + c.getClrSysMmbId().getMmbId().getValue();
				}
				return c.getClrSysMmbId().getMmbId().getValue();
			}
		}
		return "";
	}

	/**
	 * A plain date takes precedence over a date-time; with neither present the execution date
	 * stays null.
	 */
	private static Date getExecutionDate(DateAndDateTime2Choice choice) {
		if (choice != null) {
			DateAndDateTime2Choice.DateAndDateTime2Choice_C1 c = choice.getChoice1();
			if (c.getDt() != null) {
				return c.getDt().getDate();
			}
			if (c.getDtTm() != null) {
				return c.getDtTm().getDate();
			}
		}
		return null;
	}

	public static boolean isInstantPaymentReport(Document document) {
		// Only the first instruction and its first transaction are inspected; both lists are sized
		// without null checks.
		List<OriginalPaymentInstruction32> pmtInfList = document.getCstmrPmtStsRpt().getOrgnlPmtInfAndStss();
		// Instant Payments contain at least 1 pmtInf.
		if (pmtInfList.size() > 0) {
			OriginalPaymentInstruction32 pmtInf = pmtInfList.get(0);
			List<PaymentTransaction105> txInfList = pmtInf.getTxInfAndStss();

			// Instant Payments contain at least 1 txInf.
			if (txInfList.size() > 0) {
				if (txInfList.get(0).getOrgnlTxRef() != null && txInfList.get(0).getOrgnlTxRef().getPmtTpInf() != null) {
					LocalInstrument2Choice c = txInfList.get(0).getOrgnlTxRef().getPmtTpInf().getLclInstrm();
					if (c != null && c.getChoice1() != null && c.getChoice1().getCd() != null) {
						// The local instrument code must equal the INST constant's name exactly;
						// any other code, or a missing one, returns false.
						return SEPALocalInstrument.INST.name().equals(c.getChoice1().getCd().getValue());
					}
				}
			}
		}
		return false;
	}

	/**
	 * Scans group-level per-status entries in order: a VOP code returns true, any status other
	 * than PDNG returns false immediately, and PDNG continues the scan. For example [PDNG, RVNM]
	 * gives true and [ACCP, RVNM] gives false, while [PDNG] or an empty list falls back to
	 * defaultValue.
	 */
	public static boolean isVopReport(Document document, boolean defaultValue) {
		String[] vopSpecificCodes = new String[] { "RCVC", "RVNM", "RVMC", "RVNA" };
		List<NumberOfTransactionsPerStatus5> nbOfTxsPerStss = document.getCstmrPmtStsRpt().getOrgnlGrpInfAndSts().getNbOfTxsPerStss();
		for (NumberOfTransactionsPerStatus5 nbOfTxsPerSts : nbOfTxsPerStss) {
			for (String statusCode : vopSpecificCodes) {
				// getDtldSts is dereferenced unchecked, so every per-status entry must carry a
				// detailed status.
				if (statusCode.equals(nbOfTxsPerSts.getDtldSts().getValue())) {
					return true;
				}
			}
			if (!"PDNG".equals(nbOfTxsPerSts.getDtldSts().getValue())) {
				return false;
			}
		}
		return defaultValue;
	}
}
