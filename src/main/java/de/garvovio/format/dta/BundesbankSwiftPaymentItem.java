package de.garvovio.format.dta;

import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field23E;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.SwiftTransferMessage;
import de.garvovio.format.swift.mt103.MT103Message;
import de.garvovio.format.swift.mt103.MT103MessageExtractor;
import de.garvovio.format.swift.mt202.MT202MessageExtractor;
import de.garvovio.util.Currency;
import de.garvovio.util.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/** <p> Abstract base class for Bundesbank Swift Payment Items. <p> A payment
 * item consists of the following blocks:
 * 
 * <ol>
 * <li> The first part of 83 bytes. Among others it contains the message type,
 * the credit/debit flag, the currency and the number of accounting parts.
 * <li> The Swift Message. Depending on the message type it is parsed as an
 * MT202 or an MT103 message.
 * <li> The optional accounting part of 207 bytes. It contains the exchange
 * rate, the exchange rate date (ddMMyy) and the gross amount.
 * </ol>
 * 
 * @see de.garvovio.format.swift
 */
public abstract class BundesbankSwiftPaymentItem extends BundesbankSwiftItem { 

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; sharing one
     * static formatter across threads could corrupt parses.
     */
    private static ThreadLocal<SimpleDateFormat> ddMMyy = new ThreadLocal<SimpleDateFormat>() {
	@Override
	protected SimpleDateFormat initialValue() {
	    return new SimpleDateFormat("ddMMyy");
	}
    };

    /**
     * The yyMMdd (6 digit) dateformat.
     */
    protected static ThreadLocal<SimpleDateFormat> YYMMDD = new ThreadLocal<SimpleDateFormat>() {
	// Kept per thread for the same reason as ddMMyy: SimpleDateFormat holds mutable parse state.
	@Override
	protected SimpleDateFormat initialValue() {
	    return new SimpleDateFormat("yyMMdd");
	}
    };

    protected static final Currency EUR = Currency.getInstance("EUR");


    /**
     * lenght of the first part in ECGARS-Blöcken.
     */
    protected static final int LENGTH_FIRST_PART = 0x53;

    /**
     * length of an accounting part in ECGARS-Blöcken.
     */
    protected static final int LENGTH_ACCOUNTING_PART = 0xcf;

    private static final String CRLF = "\r\n";

    /**
     * The MT103-Message.
     */
    protected SwiftTransferMessage swiftMessage;


    /**
     * The accounting part, or null if absent.
     */
    private byte[] accountingPart;

    /**
     * Create an instance from bytes
     * 
     * @param block
     *            The bytes containing the data
     * @param blockLength
     *            The number of bytes to scan through
     * @param lengthSwiftMessage
     *            The length of the swiftmessage
     * @throws IOException
     *             if the file does not have the proper structure or if an
     *             IOException occurs.
     */
    protected BundesbankSwiftPaymentItem(final byte[] block, final int blockLength, final int lengthSwiftMessage) throws IOException {
	// The superclass receives the header length 0x53 (83) and the message length so that block and
	// headerLength are set before any getter below reads them.
	super(block, blockLength, LENGTH_FIRST_PART, lengthSwiftMessage);    
	try {
	    // The message type is read from bytes 7..9 of the first part, so the superclass must
	    // already hold the block.
	    final String messageType = getMessageType();
	    // Only "202" selects the MT202 parser; every other type, including an empty or unknown
	    // one, is parsed as MT103.
	    if ("202".equals(messageType)) {
		swiftMessage = new MT202MessageExtractor().getMessage(block, LENGTH_FIRST_PART, lengthSwiftMessage);
	    } else {
		swiftMessage = new MT103MessageExtractor().getMessage(block, LENGTH_FIRST_PART, lengthSwiftMessage);
	    }
	} catch (ParseException pe) {
	    // ParseException is wrapped so callers only have to handle IOException.
	    throw new IOException("Could not load MT103Message. ParseException "+pe);
	}
	// Any bytes beyond the first part and the message are taken as one accounting part. Exactly
	// 207 bytes are copied, so a block with fewer trailing bytes than that makes arraycopy throw.
	if (blockLength > LENGTH_FIRST_PART + lengthSwiftMessage) {
	    accountingPart = new byte[LENGTH_ACCOUNTING_PART];
	    System.arraycopy(block, LENGTH_FIRST_PART + lengthSwiftMessage, accountingPart, 0, LENGTH_ACCOUNTING_PART);
	}
    }

    /**
     * constructor for subclasses. Must not be public since it does not
     * initialize swiftmessage.
     */
    protected BundesbankSwiftPaymentItem() {
	// Passes a swift message length of 0; swiftMessage stays null here, so the delegating getters
	// below fail until a subclass sets it.
	super(LENGTH_FIRST_PART, 0);
    }


    /**
     * Gets the amount of the payment as a long without decimal separator and
     * currency information.
     */
    public abstract long getAmountAsLong();

    /**
     * Gets the amount of the payment.
     */
    public BigDecimal getAmount() {
	// The long holds minor units with two implied decimals, e.g. 12345 becomes 123.45.
	return BigDecimal.valueOf(getAmountAsLong(), 2);
    }

    /**
     * Gets the currency of the payment.
     */
    public Currency getCurrency() {
	// The currency code is the 3 bytes at offset 64, right after the credit/debit flag at 63.
	return Currency.getInstance(DTAUtil.getString(block, 64, 3));
    }

    /**
     * Gets the message type, e.g. 202 for an MT202 message.
     */
    public String getMessageType() {
	return DTAUtil.getString(block, 7, 3);
    }

    /**
     * Gets the booking indicator. Return value will be one of the following:
     * <ul>
     * <li>D Normal debit
     * <li>G Skontroverarbeitung debit
     * <li>C Skontroverarbeitung credit
     * </ul>
     * 
     * @return the credit/debit-flag
     */
    public String getCreditDebitFlag() {
	return DTAUtil.getString(block, 63, 1);
    }

    /**
     * Gets the number of accounting parts present in the payment item. This
     * number is 0 if the annex part is absent, 1 if present and 2 if two parts
     * are present.
     * 
     * @return The number of accounting parts present in the payment item
     */
    public int getCountAccountingParts() {
	// Reads the single digit at offset 82, the last byte of the 83-byte first part. A non-digit
	// throws NumberFormatException.
	return Integer.parseInt(new String(block, 82, 1));
    }

    /**
     * Gets the SWIFT message. It can be either MT103-Message or MT202-Message.
     */
    public SwiftTransferMessage getMT103Message() {
	return swiftMessage;
    }

    /**
     * Compute the length of the swift message part from the blocklength.
     * 
     * @param blockLength
     *            the length of the block to which the swift message and an
     *            accounting part may be appended.
     * @param hasAccountingPart
     *            true if the block contains an accounting part.
     */
    protected static int getLengthSwiftMessage(final int blockLength, final boolean hasAccountingPart) {
	if (hasAccountingPart) {
	    // Example: a block of 500 with an accounting part gives 500 - 83 - 207 = 210 message
	    // bytes. Without one it gives 417.
	    return blockLength - LENGTH_FIRST_PART - LENGTH_ACCOUNTING_PART;
	} else {
	    return blockLength - LENGTH_FIRST_PART;
	}
    }

    /**
     * Sets the sender's reference attribute of the transfer item. The string
     * must be formatted according to the SWIFT standard.
     * 
     * @param sendersReference
     *            the new reference attribute.
     */
    public void setSendersReference(final String sendersReference) {
	swiftMessage.setSendersReference(new Field20(sendersReference));
    }

    /**
     * Gets the sender's reference attribute of the transfer item.
     */
    public String getSendersReference() {
	return swiftMessage.getSendersReference().getReference();
    }

    /**
     * Sets the value date of the transfer item.
     * 
     * @param valueDate
     *            the valutedate of the item
     */
    public void setValueDate(final Date valueDate) {
	swiftMessage.getSettlementAmount().setValueDate(valueDate);
    }

    /**
     * Gets the value date of the transfer item.
     */
    public Date getValueDate() {
	return swiftMessage.getSettlementAmount().getValueDateAsDate();
    }

    /**
     * Gets the party that is responsible to settle the payment.
     */
    public String[] getLocalParty() {
	return swiftMessage.getLocalParty();
    }

    /**
     * Gets the originator's account holder's Name, the first entry of the
     * local party. Never returns null.
     */
    public String getOriginator() {
	final String[] sArr = swiftMessage.getLocalParty();
	if (sArr != null && sArr.length > 0) {
	    // The first entry may itself be null, so it is mapped to "" to keep the never-null
	    // promise.
	    return checkForNull(sArr[0]);
	} else {
	    return "";
	}
    }

    /**
     * Gets the originator's account number.
     * 
     * @return the Number of the Sender's acocunt
     * @see #getOriginator()
     */
    public String getLocalPartyAccountNumber() {
	return swiftMessage.getLocalPartyAccountNumber();
    }

    /**
     * Gets the originator's bank code.
     * 
     * @return This is the Bankcode of the Sender
     * @see #getOriginator()
     */
    public String getLocalPartyBankCode() {
	return swiftMessage.getLocalPartyBankCode();
    }

    /**
     * Gets the recipient of the payment, the first entry of the counter party.
     * Never returns null.
     */
    public String getRecipient() {
	String[] sArr = swiftMessage.getCounterParty();
	if (sArr != null && sArr.length > 0) {
	    return checkForNull(sArr[0]);
	} else {
	    return "";
	}
    }

    /**
     * Maps null to "" so getOriginator and getRecipient never return null.
     */
    private static String checkForNull(final String s) {
	if (s == null) {
	    return "";
	} else {
	    return s;
	}
    }

    /**
     * Gets the party to which the payment is to be made.
     */
    public String[] getCounterParty() {
	return swiftMessage.getCounterParty();
    }

    /**
     * @return BEI of the counter party, or null if this is not present.
     */
    public String getCounterBEI() {
	return swiftMessage.getCounterPartyBEI();
    }

    /**
     * @return The accountnumber of the counter party.
     */
    public String getCounterPartyAccountNumber() {
	return swiftMessage.getCounterPartyAccountNumber();
    }

    /**
     * @return The BIC of the counter party.
     */
    public String getCounterPartyBIC() {
	return swiftMessage.getCounterPartyBIC();
    }

    /**
     * Gets the bank code of the counter party. This is the counter party's BIC
     * if present. Otherwise, for an MT103 message, it is the counter party's
     * bank party identifier without its first two characters.
     * 
     * @return the counter party's bank code, or null.
     */
    public String getCounterPartyBankCode() {
	final String s = swiftMessage.getCounterPartyBIC();
	if (s != null ) {
	    return s;
	}
	
	if (swiftMessage instanceof MT103Message) {
	    final String s2 = ((MT103Message)swiftMessage).getCounterPartyBankPartyIdentifier();
	    // The first two characters of the identifier are dropped; identifiers shorter than 2
	    // characters yield null rather than an exception.
	    if ((s2 != null) && s2.length() >= 2) {
		// Example: "BL12345678" gives "12345678".
		return s2.substring(2);
	    }
	}
	return null;
    }

    /**
     * @return The name and the address of the counter party's bank.
     */
    public String[] getCounterPartyBankAddress() {
	return swiftMessage.getCounterPartyBankAddress();
    }

    /**
     * @return The BIC of the instructing institution.
     */
    public String getCounterPartyCorrespondentBIC() {
	return swiftMessage.getCounterPartyCorrespondentBIC();
    }

    /**
     * @return name and address of the BIC of the instructing institution.
     */
    public String[] getCounterPartyCorrespondentAddress() {
	return swiftMessage.getCounterPartyCorrespondentAddress();
    }

    /**
     * Gets the BIC of the party ordered to effect the payment. The field
     * specifies an intermediary institution between the receiving and senders
     * ones.
     */
    public String getIntermediaryInstitutionBIC() {
	return swiftMessage.getIntermediaryInstitutionBIC();
    }
    
    /**
     * Gets the name and address of the party ordered to effect the
     * payment. The field specifies an intermediary institution between the
     * receiving and senders ones.
     */
    public String[] getIntermediaryInstitutionAddress() {
	return swiftMessage.getIntermediaryInstitutionAddress();
    }
    
    /**
     * Returns the purpose of the transfer.
     */
    public String[] getPurpose() {
	return swiftMessage.getPurpose();
    }

    /**
     * Gets the original amount of the transfer item, or null if not present.
     */
    public BigDecimal getOriginalAmount() {
	if (swiftMessage.getOriginalAmount() != null) {
	    return swiftMessage.getOriginalAmount().getAmount();
	} else {
	    return null;
	}
    }

    /**
     * see {@link #getOriginalAmount()}
     */
    public Currency getOriginalCurrency() {
	if (swiftMessage.getOriginalAmount() != null) {
	    return swiftMessage.getOriginalAmount().getCurrency();
	} else {
	    return null;
	}
    }

    /**
     * Gets the settlement amount of the transfer item.
     */
    public BigDecimal getSettlementAmount() {
	return swiftMessage.getSettlementAmount().getAmount();
    }

    /**
     * @return see {@link #getSettlementAmount}
     */
    public Currency getSettlementCurrency() {
	return swiftMessage.getSettlementAmount().getCurrency();
    }

    /**
     * Specifies which party (or parties) will bear the charges associated with
     * the processing of the message, e.g.:
     * 
     * <ul>
     * 
     * <li>&quot;BEN&quot; All charges are borne by the beneficiary customer.
     * 
     * <li>&quot;OUR&quot; All charges are to be borne by the ordering customer.
     * 
     * <li>&quot;SHA&quot; Charges are shared.
     * </ul>
     * 
     * Returns null if not present.
     */
    public String getFeeType() {
	if (swiftMessage.getDetailsOfCharges() != null) {
	    return swiftMessage.getDetailsOfCharges().toString();
	} else {
	    return null;
	}
    }

    /**
     * Gets the first instruction code (field 23E) of an MT103 message.
     * 
     * The returned instruction code may be null, in this case this instruction
     * code has not been present.
     */
    public String getInstructionCode() {
	if (swiftMessage instanceof MT103Message) {
	    final Field23E[] instructionCodes = ((MT103Message)swiftMessage).getInstructionCodes();
	    if (instructionCodes != null && instructionCodes.length > 0) {
		// Only the first of possibly several 23E codes is returned.
		return instructionCodes[0].getInstructionCode().toString();
	    }
	}
	return null;
    }
	
    /**
     * Gets the sender to receiver information (field 72) of the swift
     * message, or null if not present.
     */
    public String[] getSenderToReceiverInformation() {
	if (swiftMessage.getSenderToReceiverInformation() != null) {
	    return swiftMessage.getSenderToReceiverInformation().getInformation();
	} else {
	    return null;
	}

    }

    /**
     * Gets the data in the the first part without adjustment of the length
     * field
     * 
     * @return the first part of the ECGARS-Block in a newly allocated array by
     * copying the block array.
     */
    public byte[] getFirstPart() {
	// headerLength comes from the superclass, which is 83 for items built by the constructors
	// shown.
	final byte[] toReturn = new byte[headerLength];
	// A copy is returned so callers such as the writer can overwrite the length field without
	// changing this item's block.
	System.arraycopy(block, 0, toReturn, 0, headerLength);
	return toReturn;
    }

    /**
     * Writes the swift message, preceded by a line break, into a newly
     * allocated array.
     * 
     * @return the bytes of the swift message.
     */
    public byte[] getMessageBytes() throws IOException {    
	ByteArrayOutputStream bos = null;
	try {
	    bos = new ByteArrayOutputStream();
	    // No charset is given, so the platform default encoding decides the byte length of the
	    // message.
	    final OutputStreamWriter w = new OutputStreamWriter(bos);
	    // The message bytes begin with CR LF, and those two bytes count toward the block size that
	    // the writer computes.
	    w.write(CRLF);
	    swiftMessage.writeTo(w);
	    // Flush before toByteArray; otherwise chars buffered in the writer would be missing from
	    // the result.
	    w.flush();
	    return bos.toByteArray();
	} finally {
	    SystemUtils.close(bos);
	}
    }

    /**
     * Returns the contents of the accounting part.
     * 
     * @return the accounting part as an array of 207 Bytes or null if absent.
     */
    public byte[] getAccountingPart() {
	return accountingPart;
    }

    /**
     * Returns the exchange rate extracted from the accounting part, if such
     * exists, or from the swift message. Returns null if it is absent or
     * cannot be parsed.
     */
    public BigDecimal getExchangeRate() {
	if (accountingPart != null) {
	    // The rate is the first 9 bytes. A comma is accepted as the decimal separator, e.g.
	    // "001,23450" parses as 1.2345.
	    final String exchangeRate = DTAUtil.getString(accountingPart, 0, 9);
	    BigDecimal result;
	    try {
		result = new BigDecimal(exchangeRate.replace(',', '.'));
	    } catch (Exception e) {
		result = null;
	    }
	    return result;
	} else {
	    if (swiftMessage.getExchangeRate() != null) {
		return swiftMessage.getExchangeRate().getRate();
	    } else {
		return null;
	    }
	}
    }

    /**
     * Returns the field <i>Exchange rate date</i> extracted from the accounting
     * part if such exists.
     * 
     * @return the exchange rate date or null if the accounting part is absent
     * or the date cannot be parsed.
     */
    public Date getExchangeRateDate() {
	if (accountingPart != null) {
	    try {
		// Bytes 9..14 hold the ddMMyy date. Byte 15 and 16 are not read here.
		return ddMMyy.get().parse(DTAUtil.getString(accountingPart, 9, 6));
	    } catch (java.text.ParseException e) {
		return null;
	    }
	} else {
	    return null;
	}
    }

    /**
     * Returns the field <i>Amount</i> extracted from the accounting part.
     * 
     * @return the gross amount or 0 if the accounting part is absent or the
     * value is not correctly formatted.
     */
    public long getGrossAmount() {
	if (accountingPart != null) {
	    try {
		// The gross amount is 15 digits at offset 17, read in the platform default charset with no
		// trim, so padded spaces make it parse as 0.
		return Long.parseLong(new String(accountingPart, 17, 15));
	    } catch (Exception e) {
		return 0L;
	    }
	} else  {
	    return 0;
	}
    }
}
