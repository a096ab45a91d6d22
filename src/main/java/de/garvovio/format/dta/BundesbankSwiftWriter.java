package de.garvovio.format.dta;

import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>BundesbankSwiftWriter is responsible for writing Bundesbank Swift items
 * into an OutputStream.</p>
 */
public class BundesbankSwiftWriter extends DTAUSWriter {

    /**
     * Creates a new BundesbankSwiftWriter.
     *
     * @param os the OutputStream into which the File is written.
     */
    public BundesbankSwiftWriter(final OutputStream os) {
	super(os);
    }
		
    /**
     *  Writes a BundesbankSwiftItem and adds it to the number of payments and
     *  the sum amount of the logical file.
     *  
     *  @param item The BundesbankSwiftItem that is to be written.
     *  @throws IllegalStateException if not in a logical file.
     */
    public void write(final BundesbankSwiftItem item) throws IOException { 
	// Items must be written between the start and end of a logical file, because writeBlock and
	// the counters belong to that file.
	if (logicalFile == null) {
	    throw new IllegalStateException("Not in a logical file");
	}
	if (item instanceof BundesbankSwiftPaymentItem) {
	    final BundesbankSwiftPaymentItem paymentItem = (BundesbankSwiftPaymentItem)item;
	    // get Payment in Blocks
	    final byte[] firstPart = paymentItem.getFirstPart();
	    final byte[] swiftMessagePart = paymentItem.getMessageBytes();
	    int lengthAccountingPart = 0;
	    byte[] accountingPart = paymentItem.getAccountingPart();
	    if (accountingPart != null) {
		lengthAccountingPart = accountingPart.length;
	    }
	    // The total covers the first part, the CR LF plus message, and the optional accounting
	    // part. It is written into the first 6 bytes of the copied header.
	    final int blockSize = firstPart.length+swiftMessagePart.length+lengthAccountingPart;
	    // The size must be set before the header is written, because the header goes out first.
	    DTAUtil.setNumericalField(firstPart, 0, 6, blockSize);
	    logicalFile.writeBlock(firstPart, out);
	    logicalFile.writeBlock(swiftMessagePart, out);
	    if (lengthAccountingPart > 0) {
		logicalFile.writeBlock(accountingPart, out);
	    }
	    numberOfPayments ++;
	    // Adds to the running totals that the logical file's trailer is checked against.
	    sumAmount += paymentItem.getAmountAsLong();
	} else if (item instanceof BundesbankEMZSwiftItem) {
	    final BundesbankEMZSwiftItem emzItem = (BundesbankEMZSwiftItem)item;
	    if (logicalFile == null) {
		throw new IllegalStateException("Not in a logical file");
	    }
	    logicalFile.writeBlock(emzItem.getBlock(), out);
	    numberOfPayments ++;
	    sumAmount += emzItem.getAmountAsLong();
	}
    }
}
