package de.garvovio.format.dta;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Abstract Base class for classes extracting items from DTA files.
 *
 */
public abstract class DTAExtractor extends OutputStream {

    /**
     * Listener classes should implement this base interface.
     */
    public interface FormatListener {

	/**
	 * Called by this FormatExtractor to handle Warnings.
	 */
	void handleWarning(final InvalidFileException e) throws InvalidFileException;

	/**
	 * Called by this FormatExtractor to handle Errors.
	 */
	void consumeError(final InvalidFileException e) throws InvalidFileException;
    }

    /**
     * A Format Listener rethrowing all Warnings and all Errors.
     */
    public static class NullFormatListener implements FormatListener {

	/**
	 * Rethrow all Warnings
	 */
	public void handleWarning(final InvalidFileException e) throws InvalidFileException {
	    // Rethrowing makes every warning fatal for extractors that use this listener.
	    throw e;
	}

	/**
	 * Rethrow all Errors.
	 */
	public void consumeError(final InvalidFileException e) throws InvalidFileException {
	    throw e;
	}
    }

    /**
     * Length of the ECGARS-Header.
     */
    private static final int BLOCK_HEADER_LENGTH = 5;

    /**
     * The block. Large enough to hold all allowed block types.
     */
    protected byte[] block;

    /**
     * The byteBuffer. Allocated here to hold one byte for write(int).
     */
    private byte[] byteBuffer;

    /**
     * The position in the block.
     */
    protected int pos;

    /**
     * The End position in the block.
     */
    protected int endPos;

    /**
     * If true, the header of the current block has not been read completely.
     */
    protected boolean bytesRemaining;

    /**
     * The format listener.
     */
    protected FormatListener formatListener;

    /**
     * Initialize the format extractor with the given Format Listener.
     */
    protected DTAExtractor(final FormatListener l) {
	super();
	// 768 bytes is the largest C-block end position that getCBlockLength maps explicitly (0x300).
	// doNewBlock rejects longer blocks.
	block = new byte[768];
	byteBuffer = new byte[1];
	pos = 0;
	bytesRemaining = false;
	formatListener = l;
    }

    /**
     * Call {@link #finish()}.
     */
    public void close() throws IOException {
	try {
	    finish();
	} catch (InvalidFileException ife) {
	    // A structural error found at close goes through the warning path, so a listener may
	    // choose to accept it.
	    handleWarning(ife);
	}
    }

    /**
     * How this is done depends on subclasses.
     */
    protected abstract void finish() throws InvalidFileException;

    /**
     * Delegates a Write integer byte operation
     */
    public void write(final int b) throws IOException {
	byteBuffer[0] = (byte)b;
	write(byteBuffer, 0, 1);
    }

    /**
     * Put as many Bytes as possible into block arrays or calls
     * {@link #doBlock()}
     */
    public void write(final byte[] b, int off, int len) throws InvalidFileException {
	// A null listener means an earlier error stopped extraction; all further input is silently
	// dropped.
	if (formatListener == null) {
	    return;
	}

	while (len > 0) {
	    try {
		// The first 5 bytes (4-digit length plus type letter) must be buffered before doNewBlock
		// can decide the block's end.
		if (pos < BLOCK_HEADER_LENGTH) {
		    int min = BLOCK_HEADER_LENGTH - pos;
		    if (min > len) {
			System.arraycopy(b, off, block, pos, len);
			pos += len;
			// Marks a header split across writes, so finish can report a truncated file.
			bytesRemaining = true;
			break;
		    } else {
			System.arraycopy(b, off, block, pos, min);
			off += min;
			pos += min;
			len -= min;
			bytesRemaining = false;
			// endPos is the exclusive end of the block body, counted from offset 0 including the
			// header.
			endPos = doNewBlock();
		    }
		} else {
		    int min = endPos - pos;
		    if (min <= len) {
			System.arraycopy(b, off, block, pos, min);
			off += min;
			pos += min;
			len -= min;
			doBlock();
			// Resetting pos to 0 makes the next byte the start of a new header. block is reused
			// for every block.
			pos = 0;
		    } else {
			System.arraycopy(b, off, block, pos, len);
			pos += len;
			break;
		    }
		}
	    } catch (InvalidFileException ife) {
		FormatListener l = formatListener;
		// The listener is cleared before calling it, so exactly one error is reported and later
		// writes are ignored.
		formatListener = null;
		l.consumeError(ife);
		return;
	    }
	}
    }

    /**
     * This method may be used by subclasses to extract fields.
     * @param startPos the start position in the block
     * @param dest the byte array of dest.length to be filled.
     */
    protected void copyField(final int startPos, final byte[] dest) {
	System.arraycopy(block, startPos, dest, 0, dest.length);
    }

    /**
     *	Hook: Subclasses must check the current ECGARS block and may write
     *  Java Object into block (recycling) or fire this to a listener.
     */
    protected abstract void doBlock() throws InvalidFileException;

    /**
     * Hook: Subclasses must check the current ECGARS block length according 
     * to their type and may return the block end pos.
     */
    protected abstract int doNewBlock() throws InvalidFileException;

    /**
     * Delegates to the formatListener's handle warning.
     */
    protected void handleWarning(final InvalidFileException ife) throws InvalidFileException {
	if (formatListener != null) {
	    formatListener.handleWarning(ife);
	}
    }
}
