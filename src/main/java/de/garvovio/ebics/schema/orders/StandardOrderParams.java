/*
 * Wraps an optional DateRange child. Parsing creates it at position 0 when a DateRange element
 * appears in the parent's namespace, and printing writes it only when one is set. Equality and
 * hashing depend on the range alone.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.Objects;

import org.xml.sax.SAXException;

public class StandardOrderParams extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Null means that no range is set, and printValue then writes nothing.
     */
    private DateRange dateRange;

    @Deprecated
    public StandardOrderParams() {}

    public StandardOrderParams(final DateRange dateRange) {
        this.dateRange = dateRange;
    }

    public DateRange getDateRange() {
        return this.dateRange;
    }

    @Override
    public void printValue(final EbicsPrintStream ps) {
        if (this.dateRange != null) {
            this.dateRange.printOut("DateRange", ps);
        }
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri,
            final String localName, final String qName) throws SAXException {
        // The namespace check comes first, so a DateRange in another namespace is passed over and
        // null is returned.
        if (parser.isParentUri(uri) && localName.equals("DateRange")
                && parser.allowChild(0)) {
            return this.dateRange = new DateRange();
        }
        return null;
    }

    @Override
    public String name() {
        return "StandardOrderParams";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A missing range counts as 0, so two objects without a range hash alike and compare
        // equal.
        result = prime * result
                + (this.dateRange == null ? 0 : this.dateRange.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof StandardOrderParams)) { return false; }
        final StandardOrderParams other = (StandardOrderParams) obj;
        return Objects.equals(this.dateRange, other.dateRange);
    }

}
