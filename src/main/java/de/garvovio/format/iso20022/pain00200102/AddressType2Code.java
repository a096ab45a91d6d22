/*
 * Holds an address type code as a string and, once parsing of the element ends, rejects any value
 * outside a fixed set of six codes.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * SWIFT allowed values.
 * <br/>
 * @see EbicsRootElement
 * @see de.garvovio.ebics.schema.SimpleElement.StringElement
 * @see SimpleStringElement
 */
public class AddressType2Code extends SimpleStringElement {
 private static final long serialVersionUID = 1L;
 public AddressType2Code(String value) {
  super(value);
 }

 public AddressType2Code() {}

 private final static HashSet<String> ALLOWED_VALUES;
 static {
  ALLOWED_VALUES = new HashSet<String>(6);
  ALLOWED_VALUES.add("ADDR");
  ALLOWED_VALUES.add("BIZZ");
  ALLOWED_VALUES.add("DLVY");
  ALLOWED_VALUES.add("HOME");
  ALLOWED_VALUES.add("MLTO");
  ALLOWED_VALUES.add("PBOX");
 }

 @Override
 protected void endElement(ElementParser parser) throws SAXException {
  super.endElement(parser);

  // Runs after super.endElement. The check is case-sensitive, so 'ADDR' passes and 'addr' throws.
  // A null value also throws, since the set holds no null.
  if(!ALLOWED_VALUES.contains(value))
   throw new SAXException("Value '" + value + "' not allowed");
 }
}
