/*
 * Converts the A, C and E blocks of a DTAUS file, read by the inherited EBCDIC extractor, into
 * Bundesbank DTA records in dta_bytes and passes them to a DTAUS listener. Blocks must come as A,
 * then C blocks, then E. handleBlockA creates logicalFile and announces it, each C block becomes
 * an item handed to the listener, and handleBlockE attaches the closing block, ends the file and
 * clears logicalFile. Wrong block lengths and debit mismatches are reported through consumeError
 * and processing goes on. A wrong file type or an extension count outside the size table throws
 * IOException.
 */
package de.garvovio.format.dta;

import java.io.IOException;
import java.util.Arrays;

public class BundesbankDtaExtractor extends EBCDICExtractor {

	/**
	 * When null, any file type is accepted; otherwise the A block's two-character type must equal
	 * this value.
	 */
	private String expectedFileType = null;
	
	protected DTAUSLogicalFile logicalFile;
	
	public BundesbankDtaExtractor(DTAUSExtractor.DTAUSListener listener, SLF slf) {
		this(listener, slf, null);
	}

	public BundesbankDtaExtractor(DTAUSExtractor.DTAUSListener listener, SLF slf, String expectedFileType) {
		super(listener, slf);
		dta = null;
		this.expectedFileType = expectedFileType;
	}


	@Override
	protected void handleBlockA() throws IOException {
		// A length mismatch is only reported; the block is still converted.
		if (writePos != lengthBlockA){
			listener.consumeError(new InvalidBlockLengthException(writePos));
		}

		// Each field below is copied to the same position, so the layout is kept, shifted by
		// offset, behind a length field of slf.getLength() digits and the 'A' marker.
		DTAUtil.setNumericalField(dta_bytes, 0, slf.getLength(), lengthBlockA);
		dta_bytes[slf.getLength()] = 'A';

		copyCharacterField(5 + offset, 5 + offset, 2);
		if(expectedFileType != null) {
			String fileType = DTAUtil.getString(dta_bytes, 5 + offset, 2);
			if(!expectedFileType.equals(fileType)) {
				// Unlike length errors, a wrong file type stops the extraction.
				throw new IOException("Invalid file type = " + fileType);
			}
		}

		copyNumericalField(7  + offset, 7  + offset, 8 );
		copyNumericalField(15 + offset, 15 + offset, 8 );
		copyCharacterField(23 + offset, 23 + offset, 27);
		copyNumericalField(50 + offset, 50 + offset, 6 );
		copyNumericalField(56 + offset, 56 + offset, 5 );
		copyNumericalField(61 + offset, 61 + offset, 6 );
		copyNumericalField(67 + offset, 67 + offset, 10);
		copyNumericalField(77 + offset, 77 + offset, 3);

		copyNumericalField(80 + offset, 80 + offset, 2);
		copyCharacterField(82 + offset, 82 + offset, 3);
		copyCharacterField(85 + offset, 85 + offset, 43);

		logicalFile = new BundesbankDtaLogicalFile(dta_bytes, offset);
		
		// This check runs only when a direction has been set; a mismatch is reported, not thrown,
		// and the file is still announced.
		if(mandatoryIsDebit != null) {
			if(logicalFile.isDebit() != mandatoryIsDebit) {
				listener.consumeError(new MandatoryDebitMissmatchException(mandatoryIsDebit));
			}
		}
		
		((DTAUSExtractor.DTAUSListener) listener).startLogicalFile(logicalFile);
	}



	@Override
	protected void handleBlockC() throws IOException {
		// A valid C block is the constant part plus a whole number of extensions.
		if( writePos < DTAUSItem.LENGTH_CONSTANT_PART_BLOCK_C || (writePos - DTAUSItem.LENGTH_CONSTANT_PART_BLOCK_C) % DTAUSItem.LENGTH_EXTENSION_PART_BLOCK_C != 0 ){
			listener.consumeError( new InvalidBlockLengthException(writePos) );
		}

		final int extensions = (writePos - DTAUSItem.LENGTH_CONSTANT_PART_BLOCK_C) / DTAUSItem.LENGTH_EXTENSION_PART_BLOCK_C;
		// The size table covers 0 to 15 extensions, so any count outside that range stops the
		// extraction.
		if(extensions < 0 || extensions >= BundesbankDtaItem.BUNDESBANK_DTA_BLOCK_SIZES.length) {
			throw new IOException("Invalid number of extensions = " + extensions);
		}

		// Unlike the A and E blocks, the C record has a fixed 4-digit length, taken from the table
		// by extension count, followed by the 'C' at 4.
		DTAUtil.setNumericalField( dta_bytes, 0, 4, BundesbankDtaItem.BUNDESBANK_DTA_BLOCK_SIZES[extensions]);
		dta_bytes[4] = 'C';

		copyNumericalField( 5,  5,  8 );
		copyNumericalField( 13, 13, 8 );
		copyNumericalField( 21, 21, 10);
		copyNumericalField( 31, 31, 13);
		copyNumericalField( 44, 44,  2);
		copyNumericalField( 46, 46,  3);
		copyCharacterField( 49, 49,  1);
		copyNumericalField( 50, 50,  11);
		copyNumericalField( 61, 61,  8);
		copyNumericalField( 69, 69,  10);
		copyNumericalField( 79, 79,  11);	
		copyCharacterField( 90, 90,  3);
		copyCharacterField( 93, 93, 27);
		// Bytes 120-127 are not copied from the input but filled with spaces.
		Arrays.fill(dta_bytes, 120, 128, (byte)' ');
		copyCharacterField(128,128, 27);
		copyCharacterField(155,155, 27);
		copyCharacterField(182,182, 3);
		copyNumericalField(185,185, 2);
		
		int ext = 0;
		// Extensions are written at the table's slot starts: the first at 187, then each one 29
		// bytes further on.
		for( int pos = DTAUSItem.LENGTH_CONSTANT_PART_BLOCK_C, dtaPos = BundesbankDtaItem.BUNDESBANK_DTA_BLOCK_SIZES[ext]; pos < writePos; pos += DTAUSItem.LENGTH_EXTENSION_PART_BLOCK_C, ext++ ) {
			copyCharacterField(pos, dtaPos, DTAUSItem.LENGTH_EXTENSION_PART_BLOCK_C);
			dtaPos += DTAUSItem.LENGTH_EXTENSION_PART_BLOCK_C;
			
			// pad the extension up to the next Bundesbank block boundary
			int i = BundesbankDtaItem.BUNDESBANK_DTA_BLOCK_SIZES[ext + 1];
			// Any bytes between the copied extension and the next slot start become spaces, so the
			// record ends exactly on a table size.
			Arrays.fill(dta_bytes, dtaPos, i, (byte)' ');
			dtaPos = i;
		}

		// After the loop, ext equals the number of extensions copied, so two extensions give a
		// 245-byte item.
		DTAUSItem item = new BundesbankDtaItem(dta_bytes, BundesbankDtaItem.BUNDESBANK_DTA_BLOCK_SIZES[ ext ]);
		((DTAUSExtractor.DTAUSListener) listener).handleItem(item);
	}	
	
	
	@Override
	protected void handleBlockE() throws IOException {
		// As in block A, a wrong length is only reported.
		if( writePos != lengthBlockE ){
			listener.consumeError( new InvalidBlockLengthException(writePos) );
		}

		DTAUtil.setNumericalField(dta_bytes, 0, slf.getLength(), lengthBlockE);
		dta_bytes[slf.getLength()] = 'E';

		copyCharacterField(5 + offset, 5 + offset, 2);

		copyNumericalField( 7  + offset,  7 + offset, 7);
		copyCharacterField( 14 + offset, 14 + offset, 1);
		copyNumericalField( 15 + offset, 15 + offset, 18);
		copyCharacterField( 33 + offset, 33 + offset, 1);	
		copyNumericalField( 34 + offset, 34 + offset, 18);
		copyNumericalField( 52 + offset, 52 + offset, 5);
		copyNumericalField( 57 + offset, 57 + offset, 18);
		copyCharacterField( 75 + offset, 75 + offset, 1);
		copyCharacterField( 76 + offset, 76 + offset, 18);
		copyCharacterField( 94 + offset, 94 + offset, 18);
		copyCharacterField(112 + offset,112 + offset, 16);	

		// This needs the logicalFile from the preceding A block. Clearing it afterwards means the
		// next logical file must start with an A block again.
		logicalFile.setEBlock( dta_bytes );

		((DTAUSExtractor.DTAUSListener) listener).endLogicalFile( logicalFile );
		logicalFile = null;
	}


	/**
	 * Null turns off the debit check in handleBlockA; true or false is the direction every A block
	 * must have.
	 */
	private Boolean mandatoryIsDebit;
	public Boolean getMandatoryIsDebit() {
		return mandatoryIsDebit;
	}
	public void setMandatoryIsDebit(Boolean mandatoryIsDebit) {
		this.mandatoryIsDebit = mandatoryIsDebit;
	}
	
	
}
