package de.garvovio.format.dta;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes DTAUS logical files (A block, C blocks, E block) into an OutputStream.
 * The E block totals are counted from the written items. The logical file
 * decides how its blocks are encoded (Bundesbank and MCV files write EBCDIC).
 */
public class DTAUSWriter {

    /** The open logical file, null between logical files. */
    protected DTAUSLogicalFile logicalFile;

    protected OutputStream out;

    protected int numberOfPayments;

    protected long sumAmount;

    protected long sumAccount;

    protected long sumBankcode;

    /**
     * @param out the OutputStream into which the file is written.
     */
    public DTAUSWriter(final OutputStream out) {
	this.out = out;
    }

    /**
     * Writes the A block and starts counting the totals of a new logical file.
     *
     * @throws IllegalStateException if a logical file is still open.
     */
    public void startLogicalFile(final DTAUSLogicalFile lf) throws IOException {
	if (logicalFile != null) {
	    throw new IllegalStateException("Logical file not closed");
	}
	logicalFile = lf;
	numberOfPayments = 0;
	sumAmount = 0;
	sumAccount = 0;
	sumBankcode = 0;
	// The totals are reset before the A block is written. If this write throws, the logical file
	// stays open and the next start fails.
	lf.writeBlock(lf.a_block, out);
    }

    /**
     * Writes a C block and adds it to the totals.
     *
     * @throws IllegalStateException if not in a logical file.
     */
    public void write(final DTAUSItem item) throws IOException {
	if (logicalFile == null) {
	    throw new IllegalStateException("Not in a logical file");
	}
	// The block is written before it is counted, so an item whose write throws is left out of the
	// totals.
	logicalFile.writeBlock(item.cblock, out);
	numberOfPayments++;
	sumAmount += item.getAmount();
	// Account numbers and bank codes are summed like amounts to give control totals, for example
	// accounts 1234567890 and 1 give 1234567891.
	sumAccount += item.getRecipientAccount();
	sumBankcode += item.getRecipientBankcode();
    }

    /**
     * Fills in the totals of the E block and writes it.
     *
     * @return the closed logical file, its E block filled in.
     * @throws IllegalStateException if not in a logical file.
     */
    public DTAUSLogicalFile closeLogicalFile() throws IOException {
	if (logicalFile == null) {
	    throw new IllegalStateException("Not in a logical file");
	}
	DTAUSLogicalFile lf = logicalFile;
	// The totals must be set before writeBlock so that the written E block carries them.
	lf.setNumberOfPayments(numberOfPayments);
	lf.setSumAccount(sumAccount);
	lf.setSumBankcode(sumBankcode);
	lf.setSumAmount(sumAmount);
	lf.writeBlock(lf.e_block, out);
	// The file is cleared only after the E block is written; if that write throws, it stays open.
	logicalFile = null;
	return lf;
    }

    /**
     * Closes the stream.
     *
     * @throws IllegalStateException if a logical file is still open; it is not written.
     */
    public void close() throws IOException {
	// The stream is closed before the check, so it is closed even when the exception below is
	// thrown.
	out.close();
	if (logicalFile != null) {
	    throw new IllegalStateException("Logical file not closed");
	}
    }
}
