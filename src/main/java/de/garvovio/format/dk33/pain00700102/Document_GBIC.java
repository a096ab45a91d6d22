/*
 * Body of the message root: one CstmrPmtRvsl child, created by createChild while parsing, passed
 * as position 0 to checkLastMandatory when the element closes, and written back by printValue.
 * Document extends it to supply the element name and namespace.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Document_GBIC extends EbicsElement { 
    private static final long serialVersionUID = 1L;
    
    private CustomerPaymentReversalV02_GBIC cstmrPmtRvsl;
    
    public CustomerPaymentReversalV02_GBIC getCstmrPmtRvsl() {
        return cstmrPmtRvsl;
    }

    public Document_GBIC(CustomerPaymentReversalV02_GBIC cstmrPmtRvsl) {
        this.cstmrPmtRvsl = cstmrPmtRvsl;
    }

    public Document_GBIC() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Only CstmrPmtRvsl in the parent namespace is accepted; any other tag returns null.
            if("CstmrPmtRvsl".equals(localName) && parser.allowChild(0)) {
                return cstmrPmtRvsl = new CustomerPaymentReversalV02_GBIC();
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
        ps.printElement(null, "CstmrPmtRvsl", cstmrPmtRvsl);
    }
}
