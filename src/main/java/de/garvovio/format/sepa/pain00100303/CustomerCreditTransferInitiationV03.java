/*
 * Models a message body made of one GrpHdr followed by any number of PmtInf children. While
 * parsing, createChild stores the header and appends each payment instruction to pmtInfs in
 * arrival order. printValue then writes the header first and the instructions after it, one
 * element per list entry.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerCreditTransferInitiationV03
extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private GroupHeaderSCT grpHdr;
	public GroupHeaderSCT getGrpHdr() { return grpHdr; }
	/**
	 * The list is created empty with room for one entry. Content from the parser and from callers
	 * both lands in this same list.
	 */
	private List<PaymentInstructionInformationSCT> pmtInfs = new ArrayList<PaymentInstructionInformationSCT>(1);
	/**
	 * The field itself is returned, so callers add payment instructions by adding to this list,
	 * since the class has no setter for it.
	 */
	public List<PaymentInstructionInformationSCT> getPmtInfs() { return pmtInfs; }
	public CustomerCreditTransferInitiationV03(GroupHeaderSCT grpHdr) { this.grpHdr = grpHdr; }
	public CustomerCreditTransferInitiationV03() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		if ("GrpHdr".equals(localName) && parser.allowChild(0))
			return grpHdr = new GroupHeaderSCT();
		// allowOrIsChild is used only here, for the repeatable child. A second or third PmtInf at
		// index 1 each yields a new object that is appended, so three tags give a list of size
		// three.
		if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
			PaymentInstructionInformationSCT toReturn = new PaymentInstructionInformationSCT();
			pmtInfs.add(toReturn); return toReturn;
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "GrpHdr", grpHdr);
		// printElements is given the whole list and writes one PmtInf per entry, keeping the
		// list's order.
		ps.printElements(null, "PmtInf", pmtInfs);
	}
}
