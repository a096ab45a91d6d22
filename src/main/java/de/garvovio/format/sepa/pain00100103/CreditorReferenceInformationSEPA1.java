/*
 * Holds a creditor reference as two children, a Tp reference type and a Ref text, set either by
 * the two-argument constructor or by the parser. During parsing, createChild builds an empty child
 * for each recognised tag, stores it in the matching field and returns it for the parser to fill.
 * endElement then runs the parser's closing check, and printValue writes Tp before Ref, the same
 * order as the positions used while parsing.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Creditor reference information.
 * 
 */
public class CreditorReferenceInformationSEPA1 extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /** Reference information provided by the creditor to allow the identification of the underlying documents. */
   private CreditorReferenceTypeSEPA tp;
   public CreditorReferenceTypeSEPA getTp() { return tp; }

   /** Unique reference, as assigned by the creditor, to unambiguously refer to the payment transaction. */
   private Max35Text ref;
   public Max35Text getRef() { return ref; }
   
   public CreditorReferenceInformationSEPA1(CreditorReferenceTypeSEPA tp, Max35Text ref) {
      this.tp = tp; this.ref = ref;
   }
   public CreditorReferenceInformationSEPA1() {}

   // ------------------------------------------------------------------------

   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      // Only tags in the parent's namespace are considered; any other tag, or one the parser
      // refuses, falls through to null.
      if (parser.isParentUri(uri)) {
         // Positions 0 and 1 are the slots of Tp and Ref, and the parser is asked with that
         // position before the child is created.
         if ("Tp".equals(localName) && parser.allowChild(0)) {
            return tp = new CreditorReferenceTypeSEPA();
         } else
         if ("Ref".equals(localName) && parser.allowChild(1)) {
            return ref = new Max35Text();
         }
      }
      return null;
   }

   protected void endElement(ElementParser parser) throws SAXException {
      // Index 1 is Ref's position, handed to the parser's check when the element closes.
      parser.checkLastMandatory(1);
   }

   protected void printValue(EbicsPrintStream ps) {
      ps.<CreditorReferenceTypeSEPA>printElement(null, "Tp", tp);
      ps.<Max35Text>printElement(null, "Ref", ref);
   }
}
