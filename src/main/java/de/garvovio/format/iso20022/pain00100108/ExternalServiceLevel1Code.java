/*
 * Wraps a code string from XML and enforces, when parsing of the element finishes, that it has
 * between 1 and 4 characters, reporting a violation as a SAX parse error with its location.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Object model for Ebics element <b>ExternalServiceLevel1Code</b> type.</p>
 * <h4>Documentation:</h4>
 * <p>Underlying data type: <s:restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *         <s:minLength value="1"/>
 *         <s:maxLength value="4"/>
 *       </s:restriction>
 * </p>
 */
public class ExternalServiceLevel1Code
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
	public ExternalServiceLevel1Code(String value){super(value);}
	/**
	 * Used by the parser to create an empty instance; only endElement checks length, so a value
	 * given to the other constructor is not validated by this class.
	 */
	public ExternalServiceLevel1Code(){super();}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	/** Check data */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The superclass step must come first, since the checks that follow read the inherited
		// value field.
		super.endElement(parser);
		// Zero-length text is rejected here.
		if(value.length()<1) throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		// Four characters is the inclusive maximum: length 4 passes, length 5 throws at the
		// parser's current location.
		if(value.length()>4) throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}
