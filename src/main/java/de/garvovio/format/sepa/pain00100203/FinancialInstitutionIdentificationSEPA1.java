/*
 * Identifies a financial institution by one BIC child at index 0. createChild creates the child
 * when a BIC element in the parent's namespace arrives, endElement checks it as the last mandatory
 * child, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA1 extends EbicsElement {
   
   private static final long serialVersionUID = 1L;
   
   private BICIdentifier bIC;
   public BICIdentifier getBIC() {
      return this.bIC;
   }
   
   /**
    * The BIC is the only child and has no setter, so it comes either from here or from the parser.
    */
   public FinancialInstitutionIdentificationSEPA1(BICIdentifier bIC) {
      this.bIC = bIC;
   }
   
   public FinancialInstitutionIdentificationSEPA1() { }
   
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("BIC".equals(localName) && parser.allowChild(0)) {
            return bIC = new BICIdentifier();
         }
      }
      // Returned for any other element name, a foreign namespace or a BIC the parser refuses at
      // index 0.
      return null;
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }
   
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "BIC", bIC);
   }
}
