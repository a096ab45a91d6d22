package de.garvovio.format.dta;

import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field23B;
import de.garvovio.format.swift.Field23E;
import de.garvovio.format.swift.Field32A;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field36;
import de.garvovio.format.swift.Field50K;
import de.garvovio.format.swift.Field52A;
import de.garvovio.format.swift.Field54A;
import de.garvovio.format.swift.Field54D;
import de.garvovio.format.swift.Field56A;
import de.garvovio.format.swift.Field56D;
import de.garvovio.format.swift.Field57A;
import de.garvovio.format.swift.Field57C;
import de.garvovio.format.swift.Field57D;
import de.garvovio.format.swift.Field59;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.Field71F;
import de.garvovio.format.swift.Field71G;
import de.garvovio.format.swift.InstructionCode;
import de.garvovio.format.swift.mt103.MT103Message;
import de.garvovio.util.Currency;
import de.garvovio.validation.RegularExpressions;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Parsing and generating 'N'-BLOCK
 * 
 */
public class BundesbankForeignSwiftItem 
	extends BundesbankSwiftPaymentItem {

    /**
     * Used to choose field 57A for a BIC-shaped bank code and 57C for anything else.
     */
    private static Pattern BIC_PATTERN = RegularExpressions.BIC.getPattern();
    
	private static final int COUNTER_VALUE_CODE_2 = 2;
	private static final int COUNTER_VALUE_CODE_6 = 6;
	
	/**
	 * Codes 2 and 6 mark counter value payments: a EUR amount whose settlement in the target
	 * currency is left at zero.
	 */
	private static final int [] COUNTER_VALUE_CODES = {
	    COUNTER_VALUE_CODE_2,
	    COUNTER_VALUE_CODE_6
	};
	

	protected BundesbankForeignSwiftItem(byte[] nBlock,	int lengthNBlock, int lengthSwiftMessage) throws IOException {
		super(nBlock, lengthNBlock, lengthSwiftMessage);
	}

	/**
	 * Assumes the N-block header is always prefixed to the message with type "103" and a blank
	 * reference.
	 */
	public BundesbankForeignSwiftItem(int blzOriginator, MT103Message message, int counterValueType) throws IOException {
		this.swiftMessage = message;
		this.buildBlock(blzOriginator, "103", null, counterValueType);
	}

	
	/**
	 * Constructor
	 * 
	 * @param logicalFile the {@link BundesbankDtaLogicalFile} reference
	 * @param amount Settlement amount in settlement currency
	 * @param currency Settlement currency
	 * @param counterValueType int with counter payment code 
	 * @param messageType Type of message
	 * @param refNumber 16 bytes wide reference number 
	 * @param sendersReference Senders reference
	 * @param bankOperationCode Bank operation code
	 * @param localParty Local party info 
	 * @param localPartyAccountNumber Local account number
	 * @param localPartyBIC Bankcode of local account
	 * @param counterParty Recipient info
	 * @param counterPartyAccountNumber Counter party account number
	 * @param counterPartyBankCode Counter parties bank code
	 * @param counterPartyBankAddress Counter parties bank address
     * @param counterPartyCorrespondentBIC BIC of receivers correspondent
     * @param counterPartyCorrespondent Receivers correspondent info
     * @param intermediaryInstitution Intermediary institution info
     * @param intermediaryInstitutionBIC BIC of intermediary institution
	 * @param purpose Purpose lines
	 * @param detailsOfCharges Fee type ("BEN", "SHA", otherwise OUR)
	 * @param instructionCode Instruction code, may be {@code null}
	 * @throws IOException 
	 */
	public BundesbankForeignSwiftItem(BundesbankDtaLogicalFile logicalFile, BigDecimal amount, Currency currency,
			int counterValueType, String messageType, String refNumber,
			String sendersReference, String bankOperationCode,
			String[] localParty, String localPartyAccountNumber,
			String localPartyBIC, String[] counterParty,
			String counterPartyAccountNumber, String counterPartyBankCode,
			String[] counterPartyBankAddress, 
			String counterPartyCorrespondentBIC, String[] counterPartyCorrespondent,
			String intermediaryInstitutionBIC, String[] intermediaryInstitution, 
			String[] purpose, String detailsOfCharges, String instructionCode) throws IOException {

	    Field20 field20 = new Field20(sendersReference); 
	    Field23B field23B = new Field23B(bankOperationCode);
	    Field36 exchangeRate = null;
		Field32A settlementAmount;
		Field33B originalAmount;
		// For a counter value payment the EUR amount goes to field 33B, while 32A and the exchange
		// rate are zero placeholders in the payment currency.
		if(this.isCounterValuePayment(counterValueType)) {
			// Value date is today here, unlike the EMZ item, which uses the next target day.
			settlementAmount = new Field32A(YYMMDD.get().format(new Date()), currency, BigDecimal.ZERO);
			originalAmount = new Field33B(EUR, amount);
			exchangeRate = new Field36(BigDecimal.ZERO);
		} else {
			settlementAmount = new Field32A(YYMMDD.get().format(new Date()), currency, amount);
			originalAmount = new Field33B(currency, amount);
		}
		
		Field50K field50K = new Field50K(localParty);
		field50K.setAccount(localPartyAccountNumber);
		Field59 field59 = new Field59(counterParty);
		if(counterPartyAccountNumber != null && counterPartyAccountNumber.length() > 0) {
			field59.setAccount(counterPartyAccountNumber);
		}
		// Any charges value other than "BEN" or "SHA", null included, means OUR.
		Field71A field71A = Field71A.OUR;
		Field71F[] fields71F = null;
		Field71G field71G = null;
	    if( "BEN".equals(detailsOfCharges) ) {
	    	field71A = Field71A.BEN;
	    	// BEN needs a senders-charges entry, so a zero amount in the payment currency is
	    	// supplied.
	    	fields71F = new Field71F[]{new Field71F(currency,BigDecimal.ZERO)};
	    } else if("SHA".equals(detailsOfCharges)) {
	    	field71A = Field71A.SHA;
	    } 
	    
		this.swiftMessage = new MT103Message(
				field20,
				field23B,
				settlementAmount,
				field50K,
				field59,
				field71A
			);
        
		// get instructionCodes
		if (instructionCode!=null) {
            // An unknown instruction code gives null and is skipped without error.
            InstructionCode ic = InstructionCode.getInstance(instructionCode);
            if ((ic != null) && (this.swiftMessage instanceof MT103Message)) {
                ((MT103Message)this.swiftMessage).setInstructionCodes(new Field23E[]{new Field23E(ic)});
            }            
        }
	
		this.swiftMessage.setOriginalAmount(originalAmount);

		if(exchangeRate != null) {
			this.swiftMessage.setExchangeRate(exchangeRate);
		}

		if (localPartyBIC != null && (localPartyBIC.length() == 8 || localPartyBIC.length() == 11)) {
			this.swiftMessage.setAccountServicingInstitution(new Field52A(localPartyBIC));
		}

		// A non-empty bank code takes priority over the bank address; with neither, field 57 stays
		// unset.
		if (counterPartyBankCode != null && counterPartyBankCode.length() > 0) {
		    if( BIC_PATTERN.matcher(counterPartyBankCode).matches() ) {
		        this.swiftMessage.setAccountWithInstitution(new Field57A(counterPartyBankCode));
		    } else {
		        // A code that is not a BIC is written as a party identifier behind "//".
		        this.swiftMessage.setAccountWithInstitution(new Field57C("//" + counterPartyBankCode ));
		    }
		} else if(counterPartyBankAddress != null && counterPartyBankAddress.length > 0) {
			this.swiftMessage.setAccountWithInstitution(new Field57D(counterPartyBankAddress));
		}
		
		// As for field 52A, only 8- or 11-character BICs use the A option; otherwise the D option
		// with name lines is the fallback.
		if(counterPartyCorrespondentBIC != null && (counterPartyCorrespondentBIC.length() == 8 || counterPartyCorrespondentBIC.length() == 11)) {
			this.swiftMessage.setReceiversCorrespondent(new Field54A(counterPartyCorrespondentBIC));
		} else if (counterPartyCorrespondent != null && counterPartyCorrespondent.length > 0) {
		    this.swiftMessage.setReceiversCorrespondent(new Field54D(counterPartyCorrespondent));
		}
		
		if(intermediaryInstitutionBIC != null && (intermediaryInstitutionBIC.length() == 8 || intermediaryInstitutionBIC.length() == 11)) {
		    this.swiftMessage.setIntermediary(new Field56A(intermediaryInstitutionBIC));
		} else if (intermediaryInstitution != null && intermediaryInstitution.length > 0) {
		    this.swiftMessage.setIntermediary(new Field56D(intermediaryInstitution));
		}
		
		if (purpose != null && purpose.length > 0) {
		    this.swiftMessage.setRemittanceInformation(new Field70(purpose));
		}
		
		if(fields71F!= null) {
			this.swiftMessage.setSendersCharges(fields71F);
		} else if(field71G != null) {
			this.swiftMessage.setReceiversCharges(field71G);
		}
		
		this.buildBlock(logicalFile.getOrigBankcode(), messageType, refNumber, counterValueType);
	}

	
	/**
	 * Header layout: 0-5 length, 6 'N', 7-9 type, 10-17 and 18-25 bank codes, 26-40 amount in
	 * cents, 41-56 reference, 57-62 zeros, 63 'C', 64-66 currency, 67 code, 68-72 zeros, 73-81
	 * spaces, 82 segment count '0'.
	 */
	private void buildBlock(int blzORiginator, String messageType, String refNumber, int counterValueType)
			throws IOException {
		// calculate length of block:
		// 6 bytes for [0..5]
		// 77 bytes, the N Block introduction and its fields
		// bytes for the swift messages
		int blockSize = 83 + getMessageBytes().length;
		
		DTAUtil.setNumericalField(this.block, 0, 6, blockSize);

		this.block[6] = (byte)78; // 'N' Block
		DTAUtil.setString(this.block, 7, 3, messageType);
		DTAUtil.setBankcode(this.block, 10, blzORiginator);
        DTAUtil.setBankcode(this.block, 18, 50400000); // bank of Bundesbank
		BigDecimal amount;
		// For counter value payments the header amount is the EUR amount from 33B, since 32A holds
		// zero.
		if(this.isCounterValuePayment(counterValueType)) {
			amount = this.swiftMessage.getOriginalAmount().getAmount();
		} else {
			amount = this.swiftMessage.getSettlementAmount().getAmount();
		}
		// Two implied decimals; 1500.50 is written as 150050, and any further decimals are cut
		// off.
		DTAUtil.setNumericalField(this.block, 26, 15, amount.movePointRight(2).longValue());
		if(refNumber != null) {		
			DTAUtil.setString(this.block, 41, 16, refNumber);
		} else {
			// A missing reference is written as 16 spaces.
			Arrays.fill(this.block, 41, 57, (byte) 32);
		}

		Arrays.fill(this.block, 57, 63, (byte) 48);
		this.block[63] = (byte) 67; // 'C'
		DTAUtil.setString(this.block, 64, 3, this.swiftMessage.getSettlementAmount().getCurrency().getCurrencyCode()); 
		DTAUtil.setNumericalField(this.block, 67, 1, counterValueType);

		Arrays.fill(this.block, 68, 73, (byte) 48); // Index (Reserved)
		Arrays.fill(this.block, 73, 82, (byte) 32); // Free Usage

		// '0' segments, so this writer never adds the accounting part that the reader handles.
		this.block[82] = (byte) 48;
	}

	
	@Override
	public long getAmountAsLong() {
		// Reads the 15-digit cents amount straight from the header, not from the message.
		return Long.parseLong( new String( this.block, 26, 15 ) );
	}
	
	/**
     * A payment reference
     * 
     * @return The 16 character payment reference
     */
    public String getFieldN6() {
        return new String( this.block, 41, 16 );
    } 
    
    /**
     * @return The {@link Currency} of this payment
     */
    @Override
    public Currency getCurrency() {
    	// The header currency is the payment currency, but a counter value payment is actually
    	// paid in EUR.
    	if(this.isCounterValuePayment(this.getCounterPaymentCode())) {
    		return EUR;
    	} else {
    		return super.getCurrency();
    	}
    }
    
	/**
	 * @return The {@link Currency} of original payment, {@code null} if payment is not a counter value payment
	 */
    public Currency getCounterValueCurrency() {
    	if(this.isCounterValuePayment(this.getCounterPaymentCode())) {
    		return super.getCurrency();
    	} else {
    		return null;
    	}
    }
    
    private static boolean isCounterValuePayment(int counterValueCode) {
    	for(int i : COUNTER_VALUE_CODES) { 
    		if(i == counterValueCode) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Retrieve Code of payment
     * 
     * {@code 2} and {@code 6} are counter value payments
     * 
     * @return The counter payment code
     */
	public int getCounterPaymentCode() {
		// A single digit at byte 67; a non-digit there throws NumberFormatException.
		return Integer.parseInt(new String( this.block, 67, 1));
	}
}
