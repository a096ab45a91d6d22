package de.garvovio.format.dta;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * One T record of a DTAZV file: fixed-width payment fields followed by up to eight 256-byte
 * reporting messages. readFrom and writeTo must list the fields in the same order and with the
 * same widths, or a written record will not read back.
 */
public class DTAZVTransaction implements Cloneable {
	/**
	 * Written at the start of every record by writeTo. readFrom does not read it, so the caller
	 * must have consumed these five bytes before calling it.
	 */
	protected static byte T_HEADER[] = "0768T".getBytes();
	/**
	 * Reserve filler of blanks. readFrom skips exactly its length, so changing it changes both the
	 * read and the written layout.
	 */
	private static byte T_RESERVE[] = "                                                   ".getBytes();
	
	private BigDecimal amount;
	private Date executionDate;
	private List<DTAZVMessage> messages = new ArrayList<DTAZVMessage>();
	private String accountCurrency;
	private String bank;
	private String bank2; 
	private String bank3; 
	private String bank4;
	private String bankCountry;
	private String bic;
	private String contact;
	private String currency;
	private String feeCurrency;
	private String iban;
	private String instructions;
	private String orderComment; 
	private String orderComment2; 
	private String purpose;
	private String purpose2;
	private String purpose3;
	private String purpose4;
	private String recipient;
	private String recipient2;
	private String recipient3;
	private String recipient4;
	private String recipientCountry;
	private String reference;
	private boolean bundesbankReport = false;
	
	private byte feeType;
	private byte instructionCode;
	private byte instructionCode2;
	private byte instructionCode3;
	private byte instructionCode4;
	private byte paymentType;
	private int blz;
	private int feeBlz;
	private long account;
	private long feeAccount;
	
	public DTAZVTransaction() {
		// do nothing
	}
	
	public void setAccount(long account) {
		this.account = account;
	}
	
	public long getAccount() {
		return account;
	}
	
	/**
	 * @param accountCurrency the accountCurrency to set
	 */
	public void setAccountCurrency(String accountCurrency) {
		this.accountCurrency = accountCurrency;
	}

	/**
	 * @return the accountCurrency
	 */
	public String getAccountCurrency() {
		return accountCurrency;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(BigDecimal amount) {
		// Rounds to three decimals, half up, to match the 14-digit, 3-decimal amount field;
		// 12.34567 is stored as 12.346. A null amount throws here.
		this.amount = amount.divide(BigDecimal.ONE, 3, BigDecimal.ROUND_HALF_UP);
	}

	public BigDecimal getAmount() {
		return amount;
	}
	
	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBank() {
		return bank;
	}
	
	public void setBank2(String bank2) {
		this.bank2 = bank2;
	}

	public String getBank2() {
		return bank2;
	}
	
	public void setBank3(String bank3) {
		this.bank3 = bank3;
	}

	public String getBank3() {
		return bank3;
	}
	
	public void setBank4(String bank4) {
		this.bank4 = bank4;
	}

	public String getBank4() {
		return bank4;
	}
	
	/**
	 * @param bankCountry the bankCountry to set
	 */
	public void setBankCountry(String bankCountry) {
		this.bankCountry = bankCountry;
	}

	/**
	 * @return the bankCountry
	 */
	public String getBankCountry() {
		return bankCountry;
	}
	
	/**
	 * @param bic the bic to set
	 */
	public void setBic(String bic) {
		this.bic = bic;
	}

	/**
	 * @return the bic
	 */
	public String getBic() {
		return bic;
	}

	/**
	 * @param blz the blz to set
	 */
	public void setBlz(int blz) {
		this.blz = blz;
	}

	/**
	 * @return the blz
	 */
	public int getBlz() {
		return blz;
	}
	
	/**
	 * @param bundesbankReport the bundesbankReport to set
	 */
	public void setBundesbankReport(boolean bundesbankReport) {
		this.bundesbankReport = bundesbankReport;
	}

	/**
	 * @return the bundesbankReport
	 */
	public boolean isBundesbankReport() {
		return bundesbankReport;
	}
	
	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContact() {
		return contact;
	}
	
	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}
	
	public void setExecutionDate(Date executionDate) {
		this.executionDate = executionDate;
	}

	public Date getExecutionDate() {
		return executionDate;
	}
	
	/**
	 * @param feeAccount the feeAccount to set
	 */
	public void setFeeAccount(long feeAccount) {
		this.feeAccount = feeAccount;
	}

	/**
	 * @return the feeAccount
	 */
	public long getFeeAccount() {
		return feeAccount;
	}
	
	/**
	 * @param feeBlz the feeBlz to set
	 */
	public void setFeeBlz(int feeBlz) {
		this.feeBlz = feeBlz;
	}

	/**
	 * @return the feeBlz
	 */
	public int getFeeBlz() {
		return feeBlz;
	}
	
	/**
	 * @param feeCurrency the feeCurrency to set
	 */
	public void setFeeCurrency(String feeCurrency) {
		this.feeCurrency = feeCurrency;
	}

	/**
	 * @return the feeCurrency
	 */
	public String getFeeCurrency() {
		return feeCurrency;
	}
	
	/**
	 * @param feeType the feeType to set
	 */
	public void setFeeType(byte feeType) {
		this.feeType = feeType;
	}

	/**
	 * @return the feeType
	 */
	public byte getFeeType() {
		return feeType;
	}
	
	/**
	 * @param iban the iban to set
	 */
	public void setIban(String iban) {
		this.iban = iban;
	}

	/**
	 * @return the iban
	 */
	public String getIban() {
		return iban;
	}
	
	/**
	 * @param instructionCode the instructionCode to set
	 */
	public void setInstructionCode(byte instructionCode) {
		this.instructionCode = instructionCode;
	}

	/**
	 * @return the instructionCode
	 */
	public byte getInstructionCode() {
		return instructionCode;
	}
	
	/**
	 * @param instructionCode2 the instructionCode2 to set
	 */
	public void setInstructionCode2(byte instructionCode2) {
		this.instructionCode2 = instructionCode2;
	}

	/**
	 * @return the instructionCode2
	 */
	public byte getInstructionCode2() {
		return instructionCode2;
	}
	
	/**
	 * @param instructionCode3 the instructionCode3 to set
	 */
	public void setInstructionCode3(byte instructionCode3) {
		this.instructionCode3 = instructionCode3;
	}

	/**
	 * @return the instructionCode3
	 */
	public byte getInstructionCode3() {
		return instructionCode3;
	}
	
	/**
	 * @param instructionCode4 the instructionCode4 to set
	 */
	public void setInstructionCode4(byte instructionCode4) {
		this.instructionCode4 = instructionCode4;
	}

	/**
	 * @return the instructionCode4
	 */
	public byte getInstructionCode4() {
		return instructionCode4;
	}
	
	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getInstructions() {
		return instructions;
	}
	
	/**
	 * @param messages the messages to set
	 */
	public void setMessages(List<DTAZVMessage> messages) {
		this.messages = messages;
	}

	/**
	 * @return the messages
	 */
	public List<DTAZVMessage> getMessages() {
		return messages;
	}
	
	/**
	 * @param orderComment the orderComment to set
	 */
	public void setOrderComment(String orderComment) {
		this.orderComment = orderComment;
	}

	/**
	 * @return the orderComment
	 */
	public String getOrderComment() {
		return orderComment;
	}
	
	/**
	 * @param orderComment2 the orderComment2 to set
	 */
	public void setOrderComment2(String orderComment2) {
		this.orderComment2 = orderComment2;
	}

	/**
	 * @return the orderComment2
	 */
	public String getOrderComment2() {
		return orderComment2;
	}
	
	/**
	 * @param paymentType the paymentType to set
	 */
	public void setPaymentType(byte paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * @return the paymentType
	 */
	public byte getPaymentType() {
		return paymentType;
	}
	
	/**
	 * @param purpose the purpose to set
	 */
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	/**
	 * @return the purpose
	 */
	public String getPurpose() {
		return purpose;
	}
	
	/**
	 * @param purpose2 the purpose2 to set
	 */
	public void setPurpose2(String purpose2) {
		this.purpose2 = purpose2;
	}

	/**
	 * @return the purpose2
	 */
	public String getPurpose2() {
		return purpose2;
	}
	
	/**
	 * @param purpose3 the purpose3 to set
	 */
	public void setPurpose3(String purpose3) {
		this.purpose3 = purpose3;
	}

	/**
	 * @return the purpose3
	 */
	public String getPurpose3() {
		return purpose3;
	}
	
	/**
	 * @param purpose4 the purpose4 to set
	 */
	public void setPurpose4(String purpose4) {
		this.purpose4 = purpose4;
	}

	/**
	 * @return the purpose4
	 */
	public String getPurpose4() {
		return purpose4;
	}
	
	/**
	 * @param recipient the recipient to set
	 */
	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	/**
	 * @return the recipient
	 */
	public String getRecipient() {
		return recipient;
	}
	
	/**
	 * @param recipient2 the recipient2 to set
	 */
	public void setRecipient2(String recipient2) {
		this.recipient2 = recipient2;
	}

	/**
	 * @return the recipient2
	 */
	public String getRecipient2() {
		return recipient2;
	}
	
	/**
	 * @param recipient3 the recipient3 to set
	 */
	public void setRecipient3(String recipient3) {
		this.recipient3 = recipient3;
	}

	/**
	 * @return the recipient3
	 */
	public String getRecipient3() {
		return recipient3;
	}
	
	/**
	 * @param recipient4 the recipient4 to set
	 */
	public void setRecipient4(String recipient4) {
		this.recipient4 = recipient4;
	}

	/**
	 * @return the recipient4
	 */
	public String getRecipient4() {
		return recipient4;
	}

	/**
	 * @param recipientCountry the recipientCountry to set
	 */
	public void setRecipientCountry(String recipientCountry) {
		this.recipientCountry = recipientCountry;
	}

	/**
	 * @return the recipientCountry
	 */
	public String getRecipientCountry() {
		return recipientCountry;
	}
	
	/**
	 * @param reference the reference to set
	 */
	public void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * @return the reference
	 */
	public String getReference() {
		return reference;
	}
	
	/**
	 * Expects the reader to be positioned just after the five header bytes. Message headers whose
	 * type is not known are skipped rather than failing the whole record.
	 */
	public static DTAZVTransaction readFrom(DTAReader r) throws IOException {
		DTAZVTransaction t = new DTAZVTransaction();

		t.blz = r.readInt(8);
		t.accountCurrency = r.readString(3);
		t.account = r.readLong(10);
		t.executionDate = r.readYYMMDDDate();
		t.feeBlz = r.readInt(8);
		t.feeCurrency = r.readString(3);
		t.feeAccount = r.readLong(10);
		t.bic = r.readString(11);
		t.bankCountry = r.readString(3);
		t.bank = r.readString(35);
		t.bank2 = r.readString(35);
		t.bank3 = r.readString(35);
		t.bank4 = r.readString(35);
		t.recipientCountry = r.readString(3);
		t.recipient = r.readString(35);
		t.recipient2 = r.readString(35);
		t.recipient3 = r.readString(35);
		t.recipient4 = r.readString(35);
		t.orderComment = r.readString(35);
		t.orderComment2 = r.readString(35);
		t.iban = r.readString(35);
		t.currency = r.readString(3);
		t.amount = r.readBigDecimal(14, 3);
		t.purpose = r.readString(35);
		t.purpose2 = r.readString(35);
		t.purpose3 = r.readString(35);
		t.purpose4 = r.readString(35);
		t.instructionCode = r.readByte(2);
		t.instructionCode2 = r.readByte(2);
		t.instructionCode3 = r.readByte(2);
		t.instructionCode4 = r.readByte(2);
		t.instructions = r.readString(25);
		t.feeType = r.readByte(2);
		t.paymentType = r.readByte(2);
		t.reference = r.readString(27);
		t.contact = r.readString(35);
		// Any character other than '0' counts as true, so a blank flag also reads as true.
		char c = r.readChar();
		if (c=='0') {
			t.bundesbankReport = false;
		}
		else {
			t.bundesbankReport = true;
		}
		r.skip(T_RESERVE.length);

		// The message count is a two-digit field, so at most 99 messages are read, although
		// writeTo never writes more than eight.
		int m = r.readByte(2);
		// Each message starts with a five-byte header that is compared against the known W and V
		// headers.
		byte[] buffer = new byte[5];
		for (int i=0; i<m; i++) {
			r.readFully(buffer);
			if (Arrays.equals(buffer, DTAZVCapitalMessage.W_HEADER)) {
				t.messages.add(DTAZVCapitalMessage.readFrom(r));
			}
			else
				if (Arrays.equals(buffer, DTAZVTransitMessage.V_HEADER)) {
					t.messages.add(DTAZVTransitMessage.readFrom(r));
				}
				else {
					// Skips the rest of the 256-byte message after the five header bytes
					// already read, so an unknown message consumes 256 bytes in total.
					r.skip(256 - buffer.length); // skip invalid message
				}
		}

		return t;
	}
	
	/**
	 * Writes the header followed by the fixed-width fields in the same order readFrom reads them.
	 */
	public void writeTo(DTAWriter w) throws IOException {
		w.write(T_HEADER);
		
		w.write(blz, 8);
		w.write(accountCurrency, 3);
		w.write(account, 10);
		
		// Without a date, six zeros are written so the field width still holds.
		if (executionDate == null) {
			w.write("000000", 6);
		}
		else {
			w.writeYYMMDD(executionDate);
		}
		
		w.write(feeBlz, 8);
		w.write(feeCurrency, 3);
		w.write(feeAccount, 10);
		w.write(bic, 11);
		w.write(bankCountry, 3);
		w.write(bank, 35);
		w.write(bank2, 35);
		w.write(bank3, 35);
		w.write(bank4, 35);
		w.write(recipientCountry, 3);
		w.write(recipient, 35);
		w.write(recipient2, 35);
		w.write(recipient3, 35);
		w.write(recipient4, 35);
		w.write(orderComment, 35);
		w.write(orderComment2, 35);
		w.write(iban, 35);
		w.write(currency, 3);
		w.write(amount, 14, 3);
		w.write(purpose, 35);
		w.write(purpose2, 35);
		w.write(purpose3, 35);
		w.write(purpose4, 35);
		w.write(instructionCode, 2);
		w.write(instructionCode2, 2);
		w.write(instructionCode3, 2);
		w.write(instructionCode4, 2);
		w.write(instructions, 25);
		w.write(feeType, 2);
		w.write(paymentType, 2);
		w.write(reference, 27);
		w.write(contact, 35);
		
		if (bundesbankReport) {
			w.write('1');
		}
		else {
			w.write('0');
		}
		
		w.write(T_RESERVE);
		
		// at most 8 messages are written, so the count must not exceed that
		w.write(Math.min(messages.size(), 8), 2);
		// Messages past the eighth are dropped silently, which keeps the count written above
		// consistent with the messages that follow.
		Iterator<DTAZVMessage> j = messages.iterator();
		for (int c=0; j.hasNext() && c<8; c++) {
			j.next().writeTo(w);
		}
	}
	
	/**
	 * Shallow copy: the clone shares the messages list and the Date with the original, so changes
	 * to either are visible in both.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
