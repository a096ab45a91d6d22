/*
 * Wraps a single Cd child holding a document type code. createChild creates the child when a Cd
 * element in the parent's namespace arrives at index 0, endElement checks it as the last mandatory
 * child, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeCodeSEPA extends EbicsElement {
   
   private static final long serialVersionUID = 1L;
   
   private DocumentType3CodeSEPA cd;
   public DocumentType3CodeSEPA getCd() {
      return this.cd;
   }
   
   /**
    * Cd has no setter, so this constructor or the parser is the only way to set it.
    */
   public CreditorReferenceTypeCodeSEPA(DocumentType3CodeSEPA cd) {
      this.cd = cd;
   }
   
   public CreditorReferenceTypeCodeSEPA() { }
   
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Cd".equals(localName) && parser.allowChild(0)) {
            return cd = new DocumentType3CodeSEPA();
         }
      }
      return null;
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // With just one child, index 0 is both the first and the last mandatory position.
      parser.checkLastMandatory(0);
   }
   
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "Cd", cd);
   }
}
