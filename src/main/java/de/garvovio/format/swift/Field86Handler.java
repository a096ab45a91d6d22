/*
 * Parses a field 86 block into a Field86, either in structured form (a ':NS:' prefix, then lines
 * keyed by two-digit subfield numbers) or as plain lines passed to Field86.createField. The parser
 * first calls willHandle on a line and later passes the collected block of up to 20 lines to
 * handle, which leaves the result in field86.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Field86Handler extends SwiftHandler {

	protected Field86 field86;

	public Field86Handler() {
	}

	@Override
	public int getMaxBlockLength() {
		return 20;
	}

	/**
	 * Diese Methode kann Text strukturiert und unstrukturiert behandeln. Sie
	 * erkennt automatisch, ob der Text strukturiert oder unstrukturiert ist.
	 * 
	 * @param block
	 * @throws ParseException
	 */
	@Override
	public void handle(List<String> block) throws ParseException {

		String[] s = new String[block.size()];
		s = block.toArray(s);

		// Only the first line carries the prefix, and cutting it makes every line start with its
		// subfield number. For example ':NS:17ABC' becomes '17ABC' and sets bookingText to 'ABC'.
		if (s[0].startsWith(":NS:")) { // strukturierter Text

			s[0] = s[0].substring(4);

			String gvc = null;
			String bookingText = null;
			String primaNota = null;
			String otherBankcode = null;
			String otherAccount = null;
			String textKeyAppendix = null;

			ArrayList<String> purpose = new ArrayList<String>();
			ArrayList<String> otherName = new ArrayList<String>();
			Map<Integer, String> unknownFields = new HashMap<Integer, String>();

			for (String string : s) {
				// A line shorter than two characters, or not starting with two digits, throws an
				// unchecked exception here, not ParseException.
				int i = Integer.parseInt(string.substring(0, 2));

				switch (i) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					purpose.add(string.substring(2));
					break;
				case 15:
				case 16:
					otherName.add(string.substring(2));
					break;
				case 17:
					bookingText = string.substring(2);
					break;
				case 18:
					primaNota = string.substring(2);
					break;
				case 34:
					otherAccount = string.substring(2);
					break;
				case 33:
					otherBankcode = string.substring(2);
					break;
				default:
					// Unlisted numbers keep the whole line, number included. A repeated number
					// overwrites the earlier entry, as a repeated 17, 18, 33 or 34 does.
					unknownFields.put(i, string);
				}
			}

			field86 = StructuredField86.generate(gvc, bookingText, primaNota,
				purpose.toArray(new String[0]), otherBankcode, otherAccount,
					otherName.toArray(new String[0]), textKeyAppendix,
					unknownFields);

		} else { // unstrukturiert

			// Drops the four-character tag, such as ':86:', and leaves the other lines unchanged.
			s[0] = s[0].substring(4);

			field86 = Field86.createField(s);
		}

	}

	@Override
	public String willHandle(String firstLine) {
		return (firstLine.startsWith(":86:") || firstLine.startsWith(":NS:")) ? firstLine
				: null;
	}

}
