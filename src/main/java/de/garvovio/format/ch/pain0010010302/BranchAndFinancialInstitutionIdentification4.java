/*
 * Identifies a financial institution, with an optional branch. FinInstnId is set by the
 * constructor or built by createChild at position 0, and BrnchId is set by setBrnchId or built at
 * position 1. endElement checks position 0, and printValue writes FinInstnId before BrnchId.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification4 extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    private FinancialInstitutionIdentification7 finInstnId;
    
    public FinancialInstitutionIdentification7 getFinInstnId() { return finInstnId; }
    
    private BranchData2 brnchId;
    
    public BranchData2 getBrnchId() { return brnchId; }
    
    /**
     * Only the branch has a setter; the institution comes from the constructor or from parsing.
     */
    public void setBrnchId(BranchData2 brnchId) { this.brnchId = brnchId; }
    
    public BranchAndFinancialInstitutionIdentification4(FinancialInstitutionIdentification7 finInstnId) {
        this.finInstnId = finInstnId;
    }
    
    public BranchAndFinancialInstitutionIdentification4() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser,String uri,String sName,String qName) throws SAXException {
        if( parser.isParentUri(uri) ){
            // Each match replaces the field with a new empty element and returns it to the parser
            // to fill.
            if ( "FinInstnId".equals(sName) && parser.allowChild(0) ) {
                finInstnId = new FinancialInstitutionIdentification7();
                return finInstnId;
            }
            if ( "BrnchId".equals(sName) && parser.allowChild(1) ) {
                brnchId = new BranchData2();
                return brnchId;
            }
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The print order follows the child positions used in createChild: FinInstnId, then
        // BrnchId.
        ps.printElement(null,"FinInstnId",finInstnId);
        ps.printElement(null,"BrnchId",brnchId);
    }
}
