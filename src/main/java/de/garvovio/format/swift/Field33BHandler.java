package de.garvovio.format.swift;

import java.math.BigDecimal;
import java.util.List;

public abstract class Field33BHandler extends SwiftHandler {


    protected Field33B field33B;

    public void handle(List<String> block) {
        String s = block.get(0);
        // The remaining text is trimmed like in :32B:, so trailing blanks are accepted.
        field33B = new Field33B(parseCurrency(s.substring(5, 8)),
                new BigDecimal(s.substring(8).trim().replace(',', '.')));
    }

    public String willHandle(String firstLine) {
        // Only checks that the currency columns 5-8 exist.
        return firstLine.startsWith(":33B:") && firstLine.length() > 8 ? firstLine : null;
    }


}
