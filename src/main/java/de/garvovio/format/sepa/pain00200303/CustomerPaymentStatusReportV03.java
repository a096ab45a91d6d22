/*
 * Models the customer payment status report, the body of a pain.002.003.03 message. It holds one
 * group header, one original group information block and any number of original payment
 * information blocks. While parsing, createChild creates each child at its index (0, 1, 2), stores
 * the single ones in fields and appends each repeated one to the list. endElement checks the
 * required children up to index 1, and printValue writes them in that same order.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 *  Customer payment status report with group header, original group
 *  information and original payment information.  
 */
public class CustomerPaymentStatusReportV03 extends EbicsElement {
	
    private static final long serialVersionUID = 1L;

    private GroupHeaderSEPA grpHdr;
    public GroupHeaderSEPA getGrpHdr() {
        return grpHdr;
    }

    private OriginalGroupInformationSEPA orgnlGrpInfAndSts;
    public OriginalGroupInformationSEPA getOrgnlGrpInfAndSts() {
        return orgnlGrpInfAndSts;
    }
    
    /**
     * Starts empty and is never replaced; it is filled only by parsing or by callers that add to
     * the list the getter returns.
     */
    private List<OriginalPaymentInformationSEPA> orgnlPmtInfAndStss = new ArrayList<OriginalPaymentInformationSEPA>(0);
    public List<OriginalPaymentInformationSEPA> getOrgnlPmtInfAndStss() {
        return orgnlPmtInfAndStss;
    }

    public CustomerPaymentStatusReportV03(GroupHeaderSEPA grpHdr, OriginalGroupInformationSEPA orgnlGrpInfAndSts) {
        this.grpHdr = grpHdr;
        this.orgnlGrpInfAndSts = orgnlGrpInfAndSts;
    }
    
    public CustomerPaymentStatusReportV03() {
    }

    /**
     * Returns the new child so the parser can fill it; null means the name, namespace or position
     * is not accepted here.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri)) {
            if("GrpHdr".equals(localName)&& parser.allowChild(0)) {
                return grpHdr = new GroupHeaderSEPA();
            } else if("OrgnlGrpInfAndSts".equals(localName) && parser.allowChild(1)) {
                return orgnlGrpInfAndSts = new OriginalGroupInformationSEPA();
            } else if("OrgnlPmtInfAndSts".equals(localName) && parser.allowOrIsChild(2)) {
                OriginalPaymentInformationSEPA toReturn = new OriginalPaymentInformationSEPA();
                orgnlPmtInfAndStss.add(toReturn);
                return toReturn;
            }
        }
        return null; 
    }

    /**
     * Index 1 is the last required child, matching the constructor's two arguments; an empty
     * payment list passes.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    /**
     * printElements writes one OrgnlPmtInfAndSts element per list entry, in list order, after the
     * two single children.
     */
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "GrpHdr", grpHdr);
        ps.printElement(null, "OrgnlGrpInfAndSts", orgnlGrpInfAndSts);
        ps.printElements(null, "OrgnlPmtInfAndSts", orgnlPmtInfAndStss);
    }
}
