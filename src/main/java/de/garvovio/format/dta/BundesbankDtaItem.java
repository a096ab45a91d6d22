/*
 * Represents a payment C record in the Bundesbank layout, where each extension occupies a fixed
 * 29-byte slot after a 187-byte constant part. A slot holds a two-digit tag and 27 characters of
 * text. Tag 01 lines extend the recipient name, 02 lines the purpose and 03 lines the customer
 * name. setExtensions writes the slots, and the three getters gather them by tag, putting the base
 * field from the constant part first.
 */
package de.garvovio.format.dta;

import java.util.Arrays;

public class BundesbankDtaItem
		extends DTAUSItem {

	/**
	 * Record length by extension count: index k holds 187 + 29 * k, up to 15 extensions at 622.
	 * Each entry is also the start of the next slot.
	 */
	protected static final int[] BUNDESBANK_DTA_BLOCK_SIZES = new int[] {
		187,
		216,
		245,
		274,
		303,
		332,
		361,
		390,
		419,
		448,
		477,
		506,
		535,
		564,
		593,
		622
	};

	
    private static final long serialVersionUID = 1L;

    BundesbankDtaItem(byte[] cblock, int len) {
		super(cblock, len);
	}
	

	public BundesbankDtaItem(
		DTAUSLogicalFile 	file,
		String[]			customer,
		int					recipientBankcode,
		long				recipientAccount,
		String[]			recipientName,
		FieldC7				textKey,
		long				amount,
		String[]			purpose ) {

		super( file, customer, recipientBankcode, recipientAccount, recipientName, textKey, amount, purpose );

		// The originator account and bank code are taken from the logical file after the
		// superclass constructor runs, overriding what it set.
		setOriginatorAccount(file.getOrigAccount()); 
		setOriginatorBankcode(file.getOrigBankcode());
		// Byte 182 starts the 3-character field the extractor copies at 182; here its first byte
		// becomes a space.
		cblock[182] = 0x20;
	}
	
	public BundesbankDtaItem(
		BundesbankDtaLogicalFile 	file,
		String[]			customer,
		int					recipientBankcode,
		long				recipientAccount,
		String[]			recipientName,
		FieldC7				textKey,
		long				amount,
		String[]			purpose ) {

		fillCommonValues(customer,
                 recipientBankcode, recipientAccount,
                 recipientName, textKey, amount, purpose);
		DTAUtil.setString( cblock, 93, 27, recipientName == null ? null : recipientName[ 0 ]);
		// With no customer, the name is the file's originator, the 27-character field at offset
		// 23 of the A block, behind the file's two-byte offset where it has one.
		if( customer == null ){
			DTAUtil.setString( cblock, 128, 27, file.getOriginator() );
		} else {
			DTAUtil.setString( cblock, 128, 27, customer[ 0 ]);
		}

		setOriginatorAccount( file.getOrigAccount() );
		setOriginatorBankcode( file.getOrigBankcode() );
		cblock[182] = 0x20;

	}
	
	
	@Override
	protected int getBlockSize(int countExtensions) {
		// Counts above 15 fall outside the table and throw ArrayIndexOutOfBoundsException.
		return BUNDESBANK_DTA_BLOCK_SIZES[countExtensions];
	}

	@Override
	public String[] getPurpose() {
		final int e = countExtensions();
		int p = 1;
		// The first pass counts slots whose second tag digit is '2' (0x32) to size the array, and
		// the second pass fills it in slot order. For example, slot tags 02, 01, 02 give the base
		// field, then slot 0's text, then slot 2's text.
		for(int i = e; --i >= 0; ) {
			if( cblock[BUNDESBANK_DTA_BLOCK_SIZES[i] + 1] == 0x32 ) {
				p++;
			}
		}

		String[] purpose = new String[p];
		p = 1;
		// Only the customer and recipient base fields are trimmed; this field and all extension
		// texts come back as the stored 27 characters.
		purpose[0] = DTAUtil.getString(cblock, 155, 27);

		for(int i = 0; i < e; i++) {
			if( cblock[BUNDESBANK_DTA_BLOCK_SIZES[i] + 1] == 0x32) {
				purpose[p++] = DTAUtil.getString( cblock, BUNDESBANK_DTA_BLOCK_SIZES[i] + 2, 27 );
			}
		}
		return purpose;
	}


	@Override
	public String[] getCustomer() {
		final int e = countExtensions();
		int p = 1;
		for(int i = e; --i >= 0; ) {
			// Uses the same two-pass scheme with tag digit '3' (0x33) for customer name lines
			// after the base field at 128.
			if( cblock[BUNDESBANK_DTA_BLOCK_SIZES[i] + 1] == 0x33 ) {
				p++;
			}
		}

		String[] toReturn = new String[p];
		p = 1;
		toReturn[0] = DTAUtil.getString(cblock, 128, 27).trim();
		for(int i = 0; i < e; i++) {
			if( cblock[BUNDESBANK_DTA_BLOCK_SIZES[i] + 1] == 0x33 ) {
				toReturn[p++] = DTAUtil.getString(cblock, BUNDESBANK_DTA_BLOCK_SIZES[i] + 2, 27);
			}
		}
		return toReturn;
	}


	@Override
	public String[] getRecipient(){
		final int e = countExtensions();
		int p = 1;
		for(int i = e; --i >= 0; ) {
			// Uses the same two-pass scheme with tag digit '1' (0x31) for recipient name lines
			// after the base field at 93.
			if( cblock[BUNDESBANK_DTA_BLOCK_SIZES[i] + 1] == 0x31 ) {
				p++;
			}
		}

		String[] toReturn = new String[p];
		p = 1;
		toReturn[0] = DTAUtil.getString(cblock, 93, 27).trim();
		for(int i = 0; i < e; i++) {
			if( cblock[BUNDESBANK_DTA_BLOCK_SIZES[i] + 1] == 0x31 ) {
				toReturn[p++] = DTAUtil.getString(cblock, BUNDESBANK_DTA_BLOCK_SIZES[i] + 2, 27);
			}
		}
		return toReturn;
	}

	@Override
	protected int setExtensions(int count, int tag, String[] values, int maxOccurence){
		// The limit also counts values[0], although that entry lives in the base field and gets no
		// slot.
		if( values.length > maxOccurence ) {
			throw new IllegalArgumentException( "Too many extensions of type " + tag );
		}
		// count is the first free slot on entry and the next free slot on return: starting from 0
		// with three values, slots start at 187 and 216, and 2 is returned.
		for(int i = 1; i < values.length; i++) {
			int p = BUNDESBANK_DTA_BLOCK_SIZES[count++];
			DTAUtil.setNumericalField(cblock, p ,2, tag); p += 2;
			DTAUtil.setString(cblock, p, 27, values[i]); p += 27;
			// With the table's 29-byte steps, the tag and text fill the slot exactly, so this
			// range is empty.
			Arrays.fill(  cblock,  p,  BUNDESBANK_DTA_BLOCK_SIZES[ count ], (byte) ' ' );
		}
		return count;
	}

	public long getReferenceNumber() {
		long refNumber = 0;
		try {
			// The 11 characters at 32-42 lie inside the 13-digit field at 31-43 that getC5 reads;
			// unparseable content gives 0.
			refNumber = Long.parseLong(new String(cblock, 32, 11));
		} catch(Exception e) {}
		return refNumber;
	}
	
	public long getC5() {
		long c5 = 0;
		try {
			// Reads the 13-digit numeric field the extractor copies at 31; unparseable content
			// gives 0.
			c5 = Long.parseLong(new String(cblock, 31, 13));
		} catch(Exception e) {}
		return c5;
	}


}
