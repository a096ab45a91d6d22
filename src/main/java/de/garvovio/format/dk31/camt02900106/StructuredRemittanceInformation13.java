/*
 * Holds structured remittance data for one payment: referred documents, amounts, creditor
 * reference, invoicer and invoicee, tax and garnishment details, and free-text notes. createChild
 * turns each recognised child tag into a fresh object. The object is stored in a field or appended
 * to one of two lists, then returned to the parser to be filled. printValue writes the eight kinds
 * of children back in the order that createChild checks them. The two lists appear first and last.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation13 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Collects every RfrdDocInf occurrence in document order. The getter returns this live list,
	 * which is the only way to change it.
	 */
	private List<ReferredDocumentInformation7> rfrdDocInfs = new ArrayList<ReferredDocumentInformation7>(0);

	public List<ReferredDocumentInformation7> getRfrdDocInfs() {
		return rfrdDocInfs;
	}

	private RemittanceAmount2 rfrdDocAmt;

	public RemittanceAmount2 getRfrdDocAmt() {
		return rfrdDocAmt;
	}

	public void setRfrdDocAmt(RemittanceAmount2 rfrdDocAmt) {
		this.rfrdDocAmt = rfrdDocAmt;
	}

	private CreditorReferenceInformation2 cdtrRefInf;

	public CreditorReferenceInformation2 getCdtrRefInf() {
		return cdtrRefInf;
	}

	public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}

	private PartyIdentification43 invcr;

	public PartyIdentification43 getInvcr() {
		return invcr;
	}

	public void setInvcr(PartyIdentification43 invcr) {
		this.invcr = invcr;
	}

	private PartyIdentification43 invcee;

	public PartyIdentification43 getInvcee() {
		return invcee;
	}

	public void setInvcee(PartyIdentification43 invcee) {
		this.invcee = invcee;
	}

	private TaxInformation4 taxRmt;

	public TaxInformation4 getTaxRmt() {
		return taxRmt;
	}

	public void setTaxRmt(TaxInformation4 taxRmt) {
		this.taxRmt = taxRmt;
	}

	private Garnishment1 grnshmtRmt;

	public Garnishment1 getGrnshmtRmt() {
		return grnshmtRmt;
	}

	public void setGrnshmtRmt(Garnishment1 grnshmtRmt) {
		this.grnshmtRmt = grnshmtRmt;
	}

	/**
	 * Collects every AddtlRmtInf text line in document order, through the same live-list access as
	 * rfrdDocInfs.
	 */
	private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);

	public List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only children in the parent's namespace are considered. Anything else, or a child the
		// parser refuses, leads to the null at the end.
		if (parser.isParentUri(uri)) {
			// RfrdDocInf is at position 0 and may repeat, so allowOrIsChild is used and each
			// occurrence is added to the list.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				ReferredDocumentInformation7 toReturn = new ReferredDocumentInformation7();

				rfrdDocInfs.add(toReturn);

				return toReturn;
			}
			if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return rfrdDocAmt = new RemittanceAmount2();
			}
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				return cdtrRefInf = new CreditorReferenceInformation2();
			}
			// Invcr and Invcee share the PartyIdentification43 type and are told apart only by tag
			// name. Each gets its own field and position, 3 and 4.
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
			// AddtlRmtInf is the last position, 7, and repeats like RfrdDocInf. Each Max140Text is
			// appended rather than replacing a field.
			if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				Max140Text toReturn = new Max140Text();

				addtlRmtInfs.add(toReturn);

				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Order here mirrors the positions used in createChild, from 0 (RfrdDocInf) through 7
		// (AddtlRmtInf).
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
