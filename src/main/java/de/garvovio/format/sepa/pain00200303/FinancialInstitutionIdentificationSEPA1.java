/*
 * Financial institution element with one required BIC child. createChild builds the identifier at
 * index 0 and endElement passes 0 as the last required index. printValue writes it back as BIC.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Financial institution identified by its BIC.  
 */
public class FinancialInstitutionIdentificationSEPA1 extends EbicsElement {
	
    private static final long serialVersionUID = 1L;

    private BICIdentifier bIC;
    public BICIdentifier getBIC() {
        return bIC;
    }


    public FinancialInstitutionIdentificationSEPA1(BICIdentifier bIC) {
        this.bIC = bIC;
    }
    
    public FinancialInstitutionIdentificationSEPA1() {
    }

    /**
     * Only a BIC tag in the parent's namespace at index 0 creates the child; anything else returns
     * null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri) && "BIC".equals(localName)&& parser.allowChild(0)) {
            return bIC = new BICIdentifier();
        }
        return null; 
    }

    /**
     * Index 0 is the only child, so the BIC must be present when the element closes.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "BIC", bIC);
    }
}
