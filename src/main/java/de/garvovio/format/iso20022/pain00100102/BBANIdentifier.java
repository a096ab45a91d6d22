/*
 * Holds a string element for a basic bank account number; when the element closes, its value is
 * checked against one compiled pattern through the string parser.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Basic Bank Account Number (BBAN) identifier.
 * <br/>
 * @see EbicsRootElement
 * @see de.garvovio.ebics.schema.SimpleElement.StringElement
 * @see SimpleStringElement
 */
public class BBANIdentifier extends SimpleStringElement {
 private static final long serialVersionUID = 1L;
 public BBANIdentifier(String value) {
  super(value);
 }

 /**
  * The public no-arg constructor is marked deprecated; code that builds a value should pass it to
  * the other constructor.
  */
 @Deprecated public BBANIdentifier() {}

 /**
  * The pattern allows 1 to 30 characters from a-z, A-Z and 0-9, so "DE12" fits while "DE-12" does
  * not.
  */
 private final static Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{1,30}");

 @Override
 protected void endElement(ElementParser parser) throws SAXException {
  ((SimpleStringElement.StringParser) parser).checkPattern(PATTERN);

  // Here the superclass handling runs after the pattern check, the reverse of the order used in
  // the other pattern-checked classes.
  super.endElement(parser);
 }
}
