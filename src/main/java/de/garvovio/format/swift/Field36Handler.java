/*
 * Parses a one-line :36: rate by taking all text after the four-character tag and swapping the
 * comma for a point before building a BigDecimal.
 */
package de.garvovio.format.swift;

import java.math.BigDecimal;
import java.util.List;

public abstract class Field36Handler extends SwiftHandler {


    protected Field36 field36;

    @Override
    public int getMaxBlockLength() {
        return 1;
    }

    public void handle(List<String> block) {
        String s = block.get(0);
        // Example: ':36:1,0850' gives '1.0850', which becomes 1.0850.
        field36 = new Field36(new BigDecimal(s.substring(4).replace(',', '.')));
    }

    public String willHandle(String firstLine) {
        return firstLine.startsWith(":36:") && firstLine.length() > 4 ? firstLine : null;
    }
}
