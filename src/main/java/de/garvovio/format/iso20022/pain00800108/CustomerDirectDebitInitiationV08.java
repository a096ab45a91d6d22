/*
 * Holds the body of a direct-debit initiation: one group header followed by payment instructions
 * and optional supplementary data. createChild builds GrpHdr as a single field and appends each
 * PmtInf and SplmtryData occurrence to its list in document order. endElement then calls
 * checkLastMandatory with position 1, the PmtInf slot. printValue writes header, instructions and
 * supplementary data in that order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerDirectDebitInitiationV08 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private GroupHeader83 grpHdr;
	public GroupHeader83 getGrpHdr() { return grpHdr; }
	/**
	 * Both lists are returned live by their getters, which are the only way to add entries in
	 * code; the header is set only by the constructor or by parsing.
	 */
	private List<PaymentInstruction29> pmtInfs = new ArrayList<PaymentInstruction29>(1);
	public List<PaymentInstruction29> getPmtInfs() { return pmtInfs; }
	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
	public List<SupplementaryData1> getSplmtryDatas() { return splmtryDatas; }

	public CustomerDirectDebitInitiationV08(GroupHeader83 grpHdr) { super(); this.grpHdr = grpHdr; }
	public CustomerDirectDebitInitiationV08() { super(); }

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("GrpHdr".equals(localName) && parser.allowChild(0)) return grpHdr = new GroupHeader83();
			if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) { PaymentInstruction29 toReturn = new PaymentInstruction29(); pmtInfs.add(toReturn); return toReturn; }
			if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2)) { SupplementaryData1 toReturn = new SupplementaryData1(); splmtryDatas.add(toReturn); return toReturn; }
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "GrpHdr", grpHdr);ps.printElements(null, "PmtInf", pmtInfs);ps.printElements(null, "SplmtryData", splmtryDatas);
	}

}
