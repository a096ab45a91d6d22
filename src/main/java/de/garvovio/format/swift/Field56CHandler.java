package de.garvovio.format.swift;

import java.util.List;

public abstract class Field56CHandler extends SwiftHandler {

    protected Field56C field56C;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // This field always takes exactly one line.
        return 1;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#handle(java.util.List)
     */
    @Override
    public void handle(List<String> block) throws ParseException {
        // field56C is already built from the first line in willHandle
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.format.swift.SwiftHandler#willHandle(java.lang.String)
     */
    @Override
    public String willHandle(String firstLine) {
        // The length check keeps an empty bank code from being claimed.
        if (firstLine.startsWith(":56C:") && firstLine.length() > 5) {
            // Built here rather than in handle, from the text after ":56C:". Any text is accepted,
            // and no slash check is made.
            field56C = new Field56C(firstLine.substring(5));
            return firstLine;
        }

        return null;
    }
}
