/*
 * Describes a card transaction: the card, the point of interaction and any aggregated entry data.
 * createChild reads Card, POI and AggtdNtry as children 0 to 2, stores each new object in its
 * field and returns it to be filled. printValue writes the fields back in the same order, and the
 * setters fill them without parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information über den Kartenumsatz
 * 
 */
public class CardEntry1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private PaymentCard4 card;

	public PaymentCard4 getCard()
	{
		return card;
	}

	public void setCard(PaymentCard4 card)
	{
		this.card = card;
	}

	/**
	 * The field and accessor spell the element name POI with a lower-case first letter.
	 */
	private PointOfInteraction1 pOI;

	public PointOfInteraction1 getPOI()
	{
		return pOI;
	}

	public void setPOI(PointOfInteraction1 pOI)
	{
		this.pOI = pOI;
	}

	private CardAggregated1 aggtdNtry;

	public CardAggregated1 getAggtdNtry()
	{
		return aggtdNtry;
	}

	public void setAggtdNtry(CardAggregated1 aggtdNtry)
	{
		this.aggtdNtry = aggtdNtry;
	}

	public CardEntry1()
	{
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Card uses allowChild(0); the later children pass -1 with their index.
			if ("Card".equals(localName) && parser.allowChild(0))
			{
				return card = new PaymentCard4();
			}
			else if ("POI".equals(localName) && parser.allowChild(-1, 1))
			{
				return pOI = new PointOfInteraction1();
			}
			else if ("AggtdNtry".equals(localName) && parser.allowChild(-1, 2))
			{
				return aggtdNtry = new CardAggregated1();
			}
		}
		return null;
	}

	/**
	 * The class has no endElement override, so closing runs no mandatory-child check.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Card", card);
		ps.printElement(null, "POI", pOI);
		ps.printElement(null, "AggtdNtry", aggtdNtry);
	}



}
