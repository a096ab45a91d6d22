/*
 * Wraps a string code whose parsed value must be one of three fixed entries; after the element
 * ends, any other value aborts parsing with a SAXParseException that carries the parser's
 * location.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
  * ISO 20022 Code.
  */
public class TransactionEnvironment1Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L; 

  /**
    * Constructor with value.
    */
  public TransactionEnvironment1Code(String value)
  {
    super(value);
  }

  /**
    * Default constructor.
    */
  public TransactionEnvironment1Code()
  {
  }

  /**
    * Allowed values.
    */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);   static   {     ALLOWED_VALUES.add("MERC");
 ALLOWED_VALUES.add("PRIV");
 ALLOWED_VALUES.add("PUBL");
   }
  /**
    * Checks that only allowed values are found.
    */
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // The set lookup is exact and case-sensitive, so "merc" or " MERC" is rejected, and a null
    // value also fails because the set holds no null.
    if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
  }

}
