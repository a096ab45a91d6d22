/*
 * Parses :50A: in one of two shapes, chosen by willHandle. A slash right after the tag means an
 * account line followed by a BIC line. Otherwise the BIC sits on the tag line. willHandle must run
 * before getMaxBlockLength and handle, because both read the flag it sets.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field50AHandler extends SwiftHandler {


    protected Field50A field50A;

    private boolean account;

    @Override
    public int getMaxBlockLength() {
        return account ? 2 : 1;
    }

    public void handle(List<String> block) throws ParseException {
        Field50A field50A;
        if (account) {
            if (block.size() != 2)
                throw new ParseException("BIC missing");
            field50A = new Field50A(block.get(1));
            // Offset 6 skips both the tag and the slash, so the account is stored without it.
            field50A.setAccount(block.get(0).substring(6));
        } else
            field50A = new Field50A(block.get(0).substring(5));
        this.field50A = field50A;
    }

    public String willHandle(String firstLine) {
        if (!(firstLine.startsWith(":50A:") && firstLine.length() > 5)) {
            return null;
        }
        account = firstLine.charAt(5) == '/';
        return firstLine;
    }
}
