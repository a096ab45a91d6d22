/*
 * Content model of the root document, with a single CstmrCdtTrfInitn child field. createChild
 * builds that child when its tag arrives in the parent namespace and the parser allows position 0,
 * then stores it in cstmrCdtTrfInitn. endElement runs the parser's closing check with index 0, and
 * printValue writes the child back. Document extends this class to supply the element name and
 * namespace.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SEPA credit transfer document type.
 * 
 */
public class DocumentType extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /** Credit transfer initiation for SEPA. */
   private CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn;
   public CustomerCreditTransferInitiationV03 getCstmrCdtTrfInitn() { return cstmrCdtTrfInitn; }

   public DocumentType(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
      this.cstmrCdtTrfInitn = cstmrCdtTrfInitn;
   }
   public DocumentType() {}

   // ------------------------------------------------------------------------

   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      // Any other tag, or one the parser refuses, returns null.
      if (parser.isParentUri(uri)) {
         if ("CstmrCdtTrfInitn".equals(localName) && parser.allowChild(0)) {
            return cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03();
         }
      }
      return null;
   }

   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   protected void printValue(EbicsPrintStream ps) {
      ps.<CustomerCreditTransferInitiationV03>printElement(null, "CstmrCdtTrfInitn", cstmrCdtTrfInitn);
   }
}
