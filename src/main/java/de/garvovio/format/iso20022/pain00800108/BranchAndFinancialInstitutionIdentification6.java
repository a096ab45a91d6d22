/*
 * Holds a financial institution identification plus an optional branch, filling both from parsed
 * XML children and writing them back out. createChild builds the child object for a FinInstnId or
 * BrnchId tag in the parent's namespace, stores it in the matching field and returns it.
 * endElement then checks the mandatory part, and printValue emits the fields in the order
 * FinInstnId, BrnchId.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification6 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private FinancialInstitutionIdentification18 finInstnId;

    private BranchData3 brnchId;


    /**
     * Get element <tt>finInstnId</tt>.
     *
     * @return finInstnId
     */
    public FinancialInstitutionIdentification18 getFinInstnId() {
        return finInstnId;
    }


    /**
     * Get element <tt>brnchId</tt>.
     *
     * @return brnchId
     */
    public BranchData3 getBrnchId() {
        return brnchId;
    }

    /**
     * Set element <tt>brnchId</tt>.
     *
     * @param brnchId
     */
    public void setBrnchId(BranchData3 brnchId) {
        this.brnchId = brnchId;
    }


    /**
     * Constructor taking mandatory attributes and elements.
     */
    public BranchAndFinancialInstitutionIdentification6(FinancialInstitutionIdentification18 finInstnId) {
        // FinInstnId has no setter, so this constructor and parsing are the only ways it gets set.
        this.finInstnId = finInstnId;
    }


    /**
     * Default constructor.
     */
    public BranchAndFinancialInstitutionIdentification6() { }



    /**
     * Returns null for any other name or namespace, or when allowChild refuses the position; 0 is
     * the index for FinInstnId and 1 the index for BrnchId.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("FinInstnId".equals(localName)) {
                if (parser.allowChild(0)) {
                    return (finInstnId = new FinancialInstitutionIdentification18());
                }
            }
            if ("BrnchId".equals(localName)) {
                if (parser.allowChild(1)) {
                    return (brnchId = new BranchData3());
                }
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // 0 is the index that createChild passes for FinInstnId, the one required child.
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FinInstnId", finInstnId);
        ps.printElement(null, "BrnchId", brnchId);
    }

}
