/*
 * Top-level body of the reversal message: a group header, the original group information, and any
 * number of OrgnlPmtInfAndRvsl blocks. During parsing, createChild builds each child as its tag
 * arrives, storing single children in fields and appending repeated ones to a list. printValue
 * writes them back in the same three-part order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerPaymentReversalV02_GBIC extends EbicsElement { 
    private static final long serialVersionUID = 1L;
    
    private GroupHeader40_GBIC grpHdr;
    
    public GroupHeader40_GBIC getGrpHdr() {
        return grpHdr;
    }

    private OriginalGroupInformation22_GBIC orgnlGrpInf;
    
    public OriginalGroupInformation22_GBIC getOrgnlGrpInf() {
        return orgnlGrpInf;
    }

    /**
     * Starts empty, and the getter returns this same list, so callers add entries to it directly;
     * there is no setter.
     */
    private List<OriginalPaymentInformation2_GBIC> orgnlPmtInfAndRvsls = new ArrayList<OriginalPaymentInformation2_GBIC>(0);
    
    public List<OriginalPaymentInformation2_GBIC> getOrgnlPmtInfAndRvsls() {
        return orgnlPmtInfAndRvsls;
    }

    public CustomerPaymentReversalV02_GBIC(GroupHeader40_GBIC grpHdr,
            OriginalGroupInformation22_GBIC orgnlGrpInf) {
        this.grpHdr = grpHdr;
        this.orgnlGrpInf = orgnlGrpInf;
    }

    public CustomerPaymentReversalV02_GBIC() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if("GrpHdr".equals(localName) && parser.allowChild(0)) {
                return grpHdr = new GroupHeader40_GBIC();
            }
            if("OrgnlGrpInf".equals(localName) && parser.allowChild(1)) {
                return orgnlGrpInf = new OriginalGroupInformation22_GBIC();
            }
            // For this repeated child, allowOrIsChild(2) is used instead of allowChild. Each
            // accepted OrgnlPmtInfAndRvsl appends a new entry, so three such tags yield three
            // elements in document order.
            if("OrgnlPmtInfAndRvsl".equals(localName) && parser.allowOrIsChild(2)) {
                OriginalPaymentInformation2_GBIC toReturn = new OriginalPaymentInformation2_GBIC();
                orgnlPmtInfAndRvsls.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the position of OrgnlGrpInf, which is the last of the two children the full
        // constructor takes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "GrpHdr", grpHdr);
        ps.printElement(null, "OrgnlGrpInf", orgnlGrpInf);
        ps.printElements(null, "OrgnlPmtInfAndRvsl", orgnlPmtInfAndRvsls);
    }
}
