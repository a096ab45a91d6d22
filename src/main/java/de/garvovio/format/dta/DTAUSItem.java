package de.garvovio.format.dta;

import java.io.Serializable;
import java.util.Arrays;

/*
	Block C (payment item) of a DTAUS file.
	It consists of a constant part of 187 bytes followed by extension
	parts of 29 bytes each (2 bytes tag, 27 bytes text).
	Extension tags: 1 = recipient, 2 = purpose, 3 = customer.
 */
public class DTAUSItem implements Serializable {

    private static String RECIPIENT_CHECK_OFF = "de.garvovio" +
            ".format.dta.DTAUSItem.recipientCheckOff";

    private static String CUSTOMER_CHECK_OFF = "de.garvovio" +
            ".format.dta.DTAUSItem.customerCheckOff";

    /**
	 * If true the tag of unused extensions is filled
	 * with ' ', otherwise (false) with '0'
	 */
	public static boolean FILL_EMPTY_EXTENSIONS_WITH_BLANKS = false;

	protected static int LENGTH_CONSTANT_PART_BLOCK_C = 187;
	protected static int LENGTH_EXTENSION_PART_BLOCK_C = 29;

	private static final long serialVersionUID = 1L;

	/*
		start positions of the extension parts within block C
	 */
	final static int EXTENSION_POSITION[] = {
		187,216,256,285,314,343,384,413,442,471,512,541,570,599,640,768
	};

	// block size by number of extensions
	final static int BLOCK_SIZE[] = {
		256,256,256,384,384,384,384,512,512,512,512,640,640,640,640,768
	};

	byte cblock[];

	protected DTAUSItem() {}

	/**
	 * len may be shorter than the source, so only the used part of a read block is kept.
	 */
	DTAUSItem(byte cblock[], int len) {
		this.cblock = new byte[len];
		System.arraycopy(cblock, 0, this.cblock, 0, len);
	}

	/**
	 * The first string of every array is written into block C itself,
	 * the following strings are written into extension parts.
	 * Use null for recipientName to leave the recipient blank and
	 * null for customer to take the originator name from the A-block.
	 * Purpose information is mandatory!
	 */
	public DTAUSItem(DTAUSLogicalFile file, String customer[],
	   int recipientBankcode, long recipientAccount,
	   String[] recipientName, FieldC7 textKey, long amount, String purpose[]) {

		if (amount <= 0) {
			throw new IllegalArgumentException("Illegal amount: " + amount);
		}
		if (!file.isBankFile() && (textKey.isCredit() != file.isCredit())) {
			throw new IllegalArgumentException
				("Text key does not fit into logical file");
		}

		fillCommonValues(customer, recipientBankcode, recipientAccount, recipientName,
			textKey,amount,purpose);

		// recipient
		if (recipientName == null) {
			// The A-block name goes to offset 128, the customer field, not the recipient field;
			// the recipient field is blanked, so the recipient check below fails unless the system
			// property turns it off.
			System.arraycopy(file.a_block, 23, cblock, 128, 27);
			Arrays.fill(cblock, 93, 120, (byte) ' ');
		}
		else {
			DTAUtil.setString(cblock,93,27,recipientName[0]);
		}

		// customer
		if (customer == null) {
			System.arraycopy(file.a_block, 23, cblock, 128, 27);
		}
		else {
			DTAUtil.setString(cblock,128,27,customer[0]);
		}

		// The check is on by default and is turned off only by setting the system property to
		// "true".
		if (!Boolean.getBoolean(RECIPIENT_CHECK_OFF)) {
			boolean empty=true;
			for (int i=93;empty && i<(93+27);i++) {
				empty &= cblock[i] == ' ';
			}
			if (empty) {
				throw new IllegalArgumentException("Recipient name must not be empty");
			}
		}

		if (!Boolean.getBoolean(CUSTOMER_CHECK_OFF)) {
			boolean empty=true;
			for (int i=128;empty && i<(128+27);i++) {
				empty &= cblock[i] == ' ';
			}
			if (empty) {
				throw new IllegalArgumentException("Customer name must not be empty");
			}
		}

		// originator bank and account copied from the A-block
		System.arraycopy(file.a_block, 7, cblock, 61, 8);
		System.arraycopy(file.a_block, 60, cblock,69, 10);
	}

	/**
		Fills the fields common to all items; every array element
		after the first one counts as an extension.
	*/
	protected void fillCommonValues(String customer[],
	   int recipientBankcode, long recipientAccount,
	   String[] recipientName, FieldC7 textKey, long amount, String purpose[]) {

			// An empty purpose array gives -1 here and a later index failure, so purpose needs at
			// least one element.
			int countExtensions = purpose.length-1;
			if (recipientName != null) {
				countExtensions += recipientName.length-1;
			}
			if (customer != null) {
				countExtensions += customer.length-1;
			}

		// An item with 16 or more extensions gets an index past BLOCK_SIZE and throws
		// ArrayIndexOutOfBoundsException before any other check.
		cblock = new byte[getBlockSize(countExtensions)];
		DTAUtil.setNumericalField
			(cblock,0, 4, 187 +
			29*countExtensions);
		cblock[4] = 'C';


		// bank
		Arrays.fill(cblock, 5, 13, (byte) '0');
		DTAUtil.setBankcode(cblock,13,recipientBankcode);


		// account
		DTAUtil.setAccount(cblock, 21,recipientAccount);

		Arrays.fill(cblock, 31,44,(byte) '0');

		// text key
		System.arraycopy(textKey.internalValue,0, cblock, 44,5);

		cblock[49] = (byte) ' ';

		Arrays.fill(cblock, 50, 61,(byte) '0');

		// amount
		DTAUtil.setNumericalField(cblock, 79, 11, amount);

		Arrays.fill(cblock, 90, 93,(byte) ' ');

		Arrays.fill(cblock, 120, 128, (byte) ' ');

		// purpose
		DTAUtil.setString(cblock, 155, 27, purpose[0]);

		// flags
		cblock[182] = '1';
		Arrays.fill(cblock, 183, 185, (byte) ' ');
		// number of extensions
		DTAUtil.setNumericalField(cblock, 185, 2, countExtensions);

		// Extensions are written in a fixed order: recipient, then purpose, then customer, each
		// packed right after the one before.
		int nextExtension = 0;

		// recipient extensions
		if (recipientName != null) {
			nextExtension = setExtensions(nextExtension,1,recipientName,2);
		}

		// purpose extensions
		nextExtension = setExtensions(nextExtension,2,purpose,14);

		// customer extensions
		if (customer != null) {
			nextExtension = setExtensions(nextExtension,3,customer,2);
		}

		// clear unused extension fields
		char fillChar = FILL_EMPTY_EXTENSIONS_WITH_BLANKS ? ' ' : '0';
		int p;
		// This reads the start of the next slot as the end of the current one, so nextExtension
		// must stay at or below 14 for the lookup to succeed; 768 ends the loop for every block
		// size.
		while ((p = EXTENSION_POSITION[nextExtension++]) < cblock.length) {
			Arrays.fill(cblock, p, p+2,(byte) fillChar);
			Arrays.fill(cblock, p+2, p+2+27,(byte) ' ');
			// Bytes between the end of a 29-byte extension and the next slot position are padding
			// and are filled with blanks.
			Arrays.fill(cblock, p+2+27,EXTENSION_POSITION[nextExtension],(byte) ' ');
		}

	}

	/**
		Valid values for countExtensions are [0;15]
	 */
	protected int getBlockSize(int countExtensions) {
		// Index 15 exists, but 15 extensions need 187 + 435 = 622 bytes, which does not fit the
		// 640-byte size only by offset; the slot at 599 ends at 628.
		return BLOCK_SIZE[countExtensions];
	}

	/** Returns the amount. */
	public long getAmount() {
		return Long.parseLong(new String(cblock, 79, 11));
	}

	/** Returns the recipient's account. */
	public long getRecipientAccount() {
		return Long.parseLong(new String(cblock, 21, 10));
	}

	/** Returns the recipient's bankcode. */
	public int getRecipientBankcode() {
		return Integer.parseInt(new String(cblock, 13, 8));
	}

	/**
	 * Returns the bankcode of the other party - either the payer or the recipient's bank, depending
	 * on the fact whether this is called for a payment item or a collection item.
	 * @param isPaymentFile pass true if this item belongs to a payment file
	 * @return bank code of the bank to contact about this transaction.
	 */
	public int getCounterPartyBankCode(boolean isPaymentFile) {
		if (isPaymentFile) {
			// For a payment file the counterparty is the recipient at offset 13; otherwise it is
			// the originator at offset 61.
			return Integer.parseInt(new String(cblock, 13, 8));
		}
		else {
			return Integer.parseInt(new String(cblock, 61, 8));
		}
	}

	/**
	 * Returns the account number of the other party, either the payer's or the recipient's
	 * account number, depending on the fact whether this is called for a payment item
	 * or a collection item.
	 * @param isPaymentFile pass true if this item is part of a payment file
	 * @return account number we may check out for details
	 */
	public long getCounterPartyAccountNumber(boolean isPaymentFile) {
		if (isPaymentFile) {
			return Long.parseLong(new String(cblock, 21, 10));
		}
		else {
			return Long.parseLong(new String(cblock, 69, 10));
		}
	}

	/**
	 * Gets the recipient of the transfer.
	 * First element contains the recipient from
	 * the C-Block itself, following elements
	 * contain recipients from extension blocks.
	 */
	public String[] getRecipient() {
		int e = countExtensions(), p=1;

		// Only the second byte of a tag is compared, because tags are two digits: 1 is written as
		// "01".
		for(int i=e;--i>=0;) {
			if (cblock[EXTENSION_POSITION[i]+1] == '1') {
				p++;
			}
		}
		String to[] = new String[p];
		p = 1;

		// The C-block name is trimmed but extension names are returned padded to 27 characters.
		to[0] = DTAUtil.getString(cblock, 93, 27).trim();
		for (int i=0;i<e;i++) {
			if (cblock[EXTENSION_POSITION[i]+1] == '1') {
				to[p++] = DTAUtil.getString(cblock,EXTENSION_POSITION[i]+2,27);
			}
		}
		return to;
	}

	/** Returns the account number of the originator. */
	public long getOriginatorAccount() {
		return Long.parseLong(new String(cblock, 69, 10));
	}

	/**
	 * The only difference to getOriginatorAccount is that this one
	 * will return the account stored in the logical file
	 * if the item holds 0.
	 */
	public long getOriginatorAccount(DTAUSLogicalFile file) {
		long l = getOriginatorAccount();
		if (l == 0) {
			return file.getOrigAccount();
		}
		return l;
	}

	/** Sets the account number for the originator. */
	public void setOriginatorAccount(long origAccountNumber) {
		DTAUtil.setAccount(this.cblock, 69, origAccountNumber);
	}

	/**
	 * Returns the originator's bankcode stored in the item; see
	 * getOriginatorBankcode(DTAUSLogicalFile file)
	 * for a fallback to the logical file.
	 */
	public int getOriginatorBankcode() {
		return Integer.parseInt(new String(cblock,61, 8));
	}

	/**
	 * Like getOriginatorBankcode(), but returns the bankcode
	 * of the logical file if the item holds 0.
	 */
	public int getOriginatorBankcode(DTAUSLogicalFile file) {
		int i = getOriginatorBankcode();
		if (i == 0) {
			return file.getOrigBankcode();
		}
		return i;
	}

	/**
	 * Set the Bankcode of the Originator of this transaction
	 */
	public void setOriginatorBankcode(int origBankCode) {
		DTAUtil.setBankcode(this.cblock, 61, origBankCode);
	}

	/** Returns the bankcode of the first participating bank. */
	public int getFirstParticipatingBank() {
		return Integer.parseInt(new String(cblock,5, 8));
	}

	/** Sets first participating bank.*/
	public void setFirstParticipatingBank(int bankCode) {
		DTAUtil.setBankcode(this.cblock, 5, bankCode);
	}

	/**
	 * Gets the customer of the transfer.
	 * First element contains the customer from
	 * the C-Block itself, following elements
	 * contain customers from extension blocks.
	 */
	public String[] getCustomer() {

		int e = countExtensions(), p=1;

		for(int i=e;--i>=0;) {
			if (cblock[EXTENSION_POSITION[i]+1] == '3') {
				p++;
			}
		}
		String customer[] = new String[p];

		p = 1;
		customer[0] = DTAUtil.getString(cblock, 128, 27).trim();

		for (int i=0;i<e;i++) {
			if (cblock[EXTENSION_POSITION[i]+1] =='3') {
				customer[p++] = DTAUtil.getString(cblock,EXTENSION_POSITION[i]+2,27);
			}
		}
		return customer;
	}


	/**
	 *  Returns the conversion type (one digit at offset 31).
	 */
	public int getConversionType() {
		return Integer.parseInt(new String(cblock, 31, 1));
	}

	/**
	 *  Sets the conversion type (one digit at offset 31).
	 */
	public void setConversionType(int val) {
		DTAUtil.setNumericalField(cblock, 31, 1, val);
	}


	/**
	 *  Returns the internal customer ID (11 digits at offset 32).
	 */
	public long getInternalCustomerId() {
		return Long.parseLong(new String(cblock, 32, 11));
	}

	/**
	 *  Sets the internal customer ID (11 digits at offset 32).
	 */
	public void setInternalCustomerId(long val) {
		DTAUtil.setNumericalField(cblock, 32, 11, val);
	}

	/**
	 * Returns the 12 digits at offset 31.
	 */
	public long getC6a() {
		return DTAUtil.getNumericalField(cblock, 31, 12);
	}

	/**
	 * Returns the 13 digits at offset 31.
	 */
	public long getC6() {
		return DTAUtil.getNumericalField(cblock, 31, 13);
	}

	/**
	 * Sets the 13 digits at offset 31.
	 */
	public void setC6(long val) {
		DTAUtil.setNumericalField(cblock, 31, 13, val);
	}

	/** Returns the text key. */
	public String getTextKey() {
		return DTAUtil.getString(cblock, 44, 5);
	}


	/** Returns the number of extensions defined for this item. */
	public short countExtensions() {
		// The number of extensions is read back from offsets 185 and 186, so the getters trust the
		// stored count and not the array length.
		return (short) DTAUtil.getNumericalField(cblock, 185, 2);
	}

	/**
	 * Returns an array containing all purpose information.
	 * First element is the purpose from the C-Block itself,
	 * all following elements are attached extensions
	 */
	public String[] getPurpose() {

		int e = countExtensions(), p=1;

		for(int i=e;--i>=0;) {
			if (cblock[EXTENSION_POSITION[i]+1] == '2') {
				p++;
			}
		}
		String purpose[] = new String[p];

		p = 1;
		purpose[0] = DTAUtil.getString(cblock, 155, 27);

		for (int i=0;i<e;i++) {
			if (cblock[EXTENSION_POSITION[i]+1] =='2') {
				purpose[p++] = DTAUtil.getString(cblock,EXTENSION_POSITION[i]+2,27);
			}
		}
		return purpose;
	}

	/**
	 * Writes all values but the first as extensions with the given tag.
	 * @return index of the next free extension
	 */
	protected int setExtensions(int count, int tag, String[] values, int maxOccurence) {
		// values.length includes the first element, which goes into block C, so maxOccurence
		// counts it too: 2 means at most one extension.
		if (values.length > maxOccurence) {
			throw new IllegalArgumentException
				("Too many extensions of type " + tag + " allowed are "
				  + maxOccurence + " found " + values.length);
		}

		for(int i=1;i<values.length;i++) {
			int p = EXTENSION_POSITION[count++];

			DTAUtil.setNumericalField(cblock, p, 2, tag);
			p += 2;
			DTAUtil.setString(cblock, p, 27, values[i]);
			p += 27;
			// This relies on EXTENSION_POSITION having an entry after count, which holds while
			// count stays below 15.
			Arrays.fill(cblock, p,
				EXTENSION_POSITION[count],(byte) ' ');
		}
		return count;
	}

	public void setC14B(String in) {
		DTAUtil.setString(cblock, 120, 8, in);
	}

	/**
	 * This returns the live array, so changes made by the caller change the item.
	 */
	public byte[] getCBlock() {
		return cblock;
	}
}
