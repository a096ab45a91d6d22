/*
 * Holds a short code string for an XML element and rejects, with a located SAX parse error, any
 * parsed value under 1 or over 4 characters once the element ends.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Object model for Ebics element <b>ExternalPurpose1Code</b> type.</p>
 * <h4>Documentation:</h4>
 * <p>Underlying data type: <s:restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *         <s:minLength value="1"/>
 *         <s:maxLength value="4"/>
 *       </s:restriction>
 * </p>
 */
public class ExternalPurpose1Code
	extends SimpleStringElement
{
	//******************************************************************************************************************
	// Constants
	//******************************************************************************************************************
	/** Type-ID */
	private static final long serialVersionUID = 1L;
	
	//******************************************************************************************************************
	// Constructor
	//******************************************************************************************************************
	/** Constructor */
	public ExternalPurpose1Code(String value){super(value);}
	/**
	 * No-argument form lets the parser create the element before its text is read; the length rule
	 * lives only in endElement, so the other constructor's value is not checked here.
	 */
	public ExternalPurpose1Code(){super();}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	/** Check data */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Superclass end handling runs first; the checks below then read the inherited value
		// field.
		super.endElement(parser);
		// A value of length 0 fails this lower bound.
		if(value.length()<1) throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		// Bound is inclusive: "ABCD" (length 4) passes, "ABCDE" (length 5) throws, and the locator
		// gives the input position.
		if(value.length()>4) throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}
