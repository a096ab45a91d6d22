/*
 * Single ticket from a container that prints, after the usual payment-group fields, the hash value
 * given for its document as hex bytes, eight per row and aligned under the value column.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.HexTool;

/**
 * A single ticket aka Payment in the CDx container.
 */
public class CDxContainerSingleTicket extends CDxTicket {
    private static final long serialVersionUID = 1L;

    private byte[] hashValue;

    public CDxContainerSingleTicket(final byte[] hashValue) {
        this.hashValue = hashValue;
    }

    @Override
    public void append(AbstractDisplayMessage message) {
        super.append(message);
        // Without a given hash, the output is the same as a plain CDxTicket.
        if (hashValue != null) {
            int j;
            final byte[] oneByte = new byte[1];
            final String key = message.bundle.getString("HASH_VALUE");
            message.buffer.append("     ").append(key);
            j = key.length();

            // Pads the key to keyWidth; a key that is already longer gets no padding.
            while (j++ < message.keyWidth)
                message.buffer.append(' ');
            message.buffer.append(": ");
            for (int i = 0; i < hashValue.length; ++i) {
                // A 20-byte hash prints rows of 8, 8 and 4 bytes separated by single spaces;
                // continuation rows get keyWidth + 7 spaces, that is 5 leading spaces plus the
                // padded key plus ": ".
                if (i % 8 == 0) {
                    if (i > 0) {
                        message.buffer.append("\r\n");

                        // Indent continuation lines to the column of the first hex byte
                        j = message.keyWidth + 7;
                        while (j > 0) {
                            --j;
                            message.buffer.append(' ');
                        }
                    }

                } else {
                    message.buffer.append(' ');
                }

                // A one-byte array is reused so each byte is hex-formatted on its own.
                oneByte[0] = hashValue[i];
                message.buffer.append(HexTool.toHex(oneByte));
            }

            message.buffer.append("\r\n");
        }
    }

    /**
     * @return the hashValue
     */
    public byte[] getHashValue() {
        return hashValue;
    }
}
