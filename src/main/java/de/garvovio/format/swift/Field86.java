/*
 * Holds the raw lines of a :86: field. createField chooses the most specific parsed form available
 * for those lines.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field86 extends SwiftElement {
    
    private static final long serialVersionUID = 1L;

    private final String[] rawLines;

    public Field86(String[] rawLines) {
        this.rawLines = rawLines;
    }

    public String[] getRawLines() {
        return rawLines;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":86:");
        for (int i = 0; i < rawLines.length; i++) {
            w.write(rawLines[i]);
            w.write("\r\n");
        }
    }

    /**
     * Tries StructuredField86, then StructuredNLField86, and returns the first non-null result.
     * Only when both return null does it wrap the lines in a plain Field86, so the order decides
     * which parser wins.
     */
    static Field86 createField(String[] rawLines) {
        Field86 toReturn = null;

        toReturn = StructuredField86.tryToParse(rawLines);
        if(toReturn != null)
            return toReturn;
        
        toReturn = StructuredNLField86.tryToParse(rawLines);
        if(toReturn != null)
            return toReturn;

        return new Field86(rawLines);
    }
}
