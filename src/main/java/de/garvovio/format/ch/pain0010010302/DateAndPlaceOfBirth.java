/*
 * Holds a birth date, a city, a country and a province that only the setter or parsing fills.
 * createChild matches the children in the parent namespace with allowChild indices 0 to 3, in the
 * same order printValue writes them: BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth. endElement
 * passes 3, the CtryOfBirth index, to the mandatory check.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement{

	private static final long serialVersionUID=1L;

	private ISODate birthDt;
	public ISODate getBirthDt(){ return birthDt; }

	private Max35Text prvcOfBirth;
	public Max35Text getPrvcOfBirth(){ return prvcOfBirth; }
	public void setPrvcOfBirth(Max35Text prvcOfBirth){ this.prvcOfBirth=prvcOfBirth; }

	private Max35Text cityOfBirth;
	public Max35Text getCityOfBirth(){ return cityOfBirth; }

	private CountryCode ctryOfBirth;
	public CountryCode getCtryOfBirth(){ return ctryOfBirth; }

	/**
	 * The province is left unset here; only setPrvcOfBirth or a parsed PrvcOfBirth element gives
	 * it a value.
	 */
	public DateAndPlaceOfBirth(ISODate birthDt,Max35Text cityOfBirth,CountryCode ctryOfBirth){
		this.birthDt=birthDt;
		this.cityOfBirth=cityOfBirth;
		this.ctryOfBirth=ctryOfBirth;
	}

	public DateAndPlaceOfBirth(){	}

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException{
		if(parser.isParentUri(uri)){
			if("BirthDt".equals(localName) && parser.allowChild(0))
				return birthDt=new ISODate();
			if("PrvcOfBirth".equals(localName) && parser.allowChild(1))
				return prvcOfBirth=new Max35Text();
			// CityOfBirth is checked with two indices, 0 and 2, where the other children use one;
			// a name or namespace that matches nothing falls through to null.
			if("CityOfBirth".equals(localName) && parser.allowChild(0,2))
				return cityOfBirth=new Max35Text();
			if("CtryOfBirth".equals(localName) && parser.allowChild(3))
				return ctryOfBirth=new CountryCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		parser.checkLastMandatory(3);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"BirthDt",birthDt);
		ps.printElement(null,"PrvcOfBirth",prvcOfBirth);
		ps.printElement(null,"CityOfBirth",cityOfBirth);
		ps.printElement(null,"CtryOfBirth",ctryOfBirth);
	}
}
