/*
 * Wraps the Id of a mandate account. Unlike CashAccountSEPA1, the Id here is an
 * AccountIdentificationSEPAMandate, which holds either an IBAN or an Othr identification, and
 * there is no currency child. The Id comes from the constructor or from createChild during
 * parsing. endElement checks index 0, and printValue writes the Id back under its tag.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class CashAccountSEPAMandate extends EbicsElement {

    private static final long serialVersionUID = 1;



    /**
     * Id                    Typ: AccountIdentificationSEPAMandate
     */
    private AccountIdentificationSEPAMandate id;




    /**
     * Id                    Typ: AccountIdentificationSEPAMandate
     */
    public AccountIdentificationSEPAMandate getId() {
        return this.id;
    }




    /**
     * @param id {@link #getId}
     */
    public CashAccountSEPAMandate(AccountIdentificationSEPAMandate id) {
        super();
        this.id = id;
    }





    /**
     * Leerer Constructor für den Parser
     */
    public CashAccountSEPAMandate() {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            // The parsed Id object is kept in the field before it is returned, so the choice the
            // parser later fills inside it is reachable through getId.
            if ("Id".equals(localName) && parser.allowChild(0)) {
                this.id = new AccountIdentificationSEPAMandate();
                return this.id;
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the position that allowChild grants Id in createChild.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "Id", this.id);
    }


}
