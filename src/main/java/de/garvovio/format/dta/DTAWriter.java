package de.garvovio.format.dta;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Writes several primitive types to an OutputStream in the fixed-width layout
 * {@link DTAReader} reads: character fields left-aligned and padded with blanks,
 * numbers right-aligned and padded with zeros.
 */
public class DTAWriter {

    /**
     * The yyMMdd (6 digit) dateformat.
     */
    protected SimpleDateFormat YYMMDD = new SimpleDateFormat("yyMMdd");

    /**
     * The yyMM (4 digit) dateformat.
     */
    protected SimpleDateFormat YYMM = new SimpleDateFormat("yyMM");

    /**
     * The OutputStream.
     */
    private OutputStream out;

    /**
     * Initializes a DTAWriter with the given OutputStream.
     * 
     * @param out The OutputStream.
     */
    public DTAWriter(final OutputStream out) {
	// YYMMDD and YYMM are per-instance SimpleDateFormats, which are not thread-safe, so one
	// DTAWriter must not be used from several threads at once.
	this.out = out;
    }

    /**
     * Writes the bytes unchanged.
     */
    public void write(final byte[] bytes) throws IOException {
	out.write(bytes);
    }

    /**
     * Writes a String of exactly size characters: longer values are cut, shorter
     * ones and null are padded with blanks.
     */
    public void write(final String s, final int size) throws IOException {
	byte[] buffer = new byte[size];
	Arrays.fill(buffer, (byte)' ');
	if (s != null) {
	    // Unlike DTAUtil, this writes plain Latin-1 with no umlaut swap, so 'Ä' becomes 0xC4.
	    // Unmappable characters become '?'.
	    byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
	    // In ISO-8859-1 one character is one byte, so cutting the bytes cuts at character
	    // boundaries.
	    System.arraycopy(b, 0, buffer, 0, Math.min(size, b.length));
	}
	out.write(buffer);
    }

    /**
     * Writes an int as size digits padded with zeros.
     */
    public void write(final int i, final int size) throws IOException {
	write((long)i, size);
    }

    /**
     * Writes a byte as size digits padded with zeros.
     */
    public void write(final byte b, final int size) throws IOException {
	// Negative bytes are rejected by the long overload with IllegalArgumentException.
	write((long)b, size);
    }

    /**
     * Writes a long as size digits padded with zeros.
     * 
     * @throws IllegalArgumentException if the value is negative or has more than size digits.
     */
    public void write(final long l, final int size) throws IOException {
	byte[] buffer = new byte[size];
	DTAUtil.setNumericalField(buffer, 0, size, l);
	out.write(buffer);
    }

    /**
     * Writes a BigDecimal as intPart integer digits followed by fractionPart fraction digits,
     * without a separator; the value is rounded half up. Null is written as zeros.
     */
    public void write(final BigDecimal d, final int intPart, final int fractionPart) throws IOException {
	// For example 12.345 with 9 integer and 2 fraction digits rounds to 12.35 and is written as
	// "00000001235".
	BigDecimal value = (d == null ? BigDecimal.ZERO : d).setScale(fractionPart, RoundingMode.HALF_UP);
	// The sign is tested after rounding, so -0.001 with 2 fraction digits becomes zero and is
	// written as zeros.
	if (value.signum() < 0) {
	    throw new IllegalArgumentException("Negative amount " + d);
	}
	// longValueExact throws ArithmeticException beyond the long range; values that fit a long but
	// have too many digits fail in setNumericalField.
	write(value.unscaledValue().longValueExact(), intPart + fractionPart);
    }

    /**
     * Writes a boolean as 'J' (true) or 'N' (false).
     */
    public void write(final boolean b) throws IOException {
	out.write(b ? 'J' : 'N');
    }

    /**
     * Writes a single character.
     */
    public void write(final char c) throws IOException {
	// Only the low 8 bits are written, so characters above 0xff lose their high bits.
	out.write((byte)c);
    }

    /**
     * Writes size blanks.
     */
    public void writeBlanks(final int size) throws IOException {
	write((String)null, size);
    }

    /**
     * Writes a Date in the yyMMdd format, null as "000000".
     */
    public void writeYYMMDD(final Date date) throws IOException {
	// A null date gives zeros here, whereas the DTAUtil date setters give blanks.
	write(date == null ? "000000" : YYMMDD.format(date), 6);
    }

    /**
     * Writes a Date in the yyMM format, null as "0000".
     */
    public void writeYYMM(final Date date) throws IOException {
	write(date == null ? "0000" : YYMM.format(date), 4);
    }

    /**
     * Close and release the stream.
     */
    public void close() throws IOException {
	out.close();
    }
}
