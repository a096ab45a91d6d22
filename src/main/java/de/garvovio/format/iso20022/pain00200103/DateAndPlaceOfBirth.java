/*
 * Represents a birth date and place as an element that can be parsed and printed, with four child
 * fields. createChild builds the child object for each recognised element name, stores it in its
 * field and returns it for the parser to fill. endElement runs the mandatory check when the
 * element closes. printValue writes BirthDt, PrvcOfBirth, CityOfBirth and CtryOfBirth in index
 * order. The province is the only field with a setter and is left out of the full constructor.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class DateAndPlaceOfBirth extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private ISODate birthDt;

	private Max35Text prvcOfBirth;

	private Max35Text cityOfBirth;

	private CountryCode ctryOfBirth;

	public ISODate getBirthDt()
	{
		return birthDt;
	}

	public Max35Text getPrvcOfBirth()
	{
		return prvcOfBirth;
	}

	public void setPrvcOfBirth( Max35Text prvcOfBirth )
	{
		this.prvcOfBirth = prvcOfBirth;
	}

	public Max35Text getCityOfBirth()
	{
		return cityOfBirth;
	}

	public CountryCode getCtryOfBirth()
	{
		return ctryOfBirth;
	}

	public DateAndPlaceOfBirth( ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth )
	{
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}

	public DateAndPlaceOfBirth()
	{
	}

	/**
	 * Returns null for names outside the parent namespace, for names not listed, and when the
	 * parser's index check rejects the element.
	 */
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws org.xml.sax.SAXException
	{
		if( parser.isParentUri( uri ) )
		{
			if( "BirthDt".equals( localName ) && parser.allowChild( 0 ) )
				return birthDt = new ISODate();
			if( "PrvcOfBirth".equals( localName ) && parser.allowChild( 1 ) )
				return prvcOfBirth = new Max35Text();
			// CityOfBirth passes two indexes, 0 and 2, where the other children pass only their
			// own position.
			if( "CityOfBirth".equals( localName ) && parser.allowChild( 0, 2 ) )
				return cityOfBirth = new Max35Text();
			if( "CtryOfBirth".equals( localName ) && parser.allowChild( 3 ) )
				return ctryOfBirth = new CountryCode();
		}
		return null;
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		// 3 is the index of CtryOfBirth, the last field the three-argument constructor takes.
		parser.checkLastMandatory( 3 );
	}

	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElement( null, "BirthDt", birthDt );
		ps.printElement( null, "PrvcOfBirth", prvcOfBirth );
		ps.printElement( null, "CityOfBirth", cityOfBirth );
		ps.printElement( null, "CtryOfBirth", ctryOfBirth );
	}
}
