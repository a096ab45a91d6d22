/*
 * Holds a structured remittance block with two repeating children kept in lists and four single
 * children kept in fields. While parsing, createChild receives each child element's name, creates
 * the matching object, stores it here and returns it so the parser can fill it. printValue later
 * writes the same children out in a fixed order. The lists have no setters, so callers add entries
 * through the list the getter returns.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation7 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty with capacity 0. Each accepted RfrdDocInf appends one new object, so two such
	 * elements give a list of size 2 in document order.
	 */
	private List<ReferredDocumentInformation3> rfrdDocInfs = new ArrayList< ReferredDocumentInformation3>( 0);

	public List<ReferredDocumentInformation3> getRfrdDocInfs() {
		return rfrdDocInfs;
	}

	private RemittanceAmount1 rfrdDocAmt;

	public RemittanceAmount1 getRfrdDocAmt() {
		return rfrdDocAmt;
	}

	public void setRfrdDocAmt( RemittanceAmount1 rfrdDocAmt) {
		this.rfrdDocAmt = rfrdDocAmt;
	}

	private CreditorReferenceInformation2 cdtrRefInf;

	public CreditorReferenceInformation2 getCdtrRefInf() {
		return cdtrRefInf;
	}

	public void setCdtrRefInf( CreditorReferenceInformation2 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}

	private PartyIdentification32 invcr;

	public PartyIdentification32 getInvcr() {
		return invcr;
	}

	public void setInvcr( PartyIdentification32 invcr) {
		this.invcr = invcr;
	}

	private PartyIdentification32 invcee;

	public PartyIdentification32 getInvcee() {
		return invcee;
	}

	public void setInvcee( PartyIdentification32 invcee) {
		this.invcee = invcee;
	}

	private List<Max140Text> addtlRmtInfs = new ArrayList< Max140Text>( 0);

	public List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}

	/**
	 * Only names in the parent's namespace are matched; an unknown name or foreign namespace falls
	 * through to null. After the first element, the second argument to the parser check rises from
	 * 1 to 5, following the order printValue writes.
	 */
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri( uri)) {
			if( "RfrdDocInf".equals( localName) && parser.allowOrIsChild( 0)) {
				ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
				this.rfrdDocInfs.add( toReturn);
				return toReturn;
			}

			if( "RfrdDocAmt".equals( localName) && parser.allowChild( -1, 1)) {
				// The assignment is also the return value. If a second RfrdDocAmt is accepted, it
				// replaces the earlier object instead of adding to it.
				return this.rfrdDocAmt = new RemittanceAmount1();
			}

			if( "CdtrRefInf".equals( localName) && parser.allowChild( -1, 2)) {
				return this.cdtrRefInf = new CreditorReferenceInformation2();
			}

			if( "Invcr".equals( localName) && parser.allowChild( -1, 3)) {
				return this.invcr = new PartyIdentification32();
			}

			if( "Invcee".equals( localName) && parser.allowChild( -1, 4)) {
				return this.invcee = new PartyIdentification32();
			}

			// As with RfrdDocInf, each accepted AddtlRmtInf is appended, so repeated texts keep
			// their arrival order.
			if( "AddtlRmtInf".equals( localName) && parser.allowOrIsChild( -1, 5)) {
				Max140Text toReturn = new Max140Text();
				this.addtlRmtInfs.add( toReturn);
				return toReturn;
			}
		}
		return null;
	}

	/**
	 * Output order is the call order here, so moving a line reorders the written elements.
	 */
	@Override
	protected void printValue( EbicsPrintStream ps) {
		ps.printElements( null, "RfrdDocInf", this.rfrdDocInfs);
		ps.printElement( null, "RfrdDocAmt", this.rfrdDocAmt);
		ps.printElement( null, "CdtrRefInf", this.cdtrRefInf);
		ps.printElement( null, "Invcr", this.invcr);
		ps.printElement( null, "Invcee", this.invcee);
		ps.printElements( null, "AddtlRmtInf", this.addtlRmtInfs);
	}
}
