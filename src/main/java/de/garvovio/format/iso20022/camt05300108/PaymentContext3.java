/*
 * Models the context of a card payment as eleven child elements, one of which is singled out:
 * CardDataNtryMd at position 8. It is the only field set through the constructor, it has no
 * setter, and its index is the one passed to checkLastMandatory when the element closes.
 * createChild maps each local name to a position from 0 to 10, asks the parser whether that
 * position is allowed, and stores the new child in its field. printValue writes the fields in that
 * same position order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentContext3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	// CardPres

	private TrueFalseIndicator cardPres;

	public TrueFalseIndicator getCardPres() {
		return cardPres;
	}

	public void setCardPres(final TrueFalseIndicator cardPres) {
		this.cardPres = cardPres;
	}

	// CrdhldrPres

	private TrueFalseIndicator crdhldrPres;

	public TrueFalseIndicator getCrdhldrPres() {
		return crdhldrPres;
	}

	public void setCrdhldrPres(final TrueFalseIndicator crdhldrPres) {
		this.crdhldrPres = crdhldrPres;
	}

	// OnLineCntxt

	private TrueFalseIndicator onLineCntxt;

	public TrueFalseIndicator getOnLineCntxt() {
		return onLineCntxt;
	}

	public void setOnLineCntxt(final TrueFalseIndicator onLineCntxt) {
		this.onLineCntxt = onLineCntxt;
	}

	// AttndncCntxt

	private AttendanceContext1Code attndncCntxt;

	public AttendanceContext1Code getAttndncCntxt() {
		return attndncCntxt;
	}

	public void setAttndncCntxt(final AttendanceContext1Code attndncCntxt) {
		this.attndncCntxt = attndncCntxt;
	}

	// TxEnvt

	private TransactionEnvironment1Code txEnvt;

	public TransactionEnvironment1Code getTxEnvt() {
		return txEnvt;
	}

	public void setTxEnvt(final TransactionEnvironment1Code txEnvt) {
		this.txEnvt = txEnvt;
	}

	// TxChanl

	private TransactionChannel1Code txChanl;

	public TransactionChannel1Code getTxChanl() {
		return txChanl;
	}

	public void setTxChanl(final TransactionChannel1Code txChanl) {
		this.txChanl = txChanl;
	}

	// AttndntMsgCpbl

	private TrueFalseIndicator attndntMsgCpbl;

	public TrueFalseIndicator getAttndntMsgCpbl() {
		return attndntMsgCpbl;
	}

	public void setAttndntMsgCpbl(final TrueFalseIndicator attndntMsgCpbl) {
		this.attndntMsgCpbl = attndntMsgCpbl;
	}

	// AttndntLang

	private ISO2ALanguageCode attndntLang;

	public ISO2ALanguageCode getAttndntLang() {
		return attndntLang;
	}

	public void setAttndntLang(final ISO2ALanguageCode attndntLang) {
		this.attndntLang = attndntLang;
	}

	// CardDataNtryMd

	private CardDataReading1Code cardDataNtryMd;

	/**
	 * This field can be read from outside but not set directly. Its value comes either from the
	 * one-argument constructor or from parsing.
	 */
	public CardDataReading1Code getCardDataNtryMd() {
		return cardDataNtryMd;
	}

	// FllbckInd

	private TrueFalseIndicator fllbckInd;

	public TrueFalseIndicator getFllbckInd() {
		return fllbckInd;
	}

	public void setFllbckInd(final TrueFalseIndicator fllbckInd) {
		this.fllbckInd = fllbckInd;
	}

	// AuthntcnMtd

	private CardholderAuthentication2 authntcnMtd;

	public CardholderAuthentication2 getAuthntcnMtd() {
		return authntcnMtd;
	}

	public void setAuthntcnMtd(final CardholderAuthentication2 authntcnMtd) {
		this.authntcnMtd = authntcnMtd;
	}

	/**
	 * Fills only the entry-mode field; the other ten fields start null and can be set afterwards
	 * through their setters.
	 */
	public PaymentContext3(final CardDataReading1Code cardDataNtryMd) {
		this.cardDataNtryMd = cardDataNtryMd;
	}

	public PaymentContext3() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		// Each branch tests the name first, so allowChild is consulted only for the element
		// actually met. A repeated element that the parser allows replaces the earlier object in
		// its field.
		if ( parser.isParentUri( uri ) ) {
			if ( "CardPres".equals( localName ) && parser.allowChild( 0 ) ) {
				return cardPres = new TrueFalseIndicator();
			}
			if ( "CrdhldrPres".equals( localName ) && parser.allowChild( -1, 1 ) ) {
				return crdhldrPres = new TrueFalseIndicator();
			}
			if ( "OnLineCntxt".equals( localName ) && parser.allowChild( -1, 2 ) ) {
				return onLineCntxt = new TrueFalseIndicator();
			}
			if ( "AttndncCntxt".equals( localName ) && parser.allowChild( -1, 3 ) ) {
				return attndncCntxt = new AttendanceContext1Code();
			}
			if ( "TxEnvt".equals( localName ) && parser.allowChild( -1, 4 ) ) {
				return txEnvt = new TransactionEnvironment1Code();
			}
			if ( "TxChanl".equals( localName ) && parser.allowChild( -1, 5 ) ) {
				return txChanl = new TransactionChannel1Code();
			}
			if ( "AttndntMsgCpbl".equals( localName ) && parser.allowChild( -1, 6 ) ) {
				return attndntMsgCpbl = new TrueFalseIndicator();
			}
			if ( "AttndntLang".equals( localName ) && parser.allowChild( -1, 7 ) ) {
				return attndntLang = new ISO2ALanguageCode();
			}
			// Position 8 is the index that endElement later checks. Positions 1 to 8 all pass -1
			// as the first argument, but the two branches after this one do not.
			if ( "CardDataNtryMd".equals( localName ) && parser.allowChild( -1, 8 ) ) {
				return cardDataNtryMd = new CardDataReading1Code();
			}
			// FllbckInd, at position 9, is tested with a single argument, as position 0 is.
			if ( "FllbckInd".equals( localName ) && parser.allowChild( 9 ) ) {
				return fllbckInd = new TrueFalseIndicator();
			}
			// AuthntcnMtd, at position 10, passes 8 as its first argument, which is the checked
			// position.
			if ( "AuthntcnMtd".equals( localName ) && parser.allowChild( 8, 10 ) ) {
				return authntcnMtd = new CardholderAuthentication2();
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Unlike the code types, this override does not call super.endElement; it only asks the
		// parser to check position 8.
		parser.checkLastMandatory( 8 );
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// The fields are printed in position order from 0 to 10, the same numbering that
		// createChild assigns.
		ps.printElement( null, "CardPres", cardPres );
		ps.printElement( null, "CrdhldrPres", crdhldrPres );
		ps.printElement( null, "OnLineCntxt", onLineCntxt );
		ps.printElement( null, "AttndncCntxt", attndncCntxt );
		ps.printElement( null, "TxEnvt", txEnvt );
		ps.printElement( null, "TxChanl", txChanl );
		ps.printElement( null, "AttndntMsgCpbl", attndntMsgCpbl );
		ps.printElement( null, "AttndntLang", attndntLang );
		ps.printElement( null, "CardDataNtryMd", cardDataNtryMd );
		ps.printElement( null, "FllbckInd", fllbckInd );
		ps.printElement( null, "AuthntcnMtd", authntcnMtd );
	}
}
