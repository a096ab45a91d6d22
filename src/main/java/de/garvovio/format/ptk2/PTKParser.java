/*
 * Splits a text log into entries and turns each one into a PTKEntry holding its timestamp, Action,
 * host, order info, parsed result and raw lines; every entry starts with a header line of the form
 * dd.mm.yy hh:mm:ss followed by an action text. nextEntry reads blocks from the reader and keeps
 * the next header line in nextStartLine between calls, while getEntry does the same for a
 * caller-supplied array. For each block, getAction classifies the header, getHost and getOrderInfo
 * consume the leading host and order lines from a working copy, and findResult hands the rest to a
 * parser chosen by the action id. Most result parsers consume lines from the front of that shared
 * list in a fixed order, largely through getMatcher. Whatever they leave is often kept as
 * free-text ticket via appendTicketLine and getTicket.
 */
package de.garvovio.format.ptk2;

import de.garvovio.bcs.core.YYYYMMDDHHMMSS;
import de.garvovio.license.UnsignedJarLicense;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PTKParser implements PTKEnumeration{
	private static final Logger LOGGER = Logger.getLogger(PTKParser.class.getName());
	private static final boolean TRACE_RESULTINFO = true;

	/**
	 * This and the other label patterns accept German and English labels and capture, in group 1,
	 * everything after the colon and one whitespace character; callers usually trim it.
	 */
	private static Pattern ACCOUNTNUMBER = Pattern.compile(
		"\\s*(?:Kontonummer|Account)\\s*:\\s(.*)");
	private static Pattern BANKCODE = Pattern.compile(
		"\\s*(?:Bank-Code|Bankcode)\\s*:\\s(.*)");
	/**
	 * Block start: two digits each for day, month and year, then hh:mm:ss, a mandatory space and
	 * the action text. A header is therefore at least 18 characters, so substring(0,17) in
	 * nextEntry and getEntry is in range and covers exactly the timestamp.
	 */
	private static Pattern TIMESTAMP = Pattern.compile(
		"^[0-3][0-9]\\.[0-1][0-9]\\.[0-9][0-9] [0-2][0-9]:[0-5][0-9]:[0-5][0-9] .*");
	/**
	 * Captures a bracketed two-digit code anywhere in the text; the greedy leading .* makes the
	 * last such code win, so "x [12] y [34]" yields 34.
	 */
	private static Pattern NUMBER = Pattern.compile(".*\\[([0-9][0-9])\\].*");
	private static Pattern HOSTNAME = Pattern.compile(
		"\\s*(?:Hostname|HOSTNAME|Host name|Host Name)\\s*:\\s(.*)");
	/**
	 * Group 1 is a fixed 42-character description plus an optional space, group 2 a
	 * three-character order type and group 4 an optional four-character order number, null when
	 * absent. REFERENCE shares this group layout, so getOrderInfo(Matcher) serves both.
	 */
	private static Pattern ORDERINFO = Pattern.compile(
		"\\s*(?:Auftrag|AUFTRAG|Application|Order|Job)\\s*:\\s(.{42}\\s?)([A-Z0-9]{3})(\\s([A-Z0-9]{4}))?\\s*");
	/**
	 * Free-form fallback whose text getOrderInfo2 splits by spaces; it also accepts the Assignment
	 * label.
	 */
	private static Pattern ORDERINFO2 = Pattern.compile(
		"\\s*(?:Auftrag|AUFTRAG|Application|Order|Job|Assignment)\\s*:\\s(.*)");
	/**
	 * USER also matches this label, so parsers that want to drop the submitter line consume it
	 * with this pattern before reading user lines.
	 */
	private static Pattern SUBMITTER = Pattern.compile("\\s*Einreicher\\s*:\\s*(.*)");
	/**
	 * The \\s+ alternative also matches a line with only whitespace before the colon, so indented
	 * continuation lines count as further user lines.
	 */
	private static Pattern USER = Pattern.compile(
		"\\s*(?:Teilnehmer|TEILNEHMER|Einreicher|Participant|User|Attendees|\\s+)\\s*:\\s(.*)");
	/**
	 * Requires leading whitespace, then "EU von" and a user id of one to eight capitals or digits;
	 * group 2 is the result text after the colon.
	 */
	private static Pattern USER_SIGNATURE_MESSAGE = Pattern.compile(
		"\\s+EU von ([A-Z0-9]{1,8})\\s*:\\s*(.*)");
	/**
	 * Same shape without the "EU von" prefix; getSignatureResult applies it only to lines between
	 * the user lines and the RESULT line.
	 */
	private static Pattern USER_SIGNATURE_MESSAGE2 = Pattern.compile(
		"\\s+([A-Z0-9]{1,8})\\s*:\\s*(.*)");
	private static Pattern RESULT = Pattern.compile(
		"\\s*(?:Ergebnis|ERGEBNIS|Hinweis|Result)\\s*:\\s(.*)");
	/**
	 * A continuation of a result: either a line starting with twelve spaces or another result
	 * label; group 1 is the text after that prefix.
	 */
	private static Pattern NEXT_RESULT = Pattern.compile(
		"(?:            |\\s*(?:Ergebnis|ERGEBNIS|Hinweis|Result)\\s*:\\s)(.*)");
	private static Pattern FILENAME = Pattern.compile(
		"\\s*(?:Dateiname|DATEINAME|File name)\\s*:\\s(.*)");
	private static Pattern REFERENCE = Pattern.compile(
		"\\s*(?:Referenz|Reference)\\s*:\\s(.{42}\\s?)([A-Z0-9]{3})(\\s([A-Z0-9]{4}))?\\s*");
	private static Pattern CUSTOMER = Pattern.compile(
		"\\s*(?:Kunde|Customer)\\s*:\\s(.*)");
	/**
	 * getUser uses this to decide whether the second token is an id: one to eight capitals or
	 * digits.
	 */
	private static Pattern BCS_ID = Pattern.compile("[A-Z0-9]{1,8}");
	/**
	 * Only lines made entirely of '=' match; trailing blanks prevent a match.
	 */
	private static Pattern SEP_LINE = Pattern.compile("=+");
	/**
	 * CRLF separates ticket lines, AdditionalInfoResult text, ParseException dumps and the records
	 * main writes.
	 */
	private static String NEWLINE = "\r\n";
	/**
	 * A single place-name line that display and signature results drop before looking for the file
	 * name.
	 */
	private static Pattern TO_IGNORE = Pattern.compile("\\s*ESCHBORN\\s*");

	static {
		// The license object is built only when the resource is on the class path; the instance is
		// not kept, so its constructor is the only effect.
		InputStream in = PTKParser.class.getResourceAsStream("/de/garvovio/format/ptk2/license");
		if (in != null) { // unlikely to be null, but better not rely on that!
			new UnsignedJarLicense(in);
		}
	}

	/**
	 * Leaves reader null, so such an instance serves getEntry, while nextEntry needs one of the
	 * reader constructors.
	 */
	public PTKParser() { }

	/**
	 * Decodes the stream as ISO-8859-1; the LineNumberReader lets parse errors report the current
	 * line number.
	 */
	public PTKParser(InputStream in) throws IOException {
		reader = new LineNumberReader(new InputStreamReader(in, "ISO-8859-1"));
	}

	public PTKParser(Reader reader) {
		this.reader = new LineNumberReader(reader);
	}

	private LineNumberReader reader;
	/**
	 * Header line already read while finishing the previous block; it starts the next block, so
	 * nextEntry never has to push a line back into the reader.
	 */
	private String nextStartLine = null;

	/**
	 * @deprecated Use {@link #nextEntry()} instead.
	 */
	@Deprecated
	public PTKEntry PTKEntry() throws IOException, ParseException {
		return nextEntry();
	}

	/**
	 * Returns the next usable entry, or null at end of input, closing the reader at that point. A
	 * block is skipped and the loop reads the next one when its header maps to no Action, or when
	 * it yields no result and is not an UnparsedAction with both host and order info. A
	 * ParseException comes from a malformed timestamp, or from a missing host or order line under
	 * a known action.
	 */
	@Override
    public PTKEntry nextEntry() throws IOException, ParseException {
		LinkedList<String> block;
		YYYYMMDDHHMMSS ts;
		Action a;
		String host;
		OrderInfo orderInfo;
		ResultInfo result;
		LinkedList<String> copy;

		// Skip unsuitable lines
		for (;;) {
			block = new LinkedList<String>();
			// Without a pending header, lines before the first header are discarded and the
			// non-blank ones are logged; end of input ends the search and leaves the block empty.
			if (nextStartLine == null) {
				boolean found = false;
				do {
					String line = reader.readLine();
					if (line == null) {
						found = true;
					} else if (TIMESTAMP.matcher(line).matches()) {
						found = true;
						block.add(line);
					} else if (line.trim().length() != 0) {
						LOGGER.info("unknown line: \n"+line);
					};
				} while (!found);
			} else {
				block.add(nextStartLine);
				nextStartLine = null;
			}
			// add all lines until next line matches start line
			boolean found = false;
			do {
				String line = reader.readLine();
				if (line == null) {
					found = true;
				} else if (TIMESTAMP.matcher(line).matches()) {
					found = true;
					nextStartLine = line;
				} else {
					block.add(line);
				}
			} while (!found);

			// An empty block only arises at end of input with no header pending, so null here
			// means there are no more entries.
			if (block.isEmpty()) {
				reader.close();
				return null;
			} else {
				// A new SimpleDateFormat is built per block; it resolves the two-digit year
				// relative to the time the formatter is created.
				SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy HH:mm:ss");
				ts = new YYYYMMDDHHMMSS(sdf.parse(block.get(0).substring(0,17)).getTime());
				a = getAction(block.get(0).substring(17).trim());
				// getAction returns null for codes 51 and 53; such blocks are dropped and the loop
				// reads the next one.
				if (a == null) continue;
			}

			host = null;
			orderInfo = null;
			result = null;
			// The parsers consume lines from copy, not block, so block stays intact for PTKEntry;
			// the header line is removed first.
			copy = new LinkedList<String>(block);
			copy.remove(0);
			// Additional-info blocks have no host or order lines, so their whole body goes to
			// findResult.
			if (!a.equals(Action.ADDITIONAL_INFO)) {
				host = getHost(block, a, copy);
				orderInfo = getOrderInfo(a, block, orderInfo, copy);
			}
			result = findResult(a, copy);

			// Otherwise the block is skipped; a block without a result is kept only for an
			// UnparsedAction whose host and order info were both found.
			if (result != null || ((a instanceof UnparsedAction) && host!=null && orderInfo != null)) break;
		}

		// For such an unparsed entry, whatever the parsers left in copy becomes the ticket text.
		if (result == null) {
			StringBuilder b = new StringBuilder();
			for (String s : copy) {
				appendTicketLine(b, s);
			}
			result = new UnparsedResultInfo(getTicket(b));
		}

		return new PTKEntry(
			ts, a, host, orderInfo, result, block
		);
	}

	/**
	 * Parses one given block the way nextEntry does, but returns null instead of moving on when
	 * the header has no Action or the block would be skipped. lines must be non-empty and lines[0]
	 * must be a header of at least 17 characters, or get and substring throw.
	 */
	public PTKEntry getEntry(String[] lines) throws ParseException {
		LinkedList<String> block;
		YYYYMMDDHHMMSS ts;
		Action a;
		String host;
		OrderInfo orderInfo;
		ResultInfo result;
		LinkedList<String> copy;

		block = new LinkedList<String>();
		for (String s : lines) {
			block.add(s);
		}

		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy HH:mm:ss");
		ts = new YYYYMMDDHHMMSS(sdf.parse(block.get(0).substring(0,17)).getTime());
		a = getAction(block.get(0).substring(17).trim());
		if (a == null) return null;

		host = null;
		orderInfo = null;
		result = null;
		copy = new LinkedList<String>(block);
		copy.remove(0);
		if (!a.equals(Action.ADDITIONAL_INFO)) {
			host = getHost(block, a, copy);
			orderInfo = getOrderInfo(a, block, orderInfo, copy);
		}
		result = findResult(a, copy);
		if (result != null || ((a instanceof UnparsedAction) && host!=null && orderInfo != null)) {
			if (result == null) {
				StringBuilder b = new StringBuilder();
				for (String s : copy) {
					appendTicketLine(b, s);
				}
				result = new UnparsedResultInfo(getTicket(b));
			}
		} else {
			return null;
		}

		return new PTKEntry(
			ts, a, host, orderInfo, result, block
		);
	}

	/**
	 * Tries the fixed-width ORDERINFO layout first, then the free-form ORDERINFO2, and removes the
	 * matched line from copy; the orderInfo argument is simply overwritten. getOrderInfo2 can
	 * still return null when it rejects the text. If the first non-blank line matches neither
	 * pattern, an UnparsedAction yields null, while any other action throws with the whole block
	 * and the reader's line number.
	 */
	private OrderInfo getOrderInfo(Action a, LinkedList<String> block,
		OrderInfo orderInfo, LinkedList<String> copy) throws ParseException {
		Matcher m;
		m = getMatcher(copy, ORDERINFO);
		if (m != null) {
			orderInfo = getOrderInfo(m);
		} else {
			m = getMatcher(copy, ORDERINFO2);
			if (m != null) {
				orderInfo = getOrderInfo2(m);
			} else {
				if (a instanceof UnparsedAction) {
					return null;
				} else {
					throw new ParseException("ORDER line not found"+'\n'+getAll(block), reader.getLineNumber());
				}
			}
		}
		return orderInfo;
	}

	/**
	 * Expects the host line as the first non-blank line of copy and returns its trimmed value; a
	 * missing host line yields null for an UnparsedAction and a ParseException for any other
	 * action.
	 */
	private String getHost(LinkedList<String> block, Action a, LinkedList<String> copy) throws ParseException {
		Matcher m = getMatcher(copy, HOSTNAME);
		if (m == null) {
			if (a instanceof UnparsedAction) {
				return null;
			} else {
				throw new ParseException("HOST line not found"+'\n'+getAll(block), reader.getLineNumber());
			}
		} else {
			return m.group(1).trim();
		}
	}

	/**
	 * Consumes lines from the front: whitespace-only lines are removed, and a matching line is
	 * removed and its matcher returned. The first non-blank line that does not match stays at the
	 * front and null is returned, so callers chain calls in the order the fields appear. Example:
	 * for ["", "  ", "Result: x"], RESULT removes all three lines and returns the match, while
	 * FILENAME removes only the two blank lines and leaves "Result: x".
	 */
	private static Matcher getMatcher(List<String> in, Pattern p) {
		while (!in.isEmpty()) {
			String s = in.get(0);
			Matcher m = p.matcher(s);
			if (m.matches()) {
				in.remove(0);
				return m;
			} else {
				// allow only whitespace before the next matching line
				for (int i=0; i<s.length(); ++i) {
					if (!Character.isWhitespace(s.charAt(i))) return null;
				}
				in.remove(0);
			}
		}
		return null;
	}

	/**
	 * @param in A List of Strings initially
	 * @return an INIResult
	 */
	private static INIResult getINIResult(List<String> in) {
		// Scans every line without removing any; the last USER line and the last RESULT line win,
		// and a line is tested against RESULT only when it is not a USER line. With no RESULT line
		// the result stays OK2.
		UserInfo user = null;
		Result result = Result.OK2;

		for (String s : in) {
			Matcher m = USER.matcher(s);
			if (m.matches()) {
				user = getUser(m.group(1));
			} else {
				m = RESULT.matcher(s);
				if (m.matches()) {
					result = getResult(m.group(1).trim());
				}
			}
		}
		return new INIResult(result, user);
	}

	/**
	 * Parse in to get a TransferResult
	 * @param in A List of Strings initially. This list will be modified.
	 * @return a TransferResult
	 */
	private static TransferResult getTransferResult(List<String> in) {
		// Header lines are read in a fixed order, each optional and accepted only at the very
		// front: reference, customer, user, result. Each in.get(0) needs a line to remain, so the
		// list must not run empty before the result check. A missing user line gives a UserInfo
		// with an empty id.
		UserInfo user = null;
		Result result = null;
		Boolean encrypted = null;
		Boolean compressed = null;
		String customer = null;
		Result additionalResult = null;
		OrderInfo reference = null;
		StringBuilder ticket = null;
		String filename = null;

		Matcher m = REFERENCE.matcher(in.get(0));
		if (m.matches()) {
			reference = new OrderInfo(m.group(2), m.group(4));
			reference.setOrderTypeDescription(m.group(1));
			in.remove(0);
		}

		m = CUSTOMER.matcher(in.get(0));
		if (m.matches()) {
			customer = m.group(1).trim();
			in.remove(0);
		}

		m = USER.matcher(in.get(0));
		if (m.matches()) {
			user = getUser(m.group(1));
			in.remove(0);
		} else {
			user = new UserInfo("");
		}

		m = RESULT.matcher(in.get(0));
		if (m.matches()) {
			result = getResult(m.group(1).trim());
			in.remove(0);
		}

		// After the header, blank and dashed separator lines are skipped, and the first line
		// containing "===" starts the ticket, which takes every later line. Other lines are parsed
		// as results: compression and encryption codes set the two flags, and anything else
		// becomes additionalResult, the last one winning. Unrecognised lines are logged and
		// dropped.
		for (String s : in) {
			if (ticket != null) {
				appendTicketLine(ticket, s);
			} else {
				if (s.trim().length() == 0) {
				} else if (s.contains("===")) {
					ticket = new StringBuilder();
					appendTicketLine(ticket, s);
				} else if (s.trim().equals("--------------------")) {
				} else if ((m = FILENAME.matcher(s)).matches()) {
					filename = m.group(1);
				} else {
					Result r = getResult(s.trim());
					if (r == null) {
						LOGGER.info("unknown line in TransferResult: "+s);
					} else {
						if (Result.COMPRESSED.equals(r)) compressed = true;
						else if (Result.UNCOMPRESSED.equals(r)) compressed = false;
						else if (Result.ENCRYPTED.equals(r)) encrypted = true;
						else if (Result.UNENCRYPTED.equals(r)) encrypted = false;
						else additionalResult = r;
					}
				}
			}
		}
		// Without a main result, the additional one is promoted; with neither, the result defaults
		// to OK; an additional result with the same id as the main one is dropped. Example: no
		// RESULT header and a lone [02] line give result CANCEL and no additional result.
		if (result == null && additionalResult != null) {
			result = additionalResult;
			additionalResult = null;
		} else if (result == null) {
			result = Result.OK;
		} else if (additionalResult != null && result.getId() == additionalResult.getId()) {
			additionalResult = null;
		}

		// A ticket ending with the manual-release sentence has that sentence cut off, and
		// FINISHED_MANUAL_RELEASE replaces any earlier additional result. trimRight first removes
		// trailing whitespace so the suffix test sees the sentence's real end; getTicket trims
		// again whatever precedes the sentence.
		if (ticket != null) {
			int l = trimRight(ticket);
			String s = "Weitergereicht zur Freigabe mittels Begleitzettel [57]";
			if (l >= s.length() && s.equals(ticket.substring(l - s.length()))) {
				additionalResult = Result.FINISHED_MANUAL_RELEASE;
				ticket.setLength(l - s.length());
			}
		}

		TransferResult t = new TransferResult(result, reference, customer, user, encrypted, compressed);
		t.setAdditionalResult(additionalResult);
		if (ticket != null) t.setTicket(getTicket(ticket));
		if (filename != null) t.setFilename(filename);
		return t;
	}

	/**
	 * Parse in to get an AdditionalInfoResult
	 * @param in A List of Strings initially
	 * @return an AdditionalInfoResult
	 */
	private static AdditionalInfoResult getAdditionalInfoResult(List<String> in) {
		// Keeps the text between the first and last non-blank lines and drops one all-'=' line at
		// either end of that range. It right-trims each line and joins them with CRLF, without a
		// trailing newline. Example: ["", "=====", "text  ", "=====", ""] gives start 1 and end 4,
		// then 2 and 3 after the separators, so the text is "text". An empty or all-blank list
		// yields an empty string, and the list is not modified.
		StringBuilder b = new StringBuilder();
		int start, end;
		
		end = in.size();
		for (start = 0; start<end; ++start) {
			String s = in.get(start);
			int j = s.length();
			while (--j>=0 && Character.isWhitespace(s.charAt(j)));
			if (j>=0) break;
		}
		for (; end>0; --end) {
			String s = in.get(end-1);
			int j = s.length();
			while (--j>=0 && Character.isWhitespace(s.charAt(j)));
			if (j>=0) break;
		}

		if (start < end && SEP_LINE.matcher(in.get(start)).matches()) ++start;
		if (start < end && SEP_LINE.matcher(in.get(end-1)).matches()) --end;

		for (int l = start; l<end; ++l) {
			String s = in.get(l);
			int i = s.length();
			while (i>0 && Character.isWhitespace(s.charAt(i-1))) --i;
			if (l>start) b.append(NEWLINE);
			b.append(s, 0, i);
		}
		return new AdditionalInfoResult(b.toString());
	}

	/**
	 * Parse in to get a  DSEntryResult
	 * @param in A List of Strings initially
	 * @return a DSEntryResult
	 * @throws ParseException if there is any...
	 */
	private DSEntryResult getDSEntryResult(List<String> in) throws ParseException {
		// Searches the whole list for the first RESULT line without removing anything; in.get(0)
		// requires a non-empty list. The lines right after it that match NEXT_RESULT are checked,
		// and a DS_ENTRY_OK among them replaces the first result. Other follow-up results are
		// ignored, and the scan stops at the first non-matching line. No RESULT line at all gives
		// a ParseException.
		Result result = null;

		Matcher m;

		int i = 0;

		m = RESULT.matcher(in.get(i));
		while (!m.matches() && ++i < in.size()) {
			m = RESULT.matcher(in.get(i));
		}

		if (m.matches()) {
			result = getResult(m.group(1).trim());
			// follow-up result lines directly after the first one
			while (++i < in.size()) {
				m = NEXT_RESULT.matcher(in.get(i));
				if (!m.matches()) break;
				Result r2 = getResult(m.group(1).trim());
				if (Result.DS_ENTRY_OK.equals(r2)) {
					result = r2;
					break;
				}
			}
		} else {
			throw new ParseException("RESULT line not found in DSEntryResult."+'\n'+getAll(in), reader.getLineNumber());
		}
		return new DSEntryResult(result);
	}

	/**
	 * Parse in to get an ExpirationResult
	 * @param in A List of Strings initially
	 * @return a created ExpirationResult
	 */
	private static ExpirationResult getExpirationResult(List<String> in) {
		// Reads an optional untrimmed customer, skips any number of user lines, then reads an
		// optional result; everything left becomes the ticket. Each check reads in.get(0), so a
		// line must remain after every removed header line.
		Result result = null;
		String customer = null;
		Matcher m = CUSTOMER.matcher(in.get(0));
		if (m.matches()) {
			customer = m.group(1);
			in.remove(0);
		}
		m = USER.matcher(in.get(0));
		while (m.matches()) {
			in.remove(0);
			m = USER.matcher(in.get(0));
		}
		m = RESULT.matcher(in.get(0));
		if (m.matches()) {
			result = getResult(m.group(1).trim());
			in.remove(0);
		}
		StringBuilder b = new StringBuilder();
		for (String s : in) {
			appendTicketLine(b, s);
		}
		return new ExpirationResult(result, customer, getTicket(b));
	}

	/**
	 * append a line to the ticket to be constructed using a StringBuilder
	 */
	private static void appendTicketLine(StringBuilder b, String s) {
		// Right-trims the line and ends it with CRLF. Blank lines are dropped while the builder is
		// still empty and are otherwise written as four spaces. getTicket's final right-trim
		// removes such lines again at the end of the text, so only inner blank lines survive.
		int i = s.length();
		while (i > 0 && Character.isWhitespace(s.charAt(i-1))) --i;
		if (i == 0) {
			if (b.length() == 0) {
				// ignore leading empty lines
				return;
			}
			// later whitespace-only lines become an indented blank line
			s = "    ";
			b.append(s);
		} else {
			b.append(s, 0, i);
		}
		b.append(NEWLINE);
	}

	/**
	 * Cuts trailing whitespace off the builder in place and returns the new length.
	 */
	private static int trimRight(StringBuilder b) {
		int i;
		for (i=b.length(); i>0 && Character.isWhitespace(b.charAt(i-1)); --i);
		b.setLength(i);
		return i;
	}

	/**
	 * Returns null when only whitespace was collected, so a body without text gives its result a
	 * null ticket.
	 */
	private static SimpleTicket getTicket(StringBuilder b) {
		int i = trimRight(b);
		if (i == 0) return null;
		else return new SimpleTicket(b.substring(0, i), true);
	}

	/**
	 * Parse in to get a DisplayResult
	 * @param in A List of Strings initially
	 * @return a  DisplayResult
	 */
	private static DisplayResult getDisplayResult(List<String> in) {
		// Returns null for an empty list or for one without a RESULT line. Lines before the RESULT
		// line are discarded, and the last CUSTOMER line among them gives customerId. After the
		// result, blank lines and an optional TO_IGNORE line are consumed, then an optional file
		// name at the front is taken, and the rest becomes the ticket.
		Result result = null;
		String filename = null;
		String customerId = null;

		if (in.isEmpty()) return null;

		Matcher m = RESULT.matcher(in.get(0));
		while (!m.matches()) {
			Matcher m2 = CUSTOMER.matcher(in.get(0));
			if (m2.matches()) customerId = m2.group(1).trim();
			in.remove(0);
			if (in.isEmpty()) return null;
			m = RESULT.matcher(in.get(0));
		}
		result = getResult(m.group(1).trim());
		in.remove(0);

		// Only the consumption of lines matters here; the returned matcher is not used.
		m = getMatcher(in, TO_IGNORE);

		if (!in.isEmpty()) {
			m = FILENAME.matcher(in.get(0));
			if (m.matches()) {
				filename = m.group(1).trim();
				in.remove(0);
			}
		}

		StringBuilder b = new StringBuilder();
		for (String s : in) {
			appendTicketLine(b, s);
		}
		DisplayResult res = new DisplayResult(result, filename, getTicket(b));
		res.setCustomerId(customerId);
		return res;
	}

	/**
	 * Parse in to get a SignatureResult
	 * @param in A List of Strings initially
	 * @return a SignatureResult
	 */
	private static SignatureResult getSignatureResult(List<String> in) {
		// Consumes, in order: all customer lines (discarded), the user lines, the lines up to
		// RESULT, continuation results, an optional TO_IGNORE line, the file name and "EU von"
		// messages; the rest becomes the ticket. A RESULT line must follow the users, because the
		// search loop reads in.get(0) and fails on an empty list. Returns null when the RESULT
		// text maps to no Result. ds is never set in this method and stays false.
		UserInfo[] userInfos = null;
		List<UserInfo> infos = new ArrayList<UserInfo>();
		Result result = null;
		List<UserSignatureMessage> messages = null;
		String filename = null;
		SimpleTicket ticket = null;
		List<Result> additionalResults = new ArrayList<Result>();
		boolean ds = false;

		Matcher m = getMatcher(in, CUSTOMER);
		while (m != null) {
			m = getMatcher(in, CUSTOMER);
		}

		m = getMatcher(in, USER);
		while (m != null) {
			infos.add(getUser(m.group(1)));
			m = getMatcher(in, USER);
		}
		userInfos = infos.toArray(new UserInfo[infos.size()]);

		m = getMatcher(in, RESULT);
		// Each line before RESULT is either a short "ID : text" signature message or, if not, the
		// tail of a wrapped user name, appended to the last user's long name.
		while (m == null) {
			m = USER_SIGNATURE_MESSAGE2.matcher(in.get(0));
			if (m.matches()) {
				String user = m.group(1);
				Result r = getResult(m.group(2).trim());
				if (messages == null) messages = new ArrayList<UserSignatureMessage>();
				messages.add(new UserSignatureMessage(user, r));
			} else {
				System.err.println("unknown line added to user-name: "+in.get(0));
				if (!infos.isEmpty()) {
					UserInfo i = infos.get(infos.size()-1);
					i.setLongName(i.getLongName() + in.get(0).trim());
				}
			}
			in.remove(0);
			m = getMatcher(in, RESULT);
		}
		result = getResult(m.group(1).trim());
		if (result == null) return null;

		// Continuation results are collected until a line parses to no Result; that line is pushed
		// back whole through m.group(), so the following matchers and the ticket still see it.
		while ((m = getMatcher(in, NEXT_RESULT)) != null) {
			Result r = getResult(m.group(1));
			if (r == null) {
				in.add(0, m.group());
				break;
			}
			additionalResults.add(r);
		}

		m = getMatcher(in, TO_IGNORE);

		m = getMatcher(in, FILENAME);

		if (m != null) {
			filename = m.group(1).trim();
		}

		m = getMatcher(in, USER_SIGNATURE_MESSAGE);

		if (m != null) {
			if (messages == null) messages = new ArrayList<UserSignatureMessage>();
			do {
				String user = m.group(1);
				Result r = getResult(m.group(2).trim());
				messages.add(new UserSignatureMessage(user, r));
				m = getMatcher(in, USER_SIGNATURE_MESSAGE);
			} while (m != null);
		}

		StringBuilder b = new StringBuilder();
		for (String s : in) {
			appendTicketLine(b, s);
		}
		ticket = getTicket(b);

		SignatureResult sr = new SignatureResult(userInfos, result, messages == null ? null : messages.toArray(new UserSignatureMessage[messages.size()]), filename, ticket, ds);
		if (!additionalResults.isEmpty()) sr.setAdditionalResults(additionalResults.toArray(new Result[additionalResults.size()]));
		return sr;
	}

	/**
	 * Parse in to get an AccountCheckResult
	 * @param in A List of Strings initially
	 * @return an AccountCheckResult
	 */
	private static AccountCheckResult getAccountCheckResult(List<String> in) {
		// An optional customer line is split by getCustomerInfo, then lines are discarded up to
		// the first USER line, which must exist. Result, bank code and account number follow as
		// optional fields in that order, and the rest becomes the ticket.
		CustomerInfo customerInfo = null;
		UserInfo userInfo;
		Result result = null;
		String bankcode = null;
		String accountNumber = null;

		Matcher m = CUSTOMER.matcher(in.get(0));
		if (m.matches()) {
			customerInfo = getCustomerInfo(m.group(1));
			in.remove(0);
		}

		m = USER.matcher(in.get(0));
		while (!m.matches()) {
			in.remove(0);
			m = USER.matcher(in.get(0));
		}
		userInfo = getUser(m.group(1));
		in.remove(0);


		m = RESULT.matcher(in.get(0));
		if (m.matches()) {
			result = getResult(m.group(1).trim());
			in.remove(0);
		}

		m = getMatcher(in, BANKCODE);
		if (m != null) {
			bankcode = m.group(1).trim();
		}

		m = getMatcher(in, ACCOUNTNUMBER);
		if (m != null) {
			accountNumber = m.group(1).trim();
		}

		StringBuilder b = new StringBuilder();
		for (String s : in) {
			appendTicketLine(b, s);
		}

		AccountCheckResult toReturn = new AccountCheckResult(result, customerInfo, userInfo, getTicket(b));
		toReturn.setAccount(bankcode, accountNumber);
		return toReturn;
	}

	/**
	 * Reads an optional untrimmed customer, then consumes a submitter line so that USER does not
	 * take it, and keeps only the first of the consecutive user lines. An optional result and file
	 * name follow. A single "EU von" message may come next; if a USER line follows it, that user
	 * and the optional bank code and account number are attached to the message. Remaining lines
	 * are not kept.
	 */
	private static DSSignatureResult getDSSignatureResult(List<String> in) {
		UserInfo userInfo = null;
		Result result = null;
		UserSignatureMessage message = null;
		String filename = null;
		String customer = null;

		Matcher m = getMatcher(in, CUSTOMER);
		if (m != null) {
			customer = m.group(1);
		}

		m = getMatcher(in, SUBMITTER);

		m = getMatcher(in, USER);
		while (m != null) {
			if (userInfo == null) {
				userInfo = getUser(m.group(1));
			}
			m = getMatcher(in, USER);
		}

		m = getMatcher(in, RESULT);
		if (m != null) {
			result = getResult(m.group(1).trim());
		}

		m = getMatcher(in, FILENAME);
		if (m != null) {
			filename = m.group(1).trim();
		}

		m = getMatcher(in, USER_SIGNATURE_MESSAGE);
		if (m != null) {
			String user = m.group(1);
			Result r = getResult(m.group(2).trim());
			message = new UserSignatureMessage(user, r);
			m = getMatcher(in, USER);
			if (m != null) {
				message.setUserInfo(getUser(m.group(1)));

				m = getMatcher(in, BANKCODE);
				if (m != null) {
					message.setBankcode(m.group(1).trim());
				}

				m = getMatcher(in, ACCOUNTNUMBER);
				if (m != null) {
					message.setAccountNumber(m.group(1).trim());
				}
			}
		}

		return new DSSignatureResult(result, customer, userInfo, filename, message);
	}

	/**
	 * Header lines are read at the front in a fixed order: optional untrimmed customer, every user
	 * line collected, optional result. Then come "EU von" messages, and the rest becomes the
	 * ticket. messages stays null when there are none, while the user list may be empty.
	 */
	private static DSFinishResult getDSFinishResult(List<String> in) {
		ArrayList<UserInfo> userInfos = new ArrayList<>();
		Result result = null;
		String customerId = null;
		SimpleTicket ticket;

		Matcher m = CUSTOMER.matcher(in.get(0));
		if (m.matches()) {
			customerId = m.group(1);
			in.remove(0);
		}
		m = USER.matcher(in.get(0));
		while (m.matches()) {
			userInfos.add(getUser(m.group(1)));
			in.remove(0);

			m = USER.matcher(in.get(0));
		}
		m = RESULT.matcher(in.get(0));
		if (m.matches()) {
			result = getResult(m.group(1).trim());
			in.remove(0);
		}

		ArrayList<UserSignatureMessage> messages = null;
		m = getMatcher(in, USER_SIGNATURE_MESSAGE);
		if (m != null) {
			messages = new ArrayList<>();
			do {
				String user = m.group(1);
				Result r = getResult(m.group(2).trim());
				messages.add(new UserSignatureMessage(user, r));
				m = getMatcher(in, USER_SIGNATURE_MESSAGE);
			} while (m != null);
		}

		StringBuilder b = new StringBuilder();
		for (String s : in) {
			appendTicketLine(b, s);
		}
		ticket = getTicket(b);

		return new DSFinishResult(result, customerId, userInfos, messages, ticket);
	}

	/**
	 * Works like getDSSignatureResult, with a leading reference line in the ORDERINFO layout and
	 * no signature message; lines after the file name are ignored.
	 */
	private static DSCancelResult getDSCancelResult(List<String> in) {
		UserInfo userInfo = null;
		Result result = null;
		OrderInfo reference = null;
		String filename = null;
		String customerId = null;

		Matcher m = getMatcher(in, REFERENCE);
		if (m != null) {
			reference = getOrderInfo(m);
		}

		m = getMatcher(in, CUSTOMER);
		if (m != null) {
			customerId = m.group(1);
		}
		m = getMatcher(in, SUBMITTER);

		m = getMatcher(in, USER);
		while (m != null) {
			if (userInfo == null) {
				userInfo = getUser(m.group(1));
			}
			m = getMatcher(in, USER);
		}

		m = getMatcher(in, RESULT);
		if (m != null) {
			result = getResult(m.group(1).trim());
		}

		m = getMatcher(in, FILENAME);
		if (m != null) {
			filename = m.group(1).trim();
		}

		return new DSCancelResult(result, reference, customerId, userInfo, filename);
	}

	/**
	 * Parse in to get a VPKResult
	 * @param in A List of Strings initially
	 * @return a VPKResult
	 */
	private static VPKResult getVPKResult(List<String> in) {
		// Reads three optional header lines, each only at the very front and in this order:
		// customer, user, result; later lines are ignored.
		UserInfo userInfo = null;
		Result result = null;
		CustomerInfo customerInfo = null;

		Matcher m = CUSTOMER.matcher(in.get(0));
		if (m.matches()) {
			customerInfo = getCustomerInfo(m.group(1));
			in.remove(0);
		}

		m = USER.matcher(in.get(0));
		if (m.matches()) {
			userInfo = getUser(m.group(1));
			in.remove(0);
		}

		m = RESULT.matcher(in.get(0));
		if (m.matches()) {
			result = getResult(m.group(1).trim());
			in.remove(0);
		}

		return new VPKResult(result, customerInfo, userInfo);
	}

	/**
	 * Parse a List of Strings in for a specific Result corresponding to Action a
	 * @param a the Action describing how to interpret the Result
	 * @param in a List of strings
	 * @return a not necessarily fully parsed ResultInfo
	 * @throws ParseException if there is any ...
	 */
	private ResultInfo findResult(Action a, List<String> in) throws ParseException {
		// Several parsers remove lines from in, and nextEntry uses what remains as ticket text for
		// an unparsed entry. Ids without a case, such as 5 and 6, log and return null.
		ResultInfo resultInfo = null;
		// dispatch on the numeric action id
		switch (a.getId()) {
			case 0:
				resultInfo = getINIResult(in);
				break;

			case 1:
			case 2:
			case 3:
				resultInfo = getTransferResult(in);
				break;

			case 4:
				resultInfo = getSignatureResult(in);
				break;

			case 7:
				resultInfo = getDisplayResult(in);
				break;

			case 8:
				resultInfo = getDSEntryResult(in);
				break;

			case 9:
				resultInfo = getDSSignatureResult(in);
				break;

			case 10:
				resultInfo = getDSFinishResult(in);
				break;

			case 11:
				resultInfo = getDSCancelResult(in);
				break;

			case 12:
				resultInfo = getTransferResult(in);
				break;

			case 13:
				resultInfo = getVPKResult(in);
				break;

			case 14:
				resultInfo = getAccountCheckResult(in);
				break;

			case 15:
				resultInfo = getAdditionalInfoResult(in);
				break;

			case 16:
				resultInfo = getExpirationResult(in);
				break;

			default:
				LOGGER.info("No resultInfo found in block: "+a.toString());
				break;
		}
		return resultInfo;
	}

	/**
	 * A bracketed two-digit code takes precedence, and then the number alone decides and the text
	 * is ignored; for example, "Uebertragung in Ordnung [01]" gives OK. Numbers without a case and
	 * text without a known prefix fall through to a comparison with each Result's German text;
	 * failing that, a warning is logged and null is returned.
	 */
	private static Result getResult(String in) {
		Matcher m = NUMBER.matcher(in);
		if (m.matches()) {
			int i = Integer.parseInt(m.group(1));
			switch (i) {
				// The literals 01 to 07 are octal but equal their decimal values; a leading zero
				// cannot be written for 08 or 09.
				case 01: return Result.OK;
				case 02: return Result.CANCEL;
				case 03: return Result.UNENCRYPTED;
				case 04: return Result.ENCRYPTED;
				case 05: return Result.COMPRESSED;
				case 06: return Result.UNCOMPRESSED;
				case 07: return Result.NO_DATA_AVAILABLE;
				case 22: return Result.DATAFILE_NOT_AVAILABLE;
				case 23: return Result.SIGFILE_NOT_AVAILABLE;
				case 24: return Result.SIGNATURES_OK;
				case 25: return Result.SIGNATURES_NOK;
				case 26: return Result.MULTIPLE_SIGNATURE;
				case 27: return Result.NO_SIGN_PERMISSION;
				case 28: return Result.SIGNATURE_WRONG;
				case 29: return Result.IDENTICAL_SIGNATURE;
				case 30: return Result.WRONG_PK_VERSION;
				case 31: return Result.NO_PK;
				case 32: return Result.PK_NOT_RELEASED;
				case 33: return Result.MISSING_EU;
				case 34: return Result.ORIGFILE_DIFFER;
				case 35: return Result.FATAL_ERROR;
				case 36: return Result.WRONG_EU_FILE;
				case 37: return Result.INSUFFICIENT_PERMISSION;
				case 38: return Result.DS_ENTRY;
				case 42: return Result.DS_CANCEL_OK;
				case 43: return Result.DS_CANCEL_NOK;
				case 44: return Result.PROCESSING_DENIED;
				case 45: return Result.DS_FINISH_OK;
				case 46: return Result.DS_ENTRY_HANDOVER;
				case 47: return Result.DS_ENTRY_OK;
				case 51: return Result.ERROR_DECOMPRESSION;
				case 52: return Result.FILE_NOT_DISPLAYABLE;
				case 53: return Result.ERROR_DECRYPTION;
				case 54: return Result.WRONG_CONTENT;
				case 56: return Result.ORDER_DELETED;
				case 57: return Result.FINISHED_MANUAL_RELEASE;
				case 58: return Result.TRANSMISSION_INCORRECT;
				case 71: return Result.NO_ACCOUNT_PERMISSION;
				case 72: return Result.LIMIT_EXCEEDED;
				case 90: return Result.USER_LOCKED;
				case 91: return Result.DS_ENTRY;
				case 92: return Result.DS_FINISH_OK;
			}
		} else {
			// There is inconsistent usage of whitespaces
			// all leading and trailing whitespaces are removed.
			in = in.trim();
			// Prefixes are tested top to bottom and the first hit wins, so any text starting with
			// OK or Ok gives OK2.
			if (in.startsWith("OK") || in.startsWith("Ok")) {
				return Result.OK2;
			} else if (in.startsWith("Uebertragung in Ordnung") || in.startsWith("Transmission OK")) {
				return Result.OK;
			} else if (in.startsWith("Teilnehmer initialisieren in Ordnung")
				|| in.startsWith("Verschluesselung initialisieren in Ordnung")) {
				return Result.INITIALIZE_OK;
			} else if (in.startsWith("Teilnehmer initialisieren abgebrochen")) {
				return Result.INITIALIZE_CANCELED;
			} else if (in.startsWith("Unterschrift(en) in Ordnung")
				|| in.startsWith("Unterschrift in Ordnung")) {
				return Result.SIGNATURES_OK;
			} else if (in.startsWith("Auftrag uebergeben, Bearbeitung in Ordnung")
				|| in.startsWith("Auftrag übergeben, Bearbeitung in Ordnung")) {
				return Result.DS_ENTRY_HANDOVER_OK;
			} else if (in.startsWith("Stornierung in Ordnung")) {
				return Result.DS_CANCEL_OK;
			} else if (in.startsWith("Auftrag weitergegeben zur Verarbeitung")) {
				return Result.DS_FINISH_OK;
			} else if (in.startsWith("Weitergereicht zur Freigabe mittels Begleitzettel")) {
				return Result.FINISHED_MANUAL_RELEASE;
			} else if (in.startsWith("Zur EU gehoerige Original-Datei noch nicht uebertragen")
				|| in.startsWith("Zur EU gehoerige Originaldatei noch nicht uebertragen")) {
				return Result.DATAFILE_NOT_AVAILABLE;
			} else if (in.startsWith("Unterschrift(en) noch nicht uebertragen")
				|| in.startsWith("Uebertragung der EU-Datei steht noch aus")) {
				return Result.SIGFILE_NOT_AVAILABLE;
			} else if (in.startsWith("Abbruch der Uebertragung")) {
				return Result.CANCEL;
			} else if (in.startsWith("Unterschrift(en) fehlerhaft")) {
				return Result.SIGNATURES_NOK;
			} else if (in.startsWith("Datei manuell deaktiviert")) {
				return Result.MANUALLY_DEACTIVATED;
			} else if (in.startsWith("Datei manuell aktiviert")
				|| in.startsWith("Datei manuell freigegeben")) {
				return Result.MANUALLY_RELEASED;
			} else if (in.startsWith("Datenuebertragung verschluesselt")) {
				return Result.ENCRYPTED;
			} else if (in.startsWith("Datenuebertragung unverschluesselt")) {
				return Result.UNENCRYPTED;
			} else if (in.startsWith("Datenuebertragung komprimiert")) {
				return Result.COMPRESSED;
			} else if (in.startsWith("Datenuebertragung unkomprimiert")) {
				return Result.UNCOMPRESSED;
			} else if (in.startsWith("Aufbewahrungsfrist abgelaufen, Vorgang abgebrochen")
				|| in.startsWith("Unvollständiger Auftrag nach Ablauf der Aufbewahrungsfrist gelöscht.")
				|| in.startsWith("Unvollstaendigen Auftrag geloescht")
				|| in.startsWith("Unvollstaendige Uebertragung wurde geloescht")) {
				return Result.ORDER_CLEANUP;
			} else if (in.startsWith("Keine Unterschriftsberechtigung")) {
				return Result.NO_SIGN_PERMISSION;
			} else if (in.startsWith("User-ID noch nicht freigegeben")) {
				return Result.USER_NOT_RELEASED;
			} else if (in.startsWith("Teilnehmereintrag nicht vorhanden")) {
				return Result.USER_UNKNOWN;
			} else if (in.startsWith("Uebertragung abgebrochen, wiederholen")) {
				return Result.CANCEL;
			} else if (in.startsWith("Unbekannte Währung")) {
				return Result.UNKNOWN_CURRENCY;
			} else if (in.startsWith("Fehler bei Weiterverarbeitung") || in.startsWith("???")) {
				return Result.FILE_NOT_DISPLAYABLE;
			} else if (in.startsWith("Aufbau bzw. Groesse der Originaldatei falsch")) {
				return Result.FILE_NOT_DISPLAYABLE;
			} else if (in.startsWith("Keine Kontoberechtigung")) {
				return Result.NO_ACCOUNT_PERMISSION;
			} else if (in.startsWith("Keine Berechtigung fuer Auftragsart")
				|| in.startsWith("Keine Berechtigung f. diese Auftragsart")
				|| in.startsWith("Keine Berechtigung f. Auftragsart")) {
				return Result.NO_SIGN_PERMISSION;
			} else if (in.startsWith("Auftrag wegen zeitlicher Beschraenkung abgelehnt")) {
				return Result.PROCESSING_DENIED;
			} else if (in.startsWith("Annahme nur zwischen ") && in.endsWith(" Uhr moeglich")) {
				return Result.PROCESSING_DENIED;
			} else if (in.startsWith("Signaturschlüssel liegt nicht vor")
				|| in.startsWith("Teilnehmer hat sich noch nicht initialisiert")) {
				return Result.USER_NOT_INITIALIZED;
			} else if (in.startsWith("User nicht EU-berechtigt")) {
				return Result.NO_SIGN_PERMISSION;
			} else if (in.startsWith("Unterschrift ist falsch")) {
				return Result.SIGNATURE_WRONG;
			} else if (in.startsWith("Unzulaessige Auftragsart")) {
				return Result.INVALID_ORDER_TYPE;
			} else if (in.startsWith("Formalfehler - Doppeleinreichung")) {
				return Result.DUPLICATED_FILE;
			} else if (in.startsWith("SRZ-Sammelauftrag in Einzelauftraege zerlegt")) {
				return Result.SRZ_SPLITTED;
			}
		}
		// In the numeric branch, in is still untrimmed here; the text branch compares the trimmed
		// text.
		Collection<Result> all = Result.getInstances();
		for (Result result : all) {
			if (in.equals(result.toString(Locale.GERMAN))) {
				return result;
			}
		}
		LOGGER.warning("unknown result:"+in);
		return null;
	}

	/**
	 * Builds order info from the ORDERINFO or REFERENCE group layout; the 42-character description
	 * is kept untrimmed, and the order number is null when group 4 did not match.
	 */
	private static OrderInfo getOrderInfo(Matcher m) {
		OrderInfo toReturn = new OrderInfo(m.group(2), m.group(4));
		toReturn.setOrderTypeDescription(m.group(1));
		return toReturn;
	}

	/**
	 * Splits at the last two spaces: the last token is the number, the one before it is the type,
	 * and the rest is the description. Example: "Fehler bei Weiterverarbeitung SPR BET 0001" gives
	 * type BET, number 0001 and description "Fehler bei Weiterverarbeitung SPR".
	 */
	private static OrderInfo getOrderInfo2(Matcher m) {
		String o = m.group(1).trim();

		// e.g. Fehler bei Weiterverarbeitung SPR BET 0001
		//      Fehler bei Weiterverarbeitung BET 0001
		//      Fehler bei Weiterverarbeitung SPR
		//      Fehler bei Weiterverarbeitung 0001
		//      TAG
		//      Fehler bei Weiterverarbeitung
		// possible other descriptions:
		//              SPR -> CBR

		int pos1 = o.lastIndexOf(' ');
		// A single token becomes the number, with a type of three spaces, if it has four
		// characters, or the type if it has three; any other length yields null.
		if (pos1<0) {
			if (o.length()==4) return new OrderInfo("   ", o);
			if (o.length()==3) return new OrderInfo(o, "");
			return null;
		}

		int pos2 = o.lastIndexOf(' ', pos1-1);
		String orderType = o.substring(pos1+1);
		String orderNumber = "";
		String description = null;
		// pos2 > 0 means at least three tokens, and then the type must have three characters and
		// the number four, or null is returned.
		if (pos2 > 0) {
			orderNumber = orderType;
			orderType = o.substring(pos2+1, pos1);
			if (orderType.length() != 3 || orderNumber.length() != 4) return null;
			description = o.substring(0,pos2);
		} else if (pos1 == 3) {
			orderType = o.substring(0, pos1);
			orderNumber = o.substring(pos1+1);
		} else {
			description = o.substring(0,pos1);
		}

		OrderInfo toReturn = new OrderInfo(orderType, orderNumber);
		toReturn.setOrderTypeDescription(description);
		return toReturn;
	}

	// strip customer id off customer name
	private static CustomerInfo getCustomerInfo(String customer) {
		// Example: "12345 Name" gives "12345" and " Name"; the second part keeps its leading
		// space, and a single token gives a null second part.
		String c = customer.trim();
		int i = c.indexOf(' ');
		if (i<0) return new CustomerInfo(c, null);
		return new CustomerInfo(c.substring(0, i), c.substring(i));
	}

	// split user string into user id, customer id and long name
	private static UserInfo getUser(String user) {
		// Examples: "U1" gives only a user id; "K1 U1 Long Name" gives customer K1, user U1 and
		// long name "Long Name"; "U1 Long Name" keeps U1 and long name "Long Name" because "Long"
		// has lowercase letters. An all-caps second token of up to eight characters is always read
		// as the user id, and "K1 U1" sets no long name. Tokens are split only at ' '.
		user = user.trim();
		String userId, customerId=null, longName=null;
		int i1 = user.indexOf(' ');
		if (i1<0) {
			userId = user;
			return new UserInfo(userId);
		} else {
			userId = user.substring(0, i1);
		}
		// if the second token looks like an id, the first token is the customer id
		// and the second one the user id; otherwise the rest is the long name

		while (i1 + 1 < user.length() && Character.isWhitespace(user.charAt(i1+1))) ++i1;
		int i2 = user.indexOf(' ', i1+1);
		if (i2 >= 0) {
			String second = user.substring(i1+1, i2);
			if (BCS_ID.matcher(second).matches()) {
				customerId = userId;
				userId = second;
				while (i2 + 1 < user.length() && Character.isWhitespace(user.charAt(i2+1))) ++i2;
				longName = user.substring(i2+1).trim();
			}
		} else {
			String second = user.substring(i1+1);
			if (BCS_ID.matcher(second).matches()) {
				customerId = userId;
				userId = second;
				longName = "";
			}
		}
		if (longName == null) {
			longName = user.substring(i1+1).trim();
		}
		UserInfo r = new UserInfo(userId);
		r.setCustomerId(customerId);
		if (longName.length() > 0) {
			r.setLongName(longName);
		}
		return r;
	}

	/**
	 * Bracketed codes decide first: 51 and 53 give null, which makes nextEntry skip the block and
	 * getEntry return null, and unknown codes become an UnparsedAction. Text headers are matched
	 * by prefix, top to bottom, and unknown text also becomes an UnparsedAction; both null and
	 * unparsed results are logged.
	 */
	private static Action getAction(String action) {
		Matcher m = NUMBER.matcher(action);
		Action a = null;
		if (m.matches()) {
			int i = Integer.parseInt(m.group(1));
			switch (i) {
				case 21: a = Action.SIGNATURE_CHECK;
					break;
				case 38: a = Action.DS_ENTRY;
					break;
				case 39: a = Action.DS_SIGNATURE;
					break;
				case 40: a = Action.DS_FINISH;
					break;
				case 41: a = Action.DS_CANCEL;
					break;
				case 51:
				case 53: // no action for these codes
					break;
				case 55: a = Action.ORDER_EXPIRATION;
					break;
				default: a = new UnparsedAction(action);
					break; // unknown
			}
		} else {
			if (action.startsWith("Datei zur Bank uebertragen")
				|| action.startsWith("Datei zur Bank übertragen")
				|| action.startsWith("File submitted to the bank")
				|| action.startsWith("File transmitted to financial institution")
				|| action.startsWith("File was sent to bank")
				|| action.startsWith("Initialies Senden Public Key")
				|| action.startsWith("Senden Public Key")) {
				a = Action.SEND_FILE;
			} else if (action.startsWith("Datei von Bank abgeholt")
				|| action.startsWith("File collected from the bank")
				|| action.startsWith("File downloaded from the bank")
				|| action.startsWith("Abholen Public Keys der Bank")) {
				// NOTE this action is also used for public key download
				a = Action.FETCHED_FILE;
			} else if (action.startsWith("Anzeige Dateiinhalt")
				|| action.startsWith("ANZEIGE DATEIINHALT")
				|| action.startsWith("Dateianzeige")
				|| action.startsWith("Pruefung der Transport-EU")
				|| action.startsWith("Display of the file content")) {
				a = Action.DISPLAY_CONTENT;
			} else if (action.startsWith("ZUSATZINFORMATION")
				|| action.startsWith("Zusatzinformationen")
				|| action.startsWith("Weiterverarbeitung HOST")
				|| action.startsWith("ADDITIONAL INFORMATION")
				|| action.startsWith("Additional Information")) {
				a = Action.ADDITIONAL_INFO;
			} else if (action.startsWith("Unterschrift zur Bank uebertragen")
				|| action.startsWith("Electronic signature submitted to the bank")
				|| action.startsWith("Signature was sent to bank")) {
				a = Action.SEND_SIGNATURE;
			} else if (action.startsWith("Weiterverarbeitung HOST")) {
				// already handled as additional information above
			} else if (action.startsWith("Unterschriftspruefung")
				|| action.startsWith("Signature verification")
				|| action.startsWith("Validierung fehlgeschlagen")) {
				a = Action.SIGNATURE_CHECK;
			} else if (action.startsWith("Abschluß Unterschriftspr\u00fcfung Verteilte EU")) {
				a = Action.DS_FINISH;
			} else if (action.startsWith("Teilnehmer initialisieren")
				|| action.startsWith("Initiales Senden Public Key")) {
				a = Action.INITIALIZE_USER;
			} else if (action.startsWith("Kunden initialisieren")) {
				a = Action.INITIALIZE_CUSTOMER;
			} else if (action.startsWith("Kontopruefung")) {
				a = Action.ACCOUNT_CHECK;
			} else if (action.startsWith("Weiterleitung zur Verteilten EU")
				|| action.startsWith("Weitergabe zur Verteilten EU")) {
				a = Action.DS_ENTRY;
			} else if (action.startsWith("Unterschrift zu VEU Auftrag")
				|| action.startsWith("Online-Unterschriftspr\u00fcfung zur Verteilten EU")) {
				a = Action.DS_SIGNATURE;
			} else if (action.startsWith("Datei mit EU zur Bank uebertragen")) {
				a = Action.SEND_FILE_AND_SIGNATURE;
			} else if (action.startsWith("Stornierung VEU Auftrag")) {
				a = Action.DS_CANCEL;
			} else {
				a = new UnparsedAction(action);
			}
		}
		if (a == null || a instanceof UnparsedAction) {
			LOGGER.info("unknown action:"+action);
		}
		return a;
	}

	/**
	 * Joins the lines with CRLF, each line terminated, for ParseException messages.
	 */
	private static String getAll(List<String> in) {
		StringBuffer b = new StringBuffer();
		for (String s : in) {
			b.append(s);
			b.append(NEWLINE);
		}
		return b.toString();
	}

	/**
	 * A small main method for testing.
	 * Usage is<br>
	 * &nbsp;&nbsp;<code>java PTKParser [input-file|all-input-files-in-this-dir] [parsed-output-file]</code>
	 *
	 * @param args input filename and optional output filename.
	 * @throws Exception ...
	 */
	public static void main(String[] args) throws Exception
	{
		// args[0] is either a directory, all of whose files ending in .PTK (case-sensitive) are
		// parsed, or a single file. Raw block lines go to standard output or to the file named by
		// args[1]. Each entry's toString is written in ISO-8859-1 to a .txt file beside its input,
		// followed by CRLF.
		File[] f = null;
		if ((new File(args[0])).isDirectory()) {
			f = (new File(args[0])).listFiles(new FilenameFilter(){
				@Override
                public boolean accept(File dir, String name) {
					return name.endsWith(".PTK");
				}
			});
		} else {
			f = new File[]{new File(args[0])};
		}
		PrintStream out = System.out;
		PrintStream toClose = null;
		if (args.length>1) {
			toClose = out = new PrintStream(args[1]);
		}
		int count = 0;
		try {
			for (int i = 0;i<f.length; ++i) {
				File file = f[i];
				try (FileInputStream fis = new FileInputStream(file)) {
					PTKParser p = new PTKParser(fis);
					File fo = new File(file.getParent(), file.getName()+".txt");
					try (FileOutputStream fout = new FileOutputStream(fo)) {
						// count totals the entries across all input files.
						for (PTKEntry e = p.nextEntry(); e != null; e = p.nextEntry()) {
							++count;

							List<String> b = e.getBlock();
							for (String s:b) {
								out.println(s);
							}
							fout.write(e.toString().getBytes("ISO-8859-1"));
							fout.write(NEWLINE.getBytes());
						}
					}
				}
			}
		} finally {
			if (toClose!=null) {
				toClose.close();
			}
		}
		System.out.println("found "+count+" blocks");
	}
}
