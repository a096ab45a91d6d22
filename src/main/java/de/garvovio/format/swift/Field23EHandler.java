/*
 * Parses one :23E: line into a Field23E, rejecting unknown codes and a missing separator with the
 * package's ParseException.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field23EHandler extends SwiftHandler {

    protected Field23E field23E;

    @Override
    public void handle(List<String> block) throws ParseException {
	String l = block.get(0);
	// Characters 5 to 8 hold the four-character code; the length check of at least 9 in willHandle
	// keeps this substring in range.
	String s = l.substring(5, 9);
	InstructionCode instructionCode = InstructionCode.getInstance(s);
	if (instructionCode == null) {
	    throw new ParseException("Unknown instruction code" + s);
	}
	field23E = new Field23E(instructionCode);
	// Trimming before the length test means trailing whitespace alone adds no additional
	// information; for :23E:XXXX/abc the text after the slash at index 9, abc, is stored.
	s = l.trim();
	if (s.length() > 9) {
	    if (s.charAt(9) != '/') {
		throw new ParseException("Missing separator");
	    }
	    field23E.setAdditionalInformation(s.substring(10));
	}

    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":23E:") && firstLine.length() >= 9 ? firstLine : null;
    }
}
