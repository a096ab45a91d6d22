package de.garvovio.format.dta;

/**
 * Base class for Swift blocks in dta files of the Bundesbank type
 * <p>
 * Implement basic methods for handling blocks
 * </p>
 */
public abstract class BundesbankSwiftItem {
    /**
     * Owned copy for readers; null until a writer fills it in.
     */
    protected byte[] block;
    
    protected int headerLength;
    protected int swiftLength;


    /**
     * Constructor for this class, called by a writer
     */
	protected BundesbankSwiftItem(int headerLength, int swiftLength) {
	    this.headerLength = headerLength;
	    this.swiftLength = swiftLength;
		// Writer form: zeroed buffer sized exactly for the header plus the message.
		block = new byte[headerLength + swiftLength];
	}

	
	/**
     * Constructor for this class, called by a reader
     */
	protected BundesbankSwiftItem(byte[] block, int blockLength, int headerLength, int lengthSwiftMessage) {
		// A null source leaves block null; subclasses must build it themselves.
		if( block != null ) {
		    this.block = new byte[blockLength];
		    // Copies only the first blockLength bytes, so the reused read buffer can be
		    // overwritten afterwards.
		    System.arraycopy(block, 0, this.block, 0, blockLength);
		}
		this.headerLength = headerLength;
		this.swiftLength = lengthSwiftMessage;
	}
    /**
     * After retrieving a {@link BundesbankSwiftItem}, one may need easy access
     * to its 'raw' content, for storing and interop purposes.
     * Thus, make the binary content available.
     * 
     * @return This block's binary content.
     */
    public byte[] getBlock() {
        return block;
    }
    
    public int getHeaderBlockLength() {
        return headerLength;
    }

    public int getSwiftBlockLength() {
        return swiftLength;
    }
    
}
