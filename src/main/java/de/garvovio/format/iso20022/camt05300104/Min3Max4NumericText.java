/*
 * Restricts a parsed text element to a run of three or four digits, checked once the element has
 * ended.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Min3Max4NumericText extends SimpleStringElement {
  private static final long serialVersionUID = 1L;


  public Min3Max4NumericText(String value) {
    super(value);
  }

  public Min3Max4NumericText() {
    super();
  }

  private static final Pattern PATTERN = Pattern.compile("[0-9]{3,4}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base end handling runs first, then the parser, cast to Parser to reach checkPattern,
    // tests the value: 123 and 2024 fit, while 12 and 12345 do not.
    super.endElement(parser);

    ((Parser)parser).checkPattern(PATTERN);


  }

}
