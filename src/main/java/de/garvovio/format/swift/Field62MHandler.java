/*
 * Parses one ":62M:" line into a Field62M, using the same positions as the 62F handler. There is
 * no currency fallback, so whatever parseCurrency throws on a bad code escapes handle.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

public abstract class Field62MHandler extends SwiftHandler {
    /**
     * Declared as Field62F but always assigned a Field62M by handle.
     */
    protected Field62F field62M;
    
    @Override
    public int getMaxBlockLength() {
        return 1;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        Currency c = parseCurrency(s.substring(12, 15));
        BigDecimal a = parseDecimal(s.substring(15));
        if (s.charAt(5) == 'D') {
            a = a.negate();
        }
        field62M = new Field62M(s.substring(6, 12), a, c);
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":62M:") ? firstLine : null;
    }
}
