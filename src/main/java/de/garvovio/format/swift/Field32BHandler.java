/*
 * Parses a :32B: line with inherited helpers: characters 5–7 give the currency, and the trimmed
 * text from position 8 gives the amount.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field32BHandler extends SwiftHandler {


    protected Field32B field32B;

    public void handle(List<String> block)
        throws ParseException {
        String s = block.get(0);
        field32B = new Field32B(parseCurrency(s.substring(5, 8)), parseDecimal(s.substring(8).trim()));
    }

    public String willHandle(String firstLine) {
        // A length of 10 or more leaves at least two characters after the currency code.
        return firstLine.startsWith(":32B:") && firstLine.length() >= 10 ? firstLine : null;
    }
}
