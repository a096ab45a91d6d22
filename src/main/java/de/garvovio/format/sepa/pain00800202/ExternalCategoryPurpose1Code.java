/*
 * Holds a string code and checks its length when the element closes. Accepted lengths run from 1
 * to 4 characters inclusive.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalCategoryPurpose1Code extends SimpleStringElement{
	private static final long serialVersionUID = 1L;
	  public ExternalCategoryPurpose1Code(String value) {
		    super(value);
		  }

		  /**
		   * Konstruktor for ExternalCategoryPurpose1Code. Bitte setzen Sie value selbst.
		   */
		  public ExternalCategoryPurpose1Code() {
		    super();
		  }

		  @Override
		  protected void endElement(ElementParser parser)  throws SAXException {
		    super.endElement(parser);
		    // Bounds are inclusive. "A" and "ABCD" pass, while an empty value or the
		    // five-character "ABCDE" throws with the parser's location.
		    if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		    if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		  }

}
