/*
 * Holds a string code and validates its length at element end. Values must have 1 to 4 characters,
 * otherwise parsing stops with an exception.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code extends SimpleStringElement{
	 private static final long serialVersionUID = 1L;

	  public ExternalPersonIdentification1Code(String value) {
		    super(value);
		  }

		  /**
		   * Konstruktor for ExternalPersonIdentification1Code. Bitte setzen Sie value selbst.
		   */
		  public ExternalPersonIdentification1Code() {
		    super();
		  }

		  @Override
		  protected void endElement(ElementParser parser)  throws SAXException {
		    super.endElement(parser);
		    // For example, "XY" (length 2) passes both checks, while "ABCDE" (length 5) triggers
		    // the maximum-length exception.
		    if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		    if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		  }

}
