/*
 * Wraps an institution identification with a single child, FinInstnId, of the _CH variant type.
 * The child comes from the constructor or from createChild, which accepts only FinInstnId in the
 * parent's namespace at position 0. endElement checks that position, and printValue writes the one
 * child.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification4_CH extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    private FinancialInstitutionIdentification7_CH finInstnId;
    
    public FinancialInstitutionIdentification7_CH getFinInstnId() { return finInstnId; }
    
    /**
     * There is no setter, so after construction the child changes only through parsing.
     */
    public BranchAndFinancialInstitutionIdentification4_CH(FinancialInstitutionIdentification7_CH finInstnId) {
        this.finInstnId = finInstnId;
    }
    
    public BranchAndFinancialInstitutionIdentification4_CH() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser,String uri,String sName,String qName) throws SAXException {
        // Any other name or namespace returns null, so this wrapper builds no other child.
        if( parser.isParentUri(uri) && "FinInstnId".equals(sName) && parser.allowChild(0) ) {
            finInstnId = new FinancialInstitutionIdentification7_CH();
            return finInstnId;
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null,"FinInstnId",finInstnId);
    }
}
