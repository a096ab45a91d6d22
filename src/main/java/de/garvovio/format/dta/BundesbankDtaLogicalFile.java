package de.garvovio.format.dta;

import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

/**
 * A BundesbankDtaLogicalFile represents the logical file (A and E block) of a Bundesbank DTA file.<br />
 * <br />
 * Blocks are written in EBCDIC.
 */
public class BundesbankDtaLogicalFile extends DTAUSLogicalFile {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Record-length prefixes: "0128A" (5 bytes) starts a 128-byte block and "000130A" (7 bytes) a
	 * 130-byte block. The text uses the platform charset until writeBlock converts it to EBCDIC.
	 */
	private byte[] SLF_0128A = "0128A".getBytes();
	private byte[] SLF_000130A = "000130A".getBytes(); 
	
	private byte[] SLF_0128E = "0128E".getBytes();
	private byte[] SLF_000130E = "000130E".getBytes();
	
	private static final String A12_HBV = "ELS";
	private static final String A12_EMZ = "EDA";
	private static final String[] HBV_FILE_TYPES =	{"DT", "GT", "TG", "WT", "WA", "M3", "M6", "M7", "M8", "M9", "MQ"};
	private static final String[] SWIFT_FILE_TYPES = {"DT", "WT", "GS", "TG", "GT"};
	private static final String QG1 = "QG1";
	private static final String XG1 = "XG1";
	private static final String YG1 = "YG1";
	 
	
	private boolean isHBVSwiftPayment = false;
	private int offset = 0;
	
	private String currencyCode = "EUR";
	private BigDecimal totalAmount = BigDecimal.ZERO;

	/**
	 * Creates a BundesbankDtaLogicalFile-Object with the given fields.
	 * @param orderType The order type, which should be one of the order types defined by the Bundesbank.
	 * @param isFromBBK Indicates whether the file was sent from the bundesbank or not (used for
	 * setting the name of the bundesbank in the customer name field).
	 * @param isCredit A boolean value indicating whether the file is a credit file or not.
	 * @param customerName The customer name (this value is ignored if isFromBBK is true).
	 * @param creationDate The creation date for the file. If the date is null the today date is chosen.
	 */
	public BundesbankDtaLogicalFile(String orderType, boolean isFromBBK, int fileNumber, String fileType, boolean isCredit, int blz, long accountNumber, String customerName, Date creationDate) {
		// Order types starting with "Q" are bank order types, and those starting with "QM" or "YM"
		// are message types.
		boolean isBankOrderType = orderType != null && orderType.startsWith("Q");
		boolean isMessageType = orderType != null && (orderType.startsWith("QM") || orderType.startsWith("YM"));
		boolean isSwiftPayment = isSwiftPaymentFileType(fileType,orderType);
		isHBVSwiftPayment = isSwiftPayment && isHBVFileType(fileType);
		
		// Every field position below is base + offset. HBV SWIFT payments use 130-byte blocks, so
		// for example the file type moves from byte 5 to byte 7.
		offset = isHBVSwiftPayment ? 2 : 0;

		if (offset == 2) {
			a_block = new byte[130];
			e_block = new byte[130];
			System.arraycopy(SLF_000130A, 0, a_block, 0, 7);
			System.arraycopy(SLF_000130E, 0, e_block, 0, 7);
		}
		else {
			a_block = new byte[128];
			e_block = new byte[128];
			System.arraycopy(SLF_0128A, 0, a_block, 0, 5);
			System.arraycopy(SLF_0128E, 0, e_block, 0, 5);
		}
		
		DTAUtil.setString(a_block, 5 + offset,2,fileType);

		
		// File from BBK			
		if (isFromBBK) {		
			// A file from the Bundesbank puts the account number in A2 (as a bank code) and the
			// given blz in A4. A customer file uses the reverse, and whichever field is not used
			// is zero-filled.
			if (isBankOrderType)
				DTAUtil.setBankcode(a_block, 7 + offset, (int)accountNumber);
			else
				Arrays.fill(a_block, 7 + offset, 15 + offset, (byte)'0');

			DTAUtil.setBankcode(a_block, 15 + offset, blz);
		}
		// File from Customer
		else {
			DTAUtil.setBankcode(a_block, 7 + offset, blz);

			if (isBankOrderType) {
				// A4 holds an eight-digit bank code, so larger account numbers are rejected here.
				if (accountNumber <= 99999999)
					DTAUtil.setBankcode(a_block, 15 + offset, (int)accountNumber);
				else
					throw new IllegalArgumentException("Illegal account number for field A4: " + accountNumber);
			}
			else
				Arrays.fill(a_block, 15 + offset, 23 + offset, (byte)'0');
		}
		
		// isFromBundesbank later recognises the file only by the exact name written by
		// setFromBundesbank.
		if (!isFromBBK)
			DTAUtil.setString(a_block, 23 + offset, 27, customerName);
		else
			setFromBundesbank(isFromBBK, isMessageType);
			
		if (creationDate == null)
			DTAUtil.setDDMMYY(a_block, 50 + offset, new Date());
		else
			DTAUtil.setDDMMYY(a_block, 50 + offset, creationDate);
		
		DTAUtil.setNumericalField(a_block, 56 + offset, 5, fileNumber);

		Arrays.fill(a_block, 61 + offset, 67 + offset, (byte)'0'); // FILLD
		if (isBankOrderType)
			Arrays.fill(a_block, 67 + offset, 77 + offset, (byte)'0'); // A5
		else
			DTAUtil.setAccount(a_block, 67 + offset, accountNumber);	
		
		// A10 is "009" for SWIFT payments and "002" otherwise.
		DTAUtil.setString(a_block, 77 + offset, 3, (isSwiftPayment ? "009" : "002")); // A10
		
		Arrays.fill(a_block, 80 + offset, 82 + offset, (byte)'0'); // FILLC
		
		// A12 decides the result of isHBV and isEMZ.
		if (isHBVFileType(fileType))
			DTAUtil.setString(a_block, 82 + offset, 3, A12_HBV);
		else
			DTAUtil.setString(a_block, 82 + offset, 3, A12_EMZ);
		
		// Blanks run to the end of the block, which is 128 + offset bytes.
		Arrays.fill(a_block, 85 + offset, 128 + offset, (byte)' '); // FILLE
		
		DTAUtil.setString(e_block, 5 + offset, 2, fileType);
		e_block[14 + offset] = (byte)(isCredit ? 'D' : 'C');

		Arrays.fill(e_block, 15 + offset, 33 + offset, (byte)'0'); // E7
		e_block[33 + offset] = (byte)' ';
		Arrays.fill(e_block, 34 + offset, 52 + offset, (byte)'0'); // E10
		Arrays.fill(e_block, 52 + offset, 57 + offset, (byte)'0'); // FILLB
		
		// For HBV SWIFT payments the sum is written at 15 + offset, so this area is blanked. For
		// other files the sum goes here, and the area stays zero bytes until setSumAmount writes
		// it.
		if (isHBVSwiftPayment) {
			Arrays.fill(e_block, 57 + offset, 75 + offset, (byte)' '); // FILLC ...
		}
		
		e_block[75 + offset] = (byte)' ';
		Arrays.fill(e_block, 76 + offset, 94 + offset, (byte)' '); // E15
		Arrays.fill(e_block, 94 + offset, 112 + offset, (byte)' '); // E17
		Arrays.fill(e_block, 112 + offset, 128 + offset, (byte)' '); // last field E18
	}
	
	/**
	 * Rebuilds a logical file from a read A block. The array must hold at least 128 + offset
	 * bytes, and the E block is started from a fresh template.
	 */
	BundesbankDtaLogicalFile(byte[] a_block, int offset) {
		this.offset = offset;
		int blockSize = 128 + offset;
		
		this.a_block = new byte[blockSize];
		System.arraycopy(a_block, 0, this.a_block, 0, blockSize);
		
		e_block = new byte[blockSize];

		if (offset == 2)
			System.arraycopy(SLF_000130E, 0, e_block, 0, 7);
		else
			System.arraycopy(E_HEADER, 0, e_block, 0, 10);
				
		Arrays.fill(e_block, 17 + offset, 30 + offset, (byte)'0');
		Arrays.fill(e_block, 77 + offset, blockSize, (byte)' ');
		
		String fileType = getFileType();
		
		// An HBV file type in a 128-byte block is never an HBV SWIFT payment. Without an order
		// type, "GT" counts as SWIFT here.
		if (isHBVFileType(fileType) && offset==0)
			isHBVSwiftPayment = false;
		else
			isHBVSwiftPayment = isSwiftPaymentFileType(fileType,null) && isHBVFileType(fileType);	
	}

	/**
	 * Copies exactly 128 + offset bytes; a shorter array throws.
	 */
	void setEBlock(byte[] e_block) {
		this.e_block = new byte[128 + offset];
		System.arraycopy(e_block, 0, this.e_block, 0, 128 + offset);		
	}

	private boolean isHBVFileType(String fileType) {
		return StringUtils.isContainedInArray(fileType, HBV_FILE_TYPES);
	}
	
	/**
	 * The order type is compared case-insensitively. Only "GT" is excluded for these order types.
	 */
	private boolean isSwiftPaymentFileType(String fileType, String orderType) {
		/* GT files requested with the order types QG1, XG1 or YG1 are not treated as SWIFT payments.
		 */
		if (( orderType != null) && (orderType.equalsIgnoreCase(QG1) || orderType.equalsIgnoreCase(XG1) || orderType.equalsIgnoreCase(YG1)) ){
			if ("GT".equals(fileType)){
				return false;
			}
		}
		
		return StringUtils.isContainedInArray(fileType, SWIFT_FILE_TYPES);
	}
	

	public String getFileType() {
		return DTAUtil.getString(a_block, 5 + offset, 2);
	}
	
	public String getFieldA12() {
		return DTAUtil.getString(a_block, 82 + offset, 3);
	}
	
	public boolean isHBV() {
		return A12_HBV.equals(getFieldA12());
	}
	
	public boolean isEMZ() {
		return A12_EMZ.equals(getFieldA12());
	}

	/**
	 * Returns the bankcode of the creator of the file: either A2 field or field A4 if the file is
	 * from the Bundesbank.
	 */
	public int getOrigBankcode() {
		// Reads the same field the constructor filled with blz: A4 for files from the Bundesbank,
		// A2 otherwise.
		if (isFromBundesbank())
			return (int)DTAUtil.getNumericalField(a_block, 15 + offset , 8);
		else
			return (int)DTAUtil.getNumericalField(a_block, 7 + offset , 8);
	}
	
	public void setOrigBankcode(int bankcode) {
		if (isFromBundesbank())
			DTAUtil.setBankcode(a_block, 15 + offset, bankcode);
		else
			DTAUtil.setBankcode(a_block, 7 + offset, bankcode);
	}
	
	/**
	 * Returns the bankcode from field A4, regardless of the originator of the file.
	 */
	public int getOrigBankcodeFromDTIFile() {
		return (int)DTAUtil.getNumericalField(a_block, 15 + offset, 8);
	}
	
	public String getOriginator() {
		return DTAUtil.getString(a_block, 23 + offset, 27);
	}
	
	public String getCreationDate() {
		return new String(a_block, 50 + offset, 6);
	}
	
	public int getFileNumber() {
		return (int)DTAUtil.getNumericalField(a_block, 56 + offset, 5);
	}
	
	public void setFileNumber(int fileNumber) {
		DTAUtil.setNumericalField(a_block, 56 + offset, 5, fileNumber);
	}
	
	/**
	 * Bank order types zero-fill A5, so a zero value falls back to the bank-code field that holds
	 * the account. Non-digits there make Long.parseLong throw NumberFormatException.
	 */
	public long getOrigAccount() {
		long accNumber = DTAUtil.getNumericalField(a_block, 67 + offset, 10);
		
		if (accNumber > 0)
			return accNumber;
		
		if (isFromBundesbank())
			return Long.parseLong(DTAUtil.getString(a_block, 7 + offset, 8));
		else
			return Long.parseLong(DTAUtil.getString(a_block, 15 + offset, 8));
	}
	
	/**
	 * Any originator name matching one of these two texts exactly is treated as coming from the
	 * Bundesbank.
	 */
	public boolean isFromBundesbank() {
		String x = DTAUtil.getString(a_block, 23 + offset, 27);
		if (!"BBK GATEWAY - NETZ".equals(x) && !"BUNDESBANK".equals(x))
			return false;

		return true;
	}

	public void setFromBundesbank(boolean isFromBBK, boolean isMessage) {
		if (isMessage)
			DTAUtil.setString(a_block, 23 + offset, 27, "BBK GATEWAY - NETZ");
		else	
			DTAUtil.setString(a_block, 23 + offset, 27, "BUNDESBANK");
	}
	
	@Deprecated
	public void setOrigAccount(long account) {
		DTAUtil.setAccount(a_block, 67 + offset, account);
	}

	/**
	 * Does nothing; no sums are written to the closing data set.
	 */
	void setSumAccount(long sumAccount) {
	}
	
	/**
	 * Does nothing; no sums are written to the closing data set.
	 */
	void setSumBankcode(long sumBankcode) {
	}

	/**
	 * @see de.garvovio.format.dta.DTAUSLogicalFile#copyE8(byte[], int)
	 */
	public void copyE8(byte[] dest, int offset) {
		// Do nothing (no sums in the closing data set)
	}
	
	/**
	 * A non-numeric count is rethrown along with the raw 7 bytes.
	 */
	public int getNumberOfPayments() throws InvalidNumberOfPaymentsException {
		try {
			return (int)DTAUtil.getNumericalField(e_block, 7 + offset, 7);
		}
		catch (NumberFormatException numberFormat) {
			throw new InvalidNumberOfPaymentsException(new String(e_block, 7 + offset, 7));
		}
	}
	
	void setNumberOfPayments(int numberOfPayments) {
		DTAUtil.setNumericalField(e_block, 7 + offset, 7, numberOfPayments);
	}
	
	/**
	 * Must use the same position as setSumAmount: 15 + offset for HBV SWIFT payments, 57 + offset
	 * otherwise.
	 */
	public long getSumAmount() throws InvalidSumAmountException {
		
		int position = isHBVSwiftPayment ? 15 + offset : 57 + offset;
		
		try {
			return DTAUtil.getNumericalField(e_block, position, 18);
		}
		catch (NumberFormatException numberFormat) {
			throw new InvalidSumAmountException(new String(e_block, position, 18));
		}
	}
	
	void setSumAmount(long amount) {
		DTAUtil.setNumericalField(e_block, isHBVSwiftPayment ? 15 + offset : 57 + offset, 18, amount);
	}
	
	public String getFieldE4() {
		return DTAUtil.getString(e_block, 14 + offset, 1);
	}
	
	/**
	 * Blocks are held in the platform charset and converted only on output.
	 */
	protected void writeBlock(byte[] block, OutputStream out) throws IOException {		
		byte[] ebcdicBlock = EBCDICConverter.convertToEbcdic(block);
		super.writeBlock(ebcdicBlock, out);
	}
	
	public boolean isDebit() {
		if ((a_block[5 + offset] == (byte)'L' || a_block[5 + offset] == (byte)'I') &&
				  (a_block[6 + offset] == (byte)'K' || a_block[6 + offset] == (byte)'B'))
					return true;
				else
					return false;
	}
	
	public boolean isCredit() {
		return !isDebit();
	}
	
	public boolean isBankFile() {
		return isFromBundesbank();
	}
	
	public void setA10(final String value){
		DTAUtil.setString(a_block, 77 + offset, 3, value);
	}

	
	public String getUniqueCurrencyCode(){
		return this.currencyCode;
	}
	
	public void setUniqueCurrencyCode(final String currencyCodeParam){
		this.currencyCode = currencyCodeParam;
	}
	
	public BigDecimal getTotalAmount(){
		return this.totalAmount;
	}
	
	public void setTotalAmount(final BigDecimal totalAmountParam){
		this.totalAmount = totalAmountParam;
	}
	
}
