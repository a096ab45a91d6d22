/*
 * Holds structured remittance data: referenced documents, a referenced amount, a creditor
 * reference, invoicer and invoicee, tax and garnishment remittance, and free-text lines.
 * createChild fills the fields at positions 0 to 7 in a fixed order, and printValue writes them
 * back in that same order. The two repeatable parts are kept as lists, and no field is checked as
 * mandatory when the element ends.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation16 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Repeatable parts start as empty lists rather than null, so their getters never return null.
	 * Each getter returns the field itself, so callers can add entries to the returned list
	 * directly.
	 */
	private List<ReferredDocumentInformation7> rfrdDocInfs = new ArrayList<>(0);
	public List<ReferredDocumentInformation7> getRfrdDocInfs() {
		return rfrdDocInfs;
	}
	private RemittanceAmount2 rfrdDocAmt;
	public RemittanceAmount2 getRfrdDocAmt() {
		return rfrdDocAmt;
	}
	public void setRfrdDocAmt(RemittanceAmount2 rfrdDocAmt){
		this.rfrdDocAmt=rfrdDocAmt;
	}
	private CreditorReferenceInformation2 cdtrRefInf;
	public CreditorReferenceInformation2 getCdtrRefInf() {
		return cdtrRefInf;
	}
	public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf){
		this.cdtrRefInf=cdtrRefInf;
	}
	private PartyIdentification135 invcr;
	public PartyIdentification135 getInvcr() {
		return invcr;
	}
	public void setInvcr(PartyIdentification135 invcr){
		this.invcr=invcr;
	}
	private PartyIdentification135 invcee;
	public PartyIdentification135 getInvcee() {
		return invcee;
	}
	public void setInvcee(PartyIdentification135 invcee){
		this.invcee=invcee;
	}
	private TaxInformation7 taxRmt;
	public TaxInformation7 getTaxRmt() {
		return taxRmt;
	}
	public void setTaxRmt(TaxInformation7 taxRmt){
		this.taxRmt=taxRmt;
	}
	private Garnishment3 grnshmtRmt;
	public Garnishment3 getGrnshmtRmt() {
		return grnshmtRmt;
	}
	public void setGrnshmtRmt(Garnishment3 grnshmtRmt){
		this.grnshmtRmt=grnshmtRmt;
	}
	private List<Max140Text> addtlRmtInfs = new ArrayList<>(0);
	public List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Each accepted RfrdDocInf tag appends a fresh entry, which keeps document order, and
			// returns it for the parser to fill.
			if("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {ReferredDocumentInformation7 toReturn=new ReferredDocumentInformation7(); rfrdDocInfs.add(toReturn); return toReturn;}
			// The second argument to allowChild is the field's place in the sequence and matches
			// the order printValue uses. Keep the two in step when adding or moving a field.
			if("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) return rfrdDocAmt = new RemittanceAmount2();
			if("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) return cdtrRefInf = new CreditorReferenceInformation2();
			if("Invcr".equals(localName) && parser.allowChild(-1, 3)) return invcr = new PartyIdentification135();
			if("Invcee".equals(localName) && parser.allowChild(-1, 4)) return invcee = new PartyIdentification135();
			if("TaxRmt".equals(localName) && parser.allowChild(-1, 5)) return taxRmt = new TaxInformation7();
			if("GrnshmtRmt".equals(localName) && parser.allowChild(-1, 6)) return grnshmtRmt = new Garnishment3();
			if("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {Max140Text toReturn=new Max140Text(); addtlRmtInfs.add(toReturn); return toReturn;}
		}
		// Tags from another namespace, or with names not listed above, return null, so no child is
		// built for them.
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Fields are passed to printElement and printElements as they are, including null fields
		// and empty lists.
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
