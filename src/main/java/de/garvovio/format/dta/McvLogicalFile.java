/*
 * Builds and reads the 150-byte A (header) and E (trailer) blocks of an MCV logical file, held in
 * the inherited a_block and e_block arrays. The constructors fill the A block with EBCDIC text and
 * packed numbers. Where the bank code and account go depends on whether the bank created the file
 * (isFromBBK) and whether the order type starts with "Q". The E block gets its header, a packed
 * zero and blanks here, and the package-level setters fill its counts and sums later. The getters
 * read back the same offsets, and writeBlock converts blocks that start with a textual length to
 * EBCDIC before the parent writes them.
 */
package de.garvovio.format.dta;

import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * A- and E-block of an MCV logical file
 *
 */
public class McvLogicalFile extends DTAUSLogicalFile {

	private static final long serialVersionUID = 1L;

	private static final String GS = "GS";

	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance instead of sharing
	 * one static formatter.
	 */
	private static ThreadLocal<SimpleDateFormat> ddMMyy = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("ddMMyy");
		};
	};
	private static ThreadLocal<SimpleDateFormat> ddMMyyyy = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected java.text.SimpleDateFormat initialValue() {
			return new SimpleDateFormat("ddMMyyyy");
		};
	};

	/**
	 * The first two bytes hold the block length in binary, 0x0096 = 150, matching the 150-byte
	 * arrays, followed by two zero reserve bytes and the record type.
	 */
	private static final byte[] A_HEADER_MCV = new byte[] { 
										(byte)0x00, 
										(byte)0x96, 
										(byte)0x00, 0x00, 
										(byte)0xC1 };

	private static final byte[] E_HEADER_MCV = new byte[] { 
										(byte)0x00, 
										(byte)0x96, 
										(byte)0x00, 0x00, 
										(byte)0xC5, 
										(byte)0x40, (byte)0x40, (byte)0x40, (byte)0x40, (byte)0x40 };

	//Whether the MCV file was created by a Bank or a Customer (different internal format)
	private boolean isFromBBK = false;

	/**
	 * Creates an MCV logical file from the header data of another logical file
	 * @param orderType
	 * @param isFromBBK
	 * @param lf
	 */
	public McvLogicalFile(String orderType, boolean isFromBBK, DTAUSLogicalFile lf) throws ParseException {
		// Unlike the public eight-argument constructor, this one passes on the reference number
		// and execution date of the source file.
		this(orderType, isFromBBK, lf.getFileType(), lf.getOrigBankcode(), lf.getOrigAccount(), lf.getOriginator(), lf.getCreation(), lf.getReference(), lf.getExecution(), lf.getFileNumber());
	}

	/**
	 * 
	 * @param isFromBBK indicates whether the file was created by the bank (true) or the customer
	 * @param fileNumber the file sequence number (>0) or 0 in case it should rather be left empty.
	 */
	public McvLogicalFile(String orderType, boolean isFromBBK, String fileType, int blz, long accountNumber, String customerName, Date creationDate, int fileNumber) {
		// A reference of 0 and a null execution date make the shared constructor write 0xF0 digits
		// and blanks in those fields.
		this(orderType, isFromBBK, fileType, blz, accountNumber, customerName, creationDate, 0, null, fileNumber);
	}

	private McvLogicalFile(String orderType, boolean isFromBBK, String fileType, int blz, long accountNumber, String customerName, Date creationDate, long refNumber, Date executionDate, int fileNumber) {
		this.isFromBBK = isFromBBK;
		
		// A null order type counts as a non-bank order type.
		boolean isBankOrderType = (orderType != null && orderType.startsWith("Q"));
		
		// A HEADER
		this.a_block = new byte[150];

		// BLOCK LENGTH AND RECORD TYPE
		System.arraycopy(A_HEADER_MCV, 0, a_block, 0, 5);

		// FILETYPE
		byte[] fileTypeBytes = EBCDICConverter.getAlphaNumericBytes(fileType, 2);
		System.arraycopy(fileTypeBytes, 0, a_block, 5, 2);

		// BLZ und KTO-NR
		byte[] packedBlz = EBCDICConverter.getNPBytes(blz, 5);
		// Customer files put the bank code at 7..11 and the account at 12..16, and bank files swap
		// the two. getOrigBankcode and getOrigAccount read by the same isFromBBK rule, so both
		// places must change together.
		if(!isFromBBK) {
			System.arraycopy(packedBlz, 0, a_block, 7, 5);
			
			if(isBankOrderType) {
				byte[] packedAccNumber = EBCDICConverter.getNPBytes(accountNumber, 5);
				System.arraycopy(packedAccNumber, 0, a_block, 12, 5);
			} else {
				// Writes a packed zero: zero bytes ending in 0x0C as the last, sign-carrying byte.
				Arrays.fill(a_block, 12, 12+5, (byte)0x00); //Konto-Nr.
				a_block[16] = (byte)0x0C;
			}
		} else {
			if(isBankOrderType) {
				byte[] packedAccNumber = EBCDICConverter.getNPBytes(accountNumber, 5);
				System.arraycopy(packedAccNumber, 0, a_block, 7, 5);
			} else {
				Arrays.fill(a_block, 7, 7+4, (byte)0x00); //Konto-Nr.
				a_block[11] = (byte)0x0C;
			}
			System.arraycopy(packedBlz, 0, a_block, 12, 5);
		}

		// AUFTRAGGEBER
		byte[] customerBytes = EBCDICConverter.getAlphaNumericBytes(customerName, 27);
		System.arraycopy(customerBytes, 0, a_block, 17, 27);

		// A missing creation date becomes the current time.
		if(creationDate == null) {
			creationDate = new Date();
		}

		// DATUM DER ERSTELLUNG
		byte[] packedCreationDate = EBCDICConverter.getNPBytes(Long.parseLong(ddMMyy.get().format(creationDate)), 4);
		System.arraycopy(packedCreationDate, 0, a_block, 44, 4);

		// SEQUENZ-NUMMER
		if(fileNumber > 0) {
			byte[] bytes = EBCDICConverter.getNPBytes(fileNumber, 4);
			System.arraycopy(bytes, 0, a_block, 48, 4);
		} else {
			Arrays.fill(a_block, 48, 48+4, (byte)0x40);
		}

		// Bank order types store a packed zero here, which makes getOrigAccount fall back to the
		// 5-byte account at 7 or 12.
		if(isBankOrderType) {
			Arrays.fill(a_block, 52, 52+5, (byte)0x00); //Konto-Nr.
			a_block[57] = (byte)0x0C;
		} else {
			byte[] packedAccNumber = EBCDICConverter.getNPBytes(accountNumber, 6);
			System.arraycopy(packedAccNumber, 0, a_block, 52, 6);
		}

		// GS files blank bytes 58..149, so they carry no reference, execution date or version
		// byte.
		if(GS.equals(fileType)) {
			Arrays.fill(a_block, 58, 58+92, (byte)0x40);
		} else {
			// REFERENZ/ABSCHLUSSNUMMER
			if(refNumber > 0) {
				byte[] refNumberBytes = EBCDICConverter.getNumericBytes(refNumber, 10);
				System.arraycopy(refNumberBytes, 0, a_block, 58, 10);
			} else {
				Arrays.fill(a_block, 58, 58+10, (byte)0xF0);
			}

			// BLANKS
			Arrays.fill(a_block, 68, 68 + 15, (byte)0x40);

			// EXECUTION DATE
			if(executionDate == null) {
				Arrays.fill(a_block, 83, 83+8, (byte)0x40);
			} else {
				byte[] dateBytes = EBCDICConverter.getAlphaNumericBytes(ddMMyyyy.get().format(executionDate), 8);
				System.arraycopy(dateBytes, 0, a_block, 83, 8);
			}

			// Blanks bytes 91..148 and leaves byte 149 for the version digit set next.
			Arrays.fill(a_block, 83+8, 83 + 8 + 58, (byte)0x40);

			// VERSION NUMBER '1'
			a_block[149] = (byte)0xF1;
		}

		// E BLOCK
		e_block = new byte[150];

		// C5 with 5 empty bytes
		System.arraycopy(E_HEADER_MCV, 0, e_block, 0, 10);

		// PACKED ZERO
		Arrays.fill(e_block, 14, 19 + 1, (byte)0x00);
		// Closes the packed zero at 14..20. Bytes 10..13 and 21..45 stay zero until
		// setNumberOfPayments and the three sum setters fill them, and 46..149 are blank.
		e_block[20] = (byte)0x0C;

		// EMPTY BLOCK
		Arrays.fill(e_block, 46, 149 + 1, (byte)0x40);
	}

	@Override
	public String getFileType() {
		return EBCDICConverter.getStringFromBytes(a_block, 5, 2);
	}

	@Override
	public void setFileNumber(int fileNumber) {
		// Always writes a packed number, replacing the blank placeholder the constructor may have
		// left.
		byte[] bytes = EBCDICConverter.getNPBytes(fileNumber, 4);
		System.arraycopy(bytes, 0, a_block, 48, 4);
	}

	@Override
	public int getFileNumber() {
		return (int)EBCDICConverter.getNumberFromPackedBytes(a_block, 48, 4);
	}

	@Override
	void setNumberOfPayments(int numberOfPayments) {
		byte[] bytes = EBCDICConverter.getNPBytes(numberOfPayments, 4);
		System.arraycopy(bytes, 0, e_block, 10, 4);
	}

	@Override
	void setSumAccount(long sumAccount) {
		byte[] bytes = EBCDICConverter.getNPBytes(sumAccount, 9);
		System.arraycopy(bytes, 0, e_block, 21, 9);
	}

	@Override
	void setSumBankcode(long sumBankcode) {
		byte[] bytes = EBCDICConverter.getNPBytes(sumBankcode, 9);
		System.arraycopy(bytes, 0, e_block, 30, 9);
	}

	@Override
	void setSumAmount(long sumAmount) {
		byte[] bytes = EBCDICConverter.getNPBytes(sumAmount, 7);
		System.arraycopy(bytes, 0, e_block, 39, 7);
	}
	@Override
	public long getOrigAccount() {
		// A zero at 52 (bank order types) means the account was stored in 5 bytes, at 7 for
		// bank-created files or at 12 for customer files.
		long accNumber = EBCDICConverter.getNumberFromPackedBytes(a_block, 52, 6);
		if(accNumber > 0) {
			return accNumber;
		} else {
			if(isFromBBK) {
				return EBCDICConverter.getNumberFromPackedBytes(a_block, 7, 5);
			} else {
				return EBCDICConverter.getNumberFromPackedBytes(a_block, 12, 5);
			}
		}
	}

	@Override
	public int getOrigBankcode() {
		if(isFromBBK) {
			return (int)EBCDICConverter.getNumberFromPackedBytes(a_block, 12, 5);
		} else {
			return (int)EBCDICConverter.getNumberFromPackedBytes(a_block, 7, 5);
		}
	}

	@Override
	public int getOrigBankcodeFromDTIFile() {
		// Reads offset 12 whatever the value of isFromBBK, unlike getOrigBankcode.
		return (int)EBCDICConverter.getNumberFromPackedBytes(a_block, 12, 5);
	}

	@Override
	public String getOriginator() {
		return EBCDICConverter.getStringFromBytes(a_block, 17, 27);
	}

	@Override
	protected void writeBlock(byte[] block, OutputStream out) throws IOException {
		//Blocks starting with a textual ASCII length are converted to EBCDIC
		int asciiBlockLength = getAsciiBlockLength(block);
		// Example: a block starting with the text "0150" gives 150, so the converted block starts
		// 0x00 0x96 followed by two zero bytes. Blocks that already start with a binary length,
		// such as A_HEADER_MCV, do not parse and pass through unchanged, as does a textual length
		// of 0.
		if(asciiBlockLength > 0) {
			byte[] ebcdicBlock = EBCDICConverter.convertToEbcdic(block);
			// C1 FILE LENGTH
			int q = asciiBlockLength/256;
			int r = asciiBlockLength%256;
			ebcdicBlock[0] = (q > 0)? (byte)q: (byte)0x00;
			ebcdicBlock[1] = (byte)r;

			//C2 Reserve
			Arrays.fill(ebcdicBlock, 2, 4, (byte)0x00);

			super.writeBlock(ebcdicBlock, out);
		} else {
			super.writeBlock(block, out);
		}
	}

	private int getAsciiBlockLength(byte[] block) {
		byte[] temp = new byte[4];
		System.arraycopy(block, 0, temp, 0, 4);
		try {
			// Decodes the four bytes with the platform default charset; any parse failure returns
			// -1.
			return Integer.parseInt(new String(temp));
		} catch (Exception e) {
			return -1; //Will cause writeBlock() to write the block unchanged
		}
	}
}
