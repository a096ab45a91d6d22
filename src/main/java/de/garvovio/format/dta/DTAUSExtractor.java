package de.garvovio.format.dta;

/**
 * This class is responsible for extracting from a DTAUS file.
 * 
 */
public class DTAUSExtractor extends DTAExtractor {

    /**
     * The DTAUSListener interface defines methods called by the DTAExtractor 
     * during parsing.
     */
    public interface DTAUSListener extends DTAExtractor.FormatListener {

	/**
	 * Called when a new logical file is started to be parsed.
	 */
	void startLogicalFile(final DTAUSLogicalFile lf);


	/**
	 * Called when a new logical file has been parsed.
	 */
	void endLogicalFile(final DTAUSLogicalFile lf);

	/**
	* Called when a new item has been parsed.
	*/
	void handleItem(final DTAUSItem item);
    }

    /**
     *  This Class is inherited from the NullFormatListener and adds an
     *  empty implementation of the DTAUSListener interface.
     */
    private static class MyNullFormatListener extends NullFormatListener implements DTAUSListener {

	public void startLogicalFile(final DTAUSLogicalFile lf) {
	    // does nothing
	}

	public void endLogicalFile(final DTAUSLogicalFile lf) {
	    // does nothing
	}

	public void handleItem(final DTAUSItem item)  {
	    // does nothing
	}
    }

    /**
     * 	The introduction 'A' Block
     */
    private static final char BLOCK_A = 'A';

    /**
     *  The payment 'C' Block
     */
    private static final char BLOCK_C = 'C';

    /**
     * The outro 'E' Block
     */
    private static final char BLOCK_E = 'E';

    /**
     * String with all thre block types.
     */
    private static final String ALL_HEADER = String.valueOf(new char[]{BLOCK_A, BLOCK_C, BLOCK_E});

    /** The logical file. */
    private DTAUSLogicalFile logicalFile;

    /**
     * True: Succesfully at least signalled processing of a new logical file.
     */
    private boolean processingDone = false;

    /**
     * The Number of payments.
     */
    private int numberOfPayments;

    /** The sum amount. Initialized after beginning a single logical file */
    private long sumAmount;

    /** The sum account. Initialized after beginning a single logical file */
    private long sumAccount;

    /** The sum bankcode. Initialized after beginning a single logical file */
    private long sumBankcode;

    /** A mandatory attribute defining if the records in the file should be Debits or Credits */
    private Boolean mandatoryIsDebit;

    /**
     * Constructs an instance with a NullFormatListener.
     */
    public DTAUSExtractor() {
	super(new MyNullFormatListener());
	numberOfPayments = 0;
	sumAccount = 0;
	sumAmount = 0;
	sumBankcode = 0;
    }

    /**
     * Constructs an instance with the given DTAUSListener.
     * @param listener the DTAUSListener.
     */
    public DTAUSExtractor(final DTAUSListener listener) {
	super(listener);
    }

    /**
     * Returns the mandatory Flag. When a logical file is being encountered
     * and a mandatory flag is set, the debit attribute of the logical file
     * must be equal to the mandatory flag, otherwise an
     * {@link MandatoryDebitMissmatchException} is thrown.
     *
     * @return Boolean null, or TRUE for Debit, FALSE for Credit
     */
    public Boolean getMandatoryIsDebit() {
	return mandatoryIsDebit;
    }

    /**
     * Sets the mandatory Flag. When a logical file is being encountered and
     * a mandatory flag is set, the debit attribute of the logical file must
     * be equal to the mandatory flag, otherwise an
     * {@link MandatoryDebitMissmatchException} is thrown.
     *
     * @param mandatoryIsDebit null for no mandatory value, or a Boolean specifying if all
     * records in the stream should be Debit(TRUE), or Credit(FALSE).
     */
    public void setMandatoryIsDebit(final Boolean mandatoryIsDebit) {
	this.mandatoryIsDebit = mandatoryIsDebit;
    }

    /**
     * Dispatches the execution of DTA Blocks by their block type.
     */
    @Override
    protected void doBlock() throws InvalidFileException {
	// Byte 4 is the block type letter after the 4-digit length.
	switch (block[4]) {
	    case BLOCK_A :
		doBlockA();
		break;
	    case BLOCK_C :
		doBlockC();
		break;
	    case BLOCK_E :
		doBlockE();
		break;
	    // doNewBlock has already rejected any other type, so this branch is not reached for blocks
	    // it accepted.
	    default : // do nothing
	    }
    }

    /**
     *  Checks if the current block matches the block's desccription and
     *  returns the block's end position
     */
    @Override
    protected int doNewBlock() throws InvalidFileException {
	if (block[4] == BLOCK_A) {
	    // An A block may only start a new logical file, never appear inside one.
	    if (logicalFile == null) {
		// return the length of a Block A.
		return 0x80;
	    } else {
		throw new InvalidHeaderException((char)block[4], "CE");
	    }
	} else {
	    if (logicalFile == null) {
		throw new InvalidHeaderException((char)block[4], "A");
	    } else {
		switch (block[4]) {
		case BLOCK_C :
		    String header = new String(block, 0, 4);
		    try {
			// The C-block length is the 4 ASCII digits at the front of the header. Non-digits lead
			// to InvalidHeaderException.
			int length = Integer.parseInt(header);
			int end = getCBlockLength(length);
			// Rejects zero or negative lengths, and ends past the 768-byte buffer.
			if (length <= 0 || end > block.length) {
			    throw new InvalidHeaderException(header);
			}
			return end;
		    } catch (NumberFormatException nf) {
			throw new InvalidHeaderException(header);
		    }
		case BLOCK_E :
		    // A logical file must contain at least one C block before its E block.
		    if (numberOfPayments == 0) {
			throw new InvalidHeaderException((char)block[4], "C");
		    } else {
			// return the length of a Block E.
			return 0x80;
		    }
		default :
		    throw new InvalidHeaderException((char)block[4], ALL_HEADER);
		}
	    }

	}
    }

    /**
     * Gets the end position (exclusive) of the block of length length, i.e.
     * the length rounded up to the next multiple of 128.
     */
    public static int getCBlockLength(final int length) {
	switch (length) {
	// The listed lengths are mapped explicitly. For example 0xbb (187) maps to 0x100 (256), the
	// same as the rounding rule below would give.
	case 0xbb :
	case 0xd8 :
	case 0xf5 : return 0x100;

	case 0x112 :
	case 0x12f :
	case 0x14c :
	case 0x169 : return 0x180;

	case 0x186 :
	case 0x1a3 :
	case 0x1c0 :
	case 0x1dd : return 0x200;

	case 0x1fa :
	case 0x217 :
	case 0x234 :
	case 0x251 : return 0x280;

	case 0x26e : return 0x300;

	default :
	    if (length % 128 == 0) {
		return length;
	    } else {
		// Example: 300 becomes (2 + 1) * 128 = 384.
		return (length / 128 + 1) * 128;
	    }
	}

    }

    /**
     * Extract the A-Block.
     */
    private void doBlockA() throws InvalidFileException {
	// Set before validation, so finish no longer reports a missing A block even if the mandatory
	// check then throws.
	processingDone = true;
	logicalFile = new DTAUSLogicalFile(block);
	// A file whose debit kind differs from the required one stops extraction through consumeError.
	if (mandatoryIsDebit != null && logicalFile.isDebit() != mandatoryIsDebit.booleanValue()) {
	    throw new MandatoryDebitMissmatchException(mandatoryIsDebit);
	}
	((DTAUSListener)formatListener).startLogicalFile(logicalFile);
    }

    /**
     * Extract the C-Block.
     */
    private void doBlockC() throws InvalidFileException {
	// endPos tells the item how many bytes of the shared block belong to it.
	DTAUSItem item = new DTAUSItem(block, endPos);  
	// A C block counts as a payment even when the amount fails to parse below.
	numberOfPayments++;

	try {
	    // Each sum is guarded separately, so one bad field does not skip the others.
	    sumAmount += item.getAmount();
	} catch (NumberFormatException nf) {
	    handleWarning(new InvalidAmountException(nf.getMessage()));
	}
	try {
	    sumAccount += item.getRecipientAccount();
	} catch (NumberFormatException nf) {
	    handleWarning(new InvalidAccountNumberException(nf.getMessage()));
	}

	try {
	    sumBankcode += item.getRecipientBankcode();
	} catch (NumberFormatException nf) {
	    handleWarning(new InvalidBankcodeException(nf.getMessage()));
	}

	((DTAUSListener)formatListener).handleItem(item);
    }

    /**
     * Extract the E-Block.
     */
    private void doBlockE() throws InvalidFileException {

	// Totals from the E block are compared with the sums accumulated from the C blocks.
	logicalFile.setEBlock(block);

	if (numberOfPayments != logicalFile.getNumberOfPayments()) {
	    handleWarning(new InvalidNumberOfPaymentsException(logicalFile.getNumberOfPayments(), numberOfPayments));
	}
	if (sumAmount != logicalFile.getSumAmount()) {
	    handleWarning(new InvalidSumAmountException(logicalFile.getSumAmount(), sumAmount));
	}
	if (sumAccount != logicalFile.getSumAccount()) {
	    handleWarning(new InvalidSumAccountException(logicalFile.getSumAccount(), sumAccount));
	}
	if (sumBankcode != logicalFile.getSumBankcode()) {
	    handleWarning(new InvalidSumBankcodeException(logicalFile.getSumBankcode(), sumBankcode));
	}

	((DTAUSListener)formatListener).endLogicalFile(logicalFile);
	// The counters are reset after the listener call, so another A block can start a fresh logical
	// file.
	numberOfPayments = 0;
	sumAccount = 0;
	sumAmount = 0;
	sumBankcode = 0;
	// Clearing logicalFile lets the next block be an A block and tells finish this file was
	// closed.
	logicalFile = null;
    }

    protected void addPayment() {
	numberOfPayments++;
    }

    protected void addAmount(final long amount) {
	sumAmount += amount;
    }

    @Override
    protected void finish() throws InvalidFileException {
	// No A block at all, or a header cut off partway, means the file is incomplete.
	if (!processingDone || bytesRemaining) {
	    throw new RecordMissingException(BLOCK_A);
	}
	if (logicalFile != null) {
	    // An open logical file at close means its E block never arrived.
	    throw new RecordMissingException(BLOCK_E);
	}
    }
}
