/*
 * Parses one ":65:" line into a Field65 stored in field65. It reads the same fixed positions as
 * the 64 handler, since the tags are equal in length.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

public abstract class Field65Handler extends SwiftHandler {
    protected Field65 field65;
    
    @Override
    public int getMaxBlockLength() {
        return 1;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        Currency c = parseCurrency(s.substring(11, 14));
        BigDecimal a = parseDecimal(s.substring(14));
        if (s.charAt(4) == 'D') {
            a = a.negate();
        }
        field65 = new Field65(s.substring(5, 11), a, c);
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":65:") ? firstLine : null;
    }
}
