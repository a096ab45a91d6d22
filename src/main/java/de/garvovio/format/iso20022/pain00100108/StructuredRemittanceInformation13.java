/*
 * Models one structured remittance block as a node in a parsed tree. During SAX parsing,
 * createChild builds and attaches a child object for each recognised element, and printValue
 * writes the children back out. The name checks in createChild, the position numbers passed to the
 * parser and the print calls all follow one sequence, from RfrdDocInf to AddtlRmtInf, so reading
 * and writing keep the same element order. Single children are kept in fields and repeatable ones
 * are appended to lists.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation13 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * There is no setter for this list, so code that builds an instance adds entries to the list
	 * returned by the getter.
	 */
	private List<ReferredDocumentInformation7> rfrdDocInfs = new ArrayList<ReferredDocumentInformation7>(0);	// 0..n: ReferredDocumentInformation7
	public List<ReferredDocumentInformation7> getRfrdDocInfs() {
		return rfrdDocInfs;
	}
	private RemittanceAmount2 rfrdDocAmt;										// 0..1: RemittanceAmount2
	public RemittanceAmount2 getRfrdDocAmt() {
		return rfrdDocAmt;
	}
	public void setRfrdDocAmt(RemittanceAmount2 rfrdDocAmt) {
		this.rfrdDocAmt = rfrdDocAmt;
	}
	private CreditorReferenceInformation2 cdtrRefInf;							// 0..1: CreditorReferenceInformation2
	public CreditorReferenceInformation2 getCdtrRefInf() {
		return cdtrRefInf;
	}
	public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}
	private PartyIdentification43 invcr;										// 0..1: PartyIdentification43
	public PartyIdentification43 getInvcr() {
		return invcr;
	}
	public void setInvcr(PartyIdentification43 invcr) {
		this.invcr = invcr;
	}
	private PartyIdentification43 invcee;										// 0..1: PartyIdentification43
	public PartyIdentification43 getInvcee() {
		return invcee;
	}
	public void setInvcee(PartyIdentification43 invcee) {
		this.invcee = invcee;
	}
	private TaxInformation4 taxRmt;											// 0..1: TaxInformation4
	public TaxInformation4 getTaxRmt() {
		return taxRmt;
	}
	public void setTaxRmt(TaxInformation4 taxRmt) {
		this.taxRmt = taxRmt;
	}
	private Garnishment1 grnshmtRmt;											// 0..1: Garnishment1
	public Garnishment1 getGrnshmtRmt() {
		return grnshmtRmt;
	}
	public void setGrnshmtRmt(Garnishment1 grnshmtRmt) {
		this.grnshmtRmt = grnshmtRmt;
	}
	private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);		// 0..n: Max140Text
	public List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// An element from another namespace URI matches none of the names below and falls through
		// to the null return.
		if (parser.isParentUri(uri)) {
			// Each match appends a new entry, so several RfrdDocInf elements give several list
			// entries in document order.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				ReferredDocumentInformation7 toReturn = new ReferredDocumentInformation7();
				rfrdDocInfs.add(toReturn);
				return toReturn;
			}
			if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				// The assignment's value is returned, so the parser fills the same instance the
				// field now holds. A later RfrdDocAmt that gets past the check replaces any
				// earlier one.
				return rfrdDocAmt = new RemittanceAmount2();
			}
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				return cdtrRefInf = new CreditorReferenceInformation2();
			}
			if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
				return invcr = new PartyIdentification43();
			}
			if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
				return invcee = new PartyIdentification43();
			}
			if ("TaxRmt".equals(localName) && parser.allowChild(-1, 5)) {
				return taxRmt = new TaxInformation4();
			}
			if ("GrnshmtRmt".equals(localName) && parser.allowChild(-1, 6)) {
				return grnshmtRmt = new Garnishment1();
			}
			// AddtlRmtInf is matched at position 7 like the other repeatable list at position 0,
			// with allowOrIsChild instead of allowChild.
			if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				Max140Text toReturn = new Max140Text();
				addtlRmtInfs.add(toReturn);
				return toReturn;
			}
		}
		// Null is returned for any name, namespace or position not matched above.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order keeps the same sequence as the positions 0 to 7 used in createChild.
		ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
		ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElement(null, "TaxRmt", taxRmt);
		ps.printElement(null, "GrnshmtRmt", grnshmtRmt);
		ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
	}
}
