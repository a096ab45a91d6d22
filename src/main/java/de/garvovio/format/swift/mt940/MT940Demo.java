/*
 * Prints a German, human-readable summary of MT940 bank statements read by MT940Parser, acting as
 * its listener. The header callback prints account, statement number, references and opening
 * balance, and remembers the account currency and indentation in fields. Bookings are only
 * buffered when reported and are printed in the trailer callback, because each booking date is
 * resolved against the trailer's closing balance field. The trailer callback then prints closing
 * and forward balances and clears the buffer for the next statement. main runs one fresh listener
 * and parser per file argument.
 */
package de.garvovio.format.swift.mt940;

import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field28C;
import de.garvovio.format.swift.Field60F;
import de.garvovio.format.swift.Field60M;
import de.garvovio.format.swift.Field61;
import de.garvovio.format.swift.Field62F;
import de.garvovio.format.swift.Field62M;
import de.garvovio.format.swift.Field64;
import de.garvovio.format.swift.Field65;
import de.garvovio.format.swift.Field86;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.StructuredField86;
import de.garvovio.format.swift.TokenMgrError;
import de.garvovio.util.Currency;
import de.garvovio.util.SystemUtils;

import java.io.FileInputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MT940Demo
		implements
			MT940Listener {

	/**
	 * Every date is printed in this day.month.year pattern.
	 */
	final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy")
	;
	/**
	 * Uses the default locale's separators; print resets the fraction digits on each call.
	 */
	final DecimalFormat df = new DecimalFormat()
	;

	/**
	 * Taken from the opening balance in the header and passed to each booking's getCurrency when
	 * printing its amount.
	 */
	private Currency accountCurrency
	;

	private final PrintWriter out
	;
	/**
	 * Two spaces for statement-level lines and four for booking details; printBooking writes its
	 * own heading line with a fixed two spaces.
	 */
	private String indent
	;

	/**
	 * Holds one statement's bookings until its trailer arrives; handle(MT940Trailer) empties it so
	 * the next statement starts fresh.
	 */
	private final ArrayList<MT940Booking> bookingList = new ArrayList<MT940Booking>()
	;


	public MT940Demo(final PrintWriter out) {
		this.out = out
		;
	}

	@Override
	public void handle(final MT940Header header) {
		indent = "  "
		;

		final Field25 field25 = header.getField25()
		;
		out.print("Kontoauszug für Konto (")
		;
		final String bankcode = field25.getBankcode()
		;
		// A null bank code means the account value is an IBAN; otherwise the code is labelled as
		// BIC or BLZ according to field25.
		if(bankcode != null) {
			out.print(field25.isBIC() ? "BIC=" : "BLZ=")
			;
			out.print(bankcode)
			;
			out.print(", Kontonummer=")
			;
			out.print(field25.getAccount())
			;
		}
		else {
			out.print("IBAN=")
			;
			out.print(field25.getAccount())
			;
		}
		out.println(')')
		;

		final Field28C field28c = header.getField28C()
		;
		// A number of zero or less is treated as absent and the whole line is skipped; the sheet
		// is appended only when it is positive.
		if(field28c.getNumber()>0) {
			out.print(indent)
			;
			out.print("Auszugnummer ")
			;
			out.print(field28c.getNumber())
			;
			if(field28c.getSheet()>0) {
				out.print(", Blatt ")
				;
				out.print(field28c.getSheet())
				;
			}
			out.println()
			;
		}

		printOptional("Auftragsreferenznummer", header.getField20().getReference())
		;

		final Field21 field21 = header.getField21()
		;
		if(field21 != null) {
			printOptional("Bezugsreferenznummer", field21.getReference())
			;
		}

		final Field60F field60f = header.getField60F()
		;
		accountCurrency = field60f.getCurrency()
		;
		// The Field60M subtype marks an intermediate opening balance rather than a first one.
		print((field60f instanceof Field60M) ? "Zwischensaldo" : "Anfangssaldo", field60f.getBalance(), accountCurrency)
		;
		printOptional("Letzter Auszug", field60f.getBooking())
		;

		// Switch to the deeper indent for the booking lines that follow.
		indent = "    "
		;
	}

	@Override
	public void handle(final MT940Booking booking) {
		bookingList.add(booking)
		;
	}

	private void printBooking(final MT940Booking booking, final MT940Trailer trailer) {
		final Field61 field61 = booking.getField61()
		;
		if(field61.isReversal()) {
			out.println("  ****** Storno ******")
			;
		}
		else {
			out.println("  Buchung:")
			;
		}

		printOptional("Kundenreferenz", field61.getCustomerReference())
		;
		printOptional("Bankreferenz", field61.getBankReference())
		;

		print("Betrag", field61.getAmount(), field61.getCurrency(accountCurrency))
		;

		printOptional("Valuta", field61.getValuta())
		;
		// The booking day is resolved with the trailer's closing balance field, which is why
		// bookings are printed only once the trailer is known.
		printOptional("Buchungstag", field61.getBooking(trailer.getField62F()))
		;

		final Field86 field86 = booking.getField86()
		;
		// A structured field is shown subfield by subfield; any other non-null field is shown as
		// its raw lines.
		if(field86 instanceof StructuredField86) {
			final StructuredField86 sf = (StructuredField86)field86
			;
			printOptional("Geschäftsvorfallcode", sf.getGeschaeftsvorfallcode())
			;
			printOptional("Buchungstext", sf.getBookingText())
			;
			printOptional("Primanota", sf.getPrimaNota())
			;
			printOptional("Verwendungszweck", sf.getPurpose())
			;
			printOptional("BLZ/BIC", sf.getOtherBankcode())
			;
			printOptional("Konto", sf.getOtherAccount())
			;
			printOptional("Empfänger/Sender", sf.getOtherName())
			;
			printOptional("Mein Name", sf.getMyName())
			;
			printOptional("Textschlüsselergänzung", sf.getTextKeyAppendix())
			;
		}
		else if(field86 != null) {
			printOptional("Mehrzweckfeld (unstrukturiert)", field86.getRawLines())
			;
		}
	}

	@Override
	public void handle(final MT940Trailer trailer) {
		// Buffered bookings are printed before the closing balance so the output follows statement
		// order.
		for(final MT940Booking b: bookingList) {
			printBooking(b, trailer)
			;
		}
		bookingList.clear()
		;

		// Back to the statement-level indent for the balances.
		indent = "  "
		;

		final Field62F field62f = trailer.getField62F()
		;
		print((field62f instanceof Field62M) ? "Zwischensaldo" : "Schlusssaldo", field62f.getBalance(), field62f.getCurrency())
		;

		final Field64 field64 = trailer.getField64()
		;
		if(field64 != null) {
			final String s = "Valutarischer Saldo am " + sdf.format(field64.getValuta())
			;
			print(s, field64.getBalance(), field64.getCurrency())
			;
		}

		final Field65[] fields65 = trailer.getFields65()
		;
		for(final Field65 field65: fields65) {
			final String s = "Valutarischer Saldo am " + sdf.format(field65.getValuta())
			;
			print(s, field65.getBalance(), field65.getCurrency())
			;
		}

		final Field86 field86 = trailer.getField86()
		;
		if(field86 != null) {
			printOptional("Freier Text", field86.getRawLines())
			;
		}
		// A blank line separates consecutive statements in the output.
		out.println()
		;
	}

	/**
	 * Usage: de.garvovio.format.swift.mt940.MT940Demo FILENAME+
	 */
	public static void main(String[] args)
			throws Exception {
		// Each file gets its own listener and parser so no state carries over; the first parse or
		// token error prints the file name and message and exits with status 1, leaving later
		// files unread.
		for(final String arg: args) {
			try {
				final MT940Demo demo = new MT940Demo(new PrintWriter(System.out, true))
				;
				final MT940Parser parser = new MT940Parser(demo)
				;
				FileInputStream fis = new FileInputStream(arg)
				;
				try {
					parser.parse(fis)
					;
					// After a successful parse the variable is cleared, so the finally block gets
					// the stream only when parse threw.
					fis = null
					;
				}
				finally {
					SystemUtils.close(fis)
					;
				}
			}
			catch(final ParseException pe) {
				System.err.println("Error parsing file: " + arg)
				;
				System.err.println(pe.getMessage())
				;
				System.exit(1)
				;
			}
			catch(final TokenMgrError tme) {
				System.err.println("Error parsing file: " + arg)
				;
				System.err.println(tme.getMessage())
				;
				System.exit(1)
				;
			}
		}
	}

	/**
	 * A null date prints nothing; otherwise it is formatted and passed to the string overload.
	 */
	private void printOptional(final String title, final Date value) {
		if(value == null) {
			return
			;
		}
		printOptional(title, sdf.format(value))
		;
	}

	/**
	 * The amount is shown with exactly the currency's default fraction digits, e.g. with 2 digits
	 * 1234.5 prints as 1234.50 (locale separators and grouping applied), followed by a space and
	 * the currency.
	 */
	private void print(final String title,
					   final BigDecimal value,
					   final Currency currency) {
		df.setMinimumFractionDigits(currency.getDefaultFractionDigits())
		;
		df.setMaximumFractionDigits(currency.getDefaultFractionDigits())
		;

		printOptional(title, df.format(value.doubleValue()) + ' ' + currency)
		;
	}

	/**
	 * Null or empty values are skipped so absent optional fields leave no line.
	 */
	private void printOptional(final String title, final String value) {
		if((value == null) || (value.length() == 0)) {
			return
			;
		}

		out.print(indent)
		;
		out.print(title)
		;
		out.print(": ")
		;
		out.println(value)
		;
	}

	/**
	 * Prints the title on its own line and each entry on a following line indented two more
	 * spaces; a null or empty array prints nothing.
	 */
	private void printOptional(final String title, final String[] s) {
		if((s == null) || (s.length == 0)) {
			return
			;
		}

		out.print(indent)
		;
		out.println(title)
		;
		for(final String value: s) {
			out.print(indent)
			;
			out.print("  ")
			;
			out.println(value)
			;
		}
	}
}
