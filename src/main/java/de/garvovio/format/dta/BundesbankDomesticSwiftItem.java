/*
 * Builds a Bundesbank DTA record that carries a SWIFT MT103 payment: an 83-byte fixed header
 * written into the inherited block, followed by the message bytes. One constructor hands raw
 * record bytes to the superclass, one wraps a ready MT103, and one assembles the MT103 from party,
 * account, BIC and charge details before deriving the receiving bank code. Both building
 * constructors set swiftMessage before buildBlock, because the header's currency and amount are
 * read from that message. The getters read values back from fixed header offsets.
 */
package de.garvovio.format.dta;

import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field23B;
import de.garvovio.format.swift.Field32A;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field50K;
import de.garvovio.format.swift.Field52A;
import de.garvovio.format.swift.Field57A;
import de.garvovio.format.swift.Field59;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.Field71F;
import de.garvovio.format.swift.Field71G;
import de.garvovio.format.swift.mt103.MT103Message;
import de.garvovio.iban.IbanUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

public class BundesbankDomesticSwiftItem extends BundesbankSwiftPaymentItem {

	protected BundesbankDomesticSwiftItem(byte[] nBlock, int lengthNBlock, int lengthSwiftMessage) throws IOException {
		super(nBlock, lengthNBlock, lengthSwiftMessage);		
	}
	
	/**
	 * The header gets message type "103" and, with no reference number, a space-filled reference
	 * field.
	 */
	public BundesbankDomesticSwiftItem(int blzOriginator, int blzRecipient, MT103Message message) throws IOException {
		swiftMessage = message;
		buildBlock(blzOriginator, blzRecipient, "103", null);
	}

	public BundesbankDomesticSwiftItem(BundesbankDtaLogicalFile logicalFile, BigDecimal amount, String messageType, String refNumber,
			String sendersReference, String bankOperationCode,
			String[] localParty, String localPartyAccountNumber, String localPartyBIC,
			String[] counterParty, String counterPartyAccountNumber, String counterPartyBIC, String[] purpose, String detailsOfCharges) throws IOException {

		Field20 field20 = new Field20(sendersReference);
		Field23B field23B = new Field23B(bankOperationCode);
		// The value date is today's date in YYMMDD format, and the 33B original amount below
		// repeats the settlement amount in EUR.
		Field32A settlementAmount = new Field32A(YYMMDD.get().format(new Date()), EUR, amount);
		Field33B originalAmount = new Field33B(EUR, amount);
		
		Field50K field50K = new Field50K(localParty);
		field50K.setAccount(localPartyAccountNumber);
		
		Field59 field59 = new Field59(counterParty);
		// A null or empty counterparty account leaves field 59 without an account line, while the
		// local party account is always set.
		if(counterPartyAccountNumber != null && counterPartyAccountNumber.length() > 0) {
			field59.setAccount(counterPartyAccountNumber);
		}
		
		
		// Charges default to OUR, so null or any code other than "BEN" or "SHA" yields OUR; BEN
		// also adds one 71F entry of zero EUR.
		Field71A field71A = Field71A.OUR;
		Field71F fields71F[] = null;
		Field71G field71G = null;
		
		if("BEN".equals(detailsOfCharges)) {
			field71A = Field71A.BEN;
			fields71F = new Field71F[]{
					new Field71F(EUR, BigDecimal.ZERO)
			};
		} else if("SHA".equals(detailsOfCharges)) {
			field71A = Field71A.SHA;
		}
		
		swiftMessage = new MT103Message(field20, field23B, settlementAmount, field50K, field59, field71A);
		swiftMessage.setOriginalAmount(originalAmount);
		
		// 52A is set only for an 8- or 11-character BIC, while 57A below accepts any BIC of at
		// least 8 characters.
		if(localPartyBIC != null && (localPartyBIC.length() == 8 || localPartyBIC.length() == 11)) {
			swiftMessage.setAccountServicingInstitution(new Field52A(localPartyBIC));
		}
		
		if(counterPartyBIC != null && counterPartyBIC.length() >= 8) {
			swiftMessage.setAccountWithInstitution(new Field57A(counterPartyBIC));
		}
		
		if(purpose != null && purpose.length > 0) {
			swiftMessage.setRemittanceInformation(new Field70(purpose));
		}
		
		if(fields71F != null) {
			swiftMessage.setSendersCharges(fields71F);
		} else if(field71G != null) {
			swiftMessage.setReceiversCharges(field71G);
		}
		

		// This receiving bank code is kept when the counterparty account is not a German IBAN or
		// its bank code digits don't parse.
		int recipientBlz = 50400000;
		
		// German IBAN: the bank code is at positions 4 to 12
		if(IbanUtil.isGermanIban(counterPartyAccountNumber)) {
			try {
				// For example, "DE89370400440532013000" yields "37040044". A parse failure is
				// swallowed and the value above stays.
				recipientBlz = Integer.parseInt(counterPartyAccountNumber.substring(4, 12));
			} catch(Exception e) {}
		}

		buildBlock(logicalFile.getOrigBankcode(), recipientBlz, messageType, refNumber);

	}

	/**
	 * Fills the header by offset: 0-5 record length, 6 'H', 7-9 message type, 10-17 and 18-25
	 * originator and recipient bank codes, 26-40 zeros, 41-56 reference, 57-62 '0' characters, 63
	 * 'C', 64-66 currency, 67-69 single digits, 70-81 amount, 82 '0'.
	 */
	private void buildBlock(int blzOriginator, int blzRecipient, String messageType, String refNumber) throws IOException {
		// The length field counts the 83-byte header plus the message, so a 200-byte message gives
		// 283.
		int blockSize = 83 + getMessageBytes().length;
		DTAUtil.setNumericalField(block,  0,  6, blockSize);
		block[6]='H';
		DTAUtil.setString(block,  7,  3, messageType);
		DTAUtil.setBankcode(block, 10, blzOriginator);
		DTAUtil.setBankcode(block, 18, blzRecipient);
		DTAUtil.setNumericalField(block, 26, 15, 0L);
		if(refNumber != null) {
			DTAUtil.setString(block, 41, 16, refNumber);
		} else {
			Arrays.fill(block,  41,  57, (byte)' ');
		}
		Arrays.fill(block,  57,  63, (byte)'0');
		block[63]= 'C';
		DTAUtil.setString(block, 64,  3, swiftMessage.getSettlementAmount().getCurrency().getCurrencyCode());
		DTAUtil.setNumericalField(block, 67,  1, 0L);

		DTAUtil.setNumericalField(block, 68,  1, 0L);

		// The digit at 69 is 1 for a positive recipient bank code and 2 otherwise; getH9d reads it
		// back.
		DTAUtil.setNumericalField(block, 69,  1, blzRecipient > 0 ? 1L : 2L);
		// The amount is stored in cents: 12.34 becomes 1234. longValue drops any further fraction,
		// so 12.345 also gives 1234.
		DTAUtil.setNumericalField(block, 70, 12, swiftMessage.getSettlementAmount().getAmount().movePointRight(2).longValue());
		block[82] = '0';
	}
	
	@Override
	public long getAmountAsLong() {
		// Parses the 12-digit cent amount at 70-81; non-digits there make parseLong throw
		// NumberFormatException.
		return Long.parseLong(new String(block, 70, 12));
	}
	
	
	public byte getH9d() {
		 try {
			 // Any failure reading the digit yields 0, a value buildBlock never writes.
			 long value = DTAUtil.getNumericalField(block, 69, 1);
			 return (byte) value;
		 } catch(Exception e) {
			 return 0;
		 }
	}

	public String getH4() {
		// Returns the recipient bank code as the 8 characters at 18-25, as buildBlock writes them.
		return new String(block, 18, 8);
	}

	
	
	
}
