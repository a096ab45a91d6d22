/*
 * Holds a creditor reference made of a choice element (CdOrPrtry) and an optional Max35Text issuer
 * (Issr). The choice element is set only by the one-argument constructor or by parsing, since it
 * has no setter. During parsing, createChild creates an empty child for each recognised tag in the
 * parent's namespace, stores it in its field and returns it to be filled. endElement asks the
 * parser to check the mandatory child at position 0.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Creditor payment reference information.
 */
public class CreditorReferenceType2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private CreditorReferenceType1Choice cdOrPrtry;

    private Max35Text issr;

    public CreditorReferenceType2(final CreditorReferenceType1Choice cdOrPrtry) {
        super();
        this.cdOrPrtry = cdOrPrtry;
    }

    public CreditorReferenceType2() {
        super();
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            // The numbers passed to allowChild follow the order used in printValue: 0 for
            // CdOrPrtry and 1 for Issr.
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
                cdOrPrtry = new CreditorReferenceType1Choice();
                return cdOrPrtry;
            }
            if ("Issr".equals(localName) && parser.allowChild(1)) {
                issr = new Max35Text();
                return issr;
            }
        }
        // Null is returned for any tag not matched above, including tags outside the parent's
        // namespace.
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Go to choice element.
     *
     * @return choice element if set or null otherwise
     */
    public CreditorReferenceType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

    /**
     * Go to Issr element.
     *
     * @return Issr element if set or null otherwise
     */
    public Max35Text getIssr() {
        return issr;
    }
    /**
     * Set Issr element.
     *
     * @param issr Issr element
     */
    public void setIssr(final Max35Text issr) {
        this.issr = issr;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // The order of these calls sets the output order and must match the positions given to
        // allowChild.
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
