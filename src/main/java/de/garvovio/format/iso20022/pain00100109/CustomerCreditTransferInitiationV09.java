package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Document: pain.001.001.09</p>
 */
public class CustomerCreditTransferInitiationV09 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Mandatory header, which must precede every PmtInf; there is no setter.
	 */
	private GroupHeader85 grpHdr;


	public GroupHeader85 getGrpHdr() {
		return grpHdr;
	}


	/**
     * Set of characteristics shared by all individual transactions included in the message.
     *<br>Multiplicity 1-n
     */
    private List<PaymentInstruction30> pmtInfs = new ArrayList<PaymentInstruction30>(1);
    

    public List<PaymentInstruction30> getPmtInfs() {
		return pmtInfs;
	}


	/**
     * Additional information that cannot be captured in the structured elements and/or is needed to cover a
     * particular requirement.
     *<br>Multiplicity optional
     */
    private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);


	public List<SupplementaryData1> getSplmtryDatas() {
		return splmtryDatas;
	}


    /**
     * Creates an instance with mandatory properties filled.
     */
    public CustomerCreditTransferInitiationV09(GroupHeader85 grpHdr) {
        super();
        this.grpHdr = grpHdr;
    }


    /**
     * Creates an instance with the group header and the payment instructions filled.
     */
    public CustomerCreditTransferInitiationV09(GroupHeader85 grpHdr, List<PaymentInstruction30> pmtInfs) {
        super();
        this.grpHdr = grpHdr;
        this.pmtInfs = pmtInfs;
    }


    public CustomerCreditTransferInitiationV09() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
                return grpHdr = new GroupHeader85();
            }
            // Repeating PmtInf entries after GrpHdr; each one is appended in document order.
            if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
                PaymentInstruction30 toReturn = new PaymentInstruction30();
                pmtInfs.add(toReturn);
                return toReturn;
            }
            if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2)) {
                SupplementaryData1 toReturn = new SupplementaryData1();
                splmtryDatas.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }


    /**
     * At least one PmtInf (index 1) must have been read before the element closes.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "GrpHdr", grpHdr);
        ps.printElements(null, "PmtInf", pmtInfs);
        ps.printElements(null, "SplmtryData", splmtryDatas);
    }
    
}
