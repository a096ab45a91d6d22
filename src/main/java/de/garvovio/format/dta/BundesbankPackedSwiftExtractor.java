/*
 * Turns each unrecognised block of a packed Bundesbank file into an EMZ SWIFT item (an MT103
 * message behind a 4-byte length header) and hands it to a BundesbankSwiftListener. Other listener
 * types get nothing from these blocks.
 */
package de.garvovio.format.dta;

import java.io.IOException;
import java.io.OutputStream;

public class BundesbankPackedSwiftExtractor extends McvExtractor {

	public BundesbankPackedSwiftExtractor(OutputStream os) {
		super(os);
	}

    /**
     * @param listener
     * @param expectedFileType that is expected
     */
    public BundesbankPackedSwiftExtractor(DTAUSExtractor.DTAUSListener listener, String expectedFileType) {
        super(listener, expectedFileType);
    }
	
    public BundesbankPackedSwiftExtractor(DTAUSExtractor.DTAUSListener listener) {
        super(listener);
    }
    
	public BundesbankPackedSwiftExtractor(OutputStream out, DTAUSExtractor.DTAUSListener listener) {
		super(out, listener);
	}

	@Override
	protected int getMaxBlockLength() {
		return 32768;
	}

	@Override
	public void handleUnknownBlock() throws IOException {
		if (listener instanceof BundesbankSwiftListener) {
			BundesbankSwiftListener swiftListener = (BundesbankSwiftListener)listener;
			// store the length of the current block:
			DTAUtil.setNumericalField(dta_bytes, 0, 4, writePos);
			// The first 4 bytes hold the block length, so the message is the rest: for writePos
			// 300 the header stores 300 and the message is 296 bytes.
			int lengthSwiftMessage = writePos - 4;
			copyCharacterField(4, 4, lengthSwiftMessage);
			// The constructor parses the MT103 message. If parsing fails it throws an IOException,
			// so neither the listener nor the totals see this block.
			BundesbankEMZSwiftItem item = new BundesbankEMZSwiftItem(dta_bytes, writePos, lengthSwiftMessage);
			swiftListener.handleSwiftItem(item);
			// Adds the settlement amount in hundredths, so 12.34 adds 1234 to the running total.
			if (dta instanceof DTAUSExtractor) {
				((DTAUSExtractor)dta).addPayment();
				((DTAUSExtractor)dta).addAmount(item.getAmountAsLong());
			}
		}
	}
	
}
