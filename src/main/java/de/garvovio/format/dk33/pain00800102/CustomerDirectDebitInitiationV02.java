/*
 * Top-level content of a direct debit initiation: one group header followed by a list of payment
 * instruction blocks. The constructor takes only the header. Callers add instructions to the live
 * list returned by getPmtInfs, and parsing appends a new instruction to that same list for each
 * PmtInf tag.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerDirectDebitInitiationV02 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private GroupHeaderSDD grpHdr;

	public GroupHeaderSDD getGrpHdr() {
		return grpHdr;
	}

	/**
	 * Starts empty with capacity 1 and is never reassigned, so the list returned by getPmtInfs is
	 * the same one that parsing appends to and printValue writes.
	 */
	private List<PaymentInstructionInformationSDD> pmtInfs = new ArrayList<>(1);

	public List<PaymentInstructionInformationSDD> getPmtInfs() {
		return pmtInfs;
	}

	public CustomerDirectDebitInitiationV02(GroupHeaderSDD grpHdr) {
		this.grpHdr = grpHdr;
	}

	public CustomerDirectDebitInitiationV02() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("GrpHdr".equals(localName) && parser.allowChild(0))
				return grpHdr = new GroupHeaderSDD();
			// Unlike the single-valued children, PmtInf uses allowOrIsChild(1), and each accepted
			// tag appends a fresh object instead of overwriting a field, so a run of PmtInf tags
			// yields one list entry apiece.
			if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
				PaymentInstructionInformationSDD toReturn = new PaymentInstructionInformationSDD();
				pmtInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 1, the PmtInf list, is the last mandatory child, even though the constructor
		// takes only the header.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "GrpHdr", grpHdr);
		ps.printElements(null, "PmtInf", pmtInfs);
	}

}
