/*
 * Splits an MCV byte stream, written in chunks of any size, into blocks and rewrites each A, C or
 * E block as a DTAUS record on dta. Depending on the constructor, dta is a plain output, a
 * DTAUSExtractor driving the listener, or a YOutputStream feeding both. write fills in_bytes until
 * toRead reaches zero: first a four-byte header that gives the block length and framing, then the
 * rest of the block, which goes to handleBlock. The handlers convert EBCDIC characters and packed
 * digits field by field into dta_bytes, at source positions shifted by offset.
 */
package de.garvovio.format.dta;

import de.garvovio.io.Streams;
import de.garvovio.io.YOutputStream;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class McvExtractor extends OutputStream{
	protected final DTAExtractor.FormatListener listener;
	final OutputStream dta;
	protected final byte[] in_bytes;
	byte[] dta_bytes = new byte[768];
	protected int writePos = 0;
	/**
	 * Bytes still missing for the current stage; the initial 4 covers the header.
	 */
	int toRead = 4;
	/**
	 * Source positions assume a four-byte length prefix; offset is 0 for that framing, -2 for a
	 * two-byte prefix and -4 for none, and 1 means the framing is not yet known, so it is detected
	 * on the first block only.
	 */
	private int offset = 1;
	private String expectedFileType = null;


	public McvExtractor(OutputStream out){
		this.listener = new DTAExtractor.NullFormatListener();
		this.dta = out;
		this.in_bytes = new byte[getMaxBlockLength()]; 
	}

	public McvExtractor(DTAUSExtractor.DTAUSListener listener){
		this(listener, null);
	}

	public McvExtractor(DTAUSExtractor.DTAUSListener listener, String expectedFileType){
		this.listener = listener;
		this.dta = new DTAUSExtractor(listener);
		this.in_bytes = new byte[getMaxBlockLength()];
		this.expectedFileType = expectedFileType;
	}

	public McvExtractor(OutputStream out, DTAUSExtractor.DTAUSListener listener){
		this.listener = listener;
		this.dta = new YOutputStream(new DTAUSExtractor(listener), out);
		this.in_bytes = new byte[getMaxBlockLength()];
	}

	@Override
	public void write(int b) throws IOException {
		byte[] one_byte = new byte[1];
		one_byte[0] = (byte)b;
		write(one_byte, 0, 1);
	}
	
	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		while(len > 0){
			if (writePos == 0 && (b[off] == '\n' || b[off] == '\r')){
				--len;
				++off;
				continue; // skip CR / LF at the beginning of a data block
			}
			int toCopy = toRead;
			if (toCopy > len) toCopy = len;
			System.arraycopy(b, off, in_bytes, writePos, toCopy);
			writePos += toCopy;
			off += toCopy;
			len -= toCopy;
			toRead -= toCopy;
			if (toRead == 0){
				// Four buffered bytes mean the header stage has just finished; a larger writePos
				// means a complete block.
				if (writePos == 4){
					if (offset == 1){ // first block
						if (in_bytes[0] == (byte)(0x40+0x80+0x01)){ // block without length prefix
							offset = -4;
							// 142 more bytes complete the 146-byte unprefixed block; continue
							// skips the length check because there is no length field.
							toRead = 142;
							continue;
						}
						else if (in_bytes[2] == (byte)(0x40+0x80+0x01)){ // 2 byte length prefix
							offset = -2;
						}
						else
							offset = 0;
					}
					// The big-endian length counts the whole block, prefix included, so the four
					// header bytes already read are subtracted; with the 585-byte limit a C block
					// holds at most 15 extensions, since 150+15*29 = 585.
					toRead = ((in_bytes[0] & 0xff) <<8) | (in_bytes[1] & 0xff);
					if (toRead > in_bytes.length || toRead <= 4){
						listener.consumeError(new InvalidBlockLengthException(toRead));
						throw new IOException("Invalid block length = " + toRead);
					}
					toRead -= 4;
				}
				else{
					// A non-zero result is the number of extension bytes an unprefixed C block
					// still lacks; writePos is kept and the block is handled again once they
					// arrive.
					toRead = handleBlock();
					if (toRead == 0){
						writePos = 0;
						toRead = offset == -4 ? 146 : 4; // without length prefix read a whole 146 byte block
					}	
				}
			}
		}
	}

	@Override
	public void close() throws IOException {
		// A partly filled buffer means the stream ended inside a block.
		if (writePos != 0) listener.consumeError(new EndOfFileException());
		dta.close();
	}

	public Boolean getMandatoryIsDebit(){
		DTAUSExtractor extractor;
		// The extractor is found either as dta itself or as the first stream of a YOutputStream;
		// with the plain-output constructor neither holds and null is returned.
		if (dta instanceof DTAUSExtractor){
			extractor =  (DTAUSExtractor)dta;
		}
		else if (dta instanceof YOutputStream && ((YOutputStream)dta).getOutputStream1() instanceof DTAUSExtractor){
			extractor = (DTAUSExtractor) ((YOutputStream)dta).getOutputStream1();
		}
		else
			return null;
		return extractor.getMandatoryIsDebit();
	}
	
	public void setMandatoryIsDebit(Boolean mandatory_is_debit){
		DTAUSExtractor extractor;
		if (dta instanceof DTAUSExtractor){
			extractor = (DTAUSExtractor)dta;
		}
		else if (dta instanceof YOutputStream && ((YOutputStream)dta).getOutputStream1() instanceof DTAUSExtractor){
			extractor =  (DTAUSExtractor) ((YOutputStream)dta).getOutputStream1();
		}
		else
			return;
		extractor.setMandatoryIsDebit(mandatory_is_debit);
	}

	protected void handleBlockA() throws IOException{
		// Expected sizes are 150, 148 and 146 bytes for the four-byte, two-byte and missing
		// prefix; a mismatch is only reported, and conversion goes on.
		if (writePos != 150+offset) listener.consumeError(new InvalidBlockLengthException(writePos));
		// The first four characters carry the record length as digits.
		DTAUtil.setNumericalField(dta_bytes, 0, 4, 128L);
		dta_bytes[4] = 'A';
		copyCharacterField(5+offset, 5, 2);
		copyNumericalField(7+offset, 7, 8);
		copyNumericalField(12+offset, 15, 8);
		copyCharacterField(17+offset, 23, 27);
		copyNumericalField(44+offset, 50, 6);
		if (expectedFileType != null){
			String fileType = DTAUtil.getString(dta_bytes, 5, 2);
			if (!expectedFileType.equals(fileType)){
				throw new IOException("Invalid file type = " + fileType);
			}
		}
		try{
			// If the file number cannot be decoded as packed digits, its bytes are converted as
			// characters instead.
			int file_number = (int)EBCDICConverter.getNumberFromPackedBytes(in_bytes, 48+offset, 4);
			DTAUtil.setNumericalField(dta_bytes, 56, 4, file_number);
		}
		catch(Exception e){
			copyCharacterField(48+offset, 56, 4);
		}
		copyNumericalField(52+offset, 60, 10);
		copyCharacterField(58+offset, 70, 10);
		copyCharacterField(68+offset, 80, 47);
		copyCharacterField(149+offset, 127, 1);
		dta.write(dta_bytes, 0, 128);
	}
	
	protected int handleBlockC() throws IOException{
		if (writePos < 150+offset) listener.consumeError(new InvalidBlockLengthException(writePos));
		int extensions = (int)EBCDICConverter.getNumberFromPackedBytes(in_bytes, 148+offset, 2);
		// With a four-byte prefix and two extensions this is 150+58 = 208; without a prefix it is
		// 204, so a block read as 146 bytes asks for 58 more.
		int expectedLength = 150+extensions*29+offset;
		if (extensions < 0 || expectedLength > in_bytes.length){
			listener.consumeError(new InvalidBlockLengthException(expectedLength));
			throw new IOException("Invalid block length = " + expectedLength);
		}
		if (offset == -4 && expectedLength > writePos){
			// request more data
			return expectedLength-writePos;
		}
		else if (writePos != expectedLength)
			listener.consumeError(new InvalidBlockLengthException(writePos));
		DTAUtil.setNumericalField(dta_bytes, 0, 4, 187+extensions*29);
		dta_bytes[4] = 'C';
		copyNumericalField(5+offset, 5, 8);
		copyNumericalField(10+offset, 13, 8);
		copyNumericalField(15+offset, 21, 10);
		copyUnsignedNumericalField(21+offset, 31, 12);
		dta_bytes[43] = '0';
		copyUnsignedNumericalField(34+offset, 44, 2);
		copyNumericalField(35+offset, 46, 3);
		copyCharacterField(37+offset, 49, 1);		
		copyNumericalField(38+offset, 50, 11);
		copyNumericalField(44+offset, 61, 8);
		copyNumericalField(49+offset, 69, 10);
		copyNumericalField(55+offset, 79, 11);
		copyCharacterField(61+offset, 90, 3);
		copyCharacterField(64+offset, 93, 27);
		Arrays.fill(dta_bytes, 120, 128, (byte)' ');
		copyCharacterField(91+offset, 128, 27);
		
		copyCharacterField(118+offset, 155, 27);
		copyCharacterField(145+offset, 182, 3);
		copyNumericalField(148+offset, 185, 2);
		// Each 29-byte source extension goes to the next EXTENSION_POSITION slot, with the gap
		// before the following slot blanked; since writePos already includes offset, the loop runs
		// once per extension.
		int pos = 150; // position from the source
		int extension = 0;
		int dta_pos = DTAUSItem.EXTENSION_POSITION[0];
		while(pos < writePos){
			copyCharacterField(pos+offset, dta_pos, 29);
			dta_pos += 29;
			pos += 29;
			++extension;
			int next_position = DTAUSItem.EXTENSION_POSITION[extension];
			Arrays.fill(dta_bytes, dta_pos, next_position, (byte)' ');
			dta_pos = next_position;
		}
		// Slots up to the BLOCK_SIZE for this count are filled as empty extensions: two '0'
		// characters, then spaces.
		int block_size = DTAUSItem.BLOCK_SIZE[extension];
		while(dta_pos < block_size){
			Arrays.fill(dta_bytes, dta_pos, dta_pos += 2, (byte)'0');
			Arrays.fill(dta_bytes, dta_pos, dta_pos += 27, (byte)' ');
			Arrays.fill(dta_bytes, dta_pos, dta_pos = DTAUSItem.EXTENSION_POSITION[++extension], (byte)' ');
		}
		dta.write(dta_bytes, 0, block_size);
		return 0;
	}
	
	protected void handleBlockE() throws IOException{
		if (writePos != 150+offset) listener.consumeError(new InvalidBlockLengthException(writePos));
		DTAUtil.setNumericalField(dta_bytes, 0, 4, 128L);
		dta_bytes[4] = 'E';
		copyCharacterField(5+offset, 5, 5);
		copyNumericalField(10+offset, 10, 7);
		copyNumericalField(14+offset, 17, 13);
		copyNumericalField(21+offset, 30, 17);
		copyNumericalField(30+offset, 47, 17);
		copyNumericalField(39+offset, 64, 13);
		Arrays.fill(dta_bytes, 77, 128, (byte)' ');
		dta.write(dta_bytes, 0, 128);
	}
	
	protected int getMaxBlockLength(){
		return 585;
	}
	
	private int handleBlock() throws IOException{
		// The type byte is at index 4 of a prefixed block or at index 0 without a prefix; an
		// unknown type is reported and the block is dropped.
		switch(in_bytes[4+offset]){
		case (byte)(0x40+0x80+0x01):  // 0xC1
			handleBlockA();
			break;
		case (byte)(0x40+0x80+0x03): // 0xC3
			return handleBlockC();
		case (byte)(0x40+0x80+0x05): // 0xC5
			handleBlockE();
			break;
		default:
			handleUnknownBlock();
		}
		return 0;
	}

	public void handleUnknownBlock() throws IOException{
		listener.consumeError(new InvalidHeaderException((char)EBCDICConverter.EBCDIC_TO_DTAUS[in_bytes[4+offset] &0xff], "ACE"));
	}
	
	protected void copyCharacterField(int from_index, int to_index, int dta_length){
		while(dta_length > 0){
			dta_bytes[to_index] = EBCDICConverter.EBCDIC_TO_DTAUS[in_bytes[from_index] & 0xff];
			++from_index;
			++to_index;
			--dta_length;
		}
	}
	
	private void copyNumericalField(int from_index, int to_index, int dta_length){
		// Even counts skip the first high nibble and odd counts start on it, so the digits end on
		// a high nibble and the last low nibble is never read: three digits from 0x12 0x3C give
		// "123".
		copyNumericalField(from_index, to_index, dta_length, (dta_length &1) == 0);
	}

	private void copyUnsignedNumericalField(int from_index, int to_index, int dta_length){
		// With the parity reversed, every nibble is read; two digits come from one byte.
		copyNumericalField(from_index, to_index, dta_length, (dta_length &1) != 0);
	}
	
	private void copyNumericalField(int from_index, int to_index, int dta_length, boolean use_low_nible){
		while(dta_length > 0){
			byte b;
			if (use_low_nible){
				b = (byte)(0x30+(in_bytes[from_index] & 0xf));
				use_low_nible = false;
				++from_index;
			}
			else{
				b = (byte)(0x30+((in_bytes[from_index] & 0xff) >> 4));
				use_low_nible = true;
			}
			dta_bytes[to_index] = b;
			++to_index;
			--dta_length;
		}
	}
	
	public void setMode(Mode mode){
		offset = mode.offset;
		// This resets toRead to the start of a block, so it belongs before the first write.
		toRead = offset == -4 ? 146 : 4;
	}

	public enum Mode{
		AUTO(1),MC4(-4), MC2(-2), MCV(0); 
		
		private final int offset;
		
		private Mode(int offset){
			this.offset = offset;
		}
	}
	
	public static void main(String[] args) throws Exception{
		try(
			FileInputStream in = new FileInputStream(args[0]);
			FileOutputStream out = new FileOutputStream(args[1]);
		) {
			McvExtractor extractor = new McvExtractor(out);
			Streams.copy(in, extractor, false);
			// Closing the extractor already closes out through dta; the try block then closes both
			// streams again.
			extractor.close();
		}
	}
}
