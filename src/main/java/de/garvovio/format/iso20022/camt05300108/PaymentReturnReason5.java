/*
 * Models a payment return reason with three single children and an additional-information text
 * that may repeat. createChild maps each child name in the parent namespace to its position. It
 * stores single children in their fields and appends every AddtlInf occurrence to a list.
 * printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/** Reason for a payment return
 *
 */
public class PaymentReturnReason5 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	// OrgnlBkTxCd

	private BankTransactionCodeStructure4 orgnlBkTxCd;

	public BankTransactionCodeStructure4 getOrgnlBkTxCd() {
		return orgnlBkTxCd;
	}

	public void setOrgnlBkTxCd(final BankTransactionCodeStructure4 orgnlBkTxCd) {
		this.orgnlBkTxCd = orgnlBkTxCd;
	}

	// Orgtr

	private PartyIdentification135 orgtr;

	public PartyIdentification135 getOrgtr() {
		return orgtr;
	}

	public void setOrgtr(final PartyIdentification135 orgtr) {
		this.orgtr = orgtr;
	}

	// Rsn

	private ReturnReason5Choice rsn;

	public ReturnReason5Choice getRsn() {
		return rsn;
	}

	public void setRsn(final ReturnReason5Choice rsn) {
		this.rsn = rsn;
	}

	// AddtlInf

	private List<Max105Text> addtlInfs = new ArrayList<Max105Text>( 0 );

	/**
	 * Returns the list field itself rather than a copy, so callers add or remove entries through
	 * it; this field has no setter.
	 */
	public List<Max105Text> getAddtlInfs() {
		return addtlInfs;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if ( parser.isParentUri( uri ) ) {
			if ( "OrgnlBkTxCd".equals( localName ) && parser.allowChild( 0 ) ) {
				return orgnlBkTxCd = new BankTransactionCodeStructure4();
			}
			if ( "Orgtr".equals( localName ) && parser.allowChild( -1, 1 ) ) {
				return orgtr = new PartyIdentification135();
			}
			if ( "Rsn".equals( localName ) && parser.allowChild( -1, 2 ) ) {
				return rsn = new ReturnReason5Choice();
			}
			// This is the only branch that uses allowOrIsChild. Each occurrence it accepts gets a
			// new Max105Text, which is appended to the list in document order.
			if ( "AddtlInf".equals( localName ) && parser.allowOrIsChild( -1, 3 ) ) {
				final Max105Text toReturn = new Max105Text();
				addtlInfs.add( toReturn );
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement( null, "OrgnlBkTxCd", orgnlBkTxCd );
		ps.printElement( null, "Orgtr", orgtr );
		ps.printElement( null, "Rsn", rsn );
		// The whole list is handed to printElements under the single name AddtlInf.
		ps.printElements( null, "AddtlInf", addtlInfs );
	}
}
