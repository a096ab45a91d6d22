/*
 * Holds a from/to pair of ISODateTime values and serves as the DtTm alternative of
 * DateOrDateTimePeriodChoice. The values are set together by the two-argument constructor or
 * filled by parsing, because no setters exist. createChild matches FrDtTm at position 0 and ToDtTm
 * at position 1 within the parent's namespace, creating an empty ISODateTime for each. endElement
 * has the parser check mandatory children through position 1. printValue emits FrDtTm and then
 * ToDtTm, in the order of those positions.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides the details for the period date times.
 */
public class DateTimePeriodDetails extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ISODateTime frDtTm;

    private ISODateTime toDtTm;

    public DateTimePeriodDetails(final ISODateTime frDtTm, final ISODateTime toDtTm) {
        super();
        this.frDtTm = frDtTm;
        this.toDtTm = toDtTm;
    }

    public DateTimePeriodDetails() {
        super();
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("FrDtTm".equals(localName) && parser.allowChild(0)) {
                frDtTm = new ISODateTime();
                return frDtTm;
            }
            if ("ToDtTm".equals(localName) && parser.allowChild(1)) {
                toDtTm = new ISODateTime();
                return toDtTm;
            }
        }
        // Null is returned for any other tag name or namespace.
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        parser.checkLastMandatory(1);
    }

    /**
     * Go to FrDtTm element.
     *
     * @return FrDtTm element if set or null otherwise
     */
    public ISODateTime getFrDtTm() {
        return frDtTm;
    }

    /**
     * Go to ToDtTm element.
     *
     * @return ToDtTm element if set or null otherwise
     */
    public ISODateTime getToDtTm() {
        return toDtTm;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "FrDtTm", frDtTm);
        ps.printElement(null, "ToDtTm", toDtTm);
    }
}
