/*
 * Describes the context of a card payment through eleven children, of which only the card data
 * entry mode is mandatory. CardDataNtryMd has no setter, so outside parsing it is set only through
 * the one-argument constructor; the other ten are optional and have setters. During parsing,
 * createChild builds each child and stores it in its field, and endElement checks the mandatory
 * position once the element closes. printValue writes all eleven children in the same order as
 * their positions.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Characteristics of the context in which the card payment transaction is performed.
 */
public class PaymentContext3 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	/** CardPres */
	private TrueFalseIndicator cardPres;

	/** Optional */
	public TrueFalseIndicator getCardPres() { return cardPres; }

	public void setCardPres(TrueFalseIndicator cardPres) { this.cardPres = cardPres; }

	/** CrdhldrPres */
	private TrueFalseIndicator crdhldrPres;

	/** Optional */
	public TrueFalseIndicator getCrdhldrPres() { return crdhldrPres; }

	public void setCrdhldrPres(TrueFalseIndicator crdhldrPres) { this.crdhldrPres = crdhldrPres; }

	/** OnLineCntxt */
	private TrueFalseIndicator onLineCntxt;

	/** Optional */
	public TrueFalseIndicator getOnLineCntxt() { return onLineCntxt; }

	public void setOnLineCntxt(TrueFalseIndicator onLineCntxt) { this.onLineCntxt = onLineCntxt; }

	/** AttndncCntxt */
	private AttendanceContext1Code attndncCntxt;

	/** Optional */
	public AttendanceContext1Code getAttndncCntxt() { return attndncCntxt; }

	public void setAttndncCntxt(AttendanceContext1Code attndncCntxt) { this.attndncCntxt = attndncCntxt; }

	/** TxEnvt */
	private TransactionEnvironment1Code txEnvt;

	/** Optional */
	public TransactionEnvironment1Code getTxEnvt() { return txEnvt; }

	public void setTxEnvt(TransactionEnvironment1Code txEnvt) { this.txEnvt = txEnvt; }

	/** TxChanl */
	private TransactionChannel1Code txChanl;

	/** Optional */
	public TransactionChannel1Code getTxChanl() { return txChanl; }

	public void setTxChanl(TransactionChannel1Code txChanl) { this.txChanl = txChanl; }

	/** AttndntMsgCpbl */
	private TrueFalseIndicator attndntMsgCpbl;

	/** Optional */
	public TrueFalseIndicator getAttndntMsgCpbl() { return attndntMsgCpbl; }

	public void setAttndntMsgCpbl(TrueFalseIndicator attndntMsgCpbl) { this.attndntMsgCpbl = attndntMsgCpbl; }

	/** AttndntLang */
	private ISO2ALanguageCode attndntLang;

	/** Optional */
	public ISO2ALanguageCode getAttndntLang() { return attndntLang; }

	public void setAttndntLang(ISO2ALanguageCode attndntLang) { this.attndntLang = attndntLang; }

	/** CardDataNtryMd */
	private CardDataReading1Code cardDataNtryMd;

	/** Mandatory */
	public CardDataReading1Code getCardDataNtryMd() { return cardDataNtryMd; }

	/** FllbckInd */
	private TrueFalseIndicator fllbckInd;

	/** Optional */
	public TrueFalseIndicator getFllbckInd() { return fllbckInd; }

	public void setFllbckInd(TrueFalseIndicator fllbckInd) { this.fllbckInd = fllbckInd; }

	/** AuthntcnMtd */
	private CardholderAuthentication2 authntcnMtd;

	/** Optional */
	public CardholderAuthentication2 getAuthntcnMtd() { return authntcnMtd; }

	public void setAuthntcnMtd(CardholderAuthentication2 authntcnMtd) { this.authntcnMtd = authntcnMtd; }


	/**
	 * The only way in code to set the mandatory entry mode; the no-argument constructor leaves it
	 * null for the parser to fill.
	 */
	public PaymentContext3(CardDataReading1Code cardDataNtryMd) {
		this.cardDataNtryMd = cardDataNtryMd;
	}

	public PaymentContext3() {
		super();
	}

	/**
	 * Creates the child element
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// CardPres takes position 0, and each following optional child up to CardDataNtryMd
			// passes -1 with its position 1 to 8.
			if ("CardPres".equals(localName) && parser.allowChild(0)) {
				// Assigning the field inside the return lets the parser fill the same object the
				// getter later returns.
				return cardPres = new TrueFalseIndicator();
			}
			if ("CrdhldrPres".equals(localName) && parser.allowChild(-1,1)) {
				return crdhldrPres = new TrueFalseIndicator();
			}
			if ("OnLineCntxt".equals(localName) && parser.allowChild(-1,2)) {
				return onLineCntxt = new TrueFalseIndicator();
			}
			if ("AttndncCntxt".equals(localName) && parser.allowChild(-1,3)) {
				return attndncCntxt = new AttendanceContext1Code();
			}
			if ("TxEnvt".equals(localName) && parser.allowChild(-1,4)) {
				return txEnvt = new TransactionEnvironment1Code();
			}
			if ("TxChanl".equals(localName) && parser.allowChild(-1,5)) {
				return txChanl = new TransactionChannel1Code();
			}
			if ("AttndntMsgCpbl".equals(localName) && parser.allowChild(-1,6)) {
				return attndntMsgCpbl = new TrueFalseIndicator();
			}
			if ("AttndntLang".equals(localName) && parser.allowChild(-1,7)) {
				return attndntLang = new ISO2ALanguageCode();
			}
			// CardDataNtryMd takes position 8, the same number endElement passes to
			// checkLastMandatory.
			if ("CardDataNtryMd".equals(localName) && parser.allowChild(-1,8)) {
				return cardDataNtryMd = new CardDataReading1Code();
			}
			// FllbckInd and AuthntcnMtd come after the mandatory child. FllbckInd passes 9 alone,
			// while AuthntcnMtd passes 8 and 10, which are the mandatory child's position and its
			// own.
			if ("FllbckInd".equals(localName) && parser.allowChild(9)) {
				return fllbckInd = new TrueFalseIndicator();
			}
			if ("AuthntcnMtd".equals(localName) && parser.allowChild(8,10)) {
				return authntcnMtd = new CardholderAuthentication2();
			}
		}
		// Any child outside the parent namespace, or not among the eleven names, falls through to
		// null.
		return null;
	}

	/**
	 * Ends the element
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The argument must stay equal to CardDataNtryMd's position if children are added or
		// reordered.
		parser.checkLastMandatory(8);
	}

	/**
	 * Prints the elements contained in this element
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order of these eleven calls is the output order and mirrors positions 0 to 10 in
		// createChild.
		ps.printElement(null, "CardPres", cardPres);
		ps.printElement(null, "CrdhldrPres", crdhldrPres);
		ps.printElement(null, "OnLineCntxt", onLineCntxt);
		ps.printElement(null, "AttndncCntxt", attndncCntxt);
		ps.printElement(null, "TxEnvt", txEnvt);
		ps.printElement(null, "TxChanl", txChanl);
		ps.printElement(null, "AttndntMsgCpbl", attndntMsgCpbl);
		ps.printElement(null, "AttndntLang", attndntLang);
		ps.printElement(null, "CardDataNtryMd", cardDataNtryMd);
		ps.printElement(null, "FllbckInd", fllbckInd);
		ps.printElement(null, "AuthntcnMtd", authntcnMtd);
	}
}
