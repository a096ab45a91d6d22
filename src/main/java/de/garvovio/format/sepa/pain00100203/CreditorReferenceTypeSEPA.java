/*
 * Pairs a CdOrPrtry code element at index 0 with an optional Issr text at index 1. createChild
 * creates whichever arrives in the parent's namespace, and printValue writes them back in that
 * order.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSEPA extends EbicsElement {
   
   private static final long serialVersionUID = 1L;
   
   private CreditorReferenceTypeCodeSEPA cdOrPrtry;
   public CreditorReferenceTypeCodeSEPA getCdOrPrtry() {
      return this.cdOrPrtry;
   }
   
   private Max35Text issr;
   public Max35Text getIssr() {
      return this.issr;
   }
   public void setIssr(Max35Text x) {
      this.issr = x;
   }
   
   /**
    * Only cdOrPrtry is taken here; issr stays null unless setIssr is called or the parser creates
    * it.
    */
   public CreditorReferenceTypeSEPA(CreditorReferenceTypeCodeSEPA cdOrPrtry) {
      this.cdOrPrtry = cdOrPrtry;
   }
   
   public CreditorReferenceTypeSEPA() { }
   
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
            return cdOrPrtry = new CreditorReferenceTypeCodeSEPA();
         }
         if ("Issr".equals(localName) && parser.allowChild(1)) {
            return issr = new Max35Text();
         }
      }
      return null;
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The mandatory check stops at CdOrPrtry at 0, so an element without Issr still reaches the
      // end without a missing-child error from this index.
      parser.checkLastMandatory(0);
   }
   
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "CdOrPrtry", cdOrPrtry);
      ps.printElement(null, "Issr", issr);
   }
}
