/*
 * Accepts :50G: lines that start with a slash. handle then requires a second line matching the BIC
 * pattern. Offset 6 skips the tag and slash, and the trimmed rest becomes the account.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field50GHandler
    extends SwiftHandler {


    protected Field50G field50G;

    @Override
    public int getMaxBlockLength() {
        return 2;
    }

    public void handle(List<String> block) throws ParseException {
        if (block.size() < 2)
            throw new ParseException("BEI missing");
        String bic = block.get(1);
        if (!BIC_PATTERN.matcher(bic).matches())
            throw new ParseException("Invalid BEI");
        field50G = new Field50G(block.get(0).substring(6).trim(), bic);
    }

    public String willHandle(String firstLine) {
        return firstLine.startsWith(":50G:/") && firstLine.length() > 6 ? firstLine : null;
    }
}
