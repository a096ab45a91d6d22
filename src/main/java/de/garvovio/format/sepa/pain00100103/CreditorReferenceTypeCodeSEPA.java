/*
 * Wraps a single Cd document-type code for a creditor reference type. The parser reaches it
 * through createChild, which builds an empty DocumentType3CodeSEPA, stores it in cd and returns it
 * for filling. endElement passes index 0 to the parser's closing check, and printValue writes the
 * code back out under the name Cd.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type of creditor reference.
 * 
 */
public class CreditorReferenceTypeCodeSEPA extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /** Reference information provided by the creditor to allow the identification of the underlying documents. */
   private DocumentType3CodeSEPA cd;
   public DocumentType3CodeSEPA getCd() { return cd; }

   public CreditorReferenceTypeCodeSEPA(DocumentType3CodeSEPA cd) {
      this.cd = cd;
   }
   public CreditorReferenceTypeCodeSEPA() {}

   // ------------------------------------------------------------------------

   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      // A Cd tag outside the parent namespace, or one the parser refuses at position 0, yields
      // null.
      if (parser.isParentUri(uri)) {
         if ("Cd".equals(localName) && parser.allowChild(0)) {
            return cd = new DocumentType3CodeSEPA();
         }
      }
      return null;
   }

   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   protected void printValue(EbicsPrintStream ps) {
      ps.<DocumentType3CodeSEPA>printElement(null, "Cd", cd);
   }
}
