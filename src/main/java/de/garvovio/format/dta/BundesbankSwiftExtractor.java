package de.garvovio.format.dta;

import java.io.IOException;

/**
 * Implement extraction of SWIFT blocks from Bundesbank *.dta files.
 */
public class BundesbankSwiftExtractor extends BundesbankDtaExtractor {

	
	public BundesbankSwiftExtractor(DTAUSExtractor.DTAUSListener listener, SLF slf) {
		super(listener, slf);
	}

	/**
     * @param listener
     * @param expectedFileType that is expected
     */
    public BundesbankSwiftExtractor(DTAUSExtractor.DTAUSListener listener, SLF slf, String expectedFileType) {
        super(listener, slf, expectedFileType);
    }
		
	@Override
	protected void handleBlockH() throws IOException {
		if (listener instanceof BundesbankSwiftListener) {
			BundesbankSwiftListener swiftListener = (BundesbankSwiftListener) listener;
			// The 6-digit block length comes first, before the header fields are copied.
			DTAUtil.setNumericalField(dta_bytes, 0, 6, writePos);

			// block identifier
			dta_bytes[6] = 72;
			// message type
			copyCharacterField(7, 7, 3);
			// bank codes
			copyNumericalField(10, 10, 8);
			copyNumericalField(18, 18, 8);
			
			// amount
			copyNumericalField(26, 26, 15);
			// field 6
			copyCharacterField(41, 41, 16);

			// creation date
			copyNumericalField(57, 57, 6);

			// void field
			copyCharacterField(63, 63, 1);
			// currency
			copyCharacterField(64, 64, 3);

			// transaction type
			copyNumericalField(67, 67, 1);
			// CAP type
			copyNumericalField(68, 68, 1);
			// Recipient notification type
			copyNumericalField(69, 69, 1);
			// Customer number of initiator
			copyNumericalField(70, 70, 12);
			
			// Number of accounting segments
			copyNumericalField(82, 82, 1);
			// Only "1" counts as having an accounting segment; any other digit is read as none.
			String countAccountingParts = DTAUtil.getString(dta_bytes, 82, 1);
			
			boolean hasAccountingPart = "1".equals(countAccountingParts);
			
			// Message length depends on whether a trailing accounting segment has to be subtracted
			// from the block.
			int lengthSwiftMessage = BundesbankDomesticSwiftItem.getLengthSwiftMessage(writePos,hasAccountingPart);

			copyCharacterField(83, 83, lengthSwiftMessage);
			
			// The accounting segment sits directly after the message, as three fields of 35, 102
			// and 70 bytes, 207 bytes in all.
			if( hasAccountingPart ) {
				// accounting start position = 83 (start pos for the message) + length of swift message
				int offset = 83 + lengthSwiftMessage;
	            copyCharacterField(offset, offset, 35);
	            copyCharacterField(offset + 35, offset + 35, 102); 
	            copyCharacterField(offset + 137, offset + 137, 70);
			}
			
			swiftListener.handleSwiftItem(new BundesbankDomesticSwiftItem(dta_bytes, writePos, lengthSwiftMessage));
		}
	}

	@Override
	protected void handleBlockI() throws IOException {
		if (listener instanceof BundesbankSwiftListener) {
			BundesbankSwiftListener swiftListener = (BundesbankSwiftListener) listener;
			DTAUtil.setNumericalField(dta_bytes, 0, 6, writePos);

			// block identifier
			dta_bytes[6] = 73;
			// message type
			copyCharacterField(7, 7, 3);
			copyCharacterField(10, 10, 2);
			
			// bank code and account number
			copyNumericalField(12, 12, 8);
			copyNumericalField(20, 20, 10);

			copyCharacterField(30, 30, 12);
			copyCharacterField(42, 42, 13);
			copyCharacterField(55, 55, 32);

			// the swift message follows the 87 byte header
			int lengthSwiftMessage = writePos - 87;
			copyCharacterField(87, 87, lengthSwiftMessage);

			// add I block
			swiftListener.handleSwiftItem(new BundesbankEKISwiftItem(dta_bytes, writePos, lengthSwiftMessage));
		}
	}

	@Override
	protected void handleBlockN()  throws IOException  {
		if (listener instanceof BundesbankSwiftListener) {
	           BundesbankSwiftListener swiftListener = (BundesbankSwiftListener) listener;
	            DTAUtil.setNumericalField(dta_bytes, 0, 6, writePos);

	            // block identifier
	            dta_bytes[6] = 78;
	            // message type
	            copyCharacterField(7, 7, 3);
	            
	            // bank codes
	            copyNumericalField(10, 10, 8);
	            copyNumericalField(18, 18, 8);
	            
	            // amount
	            copyNumericalField(26, 26, 15);
	            // field 6
	            copyCharacterField(41, 41, 16);

	            // creation date
	            copyNumericalField(57, 57, 6);

	            // void field
	            copyCharacterField(63, 63, 1);
	            // currency
	            copyCharacterField(64, 64, 3);
	            
	            // transaction type
	            copyNumericalField(67, 67, 1);
	            // reserved
	            copyNumericalField(68, 68, 5);
	            // free usage
	            copyCharacterField(73, 73, 9);
	            // number of accounting segments
	            copyNumericalField(82, 82, 1);
	            
                String countAccountingParts = DTAUtil.getString(dta_bytes, 82, 1);
	            
                boolean hasAccountingPart = "1".equals(countAccountingParts);
	            
	            // Same layout as the H block, but the foreign item's length rule applies.
	            int lengthSwiftMessage = BundesbankForeignSwiftItem.getLengthSwiftMessage(writePos,hasAccountingPart);
	            copyCharacterField(83, 83, lengthSwiftMessage);

	            if( hasAccountingPart ) {
                    // accounting start position = 83 (start pos for the message) + length of swift message
                    int offset = 83 + lengthSwiftMessage;
                    copyCharacterField(offset, offset, 35);
                    copyCharacterField(offset + 35, offset + 35, 102); 
                    copyCharacterField(offset + 137, offset + 137, 70);
				}
	            
	            swiftListener.handleSwiftItem(new BundesbankForeignSwiftItem(dta_bytes, writePos, lengthSwiftMessage));
		}
	}
	 

	@Override
	public void handleUnknownBlock() throws IOException {
		if (listener instanceof BundesbankSwiftListener) {
			BundesbankSwiftListener swiftListener = (BundesbankSwiftListener) listener;
			// store the length of the current block:
			DTAUtil.setNumericalField(dta_bytes, 0, slf.getLength(), writePos);
			int lengthSwiftMessage = writePos - slf.getLength();
			
			copyCharacterField(slf.getLength(), slf.getLength(), lengthSwiftMessage);
			swiftListener.handleSwiftItem(new BundesbankEMZSwiftItem(dta_bytes, writePos, lengthSwiftMessage));
		}
	}
}
