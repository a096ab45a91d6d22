/*
 * Adds the container's HashValue to one payment document's ticket and prints it in hex after the
 * usual single-ticket lines.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.HexTool;

/**
 * A single payment document within a ConXML container, with its hash value.
 */
public class CCCSingleTicket extends CCTTicket {

	private static final long serialVersionUID = 1L;
	private byte[] hashValue;

	public CCCSingleTicket(byte[] hashValue) {
		this.hashValue = hashValue;
	}

	@Override
	public void append(AbstractDisplayMessage message) {
		super.append(message);
		if (hashValue != null) {
			byte[] oneByte = new byte[1];
			String key = message.bundle.getString("HASH_VALUE");
			message.buffer.append("     ").append(key);
			// Pads the key with spaces up to keyWidth so its colon lines up with the other keys.
			int j = key.length();
			while (j++ < message.keyWidth)
				message.buffer.append(' ');
			message.buffer.append(": ");
			for (int i = 0; i < hashValue.length; i++) {
				// Eight bytes per line, separated by spaces. A 32-byte hash takes four lines.
				if (i % 8 == 0) {
					if (i > 0) {
						message.buffer.append("\r\n");
						// linewrap
						j = message.keyWidth + 7;
						// An indent of keyWidth + 7 matches the five leading spaces plus ": ", so
						// wrapped bytes align under the first byte.
						while (j > 0) {
							message.buffer.append(' ');
							--j;
						}
					}
				} else
					message.buffer.append(' ');
				oneByte[0] = hashValue[i];
				message.buffer.append(HexTool.toHex(oneByte));
			}
			message.buffer.append("\r\n");
		}
	}

	/**
	 * Returns the given HashValue.
	 */
	public byte[] getHashValue() {
		return hashValue;
	}
}
