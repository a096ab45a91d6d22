/*
 * Accepts text of two or three decimal digits, such as 07 or 123, checked after the inherited end
 * handling.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Min2Max3NumericText extends SimpleStringElement {
  private static final long serialVersionUID = 1L;


  public Min2Max3NumericText(String value) {
    super(value);
  }

  public Min2Max3NumericText() {
    super();
  }

  private static final Pattern PATTERN = Pattern.compile("[0-9]{2,3}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The cast uses Parser, the nested type inherited from SimpleStringElement, to reach
    // checkPattern.
    super.endElement(parser);

    ((Parser)parser).checkPattern(PATTERN);


  }

}
