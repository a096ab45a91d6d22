/*
 * Recognizes a :60M: line and parses that single line by fixed columns into a Field60M, which is
 * stored in field60M.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

/** Handles building blocks of Field 60M.
*/
public abstract class Field60MHandler extends SwiftHandler
{
    /** Contains the parsed field after loading */
    protected Field60M field60M;

    @Override
    public int getMaxBlockLength() { return 1; }

    @Override
    public void handle(List<String> block) throws ParseException
    {
        // Line e.g. :60M:C090215EUR4000,00
        String line = block.get(0);
        // After the five-character tag, index 5 holds the mark, indexes 6 to 11 the date, 12 to 14
        // the currency, and the rest the amount.
        Currency currency = parseCurrency(line.substring(12, 15));
        BigDecimal amount = parseDecimal(line.substring(15));
        // Only D negates the amount; any other mark leaves the parsed amount unchanged.
        if(line.charAt(5) == 'D') { amount = amount.negate(); }
        field60M = new Field60M(
            line.substring(6, 12), amount, currency);
    }

    @Override
    public String willHandle(String firstLine)
    {
        return firstLine.startsWith(":60M:") ? firstLine : null;
    }
}
