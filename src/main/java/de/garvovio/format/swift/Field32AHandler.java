/*
 * Splits a :32A: line by fixed positions: characters 5–10 give the date, 11–13 the currency code,
 * and the rest gives the amount after right-trimming it and turning the comma into a point.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public abstract class Field32AHandler
    extends SwiftHandler
{
    protected Field32A field32A;

    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        field32A = new Field32A(s.substring(5, 11), Currency.getInstance(s.substring(11, 14)),
                new BigDecimal(StringUtils.trimRight(s.substring(14)).replace(',', '.')));
    }

    public String willHandle(String firstLine) {
        // A length over 15 leaves at least two characters from position 14 for the amount.
        return firstLine.startsWith(":32A:") && firstLine.length() > 15 ? firstLine : null;
    }
}
