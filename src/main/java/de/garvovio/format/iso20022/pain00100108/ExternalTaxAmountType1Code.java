/*
 * Models a code string of 1 to 4 characters; the range is checked only as the parsed element
 * closes, and a breach raises a SAX parse error tied to the input position.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Object model for Ebics element <b>ExternalTaxAmountType1Code</b> type.</p>
 * <h4>Documentation:</h4>
 * <p>Underlying data type: <s:restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *         <s:minLength value="1"/>
 *         <s:maxLength value="4"/>
 *       </s:restriction>
 * </p>
 */
public class ExternalTaxAmountType1Code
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
	public ExternalTaxAmountType1Code(String value){super(value);}
	/**
	 * Parser-facing constructor that starts without a value; since checks happen only in
	 * endElement, values from the other constructor bypass them in this class.
	 */
	public ExternalTaxAmountType1Code(){super();}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	/** Check data */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Runs the inherited end handling before the checks below, which read the inherited value
		// field.
		super.endElement(parser);
		// Fails for a value of length 0, the only length under the minimum.
		if(value.length()<1) throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		// Upper limit is inclusive, so "ABCD" is accepted and "ABCDE" (5 characters) is rejected
		// with the parser's locator.
		if(value.length()>4) throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}
