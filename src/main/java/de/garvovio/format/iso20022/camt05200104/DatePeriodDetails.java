/*
 * Holds a from/to pair of ISODate values, set together through the two-argument constructor or
 * filled by parsing, since there are no setters. createChild recognises FrDt at position 0 and
 * ToDt at position 1 in the parent's namespace, creates an empty ISODate for each and returns it
 * to be filled. endElement asks the parser to check mandatory children up to position 1.
 * printValue writes FrDt before ToDt, the same order as the positions. The class serves as the Dt
 * alternative of DateOrDateTimePeriodChoice.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides the details for the period dates.
 */
public class DatePeriodDetails extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ISODate frDt;

    private ISODate toDt;

    public DatePeriodDetails(final ISODate frDt, final ISODate toDt) {
        super();
        this.frDt = frDt;
        this.toDt = toDt;
    }

    public DatePeriodDetails() {
        super();
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("FrDt".equals(localName) && parser.allowChild(0)) {
                frDt = new ISODate();
                return frDt;
            }
            if ("ToDt".equals(localName) && parser.allowChild(1)) {
                toDt = new ISODate();
                return toDt;
            }
        }
        // Unmatched tags, or tags from another namespace, yield null.
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        parser.checkLastMandatory(1);
    }

    /**
     * Go to FrDt element.
     *
     * @return FrDt element if set or null otherwise
     */
    public ISODate getFrDt() {
        return frDt;
    }

    /**
     * Go to ToDt element.
     *
     * @return ToDt element if set or null otherwise
     */
    public ISODate getToDt() {
        return toDt;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "FrDt", frDt);
        ps.printElement(null, "ToDt", toDt);
    }
}
