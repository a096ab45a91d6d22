/*
 * Parses MT940 statement data by registering a grammar of optional and mandatory field handlers
 * with the NewSwiftParser base, grouped by begin/end repeat and if/else/endif markers. The inner
 * handler subclasses copy each parsed field into the parser's shared fields. The loop handlers and
 * the end handler then build MT940Header, MT940Booking and MT940Trailer objects from those fields,
 * pass them to the listener, and clear them for the next booking or message. MT942Filter sits in
 * front of the parser as an InputStream: it passes statement lines through and diverts blocks
 * starting with ":20:STARTDISP" into a byte buffer, which parseMixedData returns for separate
 * MT942 parsing.
 */
package de.garvovio.format.swift.mt940;

import de.garvovio.format.swift.BeginRepeatHandler;
import de.garvovio.format.swift.EmptyLineHandler;
import de.garvovio.format.swift.EndRepeatHandler;
import de.garvovio.format.swift.Field13Handler;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field20Handler;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field21Handler;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field25Handler;
import de.garvovio.format.swift.Field28C;
import de.garvovio.format.swift.Field28CHandler;
import de.garvovio.format.swift.Field34FHandler;
import de.garvovio.format.swift.Field60F;
import de.garvovio.format.swift.Field60FHandler;
import de.garvovio.format.swift.Field60MHandler;
import de.garvovio.format.swift.Field61;
import de.garvovio.format.swift.Field61Handler;
import de.garvovio.format.swift.Field62F;
import de.garvovio.format.swift.Field62FHandler;
import de.garvovio.format.swift.Field62MHandler;
import de.garvovio.format.swift.Field64;
import de.garvovio.format.swift.Field64Handler;
import de.garvovio.format.swift.Field65;
import de.garvovio.format.swift.Field65Handler;
import de.garvovio.format.swift.Field86;
import de.garvovio.format.swift.Field86Handler;
import de.garvovio.format.swift.Field90CHandler;
import de.garvovio.format.swift.Field90DHandler;
import de.garvovio.format.swift.NewSwiftParser;
import de.garvovio.format.swift.OSHeaderHandler;
import de.garvovio.format.swift.OrHandler;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.SwiftHandler;
import de.garvovio.format.swift.SwiftHeaderHandler;
import de.garvovio.format.swift.SwiftTrailerHandler;
import de.garvovio.format.swift.mt942.MT942Demo;
import de.garvovio.format.swift.mt942.MT942Parser;
import de.garvovio.nio.charset.MT940;
import de.garvovio.util.Currency;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MT940Parser extends NewSwiftParser
{
	private final MT940Listener listener;

	/**
	 * Most recent fields of the current message, written by the inner handlers and read or cleared
	 * by the loop and end handlers, so their values depend on the order in which the grammar fires
	 * those handlers.
	 */
	private Field20 field20;
	private Field21 field21;
	private Field25 field25;
	private Field28C field28C;
	private Field60F field60F;
	private Field61 field61;
	private Field86 field86;
	private Field62F field62F;
	/**
	 * Closing balance of the previous message; MT940EndHandler sets it, and a later :61R: record
	 * reuses it as both opening and closing balance.
	 */
	private Field62F lastField62F;
	private Field64 field64;
	/**
	 * Collects every :65: field of the current message in arrival order; MT940EndHandler clears it
	 * after building the trailer.
	 */
	private final List<Field65> fields65 = new ArrayList<Field65>();

	/**
	 * Header most recently emitted; every booking built by MT940EndLoopHandler refers to it until
	 * the next :20: produces a new one.
	 */
	private MT940Header mt940Header;

	public MT940Parser(MT940Listener listener)
	{
		super(new MT940());
		this.listener = listener;

		addOptional(new MT940LineHandler());
		addBeginRepeat();
		addOptional(new EmptyLineHandler());
		addEndRepeat();

		addBeginRepeat();
		addOptional(new OSHeaderHandler());
		addOptional(new EmptyLineHandler());
		addEndRepeat();

		// Outer repeat, one pass per message; MT940EndHandler at the end of the constructor closes
		// it.
		addBeginRepeat();

		addOptional(new SwiftHeaderHandler());

		addMandatory(new MT940Field20Handler());
		addOptional(new MT940Field21Handler());
		addMandatory(new MT940Field25Handler());
		// The first branch starts with a mandatory :34F: and goes on with :13:, repeated :61:/:86:
		// pairs and :90D:/:90C: totals; it uses the base handlers, so it never updates this
		// parser's fields and emits no header, bookings or trailer.
		addIf();
		addMandatory(new Field34FHandler());
		addOptional(new Field34FHandler());

		addMandatory(new Field13Handler());
		addBeginRepeat();
		addOptional(new Field61Handler());
		addOptional(new Field86Handler());
		addEndRepeat();

		addOptional(new Field90DHandler());
		addOptional(new Field90CHandler());

		addElse();

		// The else branch requires :28C: and then chooses between the :61R:/:86E: record layout
		// and the standard balance and turnover layout.
		addMandatory(new MT940Field28CHandler());
		addIf();
		addMandatory(new MT940Field61RHandler());
		addMandatory(new MT940BeginLoopHandler());
		addOptional(new MT940Field61RHandler());
		addMandatory(new MT940Field86EHandler());
		addMandatory(new MT940EndLoopHandler());
		addElse();

		addOptional(new MT940NonSwiftHandler());
		// either a swift field 60F or a fixed format field 60M
		{
			OrHandler oh = new OrHandler();
			oh.add(new MT940Field60FHandler());
			oh.add(new MT940Field60MHandler());
			addMandatory(oh);
		}
		// This one instance is registered twice, inside the booking loop and again after the :65:
		// repeat; a :86: after the loop is kept in field86 for the trailer, because
		// MT940EndLoopHandler clears field86 only when a loop iteration ends.
		MT940Field86Handler field86Handler = new MT940Field86Handler();
		addOptional(new MT940BeginLoopHandler()); // repeat
		addOptional(new MT940Field61Handler());
		addOptional(field86Handler);
		addOptional(new MT940EndLoopHandler());
		// either a swift field 62F or a fixed format field 62M
		{
			OrHandler oh = new OrHandler();
			oh.add(new MT940Field62FHandler());
			oh.add(new MT940Field62MHandler());
			addMandatory(oh);
		}
		addOptional(new MT940Field64Handler());
		addOptional(new EmptyLineHandler());

		addBeginRepeat();
		addOptional(new MT940Field65Handler());
		addEndRepeat();

		// The second registration of field86Handler, for a trailing :86: block.
		addOptional(field86Handler);

		addEndIf();
		addEndIf();

		addOptional(new SwiftTrailerHandler());

		// A second header/trailer pair is accepted before the file trailer is skipped.
		addOptional(new SwiftHeaderHandler());
		addOptional(new SwiftTrailerHandler());

		// skip any file trailer
		addBeginRepeat();
		addOptional(new TwoStarsIgnoreHandler());
		addOptional(new EmptyLineHandler());
		addOptional(new OSHeaderHandler());
		addEndRepeat();
		// Closes the per-message repeat and emits the trailer for the message just parsed.
		addOptional(new MT940EndHandler()); // set some variables ready for the next message
	}

	/**
	 * Besides storing :20:, resets field21 so an optional :21: from an earlier message does not
	 * leak into this message's header.
	 */
	private class MT940Field20Handler extends Field20Handler
	{
		@Override
		public void handle(List<String> block)
		{
			super.handle(block);
			MT940Parser.this.field20 = super.field20;
			MT940Parser.this.field21 = null;
		}
	}

	private class MT940Field21Handler extends Field21Handler
	{
		@Override
		public void handle(List<String> block)
		{
			super.handle(block);
			MT940Parser.this.field21 = super.field21;
		}
	}

	private class MT940Field25Handler extends Field25Handler
	{
		@Override
		public void handle(List<String> block)
		{
			super.handle(block);
			MT940Parser.this.field25 = super.field25;
		}
	}

	private class MT940Field28CHandler extends Field28CHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			MT940Parser.this.field28C = super.field28C;
		}
	}

	private class MT940Field60FHandler extends Field60FHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			MT940Parser.this.field60F = super.field60F;
		}
	}

	/**
	 * Stores the fixed-format :60M: result in field60F, so the header and guessCurrency treat both
	 * forms alike.
	 */
	private class MT940Field60MHandler extends Field60MHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			MT940Parser.this.field60F = super.field60M;
		}
	}

	private class MT940Field61Handler extends Field61Handler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			MT940Parser.this.field61 = super.field61;
		}
	}

	/*
	 * Handles a ":61R:" record without turnover. Opening and closing balance are taken
	 * over from the last closing balance, if there is one.
	 */
	private class MT940Field61RHandler extends SwiftHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			String line = block.get(0);
			// ":61R:" takes five characters, so the value date is the next six characters and the
			// bank reference the eight after them; a line shorter than 19 characters throws
			// StringIndexOutOfBoundsException.
			String valuta = line.substring(5, 11);
			String bankReference = line.substring(11, 19);

			// Builds a turnover with a zero amount that carries only the value date and the bank
			// reference.
			field61 = new Field61(valuta, null, false, false, ' ', BigDecimal.ZERO, "", "", bankReference, null);
			if (lastField62F != null)
			{
				// New objects copied from the previous closing balance, so the header built by
				// MT940BeginLoopHandler and the trailer of this message both carry that balance.
				field60F = new Field60F(lastField62F.getBooking(), lastField62F.getBalance(), lastField62F.getCurrency());
				field62F = new Field62F(lastField62F.getBooking(), lastField62F.getBalance(), lastField62F.getCurrency());
			}
		}

		@Override
		public String willHandle(String firstLine)
		{
			// Like the other willHandle methods here, it returns the line to claim the block and
			// null to decline it.
			return firstLine.startsWith(":61R:") ? firstLine : null;
		}
	}

	private class MT940Field62FHandler extends Field62FHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			MT940Parser.this.field62F = super.field62F;
		}

		@Override
		protected Currency guessCurrency()
		{
			// Uses the currency of the opening balance already parsed; this throws
			// NullPointerException if field60F is null.
			return MT940Parser.this.field60F.getCurrency();
		}
	}

	private class MT940Field62MHandler extends Field62MHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			MT940Parser.this.field62F = super.field62M;
		}
	}

	private class MT940Field64Handler extends Field64Handler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			MT940Parser.this.field64 = super.field64;
		}
	}

	private class MT940Field65Handler extends Field65Handler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			// Appends each :65: field instead of replacing one, so a message can carry several.
			MT940Parser.this.fields65.add(super.field65);
		}
	}

	private class MT940Field86Handler extends Field86Handler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			MT940Parser.this.field86 = super.field86;
		}
	}

	/*
	 * Handles a ":86E:" record. The text of the first line starts at column 7,
	 * that of continuation lines at column 2.
	 */
	private class MT940Field86EHandler extends SwiftHandler
	{

		public int getMaxBlockLength()
		{
			return 99;
		}

		@Override
		public void handle(List<String> block) throws ParseException
		{
			// The first line drops ":86E:" plus two more characters, and continuation lines drop
			// two; for example ":86E:01Payment" gives "Payment". Any line shorter than its offset
			// throws StringIndexOutOfBoundsException.
			String[] raw = new String[block.size()];
			int i = 0;
			int pos = 7;
			for (String s : block)
			{
				raw[i++] = s.substring(pos);
				pos = 2;
			}
			field86 = new Field86(raw);
		}

		@Override
		public String willHandle(String firstLine)
		{
			return firstLine.startsWith(":86E:") ? firstLine : null;
		}
	}

	/**
	 * Runs once per message pass: it emits the trailer and resets the per-message trailer state.
	 */
	private class MT940EndHandler extends EndRepeatHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);

			// A trailer is sent only when a closing balance was parsed and a listener exists.
			if (field62F != null && listener != null)
			{
				// Passed as null when there are no :65: fields; MT940Trailer turns null into an
				// empty array.
				Field65[] fields65Array = null;
				if (!fields65.isEmpty())
				{
					fields65Array = new Field65[fields65.size()];
					fields65.toArray(fields65Array);
				}
				MT940Trailer trailer = new MT940Trailer(field62F, field64, fields65Array, field86);
				listener.handle(trailer);
			}
			// Saved even when null, so a message without a closing balance leaves nothing for a
			// later :61R: to reuse.
			lastField62F = field62F;
			field62F = null;
			field64 = null;
			fields65.clear();
			field86 = null;
		}
	}

	private class MT940BeginLoopHandler extends BeginRepeatHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);
			// Only :20: sets field20, and it is cleared here, so each :20: produces at most one
			// header even if this handler fires on every loop iteration.
			if (field20 != null)
			{
				mt940Header = new MT940Header(field20, field21, field25, field28C, field60F);
				if (listener != null)
				{
					listener.handle(mt940Header);
				}
				field20 = null;
			}
		}
	}

	private class MT940EndLoopHandler extends EndRepeatHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException
		{
			super.handle(block);

			// A booking is emitted when either a :61: or a :86: arrived in this iteration; both
			// are then reset so the next iteration starts empty.
			if (listener != null && (field61 != null || field86 != null))
			{
				listener.handle(new MT940Booking(mt940Header, field61, field86));
			}
			field61 = null;
			field86 = null;
		}
	}

	private class TwoStarsIgnoreHandler extends SwiftHandler
	{
		public int getMaxBlockLength()
		{
			// Counting the line lets a file trailer made of "**" markers pass without failing the
			// parse.
			return 1; // a "**" line is a block of its own
		}
		
		@Override
		public void handle(List<String> block)
		{
			// ignore
		}

		@Override
		public String willHandle(String firstLine)
		{
			return firstLine.trim().equals("**") ? firstLine : null;
		}
	}

	/**
	 * A filter that passes MT940 lines through and diverts blocks starting with
	 * ":20:STARTDISP" (MT942 data) into a separate buffer, inserting the fields
	 * :28C:, :34F: and :13D: where they are missing.
	 */
	public static class MT942Filter extends InputStream
	{
		/**
		 * line holds the current output line including its '\n', buffer holds its bytes, and pos
		 * is the next byte to hand out; buffer is null until the first line is read.
		 */
		private BufferedReader reader = null;
		private BufferedWriter writer = null;
		private ByteArrayOutputStream bout = null;
		private String line = null;
		private byte[] buffer = null;
		private int pos = 0;
		private final Charset charset = new MT940();

		public MT942Filter(InputStream in)
		{
			reader = new BufferedReader(new InputStreamReader(in, charset));
			bout = new ByteArrayOutputStream();
			writer = new BufferedWriter(new OutputStreamWriter(bout, new MT940()));
		}

		/**
		 * Loads a new line only when none is buffered or the current one is used up. A statement
		 * line goes straight to buffer; a STARTDISP line starts a loop that writes each line of
		 * the block to writer until a plain :20: line or end of input, and that plain :20: line is
		 * then handed out.
		 */
		private void check() throws IOException
		{
			// The check on line comes first so that buffer, still null on the first call, is not
			// dereferenced.
			if (line == null || pos == buffer.length)
			{
				line = reader.readLine();
				if (line == null) return;
				// isSTA starts true, so a statement line skips the diverting branch and the loop
				// ends after one pass.
				boolean isSTA = true;
				boolean found13D = false;
				boolean found28C = false;
				boolean found34F = false;
				do
				{
					if (line.startsWith(":20:STARTDISP"))
					{
						isSTA = false;
						// Flags are reset for each STARTDISP block, so every block gets its own
						// missing fields inserted.
						found34F = found28C = found13D = false;
					}
					else if (line.startsWith(":20:"))
					{
						isSTA = true;
					}
					if (!isSTA)
					{
						if (!found28C && line.startsWith(":28C:"))
						{
							found28C = true;
						}
						else if (!found34F && line.startsWith(":34F:"))
						{
							// Inserted fields keep the order :28C:, :34F:, :13D:, so any earlier
							// missing field is written before the one just found.
							if (!found28C)
							{
								writer.write(":28C:0");
								writer.newLine();
								found28C = true;
							}
							found34F = true;
						}
						else if (!found13D && (line.startsWith(":13:") || line.startsWith(":13D:")))
						{
							if (!found28C)
							{
								writer.write(":28C:0");
								writer.newLine();
								found28C = true;
							}
							if (!found34F)
							{
								// A missing :34F: is filled with a fixed EUR zero amount.
								writer.write(":34F:EUR0,00");
								writer.newLine();
								found34F = true;
							}
							found13D = true;
						}
						else if (!found13D || !found28C || !found34F)
						{
							if (line.startsWith(":61:"))
							{
								if (!found28C)
								{
									writer.write(":28C:0");
									writer.newLine();
									found28C = true;
								}
								if (!found34F)
								{
									writer.write(":34F:EUR0,00");
									writer.newLine();
									found34F = true;
								}
								if (!found13D)
								{
									writer.write(":13D:");
									if (line.length() >= 10)
									{
										// Builds the date-time from the 6-digit value date at
										// columns 4-9 of the :61: line, padded with fixed time and
										// offset digits. For example, ":61:240115..." gives
										// ":13D:2401150000-0000".
										writer.write(line.substring(4, 10));
										writer.write("0000-0000");
									}
									else
									{
										// Falls back to the current date and time, formatted with
										// its zone offset, when the :61: line is too short to
										// contain a date.
										writer.write(new SimpleDateFormat("yyMMddHHmmZ").format(new Date()));
									}
									writer.newLine();
									found13D = true;
								}
							}
						}
						// Inserted lines are written before the line that triggered them, and the
						// line itself always follows.
						writer.write(line);
						writer.newLine();
						line = reader.readLine();
					}
				} while (!isSTA && line != null);
			}
			// End of input inside a diverted block leaves line null, so read returns -1.
			if (line == null)
				return;
			// readLine strips line terminators, so every line handed to the parser ends with a
			// single '\n'.
			line += '\n';
			buffer = line.getBytes("ISO-8859-1");
			pos = 0;
		}

		@Override
		public int read() throws IOException
		{
			check();
			if (line == null)
				return -1;
			// Masking maps the signed byte into 0 to 255, keeping -1 for end of stream.
			return buffer[pos++] & 0xFF;
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException
		{
			check();
			if (line == null)
				return -1;
			// Returns at most the rest of the current line per call, so callers may see short
			// reads.
			int size = Math.min(len, buffer.length - pos);
			System.arraycopy(buffer, pos, b, off, size);
			pos += size;
			return size;
		}

		@Override
		public int read(byte[] b) throws IOException
		{
			return read(b, 0, b.length);
		}
	}

	/**
	 * Parses a stream of MT940 data, reads whatever elements it can recognize and invokes
	 * the listener on any of them. Blocks starting with ":20:STARTDISP" are not parsed
	 * but collected and returned as an MT942 data stream; returns null if there are none.
	 *
	 * @param in the MT940 data
	 * @throws IOException on i/o error
	 * @throws ParseException if the data cannot be parsed
	 */
	public InputStream parseMixedData(InputStream in) throws IOException, ParseException
	{
		MT942Filter filter = new MT942Filter(in);
		super.parse(filter);
		// Closing flushes the BufferedWriter into bout; without it size() could miss buffered
		// MT942 text.
		filter.writer.close();
		if (filter.bout.size() == 0)
			return null;
		return new ByteArrayInputStream(filter.bout.toByteArray());
	}

	/**
	 * Prints each MT940 element of the file through MT940Demo, then parses any diverted MT942 data
	 * with MT942Parser.
	 */
	public static void main(String[] args) throws Exception
	{
		if (args == null || args.length < 1)
		{
			System.out.println("usage: <input-file>");
			System.exit(-1);
		}

		try (FileInputStream fin = new FileInputStream(args[0]))
		{
			MT940Parser parser = new MT940Parser(new MT940Demo(new PrintWriter(System.out, true)));
			try (InputStream in = parser.parseMixedData(fin)) // MT940 here
			{
				if (in != null)
				{
					System.out.println("MT942");
					MT942Parser mt942parser = new MT942Parser(new MT942Demo(new PrintWriter(System.out)));
					mt942parser.parse(in);
				}
			}
		}

	}
}
