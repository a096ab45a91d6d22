/*
 * String element limited to four card security code handling codes, checked when the element
 * closes.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Behandlung des Kartenprüfcodes (CSC).
 * 
 */
public class CSCManagement1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public CSCManagement1Code(String value)
	{
		super(value);
	}
	
	public CSCManagement1Code()
	{
	}
	/**
	 * The set is filled once in the static block. The lookup is an exact, case-sensitive match on
	 * whatever value super.endElement leaves.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	static
	{
		ALLOWED_VALUES.add("BYPS"); //Prüfung des CSC umgangen
		ALLOWED_VALUES.add("NCSC"); //Kein CSC vorhanden
		ALLOWED_VALUES.add("PRST"); //CSC vorhanden
		ALLOWED_VALUES.add("UNRD"); //CSC nicht lesbar
	}
	

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The base class runs first, so the check sees its final value. A miss throws a
		// SAXParseException carrying the parser's locator for the error position.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
		{
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}




}
