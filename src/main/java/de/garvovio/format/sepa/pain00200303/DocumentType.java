/*
 * Content model of the root element, with a single required CstmrPmtStsRpt child. createChild
 * creates the report at index 0, endElement passes 0 as the last required index, and printValue
 * writes the report back.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *  Document content holding the customer payment status report.  
 */
public class DocumentType extends EbicsElement {
	
    private static final long serialVersionUID = 1L;

    private CustomerPaymentStatusReportV03 cstmrPmtStsRpt;
    public CustomerPaymentStatusReportV03 getCstmrPmtStsRpt() {
        return cstmrPmtStsRpt;
    }

    public DocumentType(CustomerPaymentStatusReportV03 cstmrPmtStsRpt) {
        this.cstmrPmtStsRpt = cstmrPmtStsRpt;
    }
    
    public DocumentType() {
    }

    /**
     * Any other name, namespace or position returns null, so the report is the only child this
     * element builds.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri) && "CstmrPmtStsRpt".equals(localName)&& parser.allowChild(0)) {
            return cstmrPmtStsRpt = new CustomerPaymentStatusReportV03();
        }
        return null; 
    }

    /**
     * Index 0 is the report, so it must have been seen before the element closes.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CstmrPmtStsRpt", cstmrPmtStsRpt);
    }
}
