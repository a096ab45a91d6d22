/*
 * Financial institution element whose only, required child is an Othr identification. createChild
 * builds it at index 0, endElement passes 0 as the last required index, and printValue writes it
 * as Othr. It mirrors the BIC-only variant apart from the child type and name.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Financial institution identified by another identification.
 */
public class FinancialInstitutionIdentificationSEPA2 extends EbicsElement {
	
    private static final long serialVersionUID = 1L;

    private RestrictedFinancialIdentificationSEPA othr;
    public RestrictedFinancialIdentificationSEPA getOthr() {
        return othr;
    }


    public FinancialInstitutionIdentificationSEPA2(RestrictedFinancialIdentificationSEPA othr) {
        this.othr = othr;
    }
    
    public FinancialInstitutionIdentificationSEPA2() {
    }

    /**
     * Returns the new RestrictedFinancialIdentificationSEPA so the parser can fill it; a different
     * name, namespace or position returns null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri) && "Othr".equals(localName)&& parser.allowChild(0)) {
            return othr = new RestrictedFinancialIdentificationSEPA();
        }
        return null; 
    }

    /**
     * Index 0 is the sole child, so parsing expects Othr to appear before the element closes.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Othr", othr);
    }
}
