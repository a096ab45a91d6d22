/*
 * Parses one ":64:" line into a Field64 held in field64. The 4-character tag puts the D/C flag at
 * 4, the date at 5 to 11, the currency at 11 to 14 and the amount after that.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

public abstract class Field64Handler extends SwiftHandler {
    protected Field64 field64;
    
    @Override
    public int getMaxBlockLength() {
        return 1;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        Currency c = parseCurrency(s.substring(11, 14));
        BigDecimal a = parseDecimal(s.substring(14));
        // Only 'D' negates the amount.
        if (s.charAt(4) == 'D') {
            a = a.negate();
        }
        field64 = new Field64(s.substring(5, 11), a, c);
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":64:") ? firstLine : null;
    }
}
