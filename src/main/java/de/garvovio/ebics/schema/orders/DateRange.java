/*
 * Holds a pair of XMLDate values that are read from and written as Start and End child elements.
 * During parsing, createChild builds an empty XMLDate for each recognised child at positions 0 and
 * 1, and endElement runs the closing check. printValue writes Start before End, matching that
 * numbering.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.XMLDate;

import java.util.Objects;

import org.xml.sax.SAXException;

public class DateRange extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private XMLDate start;

    private XMLDate end;

    public DateRange() {}

    public DateRange(final XMLDate start, final XMLDate end) {
        this.start = start;
        this.end = end;
    }

    public XMLDate getEnd() {
        return this.end;
    }

    public XMLDate getStart() {
        return this.start;
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri,
            final String localName, final String qName) throws SAXException {
        // Only children in this element's own namespace are considered; for any other namespace
        // the method returns null.
        if (parser.isParentUri(uri)) {
            if (localName.equals("Start") && parser.allowChild(0)) {
                // The new date is stored in the field and returned in one step, so the object the
                // parser fills is the one this range keeps.
                return this.start = new XMLDate();
            } else if (localName.equals("End") && parser.allowChild(1)) { return this.end = new XMLDate(); }
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Passes 1, the End slot in the numbering used by createChild.
        parser.checkLastMandatory(1);
    }

    @Override
    public void printValue(final EbicsPrintStream ps) {
        // Both dates must be set before printing, and the order of these calls is the order of the
        // output elements.
        this.start.printOut("Start", ps);
        this.end.printOut("End", ps);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (this.end == null ? 0 : this.end.hashCode());
        result = prime * result + (this.start == null ? 0 : this.start.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof DateRange)) { return false; }
        final DateRange other = (DateRange) obj;
        return (Objects.equals(this.start, other.start) && Objects.equals(this.end, other.end));
    }

}
