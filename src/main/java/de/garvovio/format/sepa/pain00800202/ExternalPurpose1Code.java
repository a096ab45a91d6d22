/*
 * Holds a string code that must have 1 to 4 characters, checked at element end. The base end
 * handling runs first.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPurpose1Code extends SimpleStringElement{
	private static final long serialVersionUID = 1L;

	  public ExternalPurpose1Code(String value) {
		    super(value);
		  }

		  /**
		   * Konstruktor for ExternalPurpose1Code. Bitte setzen Sie value selbst.
		   */
		  public ExternalPurpose1Code() {
		    super();
		  }

		  @Override
		  protected void endElement(ElementParser parser)  throws SAXException {
		    super.endElement(parser);
		    // The minimum check runs before the maximum, so an empty value reports the undershoot
		    // message. A six-character value reports the exceed message.
		    if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		    if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		  }

}
