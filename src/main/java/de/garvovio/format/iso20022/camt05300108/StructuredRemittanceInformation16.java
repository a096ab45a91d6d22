/*
 * Holds structured remittance data: referred documents and their amount, a creditor reference, the
 * invoicer and invoicee, tax and garnishment details, and additional free text. createChild maps
 * each child element name to a new field value. It appends to the two lists and replaces the
 * single-valued fields. printValue writes everything back in a fixed order, with the lists first
 * and last. No constructor requires any field, and no endElement check is made.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation16 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Has no setter. Entries are added either while parsing or by callers through the list
	 * getRfrdDocInfs returns.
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

	private PartyIdentification135 invcr;

	public PartyIdentification135 getInvcr() {
		return invcr;
	}

	public void setInvcr(PartyIdentification135 invcr) {
		this.invcr = invcr;
	}

	private PartyIdentification135 invcee;

	public PartyIdentification135 getInvcee() {
		return invcee;
	}

	public void setInvcee(PartyIdentification135 invcee) {
		this.invcee = invcee;
	}

	private TaxInformation7 taxRmt;

	public TaxInformation7 getTaxRmt() {
		return taxRmt;
	}

	public void setTaxRmt(TaxInformation7 taxRmt) {
		this.taxRmt = taxRmt;
	}

	private Garnishment3 grnshmtRmt;

	public Garnishment3 getGrnshmtRmt() {
		return grnshmtRmt;
	}

	public void setGrnshmtRmt(Garnishment3 grnshmtRmt) {
		this.grnshmtRmt = grnshmtRmt;
	}

	/**
	 * Handled like rfrdDocInfs, for free-text lines that are printed last.
	 */
	private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);

	public List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The last number passed to the parser equals each child's place in the printValue
			// order, from 0 for RfrdDocInf to 7 for AddtlRmtInf. RfrdDocInf alone passes just that
			// number.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				final ReferredDocumentInformation7 toReturn = new ReferredDocumentInformation7();
				this.rfrdDocInfs.add(toReturn);
				return toReturn;
			}
			if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return (rfrdDocAmt = new RemittanceAmount2());
			}
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				return (cdtrRefInf = new CreditorReferenceInformation2());
			}
			if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
				return (invcr = new PartyIdentification135());
			}
			if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
				return (invcee = new PartyIdentification135());
			}
			if ("TaxRmt".equals(localName) && parser.allowChild(-1, 5)) {
				return (taxRmt = new TaxInformation7());
			}
			if ("GrnshmtRmt".equals(localName) && parser.allowChild(-1, 6)) {
				return (grnshmtRmt = new Garnishment3());
			}
			// Repeating children use allowOrIsChild and add a new object to their list on each
			// call, so three AddtlRmtInf elements give three list entries.
			if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				final Max140Text toReturn = new Max140Text();
				this.addtlRmtInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// This order fixes the output order and matches the positions passed in createChild. Lists
		// go through printElements and single values through printElement.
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
