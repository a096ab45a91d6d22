/*
 * Builds the payload of the direct debit message: one group header followed by a list of payment
 * instruction blocks. While parsing, createChild stores the header and appends a fresh
 * PaymentInstructionInformationSDD for each PmtInf it meets. printValue writes the header and then
 * every list entry under the PmtInf name, in list order.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerDirectDebitInitiationV02 extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	private GroupHeaderSDD grpHdr;
	public GroupHeaderSDD getGrpHdr() { return grpHdr; }
	
	/**
	 * The constructor takes only the header, so callers add payment instructions to this list
	 * directly; getPmtInfs returns the field itself, not a copy.
	 */
	private List<PaymentInstructionInformationSDD> pmtInfs = new ArrayList<PaymentInstructionInformationSDD>(1);
	public List<PaymentInstructionInformationSDD> getPmtInfs() { return pmtInfs; }
	
	public CustomerDirectDebitInitiationV02(GroupHeaderSDD grpHdr) {
		super();
		this.grpHdr = grpHdr;
	}
	
	public CustomerDirectDebitInitiationV02() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("GrpHdr".equals(localName) && parser.allowChild(0)) return grpHdr = new GroupHeaderSDD();
			else if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
				PaymentInstructionInformationSDD toReturn = new PaymentInstructionInformationSDD();
				pmtInfs.add(toReturn);
				return toReturn;
			}	
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 1 is PmtInf, the last child position this type defines.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "GrpHdr", grpHdr);
		ps.printElements(null, "PmtInf", pmtInfs);
	}

}
