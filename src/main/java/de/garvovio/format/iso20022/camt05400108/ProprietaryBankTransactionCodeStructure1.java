package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Proprietary bank transaction code details.
 */
public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Information used to identify the category of the bank transaction.
     */
    private Max35Text cd;

    /**
     * Information used to identify the category of the bank transaction.
     */
    public Max35Text getCd() {
        return cd;
    }

    /**
     * Entity that defines the code.
     */
    private Max35Text issr;

    /**
     * Entity that defines the code.
     */
    public Max35Text getIssr() {
        return issr;
    }

    /**
     * Entity that defines the code.
     */
    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    /**
     * Creates a new instance initialized with the given mandatory values.
     */
    public ProprietaryBankTransactionCodeStructure1(Max35Text cd) {
        this.cd = cd;
    }

    /**
     * Creates a new instance.
     */
    public ProprietaryBankTransactionCodeStructure1() {
    }

    /**
     * Cd at position 0 is required; Issr at position 1 is optional and may only follow it.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (!parser.isParentUri(uri))
            return null;

        if ("Cd".equals(localName) && parser.allowChild(0))
            return cd = new Max35Text();

        if ("Issr".equals(localName) && parser.allowChild(1))
            return issr = new Max35Text();

        return null;
    }

    /**
     * The check runs to index 0 only, so a structure with Cd and no Issr is still accepted.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Cd is written before Issr to match the parse order.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "Issr", issr);
    }
}
