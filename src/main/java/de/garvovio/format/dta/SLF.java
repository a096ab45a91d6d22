package de.garvovio.format.dta;

/**
 * 
 * Support for different block length prefixes
 * 
 * <ul>
 *   <li>normal: blocks start with 4 uncompressed digits</li>
 *   <li>compressed: blocks start with the length as 2 binary bytes</li>
 *   <li>blocks start with 6 uncompressed digits</li>
 * </ul>
 *
 */
public class SLF {
	/**
	 * Number of prefix characters read when uncompressed; the compressed form always reads only
	 * the first two bytes.
	 */
	private final int length;
	private final boolean compressed;
	
	/**
	 * Normal behavior
	 */
	public static final SLF SLF_4_UNCOMPRESSED = new SLF(4, false);
	
	/**
	 * block length stored as two binary bytes
	 */
	public static final SLF SLF_4_COMPRESSED = new SLF(4, true);
	
	/**
	 * block length stored as 6 characters
	 */
	public static final SLF SLF_6_UNCOMPRESSED = new SLF(6, false);

	private SLF(int length, boolean compressed) {
		this.length = length;
		this.compressed = compressed;
	}

	public int getLength() {
		return length;
	}

	public boolean isCompressed() {
		return compressed;
	}

	/**
	 * Extract the block length out of the prefix preceding the blocks
	 * 
	 * @param in
	 * @return block size
	 * @throws InvalidHeaderException
	 */
	public int getBlockLength(byte[] in) throws InvalidHeaderException {
		try {
			if (compressed) {
				// Two bytes, big-endian and unsigned, e.g. 0x00 0x96 gives 150.
				return ((in[0] & 0x00FF) << 8)
						| (in[1] & 0x00FF);
			} else {
				// The prefix is converted from EBCDIC before parsing, so the digits must be EBCDIC
				// characters.
				byte[] converted = EBCDICConverter.convertCharacterField(
						in, new byte[length], 0, 0, length);
				return Integer.valueOf(new String(converted, 0, length));
			}
		} catch (NumberFormatException numberFormat) {
			// The message shows the raw prefix bytes in the platform charset.
			throw new InvalidHeaderException(new String(in, 0, length));
		}
	}

	@Override
	public String toString() {
		// Produces strings such as "false4", which getInstance reads back.
		return String.valueOf(compressed) + String.valueOf(length);
	}

	/**
	 * Restore predefined instance from String serialization for deserialization
	 * @param s
	 * @return the matching instance or null if unknown
	 */
	public static SLF getInstance(String s) {
		if("true4".equals(s)) {
			return SLF_4_COMPRESSED;
		} else if("false4".equals(s)) {
			return SLF_4_UNCOMPRESSED;
		} else if("false6".equals(s)) {
			return SLF_6_UNCOMPRESSED;
		}
		// Unknown strings give null rather than a default instance.
		return null;
	}
}
