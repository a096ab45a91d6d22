/*
 * Parses a stream of DTAZV blocks by switching on the type character at block[4]. doNewBlock
 * checks that the block may appear now and gives its length, and doBlock then acts on Q, T and Z
 * blocks. A Q block opens a DTAZVLogicalFile, and each T block becomes a DTAZVItem that is counted
 * and summed into it. A Z block checks those totals against its own fields, reports the file to
 * the listener and closes it; finish checks that a Q was seen and the last file closed.
 */
package de.garvovio.format.dta;

public class DTAZVExtractor extends DTAExtractor {
	/**
	 * Set by the first Q block and never cleared, so finish only learns whether any logical file
	 * was started.
	 */
	private boolean processingDone = false;
	private static final char BLOCK_Q = 'Q';
	private static final char BLOCK_T = 'T';
	private static final char BLOCK_U = 'U';
	private static final char BLOCK_V = 'V';
	private static final char BLOCK_W = 'W';
	private static final char BLOCK_Z = 'Z';
	/**
	 * Lists every accepted type character, for the error raised on an unknown one.
	 */
	private static final String ALL_HEADER = new String(new char[]{BLOCK_Q, BLOCK_T, BLOCK_U, BLOCK_V, BLOCK_W, BLOCK_Z});
	private static final long NOV2013 = 1383519600000L;

	public DTAZVExtractor() {
		// Without a listener, events go to a do-nothing DTAZVListener, so the casts below have
		// something to cast.
		super(new MyNullFormatListener());
	}

	public DTAZVExtractor(DTAZVListener listener) {
		super(listener);
	}

	protected void doBlock() throws InvalidFileException {
		// U, V and W blocks pass doNewBlock but have no case here, so their contents are skipped.
		switch (block[4]) {
			case BLOCK_Q:
				doBlockQ();
				break;
			case BLOCK_T:
				doBlockT();
				break;
			case BLOCK_Z:
				doBlockZ();
				break;
		}
	}

	/**
	 * Returns 768 for a T block and 256 for the other accepted types, the same figure as the 0256
	 * prefix DTAZVPayment writes. A Q block is allowed only when no file is open (else Z is named
	 * as expected). A T block is allowed only inside an open file (else Q). A Z block is allowed
	 * only after at least one T.
	 */
	protected int doNewBlock() throws InvalidHeaderException {
		switch (block[4]) {
			case BLOCK_Q:
				if (logicalFile != null)
					throw new InvalidHeaderException(BLOCK_Q, "Z");
				return 256;
			case BLOCK_U:
			case BLOCK_V:
			case BLOCK_W:
				// Once the clock passes NOV2013, a U, V or W block flags the open logical file
				// instead of failing.
				if (System.currentTimeMillis() > NOV2013)
					logicalFile.warnRegulatoryBlock = true;
				return 256;
			case BLOCK_T:
				if (logicalFile == null)
					throw new InvalidHeaderException(BLOCK_T, "Q");
				return 768;
			case BLOCK_Z:
				if (numberOfPayments == 0)
					throw new InvalidHeaderException(BLOCK_Z, "T");
				return 256;
			default:
				throw new InvalidHeaderException((char) block[4], ALL_HEADER);
		}
	}

	protected void finish() throws InvalidFileException {
		if (!processingDone)
			throw new RecordMissingException(BLOCK_Q);
		// A logical file still open at the end means its Z block never came.
		if (logicalFile != null)
			throw new RecordMissingException(BLOCK_Z);
	}

	private void doBlockQ() {
		processingDone = true;
		logicalFile = new DTAZVLogicalFile(block);
		sumAmount = 0;
		((DTAZVListener) formatListener).startLogicalFile(logicalFile);
	}

	private void doBlockT() {
		DTAZVItem item = new DTAZVItem(block);
		numberOfPayments++;
		// Integer division by 1000, so an amount of 00000000001234500 adds 1234; the Z block total
		// is compared in these units.
		sumAmount += item.getAmount() / 1000;
		// The map receives the full amount, unlike sumAmount.
		logicalFile.addTBlock(item.getTicketBlock(logicalFile), item.getAmount());
		((DTAZVListener) formatListener).handleItem(item);
	}

	private long numberOfPayments;
	private long sumAmount;
	protected byte[] amount = new byte[17];
	private DTAZVLogicalFile logicalFile;

	private void doBlockZ() throws InvalidFileException {
		logicalFile.setZBlock(block);
		// A mismatch goes to handleWarning rather than being thrown here.
		if (numberOfPayments != logicalFile.getNumberOfPayments())
			handleWarning(new InvalidNumberOfPaymentsException(logicalFile.getNumberOfPayments(), numberOfPayments));
		long shouldBe = sumAmount;
		long was = logicalFile.getSumAmount();
		if (was != shouldBe)
			handleWarning(new InvalidSumAmountException(was, shouldBe));
		((DTAZVListener) formatListener).endLogicalFile(logicalFile);
		// Clearing these lets the next Q block pass doNewBlock; sumAmount is reset in doBlockQ
		// instead.
		numberOfPayments = 0;
		logicalFile = null;
	}

	/**
	 * Listen to this interface to get informed about the process.
	 */
	public interface DTAZVListener extends FormatListener {
		/**
		 * This method is called when a new logical file (Q block) is detected.
		 *
		 * @param logicalFile Contains all information found in the Q block
		 */
		public void startLogicalFile(DTAZVLogicalFile logicalFile);

		/**
		 * This method is called when a logical file ends.
		 */
		public void endLogicalFile(DTAZVLogicalFile logicalFile);

		/**
		 * This method is called when a new item (T block) is detected
		 */
		public void handleItem(DTAZVItem item);
	}

	/**
	 * Do-nothing implementation
	 */
	private static class MyNullFormatListener extends NullFormatListener implements DTAZVListener {
		public void startLogicalFile(DTAZVLogicalFile logicalFile) {
		}

		public void endLogicalFile(DTAZVLogicalFile logicalFile) {
		}

		public void handleItem(DTAZVItem item) {
		}
	}
}
