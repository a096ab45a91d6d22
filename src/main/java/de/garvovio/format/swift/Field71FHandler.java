/*
 * Builds a Field71F from one line: a three-letter currency at 5 to 8, then an amount.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sender's Charges
 * see MT103 tag :71F:
 */
public abstract class Field71FHandler extends SwiftHandler {
    protected Field71F field71F;
    
    @Override
    public int getMaxBlockLength() {
        return 1;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        // The decimal comma becomes a dot before BigDecimal parses it, so "EUR12,50" gives 12.50
        // EUR. The currency goes through Currency.getInstance, not parseCurrency.
        field71F = new Field71F(Currency.getInstance(s.substring(5, 8)), new BigDecimal(s.substring(8).replace(',','.')));
    }
    
    @Override
    public String willHandle(String firstLine) {
        // A length over 8 guarantees at least one amount character after the currency.
        return firstLine.startsWith(":71F:") && firstLine.length()>8 ? firstLine : null;
    }
}
