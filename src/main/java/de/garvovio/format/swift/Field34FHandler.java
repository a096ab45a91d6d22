/*
 * Reads a single :34F: line by position. Characters 5–7 give the currency. Position 8 may hold a C
 * or D sign marker, and the amount is parsed from the text after any marker.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

public class Field34FHandler extends SwiftHandler {


    protected Field34F field34F;

    @Override
    public int getMaxBlockLength() {
        // Only the tag line belongs to this field.
        return 1;
    }

    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        Currency currency = parseCurrency(s.substring(5, 8));
        boolean negative;
        int i;
        if (s.charAt(8) == 'C') {
            negative = false;
            i = 9;
        } else if (s.charAt(8) == 'D') {
            negative = true;
            i = 9;
        } else {
            // With no C or D, the amount is read from position 8 and is still negated. For
            // example, ':34F:EUR100' parses '100' and stores its negation.
            negative = true;
            i = 8;
        }
        BigDecimal amount = parseDecimal(s.substring(i));
        if (negative) {
            amount = amount.negate();
        }
        field34F = new Field34F(amount, currency);
    }

    public String willHandle(String firstLine) {
        return firstLine.startsWith(":34F:") ? firstLine : null;
    }
}
