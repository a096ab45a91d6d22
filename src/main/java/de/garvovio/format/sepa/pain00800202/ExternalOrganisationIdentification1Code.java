/*
 * Holds a string code whose length is checked once the element closes. Values shorter than 1 or
 * longer than 4 characters raise a parse exception.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalOrganisationIdentification1Code extends SimpleStringElement{
	private static final long serialVersionUID = 1L;
	  public ExternalOrganisationIdentification1Code(String value) {
		    super(value);
		  }

		  /**
		   * Konstruktor for ExternalOrganisationIdentification1Code. Bitte setzen Sie value selbst.
		   */
		  public ExternalOrganisationIdentification1Code() {
		    super();
		  }

		  @Override
		  protected void endElement(ElementParser parser)  throws SAXException {
		    super.endElement(parser);
		    // Both limits are inclusive, so lengths 1 through 4 pass. A value of length 0 fails
		    // the first check and one of length 5 fails the second.
		    if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		    if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		  }

}
