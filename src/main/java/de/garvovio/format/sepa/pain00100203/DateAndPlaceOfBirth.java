/*
 * Holds a birth date and place in four children at indices 0 to 3: BirthDt, an optional
 * PrvcOfBirth, CityOfBirth and CtryOfBirth. createChild fills the fields during parsing, and
 * endElement checks them through the last one. printValue writes them back in the same order.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement {
   
   private static final long serialVersionUID = 1L;
   
   private ISODate birthDt;
   public ISODate getBirthDt() {
      return this.birthDt;
   }
   
   private Max35Text prvcOfBirth;
   public Max35Text getPrvcOfBirth() {
      return this.prvcOfBirth;
   }
   public void setPrvcOfBirth(Max35Text x) {
      this.prvcOfBirth = x;
   }
   
   private Max35Text cityOfBirth;
   public Max35Text getCityOfBirth() {
      return this.cityOfBirth;
   }
   
   private CountryCode ctryOfBirth;
   public CountryCode getCtryOfBirth() {
      return this.ctryOfBirth;
   }
   
   /**
    * Takes the three children that have no setter; the province of birth is added separately with
    * setPrvcOfBirth.
    */
   public DateAndPlaceOfBirth(
         ISODate birthDt,
         Max35Text cityOfBirth,
         CountryCode ctryOfBirth
         ) {
      this.birthDt = birthDt;
      this.cityOfBirth = cityOfBirth;
      this.ctryOfBirth = ctryOfBirth;
   }
   
   public DateAndPlaceOfBirth() { }
   
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("BirthDt".equals(localName) && parser.allowChild(0)) {
            return birthDt = new ISODate();
         }
         if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
            return prvcOfBirth = new Max35Text();
         }
         // CityOfBirth at 2 also passes 0, the index of BirthDt, because the optional PrvcOfBirth
         // at 1 may be absent between them.
         if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) {
            return cityOfBirth = new Max35Text();
         }
         if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
            return ctryOfBirth = new CountryCode();
         }
      }
      return null;
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The check runs through CtryOfBirth at 3, the last of the four children, which has no
      // setter.
      parser.checkLastMandatory(3);
   }
   
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "BirthDt", birthDt);
      ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
      ps.printElement(null, "CityOfBirth", cityOfBirth);
      ps.printElement(null, "CtryOfBirth", ctryOfBirth);
   }
}
