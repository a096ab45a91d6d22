package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Card data in plain form; PAN and XpryDt are mandatory, the rest optional.
 */
public class PlainCardData1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Element: Identifier of the payment card. <br/>
     * Type: {@link Min8Max28NumericText}
     */
    private Min8Max28NumericText pAN;

    /**
     * Element: Identifier used to identify the card when multiple cards are issued for the same primary account. <br/>
     * Type: {@link Min2Max3NumericText}
     */
    private Min2Max3NumericText cardSeqNb;

    /**
     * Element: Date from which a card is valid. <br/>
     * Type: {@link ISOYearMonth}
     */
    private ISOYearMonth fctvDt;

    /**
     * Element: Expiration date. <br/>
     * Type: {@link ISOYearMonth}
     */
    private ISOYearMonth xpryDt;

    /**
     * Element: Identification of a card type. <br/>
     * Type: {@link Exact3NumericText}
     */
    private Exact3NumericText svcCd;

    /**
     * Element: List of track data. <br/>
     * Occurrences: from 0 to unbound <br/>
     * Type: {@link TrackData1}
     */
    private List<TrackData1> trckDatas = new ArrayList<TrackData1>(0);

    /**
     * Element: Security characteristics of a bank card. <br/>
     * Type: {@link CardSecurityInformation1}
     */
    private CardSecurityInformation1 cardSctyCd;

    /**
     * Get identifier of the payment card. <br/>
     * This method returns the child element {@link #pAN}.
     *
     * @return The PAN (Min8Max28NumericText).
     */
    public Min8Max28NumericText getPAN() {
        return pAN;
    }

    /**
     * Get identifier used to identify the card when multiple cards are issued for the same primary account. <br/>
     * This method returns the child element {@link #cardSeqNb}.
     *
     * @return The CardSeqNb (Min2Max3NumericText).
     */
    public Min2Max3NumericText getCardSeqNb() {
        return cardSeqNb;
    }

    /**
     * Set identifier used to identify the card when multiple cards are issued for the same primary account. <br/>
     * This method sets the child element {@link #cardSeqNb}.
     *
     * @param cardSeqNb
     *            The CardSeqNb (Min2Max3NumericText).
     */
    public void setCardSeqNb(Min2Max3NumericText cardSeqNb) {
        this.cardSeqNb = cardSeqNb;
    }

    /**
     * Get date from which a card is valid. <br/>
     * This method returns the child element {@link #fctvDt}.
     *
     * @return The FctvDt (ISOYearMonth).
     */
    public ISOYearMonth getFctvDt() {
        return fctvDt;
    }

    /**
     * Set date from which a card is valid. <br/>
     * This method sets the child element {@link #fctvDt}.
     *
     * @param fctvDt
     *            The FctvDt (ISOYearMonth).
     */
    public void setFctvDt(ISOYearMonth fctvDt) {
        this.fctvDt = fctvDt;
    }

    /**
     * Get expiration date. <br/>
     * This method returns the child element {@link #xpryDt}.
     *
     * @return The XpryDt (ISOYearMonth).
     */
    public ISOYearMonth getXpryDt() {
        return xpryDt;
    }

    /**
     * Get identification of a card type. <br/>
     * This method returns the child element {@link #svcCd}.
     *
     * @return The SvcCd (Exact3NumericText).
     */
    public Exact3NumericText getSvcCd() {
        return svcCd;
    }

    /**
     * Set identification of a card type. <br/>
     * This method sets the child element {@link #svcCd}.
     *
     * @param svcCd
     *            The SvcCd (Exact3NumericText).
     */
    public void setSvcCd(Exact3NumericText svcCd) {
        this.svcCd = svcCd;
    }

    /**
     * Get list of track data. <br/>
     * This method returns the child element {@link #trckDatas}.
     *
     * @return The TrckData (list of {@link TrackData1}).
     */
    public List<TrackData1> getTrckDatas() {
        return trckDatas;
    }

    /**
     * Get security characteristics of a bank card. <br/>
     * This method returns the child element {@link #cardSctyCd}.
     *
     * @return The CardSctyCd (CardSecurityInformation1).
     */
    public CardSecurityInformation1 getCardSctyCd() {
        return cardSctyCd;
    }

    /**
     * Set security characteristics of a bank card. <br/>
     * This method sets the child element {@link #cardSctyCd}.
     *
     * @param cardSctyCd
     *            The CardSctyCd (CardSecurityInformation1).
     */
    public void setCardSctyCd(CardSecurityInformation1 cardSctyCd) {
        this.cardSctyCd = cardSctyCd;
    }

    /**
     * Constructor with all elements that are XML-mandatory.<br/>
     * <br/>
     * Here is the documentation of the elements to be set:
     * <ul>
     * <li>pAN: Identifier of the payment card.<br/>
     * </li>
     * <li>xpryDt: Expiration date.<br/>
     * </li>
     * </ul>
     *
     * @param pAN
     *            The PAN (Min8Max28NumericText).
     * @param xpryDt
     *            The XpryDt (ISOYearMonth).
     */
    public PlainCardData1(Min8Max28NumericText pAN, ISOYearMonth xpryDt) {
        this.pAN = pAN;
        this.xpryDt = xpryDt;
    }

    /**
     * Empty constructor can be used to instantiate an element to parse the XML into it.<br/>
     * All XML-mandatory elements are unset.
     */
    public PlainCardData1() {
    }

    /**
     * The numbers passed to allowChild and allowOrIsChild are positions in the schema sequence, so
     * the parser can reject children that arrive out of order; the list of indexes for each
     * element names the earlier positions it may directly follow.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // PAN is position 0 and only allowed as the first child.
            if ("PAN".equals(localName) && parser.allowChild(0)) {
                return pAN = new Min8Max28NumericText();
            }
            if ("CardSeqNb".equals(localName) && parser.allowChild(1)) {
                return cardSeqNb = new Min2Max3NumericText();
            }
            // FctvDt may follow PAN or CardSeqNb, since CardSeqNb is optional.
            if ("FctvDt".equals(localName) && parser.allowChild(0, 2)) {
                return fctvDt = new ISOYearMonth();
            }
            // XpryDt may follow PAN directly when the optional elements before it are absent.
            if ("XpryDt".equals(localName) && parser.allowChild(0, 3)) {
                return xpryDt = new ISOYearMonth();
            }
            // SvcCd is only accepted directly after XpryDt, so swapping elements changes which
            // documents parse.
            if ("SvcCd".equals(localName) && parser.allowChild(4)) {
                return svcCd = new Exact3NumericText();
            }
            // allowOrIsChild also accepts a repeat of the same element, so each TrckData is
            // appended to the list rather than replacing an earlier one.
            if ("TrckData".equals(localName) && parser.allowOrIsChild(3, 5)) {
                TrackData1 toReturn = new TrackData1();
                trckDatas.add(toReturn);
                return toReturn;
            }
            // CardSctyCd may follow XpryDt, SvcCd or the TrckData list.
            if ("CardSctyCd".equals(localName) && parser.allowChild(3, 6)) {
                return cardSctyCd = new CardSecurityInformation1();
            }
        }
        // Returning null lets the parser treat any other name or namespace as not a child of this
        // element.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 3 (XpryDt) is the last mandatory child; closing before it was seen fails the
        // parse.
        parser.checkLastMandatory(3);
    }

    /**
     * Output order must follow the schema sequence, the same order as the indexes in createChild;
     * unset fields are passed as null.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "PAN", pAN);
        ps.printElement(null, "CardSeqNb", cardSeqNb);
        ps.printElement(null, "FctvDt", fctvDt);
        ps.printElement(null, "XpryDt", xpryDt);
        ps.printElement(null, "SvcCd", svcCd);
        ps.printElements(null, "TrckData", trckDatas);
        ps.printElement(null, "CardSctyCd", cardSctyCd);
    }
}
