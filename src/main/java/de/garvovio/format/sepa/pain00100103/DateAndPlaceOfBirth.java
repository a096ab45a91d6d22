/*
 * Holds a person's birth date and place: BirthDt, PrvcOfBirth, CityOfBirth and CtryOfBirth.
 * Parsing builds each child in createChild as its tag arrives and returns it for filling, and
 * printValue writes them back in that same order. The constructor takes date, city and country,
 * while the province is set only through its setter or by the parser.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date and place of birth of a person.
 * 
 */
public class DateAndPlaceOfBirth extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /** Date on which an individual was born. */
   private ISODate birthDt;
   public ISODate getBirthDt() { return birthDt; }

   /** Province where an individual was born. */
   private Max35Text prvcOfBirth;
   public Max35Text getPrvcOfBirth() { return prvcOfBirth; }
   /**
    * Province is the one field with a setter; the three-argument constructor leaves it null.
    */
   public void setPrvcOfBirth(Max35Text prvcOfBirth) {
      this.prvcOfBirth = prvcOfBirth;
   }

   /** City where an individual was born. */
   private Max35Text cityOfBirth;
   public Max35Text getCityOfBirth() { return cityOfBirth; }

   /** Country where an individual was born. */
   private CountryCode ctryOfBirth;
   public CountryCode getCtryOfBirth() { return ctryOfBirth; }
   
   public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
      this.birthDt = birthDt; this.cityOfBirth = cityOfBirth; this.ctryOfBirth = ctryOfBirth;
   }
   public DateAndPlaceOfBirth() {}

   // ------------------------------------------------------------------------

   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("BirthDt".equals(localName) && parser.allowChild(0)) {
            return birthDt = new ISODate();
         } else
         if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
            return prvcOfBirth = new Max35Text();
         } else
         if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) {
            return cityOfBirth = new Max35Text();
         } else
         if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
            return ctryOfBirth = new CountryCode();
         }
      }
      return null;
   }

   protected void endElement(ElementParser parser) throws SAXException {
      // Index 3, the position of CtryOfBirth, is handed to the closing check.
      parser.checkLastMandatory(3);
   }

   protected void printValue(EbicsPrintStream ps) {
      // The output order BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth follows the position
      // numbers used in createChild.
      ps.printElement(null, "BirthDt", birthDt);
      ps.<Max35Text>printElement(null, "PrvcOfBirth", prvcOfBirth);
      ps.<Max35Text>printElement(null, "CityOfBirth", cityOfBirth);
      ps.printElement(null, "CtryOfBirth", ctryOfBirth);
   }
}
