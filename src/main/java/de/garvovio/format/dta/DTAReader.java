package de.garvovio.format.dta;

import de.garvovio.io.Streams;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads several primitive  types from an InputStream according to the ECGARS
 * specification.
 *
 */
public class DTAReader {

    /**
     * The yyMMdd (6 digit) dateformat.
     */
    protected SimpleDateFormat YYMMDD = new SimpleDateFormat("yyMMdd");

    /**
     * The yyMM (4 digit) dateformat.
     */
    protected SimpleDateFormat YYMM = new SimpleDateFormat("yyMM");

    /**
     * The ddMMyy (6 digit) dateformat.
     */
    protected SimpleDateFormat DDMMYY = new SimpleDateFormat("ddMMyy");

    /**
     * The ddMMyyyy (8 digit) dateformat.
     */
    protected SimpleDateFormat DDMMYYYY = new SimpleDateFormat("ddMMyyyy");

    /**
     * The InputStream.
     */
    private InputStream in;

    /**
     * Initializes a DTAReader with the given InputStream.
     * 
     * @param in The InputStream.
     */
    public DTAReader(final InputStream in) {
	this.in = in;
    }

    /**
     * Reads a BigDecimal with the given integer and fraction lengths
     * 
     * @param intPart The integer part length.
     * @param fractionPart The fraction part length.
     */
    public BigDecimal readBigDecimal(final int intPart, final int fractionPart) throws IOException {
	final String s1 = readStringInterall(intPart);
	final String s2 = readStringInterall(fractionPart);
	// Example: intPart 3 and fractionPart 2 reading "012" and "34" gives 12.34. Non-digits throw
	// NumberFormatException.
	return new BigDecimal(s1 + "." + s2);
    }

    /**
     * Reads a boolean value. 
     * Return true if the next byte in the stream is the ASCII Code for J, otherwise false.
     */
    public boolean readBoolean() throws IOException {
	final int c = in.read();
	// 0x4a is ASCII 'J'. Any other byte, including end of stream (-1), gives false.
	return (c == 0x4a ? true : false);
    }

    /**
     * Reads a Byte from the InputStream.
     * 
     * @param size The length of the byte's ASCII-Representation
     * @return the byte or 0 if it could not be parsed.
     */
    public byte readByte(final int size) throws IOException {
	try {
	    // Unparseable text, including spaces, yields 0, so 0 cannot be told apart from a bad
	    // field.
	    return Byte.parseByte(readStringInterall(size));
	} catch (NumberFormatException nf) {
	    return 0;
	}
    }

    /**
     * Reads a Character.
     */
    public char readChar() throws IOException {
	// End of stream (-1) is cast to the char U+FFFF rather than being signalled.
	return (char)in.read();
    }

    /**
     * Reads a Date in the ddMMyy format.
     * 
     * @return the read Date or null if the section was parsed as a nullfield.
     */
    public Date readDDMMYYDate() throws IOException {
	return readDate(DDMMYY, 6, "000000");
    }

    /**
     * Reads a Date in the ddMMyyyy format.
     * 
     * @return the read Date or null if the section was parsed as a nullfield.
     */
    public Date readDDMMYYYYDate() throws IOException {
	return readDate(DDMMYYYY, 8, "00000000");
    }

    /**
     * Reads exactly buffer.length bytes.
     * 
     * @param buffer The array to read into.
     * 
     * @throws IOException if an I/O error occurs.
     */
    public void readFully(final byte[] buffer) throws IOException {
	Streams.readFully(in, buffer);
    }
    /**
     * Reads an int from the InputStream.
     * 
     * @param size The length of the int's ASCII-Representation
     * @return the int or 0 if it could not be parsed.
     */
    public int readInt(final int size) throws IOException {
	try {
	    return Integer.parseInt(readStringInterall(size));
	} catch (NumberFormatException nf) {
	    return 0;
	}
    }

    /**
     * Reads an long from the InputStream.
     * 
     * @param size The length of the long's ASCII-Representation
     * @return the long or 0 if it could not be parsed.
     */
    public long readLong(final int size) throws IOException {
	try {
	    return Long.parseLong(readStringInterall(size));
	} catch (NumberFormatException nf) {
	    return 0;
	}
    }

    /**
     * Reads a String of characters with the given length from the InputStream.
     * The String returned is trimmed.
     * 
     * @param size The Number of charactes to read
     * 
     * @return the String of characters read, trimmed.
     * 
     * @throws IOException if an I\/O error occurs
     */
    public String readString(final int size) throws IOException {
	return readStringInterall(size).trim();
    }

    /**
     * Reads a Date in the yyMMdd format.
     * 
     * @return the read Date or null if the section was parsed as a nullfield.
     * @throws IOException if an I\/O error occurs
     */
    public Date readYYMMDDDate() throws IOException {
	return readDate(YYMMDD, 6, "000000");
    }

    /**
     * Reads a Date in the yyMM format.
     * 
     * @return the read Date or null if the section was parsed as a nullfield.
     * 
     * @throws IOException if an I\/O error occurs. ParseExceptions are ignored.
     */
    public Date readYYMMDate() throws IOException {
	return readDate(YYMM, 4, "0000");
    }

    /**
     * Skips the specified number of bytes.
     * 
     * @param size the number of bytes to skip
     * 
     * @throws IOException if an I\/O error occurs
     */
    public void skip(final int size) throws IOException {
	// Skipping reads into a scratch buffer, so it fails at end of stream just like a normal read.
	byte[] tmp = new byte[size];
	Streams.readFully(in, tmp);
    }

    /**
     * Always reads a String of size size!
     * 
     * @param size The length of the string to read.
     * @param df The DateFormat to parse with.
     * @param nullDate The size length string to read that indicates a null Date.
     * 
     * @return the parsed Date, or null for the null Date or if it cannot be parsed.
     * @throws IOException If an I/O error occurs.
     */
    private Date readDate(final  SimpleDateFormat df, final int size, final String nullDate) throws IOException {
	String s = readStringInterall(size);
	// An all-zero field means no date. The comparison is against the untrimmed text, so a blank
	// field goes to the parser instead.
	if (s.equals(nullDate)) {
	    return null;
	} else {
	    try {
		return df.parse(s);
	    } catch (ParseException p) {
		// Unparseable dates become null, the same as the null date.
		return null;
	    }
	}
    }

    /**
     * Close and release the stream.
     * 
     * @throws IOException if an I\/O error occurs
     */
    public void close() throws IOException {
	in.close();
    }

    /**
     * Reads a String we do not need to trim.
     */
    private String readStringInterall(final int size) throws IOException {
	byte[] buffer = new byte[size];
	Streams.readFully(in, buffer);
	// Decodes with the platform default charset.
	return new String(buffer);
    }
}
