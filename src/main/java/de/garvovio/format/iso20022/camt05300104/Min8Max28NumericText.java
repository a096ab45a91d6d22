/*
 * Restricts a parsed text element to a run of eight to twenty-eight digits, checked once the
 * element has ended.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Min8Max28NumericText extends SimpleStringElement {
  private static final long serialVersionUID = 1L;


  public Min8Max28NumericText(String value) {
    super(value);
  }

  public Min8Max28NumericText() {
    super();
  }

  private static final Pattern PATTERN = Pattern.compile("[0-9]{8,28}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base end handling runs first, then the parser, cast to Parser to reach checkPattern,
    // tests the value: 12345678 fits, while the seven digits 1234567 do not.
    super.endElement(parser);

    ((Parser)parser).checkPattern(PATTERN);


  }

}
