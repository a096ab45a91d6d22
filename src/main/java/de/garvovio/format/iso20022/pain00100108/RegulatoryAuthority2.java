package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Details of the authority that is party to the transaction.
 */
public class RegulatoryAuthority2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Name of the regulatory authority.
     */
    private Max140Text nm;
    /**
     * Returns Name of the regulatory authority.
     */
    public Max140Text getNm() {
        return nm;
    }
    /**
     * Sets Name of the regulatory authority.
     */
    public void setNm(Max140Text nm) {
        this.nm = nm;
    }

    /**
     * Country code of the regulatory authority.
     */
    private CountryCode ctry;
    /**
     * Returns Country code of the regulatory authority.
     */
    public CountryCode getCtry() {
        return ctry;
    }
    /**
     * Sets Country code of the regulatory authority.
     */
    public void setCtry(CountryCode ctry) {
        this.ctry = ctry;
    }

    /**
     * Nm is at position 0 and Ctry at position 1. The -1 appears to let Ctry come first when Nm is
     * absent.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Elements for this element
            if ("Nm".equals(localName) && parser.allowChild(0)) {
                return nm = new Max140Text();
            } else
            if ("Ctry".equals(localName) && parser.allowChild(-1, 1)) {
                return ctry = new CountryCode();
            }
        }
        // This element was not handled by this method
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Fields are printed in the order required by the schema sequence.
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "Ctry", ctry);
    }
}
