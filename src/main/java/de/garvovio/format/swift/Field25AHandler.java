package de.garvovio.format.swift;

import java.util.List;

/**
 * Parses a :25A:/ line into a Field25A; cutting at index 6 drops the slash that Field25A.writeTo
 * writes again.
 */
public abstract class Field25AHandler extends SwiftHandler {

    protected Field25A field25A;

    @Override
    public void handle(List<String> block) throws ParseException {
	field25A = new Field25A(block.get(0).substring(6));
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":25A:/") ? firstLine : null;
    }
}
