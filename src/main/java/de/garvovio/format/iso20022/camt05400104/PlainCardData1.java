/*
 * Models plain card data as a tree node that a SAX-driven ElementParser fills and an
 * EbicsPrintStream writes back out. During parsing, createChild maps each recognised child element
 * name to a new typed object, stores it in the matching field or adds it to the track-data list,
 * and returns it so the parser can fill it. endElement then checks the mandatory part. printValue
 * writes the fields in the same order as the positions createChild uses.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PlainCardData1 extends EbicsElement
{
	private static final long	serialVersionUID	= 1L;

	private Min8Max28NumericText pAN;

	public Min8Max28NumericText getPAN()
	{
		return this.pAN;
	}

	private Min2Max3NumericText cardSeqNb;

	public Min2Max3NumericText getCardSeqNb()
	{
		return this.cardSeqNb;
	}

	public void setCardSeqNb(Min2Max3NumericText cardSeqNb)
	{
		this.cardSeqNb = cardSeqNb;
	}

	private ISOYearMonth fctvDt;

	public ISOYearMonth getFctvDt()
	{
		return this.fctvDt;
	}

	public void setFctvDt(ISOYearMonth fctvDt)
	{
		this.fctvDt = fctvDt;
	}

	private ISOYearMonth xpryDt;

	public ISOYearMonth getXpryDt()
	{
		return this.xpryDt;
	}

	private Exact3NumericText svcCd;

	public Exact3NumericText getSvcCd()
	{
		return this.svcCd;
	}

	public void setSvcCd(Exact3NumericText svcCd)
	{
		this.svcCd = svcCd;
	}

	/**
	 * Starts empty, so a card without TrckData elements prints none; each TrckData element met
	 * while parsing adds one entry.
	 */
	private List<TrackData1> trckDatas = new ArrayList<TrackData1>(0);

	public List<TrackData1> getTrckDatas()
	{
		return this.trckDatas;
	}

	private CardSecurityInformation1 cardSctyCd;

	public CardSecurityInformation1 getCardSctyCd()
	{
		return this.cardSctyCd;
	}

	public void setCardSctyCd(CardSecurityInformation1 cardSctyCd)
	{
		this.cardSctyCd = cardSctyCd;
	}

	/**
	 * Sets PAN and XpryDt, the two fields without setters; the rest stay null until set or parsed.
	 */
	public PlainCardData1(Min8Max28NumericText PAN, ISOYearMonth xpryDt)
	{
		this.pAN = PAN;
		this.xpryDt = xpryDt;
	}

	public PlainCardData1()
	{
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		// Children from another namespace, or with unknown names, fall through to null and create
		// nothing.
		if (parser.isParentUri(uri))
		{
			if ("PAN".equals(localName) && parser.allowChild(0))
				return pAN = new Min8Max28NumericText();
			if ("CardSeqNb".equals(localName) && parser.allowChild(1))
				return cardSeqNb = new Min2Max3NumericText();
			if ("FctvDt".equals(localName) && parser.allowChild(0, 2))
				return fctvDt = new ISOYearMonth();
			if ("XpryDt".equals(localName) && parser.allowChild(0, 3))
				return xpryDt = new ISOYearMonth();
			if ("SvcCd".equals(localName) && parser.allowChild(4))
				return svcCd = new Exact3NumericText();
			// Unlike the single fields, a repeated TrckData adds another list entry instead of
			// replacing a field.
			if ("TrckData".equals(localName) && parser.allowOrIsChild(3, 5))
			{
				TrackData1 toReturn = new TrackData1();
				trckDatas.add(toReturn);
				return toReturn;
			}
			if ("CardSctyCd".equals(localName) && parser.allowChild(3, 6))
				return cardSctyCd = new CardSecurityInformation1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		// Index 3 is the position of XpryDt, the last of the two fields the constructor takes.
		parser.checkLastMandatory(3);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "PAN", pAN);
		ps.printElement(null, "CardSeqNb", cardSeqNb);
		ps.printElement(null, "FctvDt", fctvDt);
		ps.printElement(null, "XpryDt", xpryDt);
		ps.printElement(null, "SvcCd", svcCd);
		ps.printElements(null, "TrckData", trckDatas);
		ps.printElement(null, "CardSctyCd", cardSctyCd);
	}

}
