/*
 * Holds a creditor reference made of a Tp type element at index 0 and a Ref text at index 1. The
 * parser creates both through createChild, and printValue writes them back as Tp then Ref.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA1 extends EbicsElement {
   
   private static final long serialVersionUID = 1L;
   
   private CreditorReferenceTypeSEPA tp;
   public CreditorReferenceTypeSEPA getTp() {
      return this.tp;
   }
   
   private Max35Text ref;
   public Max35Text getRef() {
      return this.ref;
   }
   
   /**
    * Both children come only through this constructor or the parser, because neither has a setter.
    */
   public CreditorReferenceInformationSEPA1(CreditorReferenceTypeSEPA tp, Max35Text ref) {
      this.tp = tp;
      this.ref = ref;
   }
   
   public CreditorReferenceInformationSEPA1() { }
   
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Tp".equals(localName) && parser.allowChild(0)) {
            return tp = new CreditorReferenceTypeSEPA();
         }
         if ("Ref".equals(localName) && parser.allowChild(1)) {
            return ref = new Max35Text();
         }
      }
      return null;
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The check runs through Ref at index 1, so it reaches both children.
      parser.checkLastMandatory(1);
   }
   
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "Tp", tp);
      ps.printElement(null, "Ref", ref);
   }
}
