package de.garvovio.format.dta;

import java.io.IOException;

/**
 * W message: reporting data for services, transfers and capital transactions, a fixed 256-byte
 * block whose first five bytes are the header.
 * 
 * <pre>
 * Offset Size content
 * 0      5    "0256W"
 * 5      1    kind of report (2 services and transfers, 4 capital transactions)
 * 6      3    code number of the transaction
 * 9      7    country name (short form)
 * 16     3    country code
 * 19     7    country of investment, name (short form)
 * 26     3    country of investment, code
 * 29     12   amount in whole units
 * 41     140  details of the underlying transaction
 * 181    75   reserve
 * </pre>
 */
public class DTAZVCapitalMessage extends DTAZVMessage {
	/**
	 * The header is plain ASCII, so getBytes gives its five bytes in any ASCII-compatible default
	 * charset.
	 */
	protected static byte W_HEADER[] = "0256W".getBytes();
	/**
	 * This must stay 75 blanks: readFrom skips its length and writeTo writes it, and 181 + 75
	 * makes the 256-byte block.
	 */
	private static byte W_RESERVE[] =
			"                                                                           "
			.getBytes();

	private byte type;
	private int code;
	private String country;
	private String investmentCountry;
	private long amount;
	private String description;

	/**
	 * @return the details of the underlying transaction
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the amount in whole units of the transaction currency
	 */
	public long getAmount() {
		return amount;
	}

	/**
	 * Expects the reader to be positioned after the five header bytes. The country names are not
	 * read: writeTo derives them from the country codes.
	 */
	public static DTAZVCapitalMessage readFrom(DTAReader r) throws IOException {
		DTAZVCapitalMessage m = new DTAZVCapitalMessage();
		// The kind of report is a single digit, so only 0 to 9 can be written back.
		m.type = r.readByte(1);
		m.code = r.readInt(3);
		// The country name is skipped and not kept; writeTo writes a name derived from the code
		// instead.
		r.skip(7);
		m.country = r.readString(3);
		r.skip(7);
		m.investmentCountry = r.readString(3);
		m.amount = r.readLong(12);
		m.description = r.readString(140);
		r.skip(W_RESERVE.length);
		return m;
	}

	/**
	 * Writes the same layout readFrom reads, field for field.
	 */
	public void writeTo(DTAWriter w) throws IOException {
		w.write(W_HEADER);
		w.write(type, 1);
		w.write(code, 3);
		w.write(getCountry(country), 7);
		w.write(country, 3);
		w.write(getCountry(investmentCountry), 7);
		w.write(investmentCountry, 3);
		// The amount must be 0 or more with at most 12 digits, or DTAWriter throws
		// IllegalArgumentException.
		w.write(amount, 12);
		w.write(description, 140);
		w.write(W_RESERVE);
	}
}
