package de.garvovio.format.swift;

import java.util.List;

/** Handles building blocks of Field 57C.
*/
public abstract class Field57CHandler extends SwiftHandler
{
    /** Contains the parsed field after loading */
    protected Field57C field57C;

    @Override
    public int getMaxBlockLength() { return 1; }

    /** Nothing to do, the field is already built in willHandle */
    @Override
    public void handle(List<String> block) throws ParseException
    {
    }

    /**
     * Builds the field here from the text after the tag, so handle has nothing left to do.
     */
    @Override
    public String willHandle(String firstLine)
    {
        if(firstLine.startsWith(":57C:") && (firstLine.length() > 5)) {
            field57C = new Field57C(firstLine.substring(5));
            return firstLine;
        }
        return null;
    }
}
