/*
 * Turns a parsed pain.001.001.02 credit-transfer document into payment records, either grouped by
 * payment instruction or as one flat list. Both entry points read the message id and the
 * initiating party from the group header. They then walk every payment instruction and each
 * credit-transfer transaction inside it, passing each pair to a shared builder. The builder merges
 * instruction-level data (debtor, debtor account and agent, execution date) with transaction-level
 * data (creditor, amount, remittance text, ids). Helper methods pull the IBAN, BIC, instructed
 * amount and purpose text out of the schema's choice elements, and return null or empty when these
 * are absent.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.stuzza.pain00100102at02.AmountType2Choice;
import de.garvovio.format.stuzza.pain00100102at02.CreditTransferTransactionInformation1;
import de.garvovio.format.stuzza.pain00100102at02.Document;
import de.garvovio.format.stuzza.pain00100102at02.FinancialInstitutionIdentification5Choice;
import de.garvovio.format.stuzza.pain00100102at02.GroupHeader1;
import de.garvovio.format.stuzza.pain00100102at02.Pain_001_001_02;
import de.garvovio.format.stuzza.pain00100102at02.PaymentInstructionInformation1;
import de.garvovio.format.stuzza.pain00100102at02.RB32_AccountIdentification3Choice;
import de.garvovio.format.stuzza.pain00100102at02.RB32_RemittanceInformation1;
import de.garvovio.util.Currency;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SEPAExtractorV2Stuzza {

	/**
	 * Builds one logical file per payment instruction, keyed by the instruction id and the message
	 * id, with its transactions kept in document order. Unlike getPayments, the initiating party
	 * name is always passed through getNonNullValue and has no originator fallback.
	 */
	protected static List<SEPALogicalFile> getLogicalFiles(final Document document) {
		final Pain_001_001_02 pain = document.getPain_001_001_02();
		final GroupHeader1 grpHdr = pain.getGrpHdr();
		final String msgId = grpHdr.getMsgId().getValue();
		final String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
		final List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();

		for (final PaymentInstructionInformation1 p : pain.getPmtInfs()) {
			final SEPALogicalFile logicalFile = new SEPALogicalFile(SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);
			for (final CreditTransferTransactionInformation1 c : p.getCdtTrfTxInfs()) {
				logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
			}
			logicalFiles.add(logicalFile);
		}
		return logicalFiles;
	}

	protected static List<SEPAPaymentData> getPayments(final Document document) {
		final Pain_001_001_02 pain = document.getPain_001_001_02();
		final GroupHeader1 grpHdr = pain.getGrpHdr();
		final String msgId = grpHdr.getMsgId().getValue();
		// Stays null when the group header carries no name, and that null later marks each payment
		// for the originator fallback.
		String initParty = null;
		if (grpHdr.getInitgPty().getNm() != null) {
			initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
		}
		final List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();

		for (final PaymentInstructionInformation1 p : pain.getPmtInfs()) {
			for (final CreditTransferTransactionInformation1 c : p.getCdtTrfTxInfs()) {
				final SEPAPaymentData paymentData = getPaymentData(msgId, initParty, p, c);
				if (initParty == null) {
					// Without a header name, each payment's initiating party becomes its own
					// debtor name, so payments from different instructions can differ here.
					paymentData.setInitiatingParty(paymentData.getOriginator());
				}
				payments.add(paymentData);
			}
		}

		return payments;
	}

	/**
	 * Missing optional names and texts become "" rather than null. For ultimate debtor and
	 * category purpose, the instruction-level value wins whenever that element exists, and the
	 * transaction-level one is read only otherwise.
	 */
	private static SEPAPaymentData getPaymentData(final String msgId, final String initParty, final PaymentInstructionInformation1 p, final CreditTransferTransactionInformation1 t) {
		final String origName = SimpleStringElement.getNonNullValue(p.getDbtr().getNm());
		final String origAccNumber = getAccountIdentifier(p.getDbtrAcct().getId());
		final String origBankCode = getBankIdentifier(p.getDbtrAgt().getFinInstnId().getChoice1());
		String ultimateOrig = "";
		if (p.getUltmtDbtr() != null) {
			ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtDbtr().getNm());
		} else if (t.getUltmtDbtr() != null) {
			ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());
		}
		String recip = "";
		if (t.getCdtr() != null) {
			recip = SimpleStringElement.getNonNullValue(t.getCdtr().getNm());
		}

		final String recipAccNumber = getAccountIdentifier(t.getCdtrAcct().getId());
		final String recipBankCode = getBankIdentifier(t.getCdtrAgt().getFinInstnId().getChoice1());
		String ultimateRecip = "";
		if (t.getUltmtCdtr() != null) {
			ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
		}

		final CurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(t.getAmt().getChoice1());
		final Date executionDate = p.getReqdExctnDt().getDate();

		final String purpose = getPurpose(t.getRmtInf());
		String paymentCategory = "";
		if (p.getPmtTpInf() != null) {
			paymentCategory = SimpleStringElement.getNonNullValue(p.getPmtTpInf().getCtgyPurp());
		} else if (t.getPmtTpInf() != null) {
			paymentCategory = SimpleStringElement.getNonNullValue(t.getPmtTpInf().getCtgyPurp());
		}
		String endToEndId = t.getPmtId().getEndToEndId().getValue();
		// The literal placeholder end-to-end id is stored as an empty string, so the payment
		// record never carries it.
		if("NOTPROVIDED".equals(endToEndId)) {
			endToEndId = "";
		}
		final String instructionId = SimpleStringElement.getNonNullValue(t.getPmtId().getInstrId());

		// The currency is rebuilt from the ISO code of the currency already parsed by
		// getCurrencyAndAmount.
		final SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, origName, origAccNumber, origBankCode, ultimateOrig,
		    recip, recipAccNumber, recipBankCode, ultimateRecip, ccyAndAmt.getValue(), Currency.getInstance(ccyAndAmt.getCcy().getCurrencyCode()),
		    executionDate, purpose, paymentCategory, endToEndId, instructionId);
		// The purpose code is set only when a Purp element with a code is present; otherwise the
		// record keeps whatever the constructor set.
		if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null) {
			paymentData.setPurposeCode(t.getPurp().getChoice1().getCd().getValue());
		}
		return paymentData;
	}

	/**
	 * Only the IBAN form of the account choice is read; any other form yields null.
	 */
	protected static String getAccountIdentifier(final RB32_AccountIdentification3Choice choice) {
		if (choice.getIBAN() != null) {
			return choice.getIBAN().getValue();
		} else {
			return null;
		}
	}

	/**
	 * Only the BIC form of the institution choice is read; any other identification yields null.
	 */
	protected static String getBankIdentifier(final FinancialInstitutionIdentification5Choice.FinancialInstitutionIdentification5Choice_C1 choice) {
		if (choice.getBIC() != null) {
			return choice.getBIC().getValue();
		} else {
			return null;
		}
	}

	/**
	 * Reads only the instructed amount; for example, currency EUR with value 100.00 gives a
	 * CurrencyAndAmount of EUR and 100.00, and without an instructed amount the result is null.
	 */
	protected static CurrencyAndAmount getCurrencyAndAmount(final AmountType2Choice.AmountType2Choice_C1 choice) {
		final AmountType2Choice.AmountType2Choice_C1.AmountType2Choice_C1_L1 instAmt = choice.getInstdAmt();
		if (instAmt != null) {
			return new CurrencyAndAmount(Currency.getInstance(instAmt.getCcy().getValue()), instAmt.getValue());
		} else {
			return null;
		}

	}

	/**
	 * Unstructured text takes precedence over the structured creditor reference. If neither is
	 * present, or the remittance element itself is null, the result is an empty string.
	 */
	protected static String getPurpose(final RB32_RemittanceInformation1 rmtInf) {
		if (rmtInf != null) {
			final StringBuffer sb = new StringBuffer();
			final RB32_RemittanceInformation1.RB32_RemittanceInformation1_C1 c = rmtInf.getChoice1();
			if (c.getUstrd() != null) {
				sb.append(SimpleStringElement.getNonNullValue(c.getUstrd()));
			} else if (c.getStrd() != null) {
				sb.append(SimpleStringElement.getNonNullValue(c.getStrd().getCdtrRefInf().getCdtrRef()));
			}
			return sb.toString();
		} else {
			return "";
		}

	}
}
