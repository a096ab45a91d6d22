/*
 * Describes what a point of interaction can do: card reading, cardholder verification, online,
 * display and print-line-width capabilities. createChild creates a typed object for each
 * recognised child, adds repeatable ones to their lists, stores single ones in their fields, and
 * returns the object for the parser to fill. There is no endElement override and no constructor
 * with arguments. printValue writes everything back in the order of the indexes createChild
 * passes.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PointOfInteractionCapabilities1 extends EbicsElement
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * The three lists have getters but no setters; callers change them through the returned list,
	 * and parsing adds to them.
	 */
	private List<CardDataReading1Code> cardRdngCpbltiess = new ArrayList<CardDataReading1Code>(0);

	public List<CardDataReading1Code> getCardRdngCpbltiess()
	{
		return this.cardRdngCpbltiess;
	}

	private List<CardholderVerificationCapability1Code> crdhldrVrfctnCpbltiess = new ArrayList<CardholderVerificationCapability1Code>(
			0);

	public List<CardholderVerificationCapability1Code> getCrdhldrVrfctnCpbltiess()
	{
		return this.crdhldrVrfctnCpbltiess;
	}

	private OnLineCapability1Code onLineCpblties;

	public OnLineCapability1Code getOnLineCpblties()
	{
		return this.onLineCpblties;
	}

	public void setOnLineCpblties(OnLineCapability1Code onLineCpblties)
	{
		this.onLineCpblties = onLineCpblties;
	}

	private List<DisplayCapabilities1> dispCpbltiess = new ArrayList<DisplayCapabilities1>(0);

	public List<DisplayCapabilities1> getDispCpbltiess()
	{
		return this.dispCpbltiess;
	}

	private Max3NumericText prtLineWidth;

	public Max3NumericText getPrtLineWidth()
	{
		return this.prtLineWidth;
	}

	public void setPrtLineWidth(Max3NumericText prtLineWidth)
	{
		this.prtLineWidth = prtLineWidth;
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Position 0 of five; CardRdngCpblties is checked with a single index, while each
			// later child passes -1 with its position.
			if ("CardRdngCpblties".equals(localName) && parser.allowOrIsChild(0))
			{
				CardDataReading1Code toReturn = new CardDataReading1Code();
				cardRdngCpbltiess.add(toReturn);
				return toReturn;
			}
			if ("CrdhldrVrfctnCpblties".equals(localName) && parser.allowOrIsChild(-1, 1))
			{
				CardholderVerificationCapability1Code toReturn = new CardholderVerificationCapability1Code();
				crdhldrVrfctnCpbltiess.add(toReturn);
				return toReturn;
			}
			if ("OnLineCpblties".equals(localName) && parser.allowChild(-1, 2))
				return onLineCpblties = new OnLineCapability1Code();
			if ("DispCpblties".equals(localName) && parser.allowOrIsChild(-1, 3))
			{
				DisplayCapabilities1 toReturn = new DisplayCapabilities1();
				dispCpbltiess.add(toReturn);
				return toReturn;
			}
			if ("PrtLineWidth".equals(localName) && parser.allowChild(-1, 4))
				return prtLineWidth = new Max3NumericText();
		}
		// Unknown names or a foreign namespace yield null.
		return null;
	}

	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElements(null, "CardRdngCpblties", cardRdngCpbltiess);
		ps.printElements(null, "CrdhldrVrfctnCpblties", crdhldrVrfctnCpbltiess);
		// OnLineCpblties is printed as one element between the list-valued children, matching its
		// position 2 in createChild.
		ps.printElement(null, "OnLineCpblties", onLineCpblties);
		ps.printElements(null, "DispCpblties", dispCpbltiess);
		ps.printElement(null, "PrtLineWidth", prtLineWidth);
	}

}
