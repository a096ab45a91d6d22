/*
 * A string element restricted to a fixed set of eighteen four-letter codes, checked when the
 * element's text has been parsed.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class PaymentCategoryPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public PaymentCategoryPurpose1Code(String value) {
		super(value);
	}

	public PaymentCategoryPurpose1Code() {
	}

	  /**
	   * The capacity of 18 matches the number of codes added below. The set is filled once, when
	   * the class is loaded.
	   */
	  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
	  static {
	    ALLOWED_VALUES.add("CASH");
	    ALLOWED_VALUES.add("CORT");
	    ALLOWED_VALUES.add("DIVI");
	    ALLOWED_VALUES.add("GOVT");
	    ALLOWED_VALUES.add("HEDG");
	    ALLOWED_VALUES.add("INTC");
	    ALLOWED_VALUES.add("INTE");
	    ALLOWED_VALUES.add("LOAN");
	    ALLOWED_VALUES.add("PENS");
	    ALLOWED_VALUES.add("SALA");
	    ALLOWED_VALUES.add("SECU");
	    ALLOWED_VALUES.add("SSBE");
	    ALLOWED_VALUES.add("SUPP");
	    ALLOWED_VALUES.add("TAXS");
	    ALLOWED_VALUES.add("TRAD");
	    ALLOWED_VALUES.add("TREA");
	    ALLOWED_VALUES.add("VATX");
	    ALLOWED_VALUES.add("WHLD");
	  }

	  @Override
	  protected void endElement(ElementParser parser) throws SAXException {
	    // The superclass handling runs before the membership test.
	    super.endElement(parser);
	    // Matching is exact and case-sensitive: "SALA" passes, while "sala" or "SAL" throws a
	    // SAXException naming the rejected value. Values given through the String constructor are
	    // not checked here.
	    if (!ALLOWED_VALUES.contains(value)) {
	      throw new SAXException("Value '" + value + "' not allowed");
	    }
	  }
}
