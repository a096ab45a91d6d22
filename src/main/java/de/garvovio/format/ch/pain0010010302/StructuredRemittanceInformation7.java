/*
 * Represents a structured remittance block as a node in an element tree. During parsing,
 * createChild turns each recognised child tag into a new child object, stores it in the matching
 * field or appends it to a list, and returns it to the parser to fill. printValue writes the
 * children back out in a fixed order: RfrdDocInf, RfrdDocAmt, CdtrRefInf, Invcr, Invcee,
 * AddtlRmtInf. Both lists start empty and their getters return the lists themselves, so callers
 * build repeated entries by adding to them directly.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation7 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Repeated RfrdDocInf children, kept in arrival order; printed first.
	 */
	private List<ReferredDocumentInformation3> rfrdDocInfs = new ArrayList<ReferredDocumentInformation3>(0);

	private RemittanceAmount1 rfrdDocAmt;

	private CreditorReferenceInformation2 cdtrRefInf;

	private PartyIdentification32 invcr;

	private PartyIdentification32 invcee;

	public List<ReferredDocumentInformation3> getRfrdDocInfs() {
		return rfrdDocInfs;
	}
	
	public RemittanceAmount1 getRfrdDocAmt() {
		return rfrdDocAmt;
	}

	public void setRfrdDocAmt(RemittanceAmount1 rfrdDocAmt) {
		this.rfrdDocAmt = rfrdDocAmt;
	}

	public CreditorReferenceInformation2 getCdtrRefInf() {
		return cdtrRefInf;
	}

	public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}

	public PartyIdentification32 getInvcr() {
		return invcr;
	}

	public void setInvcr(PartyIdentification32 invcr) {
		this.invcr = invcr;
	}

	public PartyIdentification32 getInvcee() {
		return invcee;
	}

	public void setInvcee(PartyIdentification32 invcee) {
		this.invcee = invcee;
	}

	/**
	 * Repeated AddtlRmtInf lines, filled in arrival order during parsing and printed last,
	 * matching position 5 in createChild.
	 */
	private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);
	
	public List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

		// Children from any other namespace fall through to null, whatever their local name.
		if (parser.isParentUri(uri)) {

			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
				rfrdDocInfs.add(toReturn);
				return toReturn;
			}
			else if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				// Single-valued slots are overwritten, so if the parser accepts a second
				// occurrence the earlier object is replaced, not kept.
				return rfrdDocAmt = new RemittanceAmount1();
			}
			else if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				return cdtrRefInf = new CreditorReferenceInformation2();
			}
			else if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
				return invcr = new PartyIdentification32();
			}
			else if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
				return invcee = new PartyIdentification32();
			}
			else if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
				Max140Text toReturn = new Max140Text();
				addtlRmtInfs.add(toReturn);
				return toReturn;
			}

		}

		// Unknown names, and names the parser's position check refuses, produce no child object.
		return null;

	}

	@Override
	protected void printValue(EbicsPrintStream ps) {

		// This order decides the output order of the elements; keep it in step with the position
		// numbers passed to the parser in createChild.
		ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
		ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);

	}

}
