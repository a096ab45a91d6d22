/*
 * Carries structured remittance data: lists of referred documents and additional text, plus single
 * amount, creditor reference, invoicer and invoicee. While parsing, createChild stores single
 * children in fields and appends repeating children to their lists. printValue writes everything
 * in the same order that createChild's indexes follow, so parsed input and output keep one
 * sequence.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation9 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled one object per accepted RfrdDocInf child; the getter returns the live list, so
	 * callers add entries through it.
	 */
	private List<ReferredDocumentInformation3> rfrdDocInfs = new ArrayList<ReferredDocumentInformation3>(
			0);

	public List<ReferredDocumentInformation3> getRfrdDocInfs() {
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

	/**
	 * invcr and invcee share the PartyIdentification43 type and are told apart only by their
	 * element names, Invcr and Invcee.
	 */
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

	/**
	 * Each AddtlRmtInf child becomes one Max140Text appended here in document order.
	 */
	private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);

	public List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser,
			final String uri, final String localName, final String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			// RfrdDocInf alone passes the single index 0; every later branch passes -1 before its
			// own index from 1 to 5. The two list children use allowOrIsChild so they may repeat.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				final ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
				rfrdDocInfs.add(toReturn);
				return toReturn;
			} else if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return (rfrdDocAmt = new RemittanceAmount2());
			} else if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				return (cdtrRefInf = new CreditorReferenceInformation2());
			} else if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
				return (invcr = new PartyIdentification43());
			} else if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
				return (invcee = new PartyIdentification43());
			} else if ("AddtlRmtInf".equals(localName)
					&& parser.allowOrIsChild(-1, 5)) {
				final Max140Text toReturn = new Max140Text();
				addtlRmtInfs.add(toReturn);
				return toReturn;
			}
		}
		// Returned for foreign namespaces, unknown names, or a position the parser refuses.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Lists and single fields are written in index order 0 to 5, matching createChild.
		ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
		ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
	}

}
