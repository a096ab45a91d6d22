/*
 * Reassembles length-prefixed EBCDIC records written to it and passes each complete record to a
 * handler for its type. write buffers in_bytes in two phases. First it reads a prefix of
 * slf.getLength() bytes, from which slf derives the block length. Then it reads the rest of the
 * block, and handleBlock dispatches on the byte right after the prefix. Subclasses implement the
 * handlers and use the copy helpers to translate fields from in_bytes into dta_bytes. close
 * reports a record left partly buffered.
 */
package de.garvovio.format.dta;

import java.io.IOException;
import java.io.OutputStream;

public abstract class EBCDICExtractor extends OutputStream {

	SLF slf;
	OutputStream dta;
	final DTAExtractor.FormatListener listener;
	byte[] in_bytes=new byte[9999];
	byte[] dta_bytes=new byte[9999];
	/**
	 * Bytes buffered for the current prefix or block; zero between records.
	 */
	int writePos=0;
	/**
	 * Bytes still needed to finish the current prefix or block; starts at the prefix length.
	 */
	private int toRead;
	protected int offset;
	protected int lengthBlockA;
	protected int lengthBlockE;

	public EBCDICExtractor(DTAUSExtractor.DTAUSListener listener,SLF slf) {
		this.listener=listener;
		this.slf=slf;
		this.toRead=slf.getLength();
		// Prefix bytes beyond four, by which the block lengths shift: a 4-byte prefix gives 0, a
		// 6-byte prefix gives 2.
		offset=slf.getLength()-4;
		lengthBlockA=DTAUSLogicalFile.LENGTH_BLOCK_A+offset;
		lengthBlockE=DTAUSLogicalFile.LENGTH_BLOCK_E+offset;
	}
	
	@Override
	public void write(int b) throws IOException {
		// Routed through the array form so single bytes go through the same prefix and block state
		// machine.
		byte[] oneByte=new byte[1];
		oneByte[0]=(byte) b;
		write(oneByte,0,1);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		while (len>0) {
			int toCopy=toRead;
			if (toCopy>len)
				toCopy=len;
			System.arraycopy(b,off,in_bytes,writePos,toCopy);
			writePos+=toCopy;
			off+=toCopy;
			len-=toCopy;
			toRead-=toCopy;
			// Example with a 4-byte prefix and block length 128: the prefix brings writePos to 4
			// and toRead becomes 124. After 124 more bytes writePos is 128, not 4, so the else
			// branch handles the block.
			if (toRead==0) {
				if (writePos==slf.getLength()) {
					toRead=slf.getBlockLength(in_bytes);
					// A block length that does not exceed the prefix is reported and the prefix
					// is dropped, so reading resumes with the next record's prefix.
					if (toRead<=slf.getLength()) {
						listener.consumeError(new InvalidBlockLengthException(toRead));
						writePos=0;
						toRead=slf.getLength();
						continue;
					}
					if (toRead>in_bytes.length)
						listener.consumeError(new InvalidBlockLengthException(toRead));
					// The block length counts the prefix, which is already buffered.
					toRead-=slf.getLength();
				}
				else {
					handleBlock();
					// Reset after the handler so the next byte starts a new prefix at index 0.
					writePos=0;
					toRead=slf.getLength();
				}
			}
		}
	}

	@Override
	public void close() throws IOException {
		// A nonzero writePos means the stream ended inside a prefix or block.
		if (writePos!=0)
			listener.consumeError(new EndOfFileException()); 
		if (dta!=null)
			dta.close();
	}

	private void handleBlock() throws IOException {
		// block type as EBCDIC letter
		switch (in_bytes[slf.getLength()]) {
		case -61:	// 'C'
			handleBlockC();
			break;
		case -59:	// 'E'
			handleBlockE();
			break;
		case -56:	// 'H'
			handleBlockH();
			break;
		case -55:	// 'I'
			handleBlockI();
			break;
		case -43:	// 'N'
			handleBlockN();
			break;
		case -60:	// 'D'
			handleBlockD();
			break;
		case -63:	// 'A'
			handleBlockA();
			break;
		default:
			handleUnknownBlock();
		}
	}

	public void handleUnknownBlock() throws IOException {
		listener.consumeError(new InvalidHeaderException((char)EBCDICConverter.EBCDIC_TO_DTAUS[in_bytes[4] & 0xff],"ACDEHIN"));
	}

	protected abstract void handleBlockA() throws IOException;

	protected abstract void handleBlockC() throws IOException;

	protected void handleBlockD() throws IOException {
	}
	
	protected void handleBlockH() throws IOException {
	}

	protected void handleBlockN() throws IOException {
	}

	protected void handleBlockI() throws IOException {
	}

	protected abstract void handleBlockE() throws IOException;

	/**
	 * Maps each byte through EBCDIC_TO_DTAUS; & 0xff turns negative bytes into indexes 128 to 255.
	 */
	protected void copyCharacterField(int fromIndex,int toIndex,int length) {
		while ( length>0 ) {
			dta_bytes[toIndex]=EBCDICConverter.EBCDIC_TO_DTAUS[in_bytes[fromIndex] & 0xff];
			fromIndex++;
			toIndex++;
			length--;
		}
	}

	protected void copyNumericalField(int fromIndex, int toIndex, int dtaLength) {
		EBCDICConverter.convertNumericalField(in_bytes,dta_bytes,slf.isCompressed(),fromIndex,toIndex,dtaLength);
	}
	
	/**
	 * Packed digits sit two per byte, upper nibble first. An odd length starts at the lower
	 * nibble, so the unused first half-byte is skipped. Example: length 3 from 0x01 0x23 yields
	 * '1', '2', '3'.
	 */
	protected void copyUnsignedNumericalField(int fromIndex,int toIndex,int dtaLength) {
		copyNumericalField(fromIndex,toIndex,dtaLength,(dtaLength & 1)!=0);
	}

	protected void copyNumericalField(int fromIndex, int toIndex, int dtaLength,boolean lowerNibble) {
		while ( dtaLength>0 ) {
			byte b;
			if (lowerNibble) {
				// 0x30 plus a nibble value 0 to 9 gives that ASCII digit.
				b=(byte) (0x30+(in_bytes[fromIndex]&0xf));
				lowerNibble=false;
				fromIndex++;
			}
			else {
				b=(byte) (0x30+((in_bytes[fromIndex]&0xff)>>4));
				lowerNibble=true;
			}
			dta_bytes[toIndex]=b;
			toIndex++;
			dtaLength--;
		}
	}
}
