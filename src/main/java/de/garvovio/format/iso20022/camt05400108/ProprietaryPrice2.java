package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Proprietary price definition.
 */
public class ProprietaryPrice2 extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	private Max35Text tp;
	
	/**
	 * Definition of the type of price.
	 */
	
	public Max35Text getTp() {
		return tp;
	}
	
	private ActiveOrHistoricCurrencyAndAmount pric;
	
	/**
	 * Amount of money associated with a unit of an asset.
	 */
	
	public ActiveOrHistoricCurrencyAndAmount getPric() {
		return pric;
	}
	
	/**
	 * Both fields are plain references; the no-argument constructor leaves them null until parsing
	 * fills them.
	 */
	public ProprietaryPrice2(Max35Text tp, ActiveOrHistoricCurrencyAndAmount pric) {
		this.tp = tp;
		this.pric = pric;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public ProprietaryPrice2() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Children are matched by local name only after the namespace check, and the index
			// passed to allowChild fixes their order: Tp first, Pric second.
			if ("Tp".equals(localName) && parser.allowChild(0))
			{
				return tp = new Max35Text();
			}
			if ("Pric".equals(localName) && parser.allowChild(1))
			{
				return pric = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}
	
	/**
	 * Override endElement method.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Index 1 is the last mandatory child, so an element ending without Pric is rejected.
		parser.checkLastMandatory(1);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The print order matches the parse order, so output parses back through createChild.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Pric", pric);
	}
}
