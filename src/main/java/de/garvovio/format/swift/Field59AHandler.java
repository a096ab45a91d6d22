package de.garvovio.format.swift;

import java.util.List;

/** Handles building blocks of Field 59A.
*/
public abstract class Field59AHandler extends SwiftHandler
{
    /** Indicates if this field has an account in its first line */
    private boolean account;

    /** Contains the parsed field after loading */
    protected Field59A field59A;

    @Override
    public int getMaxBlockLength() { return account ? 2 : 1; }

    @Override
    public void handle(List<String> block) throws ParseException
    {
        if(account) {
            if(block.size() != 2) {
                throw new ParseException(
                    "BIC missing");
            }
            field59A = new Field59A(block.get(1));
            // Index 6 skips both the ":59A:" tag and the slash, so ":59A:/123" gives "123".
            field59A.setAccount(block.get(0).substring(6)); 
        } else {
            field59A = new Field59A(block.get(0).substring(5));
        }
    }

    @Override
    public String willHandle(String firstLine)
    {
        if(firstLine.startsWith(":59A:") && (firstLine.length() > 5)) {
            // A slash right after the tag means the first line holds an account and the BIC is on
            // the next line.
            account = firstLine.charAt(5) == '/';
            return firstLine;
        }
        return null;
    }
}
