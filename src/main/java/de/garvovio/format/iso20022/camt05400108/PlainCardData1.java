package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <pre>
 * XSD Element Meaning:
 * Information describing the card, its features, capabilities and transactional history as plain data.
 * </pre>
 */
public class PlainCardData1 extends EbicsElement {
	/**
	 * PAN and XpryDt are mandatory, which is why the full constructor takes exactly those two and
	 * there are no setters for them.
	 */
	private static final long serialVersionUID = 1L;

	private Min8Max28NumericText pAN;

	private Min2Max3NumericText cardSeqNb;

	private ISOYearMonth fctvDt;

	private ISOYearMonth xpryDt;

	private Exact3NumericText svcCd;

	/**
	 * Repeatable TrckData entries, mutated through getTrckDatas; the list is never null.
	 */
	private List<TrackData1> trckDatas = new ArrayList<TrackData1>(0);

	private CardSecurityInformation1 cardSctyCd;

	/**
	 * @return mandatory <code>PAN</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Permanent Account Number.
	 * </pre>
	 */
	public Min8Max28NumericText getPAN() {
		return pAN;
	}

	/**
	 * @return optional <code>CardSeqNb</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Card sequence number.
	 * </pre>
	 * @see #setCardSeqNb(Min2Max3NumericText)
	 */
	public Min2Max3NumericText getCardSeqNb() {
		return cardSeqNb;
	}

	/**
	 * <pre>
	 * Sets value of the <code>CardSeqNb</code> - element.
	 * @param cardSeqNb - the value to set. Type: <code>Min2Max3NumericText</code>. Must not be <code>null</code>.<br/>
	 * @see #getCardSeqNb()
	 * </pre>
	 */
	public void setCardSeqNb(Min2Max3NumericText cardSeqNb) {
		this.cardSeqNb = cardSeqNb;
	}

	/**
	 * @return optional <code>FctvDt</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Date from which the card can be used.
	 * </pre>
	 * @see #setFctvDt(ISOYearMonth)
	 */
	public ISOYearMonth getFctvDt() {
		return fctvDt;
	}

	/**
	 * <pre>
	 * Sets value of the <code>FctvDt</code> - element.
	 * @param fctvDt - the value to set. Type: <code>ISOYearMonth</code>. Must not be <code>null</code>.<br/>
	 * @see #getFctvDt()
	 * </pre>
	 */
	public void setFctvDt(ISOYearMonth fctvDt) {
		this.fctvDt = fctvDt;
	}

	/**
	 * @return mandatory <code>XpryDt</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Date after which the card is no longer valid.
	 * </pre>
	 */
	public ISOYearMonth getXpryDt() {
		return xpryDt;
	}

	/**
	 * @return optional <code>SvcCd</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Service restriction code according to ISO 7813.
	 * </pre>
	 * @see #setSvcCd(Exact3NumericText)
	 */
	public Exact3NumericText getSvcCd() {
		return svcCd;
	}

	/**
	 * <pre>
	 * Sets value of the <code>SvcCd</code> - element.
	 * @param svcCd - the value to set. Type: <code>Exact3NumericText</code>. Must not be <code>null</code>.<br/>
	 * @see #getSvcCd()
	 * </pre>
	 */
	public void setSvcCd(Exact3NumericText svcCd) {
		this.svcCd = svcCd;
	}

	/**
	 * Repeatable <code>TrckData</code> - elements.
	 * @see #getCardSctyCd()
	 */
	public List<TrackData1> getTrckDatas() {
		return trckDatas;
	}

	/**
	 * @return optional <code>CardSctyCd</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Security related information including CVV and key-related data as per ISO 7813,
	 * </pre>
	 * @see #setCardSctyCd(CardSecurityInformation1)
	 * @see #getTrckDatas()
	 */
	public CardSecurityInformation1 getCardSctyCd() {
		return cardSctyCd;
	}

	/**
	 * <pre>
	 * Sets value of the <code>CardSctyCd</code> - element.
	 * XSD Element Meaning:
	 * Security related information including CVV and key-related data as per ISO 7813,
	 * @param cardSctyCd - the value to set. Type: <code>CardSecurityInformation1</code>. Must not be <code>null</code>.<br/>
	 * @see #getCardSctyCd()
	 * @see #getTrckDatas()
	 * </pre>
	 */
	public void setCardSctyCd(CardSecurityInformation1 cardSctyCd) {
		this.cardSctyCd = cardSctyCd;
	}

	/**
	 * creates a fully initialized PlainCardData1
	 * @param pAN
	 * @param xpryDt
	 * @see #getPAN()
	 * @see #getXpryDt()
	 */
	public PlainCardData1(Min8Max28NumericText pAN, ISOYearMonth xpryDt) {
		// The no-argument constructor leaves pAN and xpryDt null; it is used when parsing, which
		// fills them.
		super();
		this.pAN = pAN;
		this.xpryDt = xpryDt;
	}
	public PlainCardData1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Slot numbers give the sequence position; a child is rejected if it arrives out of
			// order relative to earlier slots.
			if("PAN".equals(localName) && parser.allowChild(0)) {
				return pAN = new Min8Max28NumericText();
			}
			if("CardSeqNb".equals(localName) && parser.allowChild(1)) {
				return cardSeqNb = new Min2Max3NumericText();
			}
			// The first argument 0 ties FctvDt to the mandatory PAN in slot 0, a constraint
			// CardSeqNb in slot 1 does not get.
			if("FctvDt".equals(localName) && parser.allowChild(0,2)) {
				return fctvDt = new ISOYearMonth();
			}
			// XpryDt is slot 3, the last mandatory child checked in endElement.
			if("XpryDt".equals(localName) && parser.allowChild(0,3)) {
				return xpryDt = new ISOYearMonth();
			}
			if("SvcCd".equals(localName) && parser.allowChild(4)) {
				return svcCd = new Exact3NumericText();
			}
			// TrckData may repeat; the first argument 3 ties it to the mandatory XpryDt, so it
			// comes after the expiry date.
			if("TrckData".equals(localName) && parser.allowOrIsChild(3,5)) {
				TrackData1 toReturn = new TrackData1();
				trckDatas.add(toReturn);
				return toReturn;
			}
			// CardSctyCd shares the reference to slot 3 with TrckData.
			if("CardSctyCd".equals(localName) && parser.allowChild(3,6)) {
				return cardSctyCd = new CardSecurityInformation1();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Fails parsing unless the mandatory child in slot 3, XpryDt, was seen.
		parser.checkLastMandatory(3);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Fields print in schema order; PAN and XpryDt are printed even if null was given to the
		// constructor.
		ps.printElement(null, "PAN", pAN);
		ps.printElement(null, "CardSeqNb", cardSeqNb);
		ps.printElement(null, "FctvDt", fctvDt);
		ps.printElement(null, "XpryDt", xpryDt);
		ps.printElement(null, "SvcCd", svcCd);
		ps.printElements(null, "TrckData", trckDatas);
		ps.printElement(null, "CardSctyCd", cardSctyCd);
	}
}
