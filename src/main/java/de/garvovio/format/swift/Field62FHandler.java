/*
 * Parses a single ":62F:" line into a Field62F stored in field62F. Layout: D/C flag at 5, date at
 * 6 to 12, currency at 12 to 15, then the amount. Subclasses provide a fallback currency when the
 * code cannot be parsed.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

public abstract class Field62FHandler extends SwiftHandler {
    protected Field62F field62F;
    
    @Override
    public int getMaxBlockLength() {
        return 1;
    }
    
    protected abstract Currency guessCurrency();
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        Currency currency = null;
        int start = 15;
        try {
            // If parseCurrency throws, the subclass's guessCurrency is used instead.
            // skipNonInteger then finds where the amount starts, searching from position 12.
            currency = parseCurrency(s.substring(12, 15));
        } catch(IllegalArgumentException e) {
            currency = guessCurrency();
            start = skipNonInteger(s, 12);
        }
        BigDecimal amount = parseDecimal(s.substring(start));
        // Only 'D' negates the amount; any other flag leaves it positive.
        if (s.charAt(5) == 'D') {
            amount = amount.negate();
        }
        field62F = new Field62F(s.substring(6, 12), amount, currency);
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":62F:") ? firstLine : null;
    }
}
