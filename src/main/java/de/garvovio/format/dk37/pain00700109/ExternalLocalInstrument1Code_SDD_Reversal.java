/*
 * Narrows the local-instrument code to the two values accepted in reversals, B2B and CORE, on top
 * of the inherited length bounds.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code_SDD_Reversal extends ExternalLocalInstrument1Code {
  private static final long serialVersionUID = 1L;

  public ExternalLocalInstrument1Code_SDD_Reversal(String value) {
    super(value);
  }

  public ExternalLocalInstrument1Code_SDD_Reversal() {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

  static {
    ALLOWED_VALUES.add("B2B");
    ALLOWED_VALUES.add("CORE");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The inherited endElement already applies the same 1 to 35 length checks, so the tests below
    // repeat them before the set lookup. A value like COR is within length but still fails the
    // lookup.
    super.endElement(parser);
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 35) {
      throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
    }
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
