/*
 * Models a message made of one group header (GrpHdr) followed by payment instruction blocks
 * (PmtInf). Parsing goes through createChild, which builds and records each recognised child, and
 * endElement, which asks the parser to confirm the mandatory children appeared. printValue writes
 * the same children back in the same order. The constructor takes the header, while instructions
 * are added through the list returned by getPmtInfs.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain_001_001_02 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	private GroupHeader1 grpHdr;
	public GroupHeader1 getGrpHdr() { return grpHdr; }

	/**
	 * getPmtInfs hands out this list itself, so adding to it is how instructions are attached for
	 * printing.
	 */
	private List<PaymentInstructionInformation1> pmtInfs = new ArrayList<>(1);
	public List<PaymentInstructionInformation1> getPmtInfs() { return pmtInfs; }
	
	public Pain_001_001_02(GroupHeader1 grpHdr) {
		this.grpHdr = grpHdr;
	}
	
	public Pain_001_001_02() { }
	
	
	/**
	 * A GrpHdr child replaces the header field, while each PmtInf creates a new instruction
	 * appended to pmtInfs. The new, still-empty object is returned, and null comes back for other
	 * names or namespaces. The numbers 0 and 1 are the children's positions and match the print
	 * order.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("GrpHdr".equals(localName)
					&& parser.allowChild(0)) {
				return this.grpHdr = new GroupHeader1();
			}
			if ("PmtInf".equals(localName)
					&& parser.allowOrIsChild(1)) {
				PaymentInstructionInformation1 toReturn = new PaymentInstructionInformation1();
				this.pmtInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 1 is the PmtInf slot.
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "GrpHdr", this.grpHdr);
		ps.printElements(null, "PmtInf", this.pmtInfs);
	}
}
