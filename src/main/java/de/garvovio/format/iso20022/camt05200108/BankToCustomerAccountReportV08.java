package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BankToCustomerAccountReportV08 complex type.
 * 
 * <p>The BankToCustomerAccountReport message reports on one or more accounts.
 * 
 */
public class BankToCustomerAccountReportV08 extends EbicsElement {
    private final static long serialVersionUID = 1L;
    private GroupHeader81 grpHdr;
    private List<AccountReport25> rpts = new ArrayList<AccountReport25>(1);
    private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

    /**
     * <p>Message Header.</p>
     */
    public GroupHeader81 getGrpHdr() {
        return grpHdr;
    }

    /**
     * <p>Information on one specific account.</p>
     * @return always a valid object
     */
    public List<AccountReport25> getRpts() {
        return rpts;
    }

    /**
     * <p>Additional information that cannot be captured in the structured elements.</p>
     * @return always a valid object
     */
    public List<SupplementaryData1> getSplmtryDatas() {
        return splmtryDatas;
    }
    
    /**
     * <p>Creates a new instance.</p>
     * @param grpHdr sets the grpHdr property
     */
    public BankToCustomerAccountReportV08(GroupHeader81 grpHdr) {
        this.grpHdr = grpHdr;
    }

    public BankToCustomerAccountReportV08() {
	}

    @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("GrpHdr".equals(localName) && parser.allowChild(0)) return (grpHdr = new GroupHeader81());
            // allowOrIsChild lets slot 1 repeat, so every Rpt element is appended to rpts in
            // document order.
            if ("Rpt".equals(localName) && parser.allowOrIsChild(1)) { 
         	   AccountReport25 toReturn = new AccountReport25();
         	   rpts.add(toReturn);
         	   return toReturn;       		
            }
            // Slot 2 may also repeat, and it only comes after the reports.
            if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2)) { 
         	   SupplementaryData1 toReturn = new SupplementaryData1();
         	   splmtryDatas.add(toReturn);
         	   return toReturn;       		
            }
        }
        return null;
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Slots 0 and 1 must both be present, so a message needs GrpHdr and at least one Rpt.
        parser.checkLastMandatory(1);
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "GrpHdr", grpHdr);
        // The lists print in the order they are held, so elements added through the getters are
        // written too.
        ps.printElements(null, "Rpt", rpts);
        ps.printElements(null, "SplmtryData", splmtryDatas);
    }
}
