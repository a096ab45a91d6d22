/*
 * Message body for a direct debit initiation: one group header followed by a list of payment
 * instruction blocks. Parsing sets the header and appends each PmtInf to the list in document
 * order. printValue writes the header, then every list entry under the PmtInf name.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerDirectDebitInitiationV02 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private GroupHeader39 grpHdr;
	public GroupHeader39 getGrpHdr() {
		return grpHdr;
	}
	/**
	 * Starts empty with room for one entry. The getter returns this same list, so callers add
	 * instructions to it directly.
	 */
	private List<PaymentInstructionInformation4> pmtInfs = new ArrayList<PaymentInstructionInformation4>(1);
	public List<PaymentInstructionInformation4> getPmtInfs() {
		return pmtInfs;
	}
	public CustomerDirectDebitInitiationV02(GroupHeader39 grpHdr) {
		this.grpHdr = grpHdr;
	}
	public CustomerDirectDebitInitiationV02(GroupHeader39 grpHdr, List<PaymentInstructionInformation4> pmtInfs) {
		this.grpHdr = grpHdr;
		// Stores the given list reference itself, so later changes the caller makes to that list
		// appear here and in the output.
		this.pmtInfs = pmtInfs;
	}
	public CustomerDirectDebitInitiationV02() {}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("GrpHdr".equals(localName) && parser.allowChild(0))
				return grpHdr = new GroupHeader39();
			// Unlike the header, PmtInf is checked with allowOrIsChild(1). Each accepted
			// occurrence appends a new instance rather than replacing an earlier one.
			if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
				PaymentInstructionInformation4 toReturn = new PaymentInstructionInformation4();
				pmtInfs.add(toReturn);
				return toReturn;
			}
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
		ps.printElements(null, "PmtInf", pmtInfs);
	}
}
