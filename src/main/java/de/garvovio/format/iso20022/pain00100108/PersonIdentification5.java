/*
 * Describes a person by an optional date and place of birth plus any number of other
 * identifications. Both are parsed from child elements and printed back in that order.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PersonIdentification5 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private DateAndPlaceOfBirth dtAndPlcOfBirth;	

	public DateAndPlaceOfBirth getDtAndPlcOfBirth()
	{
		return dtAndPlcOfBirth;
	}

	public void setDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth)
	{
		this.dtAndPlcOfBirth = dtAndPlcOfBirth;
	}
	

	/**
	 * The getter returns this list itself, so callers add entries directly; it starts empty.
	 */
	private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);	
	public List<GenericPersonIdentification1> getOthrs()
	{
		return othrs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("DtAndPlcOfBirth".equals(localName) && (parser.allowChild(0)))
			{
				return dtAndPlcOfBirth = new DateAndPlaceOfBirth();	
			}
			// Othr is repeatable: each Othr element appends a new entry rather than replacing one,
			// which is why allowOrIsChild is checked here instead of allowChild.
			if("Othr".equals(localName) && parser.allowOrIsChild(-1,1))
			{
				GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
				othrs.add(toReturn);
				return toReturn;			
			}
		}
		return null;	
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
		ps.printElements(null, "Othr", othrs);
	}
	
	

	
	

}
