/*
 * Builds and holds a fixed-width bank statement with three parts: a header record with the opening
 * date and balance, a list of bookings, and a trailer record with the closing date and balance.
 * The long constructor builds both records from account data. The other constructor takes an
 * already built header and expects setTrailer and getBookings to supply the rest. Account getters
 * read the trailer and opening values read the header. store writes header, bookings and trailer
 * in that order, and parseContent hands each record its own parsing.
 */
package de.garvovio.format.cfonb120;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CFONB120Statement {

	/**
	 * SimpleDateFormat keeps mutable state, so each thread gets its own instance. Every formatted
	 * date is six characters: day, month and two-digit year.
	 */
	private static ThreadLocal<SimpleDateFormat> DDMMYY = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("ddMMyy");
		}
	};

	private static final char SPACE = ' ';

	private CFONB120Block01 header;
	private CFONB120Block07 trailer;

	private List<CFONB120Booking> bookings = new ArrayList<CFONB120Booking>();

	public CFONB120Statement(String bankCode, String branchCode, String accNumber, Currency currency, Date date, BigDecimal balance, Date previousDate, BigDecimal previousBalance) {
		StringBuffer sb = new StringBuffer();

		// part shared by header and trailer
		sb.append(bankCode);
		appendSpaces(sb, 4);
		sb.append(branchCode);
		sb.append(currency.getCurrencyCode());
		sb.append(currency.getDefaultFractionDigits());
		sb.append(SPACE);
		sb.append(accNumber);
		appendSpaces(sb, 2);
		// Nothing pads or trims bankCode, branchCode or accNumber, so both records keep their
		// column layout only when callers pass values of the lengths the format expects.
		String commonPart = sb.toString();

		StringBuffer headerBlock = new StringBuffer("01");
		headerBlock.append(commonPart);
		headerBlock.append(DDMMYY.get().format(previousDate));
		appendSpaces(headerBlock, 50);
		headerBlock.append(CFONB120AmountConverter.convertToString(previousBalance));
		appendSpaces(headerBlock, 16);

		header = new CFONB120Block01(headerBlock.toString());

		StringBuffer trailerBlock = new StringBuffer("07");
		trailerBlock.append(commonPart);
		trailerBlock.append(DDMMYY.get().format(date));
		appendSpaces(trailerBlock, 50);
		trailerBlock.append(CFONB120AmountConverter.convertToString(balance));
		appendSpaces(trailerBlock, 16);

		trailer = new CFONB120Block07(trailerBlock.toString());


	}

	public CFONB120Statement(CFONB120Block01 header) {
		this.header = header;
		this.bookings = new ArrayList<CFONB120Booking>();
	}
	public void setTrailer(CFONB120Block07 trailer) {
		this.trailer = trailer;
	}

	public List<CFONB120Booking> getBookings() {
		return bookings;
	}

	/**
	 * This getter and the other account getters read the trailer, so the trailer must first be set
	 * by the long constructor or by setTrailer.
	 */
	public String getAccountIdentifier() {
		return trailer.getAccountIdentifier();
	}

	public String getBankCode() {
		return trailer.getBankCode();
	}

	public String getBranchCode() {
		return trailer.getBranchCode();
	}

	public String getAccountNumber() {
		return trailer.getAccountNumber();
	}

	public Currency getCurrency() {
		return trailer.getCurrency();
	}
	public String getRIB() {
		return trailer.getRIB();
	}

	public BigDecimal getOpeningBalance() {
		return header.getAmount();
	}

	public Date getOpeningDate() {
		return header.getDate();
	}


	public BigDecimal getBalance() {
		return trailer.getAmount();
	}

	public Date getDate() {
		return trailer.getDate();
	}

	private void appendSpaces(StringBuffer sb, int count) {
		for (int i = 0; i < count; i++) {
			sb.append(SPACE);
		}
	}

	/**
	 * The writer uses the platform default charset. It is flushed but not closed, so the caller
	 * still owns the stream and must close it.
	 */
	public void store(OutputStream out) throws IOException {
		Writer w = new OutputStreamWriter(out);

		w.write(header.getContent());

		for (CFONB120Booking booking : bookings) {
			for (String content : booking.getContents()) {
				w.write(content);
			}
		}

		w.write(trailer.getContent());
		w.flush();
	}

	public void parseContent() {
		header.parseContent();

		if (bookings != null && bookings.size() > 0) {
			for (CFONB120Booking booking : bookings) {
				booking.parseContent();
			}

		}

		if (trailer != null) {
			trailer.parseContent();
		}
	}

}
