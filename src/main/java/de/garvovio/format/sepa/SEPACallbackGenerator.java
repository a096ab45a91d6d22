package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.iso20022.camt05500105.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05500105.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05500105.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.iso20022.camt05500105.BICFIIdentifier;
import de.garvovio.format.iso20022.camt05500105.BranchAndFinancialInstitutionIdentification5;
import de.garvovio.format.iso20022.camt05500105.CancellationReason14Choice;
import de.garvovio.format.iso20022.camt05500105.CancellationReason5Code;
import de.garvovio.format.iso20022.camt05500105.Case3;
import de.garvovio.format.iso20022.camt05500105.CaseAssignment3;
import de.garvovio.format.iso20022.camt05500105.CashAccount24;
import de.garvovio.format.iso20022.camt05500105.CustomerPaymentCancellationRequestV05;
import de.garvovio.format.iso20022.camt05500105.DecimalNumber;
import de.garvovio.format.iso20022.camt05500105.Document;
import de.garvovio.format.iso20022.camt05500105.FinancialInstitutionIdentification8;
import de.garvovio.format.iso20022.camt05500105.GenericOrganisationIdentification1;
import de.garvovio.format.iso20022.camt05500105.GroupCancellationIndicator;
import de.garvovio.format.iso20022.camt05500105.IBAN2007Identifier;
import de.garvovio.format.iso20022.camt05500105.ISODate;
import de.garvovio.format.iso20022.camt05500105.ISODateTime;
import de.garvovio.format.iso20022.camt05500105.MandateRelatedInformation10;
import de.garvovio.format.iso20022.camt05500105.Max105Text;
import de.garvovio.format.iso20022.camt05500105.Max140Text;
import de.garvovio.format.iso20022.camt05500105.Max15NumericText;
import de.garvovio.format.iso20022.camt05500105.Max35Text;
import de.garvovio.format.iso20022.camt05500105.OrganisationIdentification8;
import de.garvovio.format.iso20022.camt05500105.OriginalGroupInformation3;
import de.garvovio.format.iso20022.camt05500105.OriginalPaymentInstruction15;
import de.garvovio.format.iso20022.camt05500105.OriginalTransactionReference22;
import de.garvovio.format.iso20022.camt05500105.Party11Choice;
import de.garvovio.format.iso20022.camt05500105.Party12Choice;
import de.garvovio.format.iso20022.camt05500105.PartyIdentification43;
import de.garvovio.format.iso20022.camt05500105.PaymentCancellationReason2;
import de.garvovio.format.iso20022.camt05500105.PaymentTransaction61;
import de.garvovio.format.iso20022.camt05500105.UnderlyingTransaction12;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * This class generates camt.055 callback for SEPA payments (pain.001 / pain.008).
 *
 */
public class SEPACallbackGenerator {

	/**
	 * AC03 and AM09 are not written as ISO codes but as proprietary text; see getCallbackReason.
	 */
	public enum CallbackReasonCode {
		TECH,   // technical problems
		CUST,   // cancellation requested by the debtor / customer
		DUPL,   // duplicate
		AC03,   // invalid creditor account number
		AM09    // wrong amount
	}
	
	/**
	 * Generates a camt.055 XML document for the given payments and writes it to the passed stream
	 * 
	 * @param callbackMessageId an unique identifier for the callback message (message ID of the camt.055)
	 * @param callbackReasonCode (optional) a reason for the callback
	 * @param additionalCallbackInfo (optional) additional text to describe the reason for the callback
	 * @param logicalFile the logical file to call back. This is used for correlation with the original transfer file.
	 * @param payments either a list of all transactions to call back, or null if the whole payment should be cancelled. This list can be a subset of the logicalFile's transaction list, if only some transactions need to be called back.
	 * @param out the camt.055 XML document will be written to this stream
	 * 
	 * @throws IOException
	 * @throws SAXException
	 */
	public static void createCamt055Callback(String callbackMessageId, CallbackReasonCode callbackReasonCode, 
			String additionalCallbackInfo, SEPALogicalFile logicalFile, List<SEPAPaymentData> payments, OutputStream out) throws IOException, SAXException {
		// Delegates with a null BIC, so the originator BIC is taken from the logical file.
		createCamt055Callback(callbackMessageId, callbackReasonCode, additionalCallbackInfo, logicalFile, payments, null, out);
	}

	/**
	 * Generates a camt.055 XML document for the given payments and writes it to the passed stream
	 * 
	 * @param callbackMessageId an unique identifier for the callback message (message ID of the camt.055)
	 * @param callbackReasonCode (optional) a reason for the callback
	 * @param additionalCallbackInfo (optional) additional text to describe the reason for the callback
	 * @param logicalFile the logical file to call back. This is used for correlation with the original transfer file.
	 * @param payments either a list of all transactions to call back, or null if the whole payment should be cancelled. This list can be a subset of the logicalFile's transaction list, if only some transactions need to be called back.
	 * @param originatorBic (optional) BIC of the originator. If set to null, the originatorBic will be taken from the logicalFile. Please set this value if someone different from the data in the logical file sends the callback.
	 * @param out the camt.055 XML document will be written to this stream
	 * 
	 * @throws IOException
	 * @throws SAXException
	 */
	public static void createCamt055Callback(String callbackMessageId, CallbackReasonCode callbackReasonCode, 
			String additionalCallbackInfo, SEPALogicalFile logicalFile, List<SEPAPaymentData> payments, String originatorBic, OutputStream out) throws IOException, SAXException {
		// The whole document is built before anything is written to the stream.
		Document document = createCamt055Document(callbackMessageId, callbackReasonCode, additionalCallbackInfo, logicalFile, payments, originatorBic);
		EbicsPrintStream eps = new EbicsPrintStream(out);
		eps.printOutPossibleRoot(document);
	}
	
	/**
	 * Generates a Java object for the camt.055 callback
	 */
	private static Document createCamt055Document(String callbackMessageId, CallbackReasonCode callbackReasonCode, 
			String additionalCallbackInfo, SEPALogicalFile logicalFile, List<SEPAPaymentData> payments, String originatorBic) {
		// Only the first transaction of the logical file is read; its direction, originator name,
		// BIC, IBAN and execution date stand for the whole file. An empty transaction list makes
		// get(0) throw.
		SEPAPaymentData firstPayment = logicalFile.getTransactions().get(0);
		boolean isCredit = firstPayment.isCredit();
		// Defaults to CUST when no reason is given.
		if (callbackReasonCode == null) {
			callbackReasonCode = CallbackReasonCode.CUST;
		}
		// The original message name follows the direction of the first transaction.
		String messageName = isCredit ? "pain.001" : "pain.008";
		// no reason code for scheduled payments of Bundesbank accounts
		if (PaymentUtils.isBundesbank(firstPayment.getOriginatorIban()) && isScheduledPayment(firstPayment)) {
			// Applied after the CUST default, so a scheduled Bundesbank payment never carries a
			// reason code, even one the caller passed in. Additional info can still produce a
			// reason element without a code.
			callbackReasonCode = null;
		}
		// Falls back to the BIC stored with the first transaction when none was passed.
		if (originatorBic == null) {
			originatorBic = firstPayment.getOriginatorBic();	
		}
		CustomerPaymentCancellationRequestV05 request = new CustomerPaymentCancellationRequestV05(getAssignment(callbackMessageId, firstPayment.getOriginator(), originatorBic));
		request.getUndrlygs().add(getUnderlyingTransaction(getCallbackReferenceId(callbackMessageId), callbackReasonCode, additionalCallbackInfo, 
				firstPayment.getOriginatorIban(), logicalFile.getPmtInfId(), logicalFile.getMsgId(), messageName, logicalFile.getNbOfTxs(), logicalFile.getCtrlSum(), payments));
		return new Document(request);
	}
	
	/**
	 * Decides whether the payment is due in the future.
	 */
	private static boolean isScheduledPayment(SEPAPaymentData payment) {
		Date executionDate = payment.getExecutionDate();
		if (executionDate != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(executionDate);
			// A payment counts as scheduled only if its execution date lies strictly after the
			// current moment; a missing date means not scheduled.
			return c.getTimeInMillis() > System.currentTimeMillis();
		}
		return false;
	}
	
	private static String getCallbackReferenceId(String callbackMessageId) {
		// Keeps the reference within the 35-character Max35Text limit: "-1" adds two characters,
		// so only IDs of up to 33 characters get the suffix, e.g. a 33-character ID becomes 35.
		// Longer IDs are passed through unchanged, so the case ID then equals the assignment ID.
		if (callbackMessageId.length() <= 33) {
			return callbackMessageId + "-1";
		}
		return callbackMessageId;
	}

	/**
	 * Generates the assignment element for the camt.055
	 */
	private static CaseAssignment3 getAssignment(String callbackMessageId, String originatorName, String originatorBic) {
		PartyIdentification43 originator = new PartyIdentification43();
		originator.setNm(new Max140Text(originatorName));
		// The originator, identified by name, is the assigner; its bank, identified by BIC, is the
		// assignee.
		Party12Choice assgnr = new Party12Choice(Party12Choice.Party12Choice_C1.fromPty(originator));
		FinancialInstitutionIdentification8 instituteId = new FinancialInstitutionIdentification8();
		instituteId.setBICFI(new BICFIIdentifier(originatorBic));
		BranchAndFinancialInstitutionIdentification5 institute = new BranchAndFinancialInstitutionIdentification5(instituteId);
		Party12Choice assgne = new Party12Choice(Party12Choice.Party12Choice_C1.fromAgt(institute));
		// The creation time is the moment of generation, not a value from the logical file.
		ISODateTime dateTime = new ISODateTime(new Date());
		return new CaseAssignment3(new Max35Text(callbackMessageId), assgnr, assgne, dateTime);
	}
	
	/**
	 * Generates the underlying transaction element for the camt.055
	 */
	private static UnderlyingTransaction12 getUnderlyingTransaction(String callbackReferenceId, CallbackReasonCode callbackReasonCode, 
			String additionalCallbackInfo, String originatorIban, String logicalFileId, String messageId, String messageName, long nbOfTxs, BigDecimal ctrlSum, List<SEPAPaymentData> payments) {
		UnderlyingTransaction12 tx = new UnderlyingTransaction12();
		tx.getOrgnlPmtInfAndCxls().add(getCallbackInstruction(callbackReferenceId, callbackReasonCode, additionalCallbackInfo, originatorIban, 
				logicalFileId, messageId, messageName, nbOfTxs, ctrlSum, payments));
		return tx;
	}
	
	/**
	 * Generates the original payment information and cancellation status element for the camt.055
	 */
	private static OriginalPaymentInstruction15 getCallbackInstruction(String callbackReferenceId, CallbackReasonCode callbackReasonCode, String additionalCallbackInfo, 
			String originatorIban, String logicalFileId, String messageId, String messageName, long nbOfTxs, BigDecimal ctrlSum, List<SEPAPaymentData> payments) {
		OriginalPaymentInstruction15 paymentInstruction = new OriginalPaymentInstruction15(new Max35Text(logicalFileId));
		paymentInstruction.set_case(getCallbackCase(callbackReferenceId, originatorIban));
		paymentInstruction.setOrgnlGrpInf(new OriginalGroupInformation3(new Max35Text(messageId), new Max35Text(messageName)));
		// Zero or negative counts are left out rather than written as the number of transactions.
		if (nbOfTxs > 0) {
			paymentInstruction.setNbOfTxs(new Max15NumericText(String.valueOf(nbOfTxs)));
		}
		if (ctrlSum != null) {
			paymentInstruction.setCtrlSum(new DecimalNumber(ctrlSum));
		}
		// A null or empty list both cancel the whole payment information block, so an empty list
		// never means "cancel nothing".
		if (payments == null || payments.size() == 0) {
			// cancel whole payment
			paymentInstruction.setPmtInfCxl(new GroupCancellationIndicator(true));
			PaymentCancellationReason2 reason = getCallbackReason(callbackReasonCode, additionalCallbackInfo);
			if (reason != null) {
				paymentInstruction.getCxlRsnInfs().add(reason);
			}
		} else {
			// send callbacks for some transactions
			paymentInstruction.setPmtInfCxl(new GroupCancellationIndicator(false));
			// One transaction entry per payment, each with its own copy of the reason.
			for (SEPAPaymentData payment : payments) {
				paymentInstruction.getTxInfs().add(getTransaction(callbackReasonCode, additionalCallbackInfo, payment));
			}
		}
		return paymentInstruction;
	}
	
	/**
	 * Generates the case element (identification from the camt.055) for the camt.055
	 */
	private static Case3 getCallbackCase(String callbackReferenceId, String originatorIban) {
		OrganisationIdentification8 orgId = new OrganisationIdentification8();
		// The originator IBAN is used as a generic organisation ID of the case creator.
		orgId.getOthrs().add(new GenericOrganisationIdentification1(new Max35Text(originatorIban)));
		PartyIdentification43 creditor = new PartyIdentification43();
		creditor.setId(new Party11Choice(Party11Choice.Party11Choice_C1.fromOrgId(orgId)));
		return new Case3(new Max35Text(callbackReferenceId), new Party12Choice(Party12Choice.Party12Choice_C1.fromPty(creditor)));
	}
	
	/**
	 * Generates the payment cancellation reason element for the camt.055
	 */
	private static PaymentCancellationReason2 getCallbackReason(CallbackReasonCode callbackReasonCode, String additionalCallbackInfo) {
		// Returns null when there is neither a code nor usable text, so callers add nothing.
		PaymentCancellationReason2 reason = null;
		if (callbackReasonCode != null) {
			reason = new PaymentCancellationReason2();
			// AC03 and AM09 are written as proprietary text instead of the coded
			// CancellationReason5Code; every other enum value goes into the code branch under its
			// enum name.
			if (CallbackReasonCode.AC03.equals(callbackReasonCode) || CallbackReasonCode.AM09.equals(callbackReasonCode)) {
				reason.setRsn(new CancellationReason14Choice(CancellationReason14Choice.CancellationReason14Choice_C1.fromPrtry(new Max35Text(callbackReasonCode.toString()))));
			} else {
				reason.setRsn(new CancellationReason14Choice(CancellationReason14Choice.CancellationReason14Choice_C1.fromCd(new CancellationReason5Code(callbackReasonCode.toString()))));
			}
		}
		// Blank or whitespace-only text adds nothing; otherwise the trimmed text is added,
		// creating the reason element when no code was set. Returns null only when there is
		// neither a code nor text.
		if (additionalCallbackInfo != null && additionalCallbackInfo.trim().length() > 0) {
			if (reason == null) {
				reason = new PaymentCancellationReason2();
			}
			reason.getAddtlInfs().add(new Max105Text(additionalCallbackInfo.trim()));
		}
		return reason;
	}
	
	/**
	 * Generates the transaction information element for the camt.055
	 */
	private static PaymentTransaction61 getTransaction(CallbackReasonCode callbackReasonCode, String additionalCallbackInfo, SEPAPaymentData payment) {
		PaymentTransaction61 transaction = new PaymentTransaction61();
		if (payment.getInstructionId() != null && payment.getInstructionId().length() > 0) {
			transaction.setOrgnlInstrId(new Max35Text(payment.getInstructionId()));
		}
		if (payment.getEndToEndId() != null && payment.getEndToEndId().length() > 0) {
			transaction.setOrgnlEndToEndId(new Max35Text(payment.getEndToEndId()));
		} else {
			// The original end-to-end ID is always set; "NOTPROVIDED" is used when the payment has
			// none.
			transaction.setOrgnlEndToEndId(new Max35Text("NOTPROVIDED"));
		}
		transaction.setOrgnlInstdAmt(new ActiveOrHistoricCurrencyAndAmount(payment.getAmount(), new ActiveOrHistoricCurrencyCode(payment.getCurrency().getCurrencyCode())));
		// Unlike isScheduledPayment, this has no null check, so a payment without an execution
		// date fails here.
		ISODate executionDate = new ISODate(new YYMMDD(payment.getExecutionDate().getTime()));
		// The same date goes into the execution date for credit transfers (pain.001) or the
		// collection date for direct debits (pain.008).
		if (payment.isCredit()) {
			transaction.setOrgnlReqdExctnDt(executionDate);
		} else {
			transaction.setOrgnlReqdColltnDt(executionDate);
		}
		PaymentCancellationReason2 reason = getCallbackReason(callbackReasonCode, additionalCallbackInfo);
		if (reason != null) {
			transaction.getCxlRsnInfs().add(reason);
		}
		transaction.setOrgnlTxRef(getTransactionReference(payment));
		return transaction;
	}
	
	/**
	 * Generates the original transaction reference element for the camt.055
	 */
	private static OriginalTransactionReference22 getTransactionReference(SEPAPaymentData payment) {
		OriginalTransactionReference22 transactionReference = new OriginalTransactionReference22();
	
		PartyIdentification43 counterParty = new PartyIdentification43();
		counterParty.setNm(new Max140Text(payment.getRecipient()));
		CashAccount24 counterPartyAccount = null;
		String recipientIban = StringUtils.checkNullAndTrim(payment.getRecipientIban());
		// The counterparty account stays null when the recipient IBAN is missing or blank, and is
		// then passed on as null.
		if (recipientIban.length() > 0) {
			counterPartyAccount = new CashAccount24(new AccountIdentification4Choice(AccountIdentification4Choice.AccountIdentification4Choice_C1.fromIBAN(new IBAN2007Identifier(recipientIban))));
		}
		if (payment.isCredit()) {
			transactionReference.setCdtr(counterParty);
			transactionReference.setCdtrAcct(counterPartyAccount);
		} else {
			transactionReference.setDbtr(counterParty);
			transactionReference.setDbtrAcct(counterPartyAccount);
			// Mandate information is added only for direct debits.
			MandateRelatedInformation10 mandateInfo = new MandateRelatedInformation10();
			mandateInfo.setMndtId(new Max35Text(payment.getMandateId()));
			transactionReference.setMndtRltdInf(mandateInfo);
		}		
		return transactionReference;
	}
	
}
