/*
 * Models a birth date and place with three mandatory children (date, city, country) and one
 * optional province. During parsing, createChild matches each child tag in the parent's namespace,
 * lets the parser accept it at its schema position, stores a fresh typed element in the matching
 * field and returns it to be filled. endElement then has the parser check the mandatory positions,
 * and printValue writes the children back in the same order.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class DateAndPlaceOfBirth extends EbicsElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	/** 
	 * minOccurs 1 Datum der Geburt<br>
	 */
	private ISODate birthDt;

	public ISODate getBirthDt()
	{
		return birthDt;
	}

	/** 
	 * minOccurs 0 Bundesland der Geburt<br>
	 */
	private Max35Text prvcOfBirth;

	public Max35Text getPrvcOfBirth()
	{
		return prvcOfBirth;
	}

	public void setPrvcOfBirth(Max35Text prvcOfBirth)
	{
		this.prvcOfBirth = prvcOfBirth;
	}

	/** 
	 * minOccurs 1 Geburtsort<br>
	 */
	private Max35Text cityOfBirth;

	public Max35Text getCityOfBirth()
	{
		return cityOfBirth;
	}

	/** 
	 * minOccurs 1 Land der Geburt<br>
	 */
	private CountryCode ctryOfBirth;

	public CountryCode getCtryOfBirth()
	{
		return ctryOfBirth;
	}

	/**
	 * Sets the three mandatory children; the optional province stays null unless setPrvcOfBirth is
	 * called.
	 */
	public DateAndPlaceOfBirth (ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth)
	{
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}

	public DateAndPlaceOfBirth ()
	{
		super();
	}

	/**
	 * Returns null for any tag outside the parent's namespace, any unknown name, or a child the
	 * parser does not accept at its position.
	 */
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String namespace) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("BirthDt".equals(localName))
			{
				if (parser.allowChild(0))
				{
					this.birthDt = new ISODate();
					return birthDt;
				}
			}
			else
			if ("PrvcOfBirth".equals(localName))
			{
				if (parser.allowChild(1))
				{
					this.prvcOfBirth = new Max35Text();
					return prvcOfBirth;
				}
			}
			else
			if ("CityOfBirth".equals(localName))
			{
				// The pair names position 0 (BirthDt, the last mandatory sibling before this one)
				// and this element's own position 2, because the optional PrvcOfBirth at 1 may be
				// skipped.
				if (parser.allowChild(0,2))
				{
					this.cityOfBirth = new Max35Text();
					return cityOfBirth;
				}
			}
			else
			if ("CtryOfBirth".equals(localName))
			{
				if (parser.allowChild(3))
				{
					this.ctryOfBirth = new CountryCode();
					return ctryOfBirth;
				}
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 3 is the position of CtryOfBirth, the last mandatory child.
		parser.checkLastMandatory(3);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Print order follows positions 0 to 3 as used in createChild.
		ps.printElement(null, "BirthDt", birthDt);
		ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
		ps.printElement(null, "CityOfBirth", cityOfBirth);
		ps.printElement(null, "CtryOfBirth", ctryOfBirth);
	}
}
