package de.garvovio.format.dta;

import java.util.Arrays;

/**
 * C-block of an MCV payment
 *
 */
public class McvItem extends DTAUSItem {
	private static final long serialVersionUID = 1L;

	private static final byte RECIPIENT_BYTE = (byte)0xF1;
	private static final byte PURPOSE_BYTE = (byte)0xF2;
	private static final byte ORIGINATOR_BYTE = (byte)0xF3;

	private static final byte[] RECIPIENT_TAG = new byte[] { (byte)0xF0, RECIPIENT_BYTE };
	private static final byte[] PURPOSE_TAG = new byte[] { (byte)0xF0, PURPOSE_BYTE };
	private static final byte[] ORIGINATOR_TAG = new byte[] { (byte)0xF0, ORIGINATOR_BYTE };

	private static final int MAX_COUNT_PURPOSE_LINES = 16;

	//index = count of extensions (recipient, purpose and originator lines beyond the first one)
	private static final int[] MCV_BLOCK_SIZE = new int[] { 150, 179, 208, 237, 266, 295, 324, 353, 382, 411, 440, 469, 498, 527, 556, 585, 614, 643 };

	/**
	 * Builds the C-block from the item's own fields; any of the three line arrays may be null or
	 * empty, in which case the first-line field is filled with EBCDIC blanks and no extension
	 * parts are written.
	 */
	public McvItem(DTAUSItem item) {
		String[] recipientArray = item.getRecipient();
		String[] originatorArray = item.getCustomer();
		String[] purposeArray = item.getPurpose();

		// Every line beyond the first of each type becomes one 29-byte extension part (2-byte tag
		// plus 27 characters) appended after the fixed 150-byte part.
		int countExtensions = 0;

		if(recipientArray != null && recipientArray.length > 1) {
			countExtensions += recipientArray.length - 1;
		}
		if(originatorArray != null && originatorArray.length > 1) {
			countExtensions += originatorArray.length - 1;
		}
		if(purposeArray != null && purposeArray.length > 1) {
			countExtensions += (purposeArray.length-1);
		}

		// The index is the number of extension parts; more than 17 in total runs past the table
		// and throws ArrayIndexOutOfBoundsException before any per-type limit is checked.
		int blockSize = MCV_BLOCK_SIZE[countExtensions];

		this.cblock = new byte[blockSize];

		// C1 FILE LENGTH
		int q = blockSize/256;
		int r = blockSize%256;
		cblock[0] = (q > 0)? (byte)q: 0x00;
		cblock[1] = (byte)r;

		//C2 Reserve
		Arrays.fill(cblock, 2, 4, (byte)0x00);

		//C3 Record type
		cblock[4] = (byte)0xC3;

		//C4 First participating bank
		byte[] packedFirstBankBlz = EBCDICConverter.getNPBytes(item.getFirstParticipatingBank(), 5);
		System.arraycopy(packedFirstBankBlz, 0, cblock, 5, 5);

		//C5 Recipient bank BLZ
		byte[] packedRecipientBlz = EBCDICConverter.getNPBytes(item.getRecipientBankcode(), 5);
		System.arraycopy(packedRecipientBlz, 0, cblock, 10, 5);

		//C6 Recipient account number
		byte[] packedRecipientAccNumber = EBCDICConverter.getNPBytes(item.getRecipientAccount(), 6);
		System.arraycopy(packedRecipientAccNumber, 0, cblock, 15, 6);

		//C6a Alternative customer id
		byte[] packedCustomerId = EBCDICConverter.getNPBytes(item.getC6a(), 6, false);
		System.arraycopy(packedCustomerId, 0, cblock, 21, 6);

		//C6b Reserve
		Arrays.fill(cblock, 27, 33, (byte)0x00);

		//C7 Field type A1, text key
		cblock[33] = (byte)0x0C;
		FieldC7 fieldC7 = FieldC7.getInstance(item.getTextKey());
		cblock[34] = EBCDICConverter.getNPBytes(fieldC7.getTextKey(), 1, false)[0];

		//C8 Field type A2, text key extension
		byte[] packedTextKeyExtension = EBCDICConverter.getNPBytes(fieldC7.getTextKeyExtension(), 2);
		System.arraycopy(packedTextKeyExtension, 0, cblock, 35, 2);

		//C14 Format 1, Valuta day
		cblock[37] = (byte)0x40;

		//C14a Reserve
		Arrays.fill(cblock, 39, 43, (byte)0x00);

		//C9a Field type A1, reserve
		cblock[43] = (byte)0x0C;

		//C9b Originator bank BLZ
		byte[] packedOriginatorBlz = EBCDICConverter.getNPBytes(item.getOriginatorBankcode(), 5);
		System.arraycopy(packedOriginatorBlz, 0, cblock, 44, 5);

		//C10 Originator account number
		byte[] packedOriginatorAccNumber = EBCDICConverter.getNPBytes(item.getOriginatorAccount(), 6);
		System.arraycopy(packedOriginatorAccNumber, 0, cblock, 49, 6);

		//C11 Amount
		byte[] packedAmount = EBCDICConverter.getNPBytes(item.getAmount(), 6);
		System.arraycopy(packedAmount, 0, cblock, 55, 6);

		//C12 Currency
		Arrays.fill(cblock, 61, 64, (byte)0x40); // empty if Euro otherwise 'DM'

		//C27 recipient line 1, name
		if(recipientArray != null && recipientArray.length > 0) {
			byte[] recipientBytes = EBCDICConverter.getAlphaNumericBytes(recipientArray[0], 27);
			System.arraycopy(recipientBytes, 0, cblock, 64, 27);
		} else {
			Arrays.fill(cblock, 64, 64+27, (byte)0x40);
		}

		//C28 Originator line 1, name
		if(originatorArray != null && originatorArray.length > 0) {
			byte[] originatorBytes = EBCDICConverter.getAlphaNumericBytes(originatorArray[0], 27);
			System.arraycopy(originatorBytes, 0, cblock, 91, 27);
		} else {
			Arrays.fill(cblock, 91, 91+27, (byte)0x40);
		}

		//C29 Purpose line 1
		if(purposeArray != null && purposeArray.length > 0) {
			byte[] purposeBytes = EBCDICConverter.getAlphaNumericBytes(purposeArray[0], 27);
		System.arraycopy(purposeBytes, 0, cblock, 118, 27);
		} else {
			Arrays.fill(cblock, 118, 118+27, (byte)0x40);
		}

		//C30 Kindkey
		cblock[145] = (byte)0xF1;

		// Reserve
		Arrays.fill(cblock, 146, 148, (byte)0x40);

		// Count of extensions
		byte[] packedExtensions = EBCDICConverter.getNPBytes(countExtensions, 2);
		System.arraycopy(packedExtensions, 0, cblock, 148, 2);

		// Extension parts are written in the order recipient, purpose, originator; each part takes
		// its offset from the block-size table, so the order here fixes the layout.
		int counter = 0; // number of extension parts written so far

		//C31 - Additional recipient infos
		if(recipientArray != null) {
			counter = writeExtensionParts(counter, RECIPIENT_TAG, recipientArray, 2);
		}

		//C32 - Additional purpose infos
		if(purposeArray != null) {
			counter = writeExtensionParts(counter, PURPOSE_TAG, purposeArray, MAX_COUNT_PURPOSE_LINES);
		}

		//C33 - Additional originator infos
		if(originatorArray != null) {
			counter = writeExtensionParts(counter, ORIGINATOR_TAG, originatorArray, 2);
		}
	}

	/**
	 * Constructor for easier filling of MCV C-Block
	 * @param lf
	 * @param item
	 */
	public McvItem(DTAUSLogicalFile lf, DTAUSItem item) {
		this(lf,
				item.getCustomer(),
				item.getCounterPartyBankCode(!lf.isBankFile()),
				item.getCounterPartyAccountNumber(!lf.isBankFile()),
				item.getRecipient(),
				FieldC7.getInstance(item.getTextKey()),
				item.getAmount(),
				item.getPurpose());
	}

	/**
	 * Constructor for easier filling of C-Block, the originator bank code and account are taken from the logical file
	 * @param lf
	 * @param originatorLines
	 * @param recipientBankcode
	 * @param recipientAccount
	 * @param recipientLines
	 * @param c7
	 * @param amount
	 * @param purposeLines
	 */
	public McvItem(DTAUSLogicalFile lf, String[] originatorLines, int recipientBankcode, long recipientAccount, String[] recipientLines, FieldC7 c7, long amount, String[] purposeLines) {
		// Negative originator bank code and account make the full constructor take both from the
		// logical file.
		this(lf, originatorLines, -1, -1, recipientBankcode, recipientAccount, recipientLines, c7, amount, purposeLines);
	}

	/**
	 * Constructor for easier filling of C-Block
	 * @param lf
	 * @param originatorLines
	 * @param originatorBankcode
	 * @param originatorAccount
	 * @param recipientBankcode
	 * @param recipientAccount
	 * @param recipientLines
	 * @param c7
	 * @param amount
	 * @param purposeLines
	 */
	public McvItem(DTAUSLogicalFile lf, String[] originatorLines, int originatorBankcode, long originatorAccount, int recipientBankcode, long recipientAccount, String[] recipientLines, FieldC7 c7, long amount, String[] purposeLines) {
		if(amount <= 0) {
			throw new IllegalArgumentException("Illegal amount: " + amount);
		}
		// Unlike the item-based constructor, recipientLines and purposeLines must be non-null and
		// non-empty here, since both lengths are read without a check; originatorLines may be
		// null or empty.
		int countExtensions = recipientLines.length + purposeLines.length - 2;
		if(originatorLines != null && originatorLines.length > 0) {
			countExtensions += originatorLines.length - 1;
		}

		int blockSize = MCV_BLOCK_SIZE[countExtensions];

		cblock = new byte[blockSize];

		// C1 FILE LENGTH
		int q = blockSize/256;
		int r = blockSize%256;
		cblock[0] = (q > 0)? (byte)q: 0x00;
		cblock[1] = (byte)r;

		//C2 Reserve
		Arrays.fill(cblock, 2, 4, (byte)0x00);

		//C3 Record type
		cblock[4] = (byte)0xC3;

		//C4 First participating bank
		//Not needed here
		Arrays.fill(cblock, 5, 9, (byte)0x00);
		// Together with the four zero bytes this is a packed zero, the sign nibble C in the last
		// byte.
		cblock[9] = (byte)0x0C;

		byte[] packedOriginatorBlz = null;
		byte[] packedOriginatorAccNumber = null;
		if(originatorBankcode >= 0 && originatorAccount >= 0) {
			packedOriginatorBlz = EBCDICConverter.getNPBytes(originatorBankcode, 5);
			packedOriginatorAccNumber = EBCDICConverter.getNPBytes(originatorAccount, 6);
		} else {
			packedOriginatorBlz = EBCDICConverter.getNPBytes(lf.getOrigBankcode(), 5);
			packedOriginatorAccNumber = EBCDICConverter.getNPBytes(lf.getOrigAccount(), 6);

		}
		byte[] packedRecipientBlz = EBCDICConverter.getNPBytes(recipientBankcode, 5);
		byte[] packedRecipientAccNumber = EBCDICConverter.getNPBytes(recipientAccount, 6);

		// In a bank file the two account pairs are swapped: the originator goes into the recipient
		// fields C5/C6 and the recipient into C9b/C10.
		if(lf.isBankFile()) {
			// version for bank
			//C5 Recipient bank BLZ
			System.arraycopy(packedOriginatorBlz, 0, cblock, 10, 5);
			//C6 Recipient account number
			System.arraycopy(packedOriginatorAccNumber, 0, cblock, 15, 6);
			//C9b Originator bank BLZ
			System.arraycopy(packedRecipientBlz, 0, cblock, 44, 5);
			//C10 Originator account number
			System.arraycopy(packedRecipientAccNumber, 0, cblock, 49, 6);
		} else {
			//C5 Recipient bank BLZ
			System.arraycopy(packedRecipientBlz, 0, cblock, 10, 5);
			//C6 Recipient account number
			System.arraycopy(packedRecipientAccNumber, 0, cblock, 15, 6);
			//C9b Originator bank BLZ
			System.arraycopy(packedOriginatorBlz, 0, cblock, 44, 5);
			//C10 Originator account number
			System.arraycopy(packedOriginatorAccNumber, 0, cblock, 49, 6);
		}

		//C6a Alternative customer id
		Arrays.fill(cblock, 21, 21+6, (byte)0x00);

		//C6b Reserve
		Arrays.fill(cblock, 27, 27+6, (byte)0x00);

		//C7 Field type A1, text key
		cblock[33] = (byte)0x0C;
		cblock[34] = EBCDICConverter.getNPBytes(c7.getTextKey(), 1, false)[0];

		//C8 Field type A2, text key extension
		byte[] packedTextKeyExtension = EBCDICConverter.getNPBytes(c7.getTextKeyExtension(), 2);
		System.arraycopy(packedTextKeyExtension, 0, cblock, 35, 2);

		//C14 Format 1, Valuta day
		cblock[37] = (byte)0x40;

		//C14a Reserve
		Arrays.fill(cblock, 39, 43, (byte)0x00);

		//C9a Field type A1, reserve
		cblock[43] = (byte)0x0C;

		//C11 Amount
		byte[] packedAmount = EBCDICConverter.getNPBytes(amount, 6);
		System.arraycopy(packedAmount, 0, cblock, 55, 6);

		//C12 Currency
		Arrays.fill(cblock, 61, 64, (byte)0x40); // empty if Euro otherwise 'DM'

		//C27 recipient line 1, name
		byte[] recipientBytes = EBCDICConverter.getAlphaNumericBytes(recipientLines[0], 27);
		System.arraycopy(recipientBytes, 0, cblock, 64, 27);

		//C28 Originator line 1, name
		String originator = null;
		// With no originator lines the name comes from the logical file, so C28 is never left
		// blank here.
		if(originatorLines != null && originatorLines.length > 0) {
			originator = originatorLines[0];
		} else {
			originator = lf.getOriginator();
		}
		byte[] originatorBytes = EBCDICConverter.getAlphaNumericBytes(originator, 27);
		System.arraycopy(originatorBytes, 0, cblock, 91, 27);

		//C29 Purpose line 1
		if(purposeLines != null && purposeLines.length > 0) {
			byte[] purposeBytes = EBCDICConverter.getAlphaNumericBytes(purposeLines[0], 27);
			System.arraycopy(purposeBytes, 0, cblock, 118, 27);
		} else {
			Arrays.fill(cblock, 118, 118+27, (byte)0x40);
		}

		//C30 Kindkey
		cblock[145] = (byte)0xF1;

		// Reserve
		Arrays.fill(cblock, 146, 148, (byte)0x40);

		// Count of extensions
		byte[] packedExtensions = EBCDICConverter.getNPBytes(countExtensions, 2);
		System.arraycopy(packedExtensions, 0, cblock, 148, 2);

		int counter = 0;

		//C31 - Additional recipient infos
		counter = writeExtensionParts(counter, RECIPIENT_TAG, recipientLines, 2);

		//C32 - Additional purpose infos
		counter = writeExtensionParts(counter, PURPOSE_TAG, purposeLines, MAX_COUNT_PURPOSE_LINES);

		//C33 - Additional originator infos
		if(originatorLines != null) {
			counter = writeExtensionParts(counter, ORIGINATOR_TAG, originatorLines, 2);
		}
	}


	/**
	 * C31 - Additional recipient infos
	 * C32 - Additional purpose infos
	 * C33 - Additional originator infos
	 * @param counter number of extension parts written so far
	 * @param tag
	 * @param array
	 * @param maxOccurence
	 * @return the new number of extension parts written
	 */
	private int writeExtensionParts(int counter, byte[] tag, String[] array, int maxOccurence) {
		// Checked only per type; the combined total is bounded by the block-size table in the
		// caller.
		if(array.length > maxOccurence) {
			throw new IllegalArgumentException("Too many extensions of type "+tag[1]);
		}
		for(int i=1; i<array.length;i++) {
			//Offset of the next extension part in the block
			int p = MCV_BLOCK_SIZE[counter++];
			System.arraycopy(tag, 0, cblock, p, 2);
			byte[] bytes = EBCDICConverter.getAlphaNumericBytes(array[i], 27);
			System.arraycopy(bytes, 0, cblock, p+2, 27);
		}
		return counter;
	}

	@Override
	public long getAmount() {
		return EBCDICConverter.getNumberFromPackedBytes(cblock, 55, 6);
	}

	@Override
	public long getRecipientAccount() {
		return EBCDICConverter.getNumberFromPackedBytes(cblock, 15, 6);
	}

	@Override
	public int getRecipientBankcode() {
		return (int)EBCDICConverter.getNumberFromPackedBytes(cblock, 10, 5);
	}
}
