/*
 * Flattens one MT101 transaction, taken from a parsed sequence A and sequence B, into plain
 * strings, arrays and amounts that callers can read and change through accessors. It then rebuilds
 * a sequence B from those values when writing. The constructor prefers the ordering customer and
 * account servicing institution from sequence A and falls back to sequence B. Bank codes are
 * stored without their leading "//", which createSequenceB adds back when a code is not a BIC.
 * When field 33B is present, the constructor swaps the two amounts, and createSequenceB swaps them
 * back. getLogicalFileKey groups payments that can share one logical file, and save delegates the
 * writing of that file to MT101LogicalFile.
 */
package de.garvovio.format.swift.mt101;

import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.AccountWithInstitution;
import de.garvovio.format.swift.Beneficiary;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field23E;
import de.garvovio.format.swift.Field25A;
import de.garvovio.format.swift.Field32B;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field36;
import de.garvovio.format.swift.Field50F;
import de.garvovio.format.swift.Field50G;
import de.garvovio.format.swift.Field50H;
import de.garvovio.format.swift.Field52A;
import de.garvovio.format.swift.Field56A;
import de.garvovio.format.swift.Field56C;
import de.garvovio.format.swift.Field57A;
import de.garvovio.format.swift.Field57C;
import de.garvovio.format.swift.Field59;
import de.garvovio.format.swift.Field59A;
import de.garvovio.format.swift.Field59F;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.InstructionCode;
import de.garvovio.format.swift.Intermediary;
import de.garvovio.format.swift.OrderingCustomer;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * A class to store payment data for a single payment in an MT101 message.
 * 
 * <p>
 * This class holds a restricted set of the fields defined in MT101.
 * </p>
 *
 */
public class MT101PaymentData {

	/**
	 * String forms of the three Field71A charge codes. feeType holds one such string, taken from
	 * toString of the details of charges, and createSequenceB turns it back into a field with
	 * Field71A.getInstance.
	 */
	public static final String[] FEE_TYPES = { Field71A.OUR.toString(), Field71A.BEN.toString(),
			Field71A.SHA.toString() };

	/**
	 * SimpleDateFormat is not thread-safe and this instance is shared by every payment, so parse
	 * and format calls synchronize on it.
	 */
	private static final SimpleDateFormat yyMMdd = new SimpleDateFormat("yyMMdd");

	/**
	 * Joins the parts of getLogicalFileKey. A null part becomes an empty string, so each value
	 * keeps its position: a payment with no originator address has five separators in a row before
	 * the execution date.
	 */
	private static final String SEPARATOR = "|";

	public static final Pattern SWIFT = RegularExpressions.SWIFT.getPattern();

	/**
	 * Removed from 56C and 57C bank codes in the constructor and added back in createSequenceB, so
	 * recipientBankCode and intermediaryBankCode hold the bare code.
	 */
	static final String BANKCODE_PREFIX = "//";

	/**
	 * Length and amount limits published for callers; the setters in this class do not check them.
	 */
	public static final int MAX_LENGTH_SENDER_REFERENCE = 16;

	public static final int MAX_LENGTH_ADDITIONAL_INSTRUCTION_INFO = 30;

	public static final int MAX_LENGTH_ORIGINATOR_ACCOUNT_NUMER = 34;

	public static final int MAX_LENGTH_ORIGINATOR = 35;

	public static final int MAX_LENGTH_RECIPIENT_ACCOUNT_NUMER = 34;

	public static final int MAX_LENGTH_RECIPIENT = 35;

	/**
	 * Twelve integer digits and two decimal places.
	 */
	public static final BigDecimal MAX_AMOUNT = new BigDecimal("999999999999.99");

	public static final int MAX_LENGTH_PURPOSE = 35;

	private String senderBic;

	private String receiverBic;

	/**
	 * Starts as the receiver BIC and is replaced only when the account servicing institution is
	 * option 52A.
	 */
	private String originatorBic;

	private String originatorAccount;

	private String[] originatorAddress;

	private String recipientAccount;

	/**
	 * Holds either the BIC from a 59A beneficiary or the code from 57A or 57C, which overwrites
	 * it.
	 */
	private String recipientBankCode;

	private String[] recipientAddress;

	private String intermediaryBankCode;

	private String senderReference;

	/**
	 * Kept as a yyMMdd string; the Date accessors convert it.
	 */
	private String executionDate;

	private String transactionReference;

	private Field23E[] instructionCodes;

	/**
	 * When the source had 33B, amount and currency hold the original ordered amount and the two
	 * counter-value fields hold the 32B amount; otherwise the counter-value fields stay null.
	 */
	private BigDecimal amount;

	private Currency currency;

	private BigDecimal amountInCounterValueCurrency;

	private Currency counterValueCurrency;

	private BigDecimal exchangeRate;

	private String[] purposeArray;

	private String feeType;

	private String feeAccount;

	/**
	 * Every field starts null and has to be filled through the setters, because createSequenceB
	 * reads the reference, amount, currency, fee type and beneficiary fields.
	 */
	public MT101PaymentData() {
	}

	public MT101PaymentData(String senderBic, String receiverBic, MT101SequenceA sequenceA, MT101SequenceB sequenceB) {
		this.senderBic = senderBic;
		this.receiverBic = receiverBic;
		// The default for the originator BIC when no 52A is present.
		originatorBic = receiverBic;

		OrderingCustomer orderingCustomer = getOrderingCustomer(sequenceA, sequenceB);
		if (orderingCustomer != null) {
			// The account is read through the generic interface first; the three known options
			// then set it again and, for 50F and 50H, also set the address. 50G supplies no
			// address.
			originatorAccount = orderingCustomer.getAccount();
			if (orderingCustomer instanceof Field50F f50F) {
				originatorAddress = f50F.getAddress();
				originatorAccount = f50F.getAccount();
			} else if (orderingCustomer instanceof Field50G f50G) {
				originatorAccount = f50G.getAccount();
			} else if (orderingCustomer instanceof Field50H f50H) {
				originatorAddress = f50H.getAddress();
				originatorAccount = f50H.getAccount();
			}
		}

		AccountServicingInstitution accountServicingInstitution = getAccountServicingInstitution(sequenceA, sequenceB);
		// Only option 52A carries a BIC here; other options leave the receiver BIC in place.
		if (accountServicingInstitution != null && accountServicingInstitution instanceof Field52A) {
			originatorBic = ((Field52A) accountServicingInstitution).getBIC();
		}

		Beneficiary beneficiary = sequenceB.getBeneficiary();
		// Options 59 and 59F give an address; 59A gives a BIC, stored as the recipient bank code.
		// Any other beneficiary leaves the recipient fields null.
		if (beneficiary instanceof Field59 f59) {
			recipientAccount = f59.getAccount();
			recipientAddress = f59.getAddress();
		} else if (beneficiary instanceof Field59A f59A) {
			recipientAccount = f59A.getAccount();
			recipientBankCode = f59A.getBic();
		} else if (beneficiary instanceof Field59F f59F) {
			recipientAccount = f59F.getAccount();
			recipientAddress = f59F.getAddress();
		}

		Intermediary intermediary = sequenceB.getIntermediary();
		if (intermediary instanceof Field56A) {
			intermediaryBankCode = ((Field56A) intermediary).getBIC();
		} else if (intermediary instanceof Field56C) {
			intermediaryBankCode = ((Field56C) intermediary).getBankcode();
		}
		// Example: a stored "//ABC" becomes "ABC".
		if (intermediaryBankCode != null && intermediaryBankCode.startsWith(BANKCODE_PREFIX)) {
			intermediaryBankCode = intermediaryBankCode.substring(BANKCODE_PREFIX.length());
		}

		AccountWithInstitution recipientBank = sequenceB.getAccountWithInstitution();
		// This runs after the beneficiary step, so a 57A or 57C code replaces a BIC that came from
		// 59A.
		if (recipientBank instanceof Field57A) {
			recipientBankCode = ((Field57A) recipientBank).getBIC();
		} else if (recipientBank instanceof Field57C) {
			recipientBankCode = ((Field57C) recipientBank).getBankcode();
		}
		if (recipientBankCode != null && recipientBankCode.startsWith(BANKCODE_PREFIX)) {
			recipientBankCode = recipientBankCode.substring(BANKCODE_PREFIX.length());
		}

		// These calls have no null checks. Sender reference and execution date must be present in
		// sequence A, and transaction reference, 32B and details of charges must be present in
		// sequence B.
		senderReference = sequenceA.getSendersReference().getReference();
		executionDate = sequenceA.getRequestedExecutionDate().getDate();

		transactionReference = sequenceB.getTransactionReference().getReference();
		Field32B f32B = sequenceB.getTransactionAmount();
		BigDecimal amountFrom32B = f32B.getAmount();
		Currency currencyFrom32B = f32B.getCurrency();

		Field33B f33B = sequenceB.getOriginalOrderedAmount();
		// With 32B in EUR 100 and 33B in USD 110, amount becomes 110 USD and the counter value
		// becomes 100 EUR. The exchange rate is read only in this case.
		if (f33B != null) {
			amount = f33B.getAmount();
			currency = f33B.getCurrency();
			amountInCounterValueCurrency = amountFrom32B;
			counterValueCurrency = currencyFrom32B;
			Field36 f36 = sequenceB.getExchangeRate();
			if (f36 != null) {
				exchangeRate = f36.getRate();
			}
		} else {
			amount = amountFrom32B;
			currency = currencyFrom32B;
		}

		Field70 f70 = sequenceB.getRemittanceInformation();
		if (f70 != null) {
			purposeArray = f70.getInformation();
		}

		feeType = sequenceB.getDetailsOfCharges().toString();
		Field25A f25A = sequenceB.getChargesAccount();
		if (f25A != null) {
			feeAccount = f25A.getAccount();
		}

		instructionCodes = sequenceB.getInstructionCodes();
	}

	/**
	 * Sequence A wins whenever it carries the field, even if sequence B also has one.
	 */
	private OrderingCustomer getOrderingCustomer(MT101SequenceA sequenceA, MT101SequenceB sequenceB) {
		if (sequenceA.getOrderingCustomer() != null) {
			return sequenceA.getOrderingCustomer();
		}
		return sequenceB.getOrderingCustomer();
	}

	private AccountServicingInstitution getAccountServicingInstitution(MT101SequenceA sequenceA,
			MT101SequenceB sequenceB) {
		if (sequenceA.getAccountServicingInstitution() != null) {
			return sequenceA.getAccountServicingInstitution();
		}
		return sequenceB.getAccountServicingInstitution();
	}

	/**
	 * Writes only the sequence B rebuilt from the current field values, so changes made through
	 * the setters appear in the output.
	 */
	public void writeTo(Writer w, boolean saveAccountCurrency) throws IOException {
		MT101SequenceB sequenceB = createSequenceB(saveAccountCurrency);
		sequenceB.writeTo(w);
	}

	/**
	 * Does the reverse of the constructor, choosing each field option from the shape of the stored
	 * values rather than from the options originally parsed.
	 */
	private MT101SequenceB createSequenceB(boolean saveAccountCurrency) {

		// Sequence B

		Field21 f21 = new Field21(transactionReference);

		// A counter-value currency means 32B must carry the counter-value amount and 33B the
		// original amount. With USD 110 original and EUR 100 counter value, 32B gets EUR 100 and
		// 33B gets USD 110.
		boolean allocateField33B = counterValueCurrency != null;
		Field32B f32B = allocateField33B ? new Field32B(counterValueCurrency, amountInCounterValueCurrency)
				: new Field32B(currency, amount);

		Beneficiary beneficiary = null;
		// A non-empty address gives 59F when MT101Util accepts it as structured, otherwise 59.
		// Without an address the beneficiary becomes 59A, built from the recipient bank code.
		if (recipientAddress != null && recipientAddress.length > 0) {
			if (MT101Util.isValidStructuredAddress(recipientAddress)) {
				Field59F f59F = new Field59F(recipientAddress);
				f59F.setAccount(recipientAccount);
				beneficiary = f59F;
			} else {
				Field59 f59 = new Field59(recipientAddress);
				f59.setAccount(recipientAccount);
				beneficiary = f59;
			}
		} else {
			// The same recipient bank code can also be written below as 57A or 57C, so a payment
			// without an address can carry that code twice.
			Field59A f59A = new Field59A(recipientBankCode);
			f59A.setAccount(recipientAccount);
			beneficiary = f59A;
		}

		Field71A f71A = Field71A.getInstance(feeType);

		MT101SequenceB sequenceB = new MT101SequenceB(f21, f32B, beneficiary, f71A);

		if (instructionCodes != null) {
			sequenceB.setInstructionCodes(instructionCodes);
		}

		// The trimmed code becomes 57A if PaymentUtils accepts it as a BIC; otherwise it becomes
		// 57C with "//" in front.
		if (recipientBankCode != null && recipientBankCode.trim().length() > 0) {
			if (PaymentUtils.isBIC(recipientBankCode.trim())) {
				sequenceB.setAccountWithInstitution(new Field57A(recipientBankCode.trim()));
			} else {
				sequenceB.setAccountWithInstitution(new Field57C(BANKCODE_PREFIX + recipientBankCode.trim()));
			}
		}

		if (intermediaryBankCode != null && intermediaryBankCode.trim().length() > 0) {
			if (PaymentUtils.isBIC(intermediaryBankCode.trim())) {
				sequenceB.setIntermediary(new Field56A(intermediaryBankCode.trim()));
			} else {
				sequenceB.setIntermediary(new Field56C(BANKCODE_PREFIX + intermediaryBankCode.trim()));
			}
		}

		if (purposeArray != null && purposeArray.length > 0) {
			sequenceB.setRemittanceInformation(new Field70(purposeArray));
		}

		// 33B and 36 are written only together with a counter value; an exchange rate without one
		// is not written.
		if (allocateField33B) {
			sequenceB.setOriginalOrderedAmount(new Field33B(currency, amount));
			if (exchangeRate != null) {
				sequenceB.setExchangeRate(new Field36(exchangeRate));
			}
		}

		if (feeAccount != null && feeAccount.trim().length() > 0) {
			sequenceB.setChargesAccount(new Field25A(feeAccount.trim()));
		}
		return sequenceB;
	}

	public String getSenderBic() {
		return senderBic;
	}

	public void setSenderBic(String senderBic) {
		this.senderBic = senderBic;
	}

	public String getReceiverBic() {
		return receiverBic;
	}

	public void setReceiverBic(String receiverBic) {
		this.receiverBic = receiverBic;
	}

	public String getSenderReference() {
		return senderReference;
	}

	public void setSenderReference(String senderReference) {
		this.senderReference = senderReference;
	}

	public String getOriginatorBic() {
		return originatorBic;
	}

	public void setOriginatorBic(String originatorBic) {
		this.originatorBic = originatorBic;
	}

	public String getOriginatorAccount() {
		return originatorAccount;
	}

	public void setOriginatorAccount(String originatorAccount) {
		this.originatorAccount = originatorAccount;
	}

	public String[] getOriginatorAddress() {
		return originatorAddress;
	}

	public void setOriginatorAddress(String[] originatorAddress) {
		this.originatorAddress = originatorAddress;
	}

	/**
	 * Reads element 0 of the originator address; the next three getters read elements 1 to 3.
	 */
	public String getOriginatorName() {
		return StringUtils.getElement(originatorAddress, 0);
	}

	public String getOriginatorName2() {
		return StringUtils.getElement(originatorAddress, 1);
	}

	public String getOriginatorStreet() {
		return StringUtils.getElement(originatorAddress, 2);
	}

	public String getOriginatorTown() {
		return StringUtils.getElement(originatorAddress, 3);
	}

	public String[] getRecipientAddress() {
		return recipientAddress;
	}

	public void setRecipientAddress(String[] recipientAddress) {
		this.recipientAddress = recipientAddress;
	}

	public String getRecipientName() {
		return StringUtils.getElement(recipientAddress, 0);
	}

	public String getRecipientName2() {
		return StringUtils.getElement(recipientAddress, 1);
	}

	public String getRecipientStreet() {
		return StringUtils.getElement(recipientAddress, 2);
	}

	public String getRecipientTown() {
		return StringUtils.getElement(recipientAddress, 3);
	}

	public String getRecipientAccount() {
		return recipientAccount;
	}

	public void setRecipientAccount(String recipientAccount) {
		this.recipientAccount = recipientAccount;
	}

	public String getRecipientBankCode() {
		return recipientBankCode;
	}

	public void setRecipientBankCode(String recipientBankCode) {
		this.recipientBankCode = recipientBankCode;
	}

	public String getIntermediaryBankCode() {
		return intermediaryBankCode;
	}

	public void setIntermediaryBankCode(String intermediaryBankCode) {
		this.intermediaryBankCode = intermediaryBankCode;
	}

	public String[] getPurposeArray() {
		return purposeArray;
	}

	public void setPurposeArray(String[] purposeArray) {
		this.purposeArray = purposeArray;
	}

	public String getPurpose() {
		return StringUtils.getElement(purposeArray, 0);
	}

	public String getPurpose2() {
		return StringUtils.getElement(purposeArray, 1);
	}

	public String getPurpose3() {
		return StringUtils.getElement(purposeArray, 2);
	}

	public String getPurpose4() {
		return StringUtils.getElement(purposeArray, 3);
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * Depends only on an instruction code equal to EQUI, not on whether a counter-value currency
	 * is set, so the two can disagree.
	 */
	public boolean isCounterValuePayment() {
		if (instructionCodes != null) {
			for (Field23E field23E : instructionCodes) {
				if (InstructionCode.EQUI.equals(field23E.getInstructionCode())) {
					return true;
				}
			}
		}
		return false;
	}

	public Currency getCounterValueCurrency() {
		return counterValueCurrency;
	}

	public void setCounterValueCurrency(Currency counterValueCurrency) {
		this.counterValueCurrency = counterValueCurrency;
	}

	public BigDecimal getAmountInCounterValueCurrency() {
		return amountInCounterValueCurrency;
	}

	public void setAmountInCounterValueCurrency(BigDecimal amountInCounterValueCurrency) {
		this.amountInCounterValueCurrency = amountInCounterValueCurrency;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getTransactionReference() {
		return transactionReference;
	}

	public void setTransactionReference(String reference) {
		this.transactionReference = reference;
	}

	public String getExecutionDate() {
		return executionDate;
	}

	/**
	 * Stores the string as given; getExecutionDateAsDate later parses it with the yyMMdd pattern
	 * and throws ParseException if it does not match.
	 */
	@Deprecated
	public void setExecutionDate(String executionDate) {
		this.executionDate = executionDate;
	}

	public Date getExecutionDateAsDate() throws ParseException {
		synchronized (yyMMdd) {
			return yyMMdd.parse(executionDate);
		}
	}

	public void setExecutionDate(Date executionDate) {
		synchronized (yyMMdd) {
			this.executionDate = yyMMdd.format(executionDate);
		}
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getFeeAccount() {
		return feeAccount;
	}

	public void setFeeAccount(String feeAccount) {
		this.feeAccount = feeAccount;
	}

	public Field23E[] getInstructionCodes() {
		return instructionCodes;
	}

	public void setInstructionCodes(Field23E[] instructionCodes) {
		this.instructionCodes = instructionCodes;
	}

	/**
	 * Each entry is the instruction code's text, followed by '/' and the additional information
	 * when that information is non-empty. The result is null rather than an empty array when there
	 * are no codes.
	 */
	public String[] getInstructionCodeArray() {
		if (instructionCodes != null && instructionCodes.length > 0) {
			String[] instructionCodeArray = new String[instructionCodes.length];
			for (int i = 0; i < instructionCodes.length; i++) {
				StringBuilder sb = new StringBuilder(instructionCodes[i].getInstructionCode().toString());
				String additionalInfo = instructionCodes[i].getAdditionalInformation();
				if (additionalInfo != null && additionalInfo.length() > 0) {
					sb.append('/');
					sb.append(additionalInfo);
				}
				instructionCodeArray[i] = sb.toString();
			}
			return instructionCodeArray;
		}
		return null;
	}

	/**
	 * Writes a logical file that wraps this one payment; session and sequence numbers go to
	 * MT101LogicalFile unchanged.
	 */
	public void save(OutputStream out, boolean structuredHeader, boolean saveAccountCurrency, int sessionNumber,
			int sequenceNumber) throws IOException {
		new MT101LogicalFile(this).save(out, structuredHeader, saveAccountCurrency, sessionNumber, sequenceNumber);
	}

	/**
	 * Returns a key that can be used to decide whether two {@link MT101PaymentData}
	 * objects will be mapped to the same logical file.
	 * 
	 * @return the logical file key
	 */
	public String getLogicalFileKey() {
		// Only sender, receiver, originator BIC, originator account, the four address lines and
		// the execution date go into the key. Payments that differ in amount or recipient can
		// therefore share a file.
		StringBuilder sb = new StringBuilder();
		sb.append(checkForNull(senderBic));
		sb.append(SEPARATOR);
		sb.append(checkForNull(receiverBic));
		sb.append(SEPARATOR);
		sb.append(checkForNull(originatorBic));
		sb.append(SEPARATOR);
		sb.append(checkForNull(originatorAccount));
		sb.append(SEPARATOR);
		sb.append(checkForNull(StringUtils.getElement(originatorAddress, 0)));
		sb.append(SEPARATOR);
		sb.append(checkForNull(StringUtils.getElement(originatorAddress, 1)));
		sb.append(SEPARATOR);
		sb.append(checkForNull(StringUtils.getElement(originatorAddress, 2)));
		sb.append(SEPARATOR);
		sb.append(checkForNull(StringUtils.getElement(originatorAddress, 3)));
		sb.append(SEPARATOR);
		sb.append(checkForNull(executionDate));
		return sb.toString();
	}

	/**
	 * Keeps a null value from appending the text "null" to the key.
	 */
	private String checkForNull(String s) {
		return s != null ? s : "";
	}
}
