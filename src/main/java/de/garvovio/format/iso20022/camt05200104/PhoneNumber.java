/*
 * Holds a phone number as a string element, and when parsing of the element ends it checks the
 * text against a pattern: a plus sign, one to three digits, a hyphen, then up to thirty digits,
 * parentheses, plus signs or hyphens.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for PhoneNumber element.
 *
 * <p>
 *
 * <pre>
 * &lt;simpleType name="PhoneNumber"&gt;<br>&lt;restriction base="string"&gt;<br>&lt;pattern value="\+[0-9]{1,3}-[0-9()+\-]{1,30}"/&gt;<br>&lt;/restriction&gt;<br>&lt;/simpleType&gt;
 * </pre>
 */
public class PhoneNumber extends SimpleStringElement {
   private static final long serialVersionUID = 1L;

   public PhoneNumber(String value) {
      super(value);
   }

   public PhoneNumber() {
   }

   /**
    * Example: "+49-(0)30-12345" fits this pattern, while "49-12345" does not because it lacks the
    * leading plus.
    */
   private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      ((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
   }
}
