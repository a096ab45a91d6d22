/*
 * Describes a creditor reference type as a CdOrPrtry code element at position 0 and an Issr issuer
 * text at position 1. The constructor sets only the code, and Issr has its own setter, so callers
 * add the issuer separately. createChild creates and stores each child as its tag arrives,
 * endElement hands index 0 to the parser's closing check, and printValue emits CdOrPrtry and then
 * Issr.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Creditor reference type.
 * 
 */
public class CreditorReferenceTypeSEPA extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /**
    * Code part of the type, parsed as a CreditorReferenceTypeCodeSEPA, which in turn accepts only
    * a Cd child.
    */
   private CreditorReferenceTypeCodeSEPA cdOrPrtry;
   public CreditorReferenceTypeCodeSEPA getCdOrPrtry() { return cdOrPrtry; }

   /** Entity that assigns the reference type. */
   private Max35Text issr;
   public Max35Text getIssr() { return issr; }
   public void setIssr(Max35Text issr) { this.issr = issr; }
   
   public CreditorReferenceTypeSEPA(CreditorReferenceTypeCodeSEPA cdOrPrtry) {
      this.cdOrPrtry = cdOrPrtry;
   }
   public CreditorReferenceTypeSEPA() {}

   // ------------------------------------------------------------------------

   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
            return cdOrPrtry = new CreditorReferenceTypeCodeSEPA();
         } else
         if ("Issr".equals(localName) && parser.allowChild(1)) {
            return issr = new Max35Text();
         }
      }
      return null;
   }

   protected void endElement(ElementParser parser) throws SAXException {
      // Index 0 is the position of CdOrPrtry, not of Issr.
      parser.checkLastMandatory(0);
   }

   protected void printValue(EbicsPrintStream ps) {
      ps.<CreditorReferenceTypeCodeSEPA>printElement(null, "CdOrPrtry", cdOrPrtry);
      ps.<Max35Text>printElement(null, "Issr", issr);
   }
}
