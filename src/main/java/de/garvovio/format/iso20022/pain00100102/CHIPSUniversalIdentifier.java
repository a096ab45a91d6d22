/*
 * String element that, when its end tag is read, checks the text against a pattern of 'CH'
 * followed by exactly six digits and then hands over to the base string-element handling.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Universal Clearing System Participant Identifier (CHIPS UID).
 * <br/>
 * @see EbicsRootElement
 * @see de.garvovio.ebics.schema.SimpleElement.StringElement
 * @see SimpleStringElement
 */
public class CHIPSUniversalIdentifier extends SimpleStringElement {
 private static final long serialVersionUID = 1L;
 public CHIPSUniversalIdentifier(String value) {
  super(value);
 }

 @Deprecated public CHIPSUniversalIdentifier() {}

 private final static Pattern PATTERN = Pattern.compile("CH[0-9]{6,6}");

 /**
  * The cast requires the parser to be a SimpleStringElement.StringParser, and the pattern check
  * runs before super.endElement; for example 'CH123456' fits the pattern but 'CH12345' does not.
  */
 @Override
 protected void endElement(ElementParser parser) throws SAXException {
  ((SimpleStringElement.StringParser) parser).checkPattern(PATTERN);

  super.endElement(parser);
 }
}
