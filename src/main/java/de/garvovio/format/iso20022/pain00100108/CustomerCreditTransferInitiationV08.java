/*
 * Root content of a customer credit transfer initiation: one group header, a list of payment
 * instructions and a list of supplementary data. Parsing sets grpHdr once and appends a new entry
 * to the matching list for each accepted PmtInf or SplmtryData tag. endElement checks index 1 on
 * close. printValue writes the header, then all payment instructions, then all supplementary data.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

//Schema fragment(pain.001.001.08.xsd#CustomerCreditTransferInitiationV08)
public class CustomerCreditTransferInitiationV08 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private GroupHeader48 grpHdr;

	public GroupHeader48 getGrpHdr() {
		return grpHdr;
	}

	/**
	 * Starts as an empty list, since the 1 is only the initial capacity; the getter returns the
	 * list itself, so callers add payment instructions to it directly.
	 */
	private List<PaymentInstruction22> pmtInfs = new ArrayList<PaymentInstruction22>(1);

	public List<PaymentInstruction22> getPmtInfs() {
		return pmtInfs;
	}
		private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

	public List<SupplementaryData1> getSplmtryDatas() {
		return splmtryDatas;
	}
	
	public CustomerCreditTransferInitiationV08(
		GroupHeader48 grpHdr
	) {
		this.grpHdr = grpHdr;
	}

	/**
	 * Stores the given list itself, not a copy, so changes through either reference are shared and
	 * any PmtInf parsed later is appended to the caller's list.
	 */
	public CustomerCreditTransferInitiationV08(
		GroupHeader48 grpHdr,
		List<PaymentInstruction22> pmtInfs
	) {
		this.grpHdr = grpHdr;
			this.pmtInfs = pmtInfs;
	}

	public CustomerCreditTransferInitiationV08() {	}

	@Override
	protected EbicsElement createChild(
		ElementParser parser,
		String uri,
		String localName,
		String name
	) throws SAXException {
		if(parser.isParentUri(uri)) {
			if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
				return grpHdr = new GroupHeader48();
			} else
			if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
				final PaymentInstruction22 toReturn = new PaymentInstruction22();
				pmtInfs.add(toReturn);
				return toReturn;
			} else
			if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2)) {
				final SupplementaryData1 toReturn = new SupplementaryData1();
				splmtryDatas.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is PmtInf's position, the same index passed to allowOrIsChild above.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "GrpHdr", grpHdr);
		ps.printElements(null, "PmtInf", pmtInfs);
		ps.printElements(null, "SplmtryData", splmtryDatas);
	}

}
