/*
 * Bundesbank SWIFT item whose fixed first part is 87 bytes; getType reads three characters at
 * block position 7.
 */
package de.garvovio.format.dta;

import java.io.IOException;

public class BundesbankEKISwiftItem extends BundesbankSwiftItem {

	public static final int LENGTH_FIRST_PART = 87;
	
	protected BundesbankEKISwiftItem(byte[] iBlock, int lengthIBlock, int lengthSwiftMessage) throws IOException {
		super(iBlock, lengthIBlock, LENGTH_FIRST_PART, lengthSwiftMessage);
	}
	
	public String getType() {
		return DTAUtil.getString(block, 7, 3);
	}
}
