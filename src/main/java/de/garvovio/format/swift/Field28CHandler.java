/*
 * Accepts both :28C: and :28: lines and parses them into a Field28C kept in a protected field.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field28CHandler extends SwiftHandler {

    protected Field28C field28C;

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) throws ParseException {
	String s = block.get(0);
	// The tag length decides where the digits start.
	int start = s.startsWith(":28C:") ? 5 : 4;
	// For :28C:12/3 the slash is at index 8, giving 12 as the first Field28C argument, its number,
	// and 3 as its sheet; without a slash the sheet stays 0.
	int sheet, i = s.indexOf('/', start), page = 0;
	if (i > 0) {
	    sheet = parseInteger(s.substring(start, i));
	    page = parseInteger(s.substring(i + 1));
	} else {
	    sheet = parseInteger(s.substring(start));
	}
	field28C = new Field28C(sheet, page);
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":28C:") || firstLine.startsWith(":28:") ? firstLine : null;
    }
}
