/*
 * Models structured remittance information as a node in a parse-and-print tree. createChild turns
 * each recognised child tag into a new object, storing six single children in fields and appending
 * the two repeatable ones to lists. printValue emits them again in the same order as their
 * position indices, 0 to 7. Invcr and Invcee share the PartyIdentification135 type and differ only
 * by tag and field.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation16 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in document order by createChild and exposed directly, since there is no setter.
	 */
	private List<ReferredDocumentInformation7> rfrdDocInfs = new ArrayList<ReferredDocumentInformation7>(0);

	public List<ReferredDocumentInformation7> getRfrdDocInfs() {
		return this.rfrdDocInfs;
	}

	private RemittanceAmount2 rfrdDocAmt;

	public RemittanceAmount2 getRfrdDocAmt() {
		return this.rfrdDocAmt;
	}

	public void setRfrdDocAmt(RemittanceAmount2 aRfrdDocAmt) {
		this.rfrdDocAmt = aRfrdDocAmt;
	}

	private CreditorReferenceInformation2 cdtrRefInf;

	public CreditorReferenceInformation2 getCdtrRefInf() {
		return this.cdtrRefInf;
	}

	public void setCdtrRefInf(CreditorReferenceInformation2 aCdtrRefInf) {
		this.cdtrRefInf = aCdtrRefInf;
	}

	private PartyIdentification135 invcr;

	public PartyIdentification135 getInvcr() {
		return this.invcr;
	}

	public void setInvcr(PartyIdentification135 aInvcr) {
		this.invcr = aInvcr;
	}

	private PartyIdentification135 invcee;

	public PartyIdentification135 getInvcee() {
		return this.invcee;
	}

	public void setInvcee(PartyIdentification135 aInvcee) {
		this.invcee = aInvcee;
	}

	private TaxInformation7 taxRmt;

	public TaxInformation7 getTaxRmt() {
		return this.taxRmt;
	}

	public void setTaxRmt(TaxInformation7 aTaxRmt) {
		this.taxRmt = aTaxRmt;
	}

	private Garnishment3 grnshmtRmt;

	public Garnishment3 getGrnshmtRmt() {
		return this.grnshmtRmt;
	}

	public void setGrnshmtRmt(Garnishment3 aGrnshmtRmt) {
		this.grnshmtRmt = aGrnshmtRmt;
	}

	private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);

	public List<Max140Text> getAddtlRmtInfs() {
		return this.addtlRmtInfs;
	}


	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// RfrdDocInf is at position 0 and repeatable, so it is checked with allowOrIsChild.
			// Every occurrence becomes a new list entry instead of replacing an earlier one.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				final ReferredDocumentInformation7 toReturn = new ReferredDocumentInformation7();
				rfrdDocInfs.add(toReturn);
				return toReturn;
			} else if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return rfrdDocAmt = new RemittanceAmount2();
			} else if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				return cdtrRefInf = new CreditorReferenceInformation2();
			} else if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
				return invcr = new PartyIdentification135();
			} else if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
				return invcee = new PartyIdentification135();
			} else if ("TaxRmt".equals(localName) && parser.allowChild(-1, 5)) {
				return taxRmt = new TaxInformation7();
			} else if ("GrnshmtRmt".equals(localName) && parser.allowChild(-1, 6)) {
				return grnshmtRmt = new Garnishment3();
			} else if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				final Max140Text toReturn = new Max140Text();
				addtlRmtInfs.add(toReturn);
				return toReturn;
			}
		}
		// Returned when the namespace, the tag or the position check does not match.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// The print order mirrors positions 0 to 7 used in createChild, so a parsed element is
		// written back with its children in the same sequence.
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
