/*
 * Financial institution identification that carries only a BIC. createChild builds a BICIdentifier
 * when a BIC tag arrives in the parent namespace and the parser allows position 0, then stores it
 * and returns it for filling. endElement gives index 0 to the closing check, and printValue writes
 * the BIC back.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Financial institution identification for SEPA credit transfer.
 * 
 */
public class FinancialInstitutionIdentificationSEPA1  extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /**
    * BIC.
    */
   private BICIdentifier bIC;  // 1:1
   public BICIdentifier getBIC() { return bIC; }
   
   public FinancialInstitutionIdentificationSEPA1(BICIdentifier bIC) {
      this.bIC = bIC;
   }
   public FinancialInstitutionIdentificationSEPA1() {}

   // ------------------------------------------------------------------------

   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {
         // Any other tag returns null, so BIC is the only child this element builds.
         if ("BIC".equals(localName) && parser.allowChild(0)) {
            return bIC = new BICIdentifier();
         }
      }
      return null;
   }

   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   protected void printValue(EbicsPrintStream ps) {
      ps.<BICIdentifier>printElement(null, "BIC", bIC);
   }
}
