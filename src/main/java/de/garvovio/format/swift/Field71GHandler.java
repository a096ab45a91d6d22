/*
 * Builds a Field71G from one line. The layout and comma handling match the 71F handler, but the
 * currency goes through parseCurrency.
 */
package de.garvovio.format.swift;

import java.math.BigDecimal;
import java.util.List;

/**
 * Receiver's Charges
 * see MT103 tag :71G:
 */
public abstract class Field71GHandler extends SwiftHandler {
    protected Field71G field71G;
    
    @Override
    public int getMaxBlockLength() {
        return 1;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        field71G = new Field71G(parseCurrency(s.substring(5, 8)), new BigDecimal(s.substring(8).replace(',','.')));
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":71G:") && firstLine.length()>8 ? firstLine : null;
    }
}
