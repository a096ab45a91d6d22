/*
 * Parses one :28D: line into a Field28D kept in a protected field.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field28DHandler extends SwiftHandler {

    protected Field28D field28D;

    @Override
    public void handle(List<String> block) throws ParseException {
	String s = block.get(0);
	// For :28D:2/5 the slash is at index 6, giving index 2 and total 5; a line without a slash
	// makes i equal -1, and the substring call then throws.
	int i = s.indexOf('/', 5);
	int sheet = parseInteger(s.substring(5, i));
	int page = parseInteger(s.substring(i + 1));
	field28D = new Field28D(sheet, page);
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":28D:") ? firstLine : null;
    }
}
