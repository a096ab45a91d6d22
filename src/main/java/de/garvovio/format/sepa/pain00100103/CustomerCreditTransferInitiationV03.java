/*
 * Represents the credit transfer initiation: one group header followed by a list of payment
 * instruction blocks. While parsing, GrpHdr is stored in a single field, but each PmtInf tag
 * appends a fresh PaymentInstructionInformationSCT to pmtInfs and is returned for the parser to
 * fill. printValue writes the header and then every list entry in list order.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Credit transfer initiation for SEPA.
 * 
 */
public class CustomerCreditTransferInitiationV03 extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /**
    * Set of characteristics shared by all individual transactions included in the message.
    */
   private GroupHeaderSCT grpHdr;
   public GroupHeaderSCT getGrpHdr() { return grpHdr; }

   /**
    * Set of elements used to further specify the type of transaction.
    */
   private List<PaymentInstructionInformationSCT> pmtInfs = new ArrayList<PaymentInstructionInformationSCT>(1);
   /**
    * Returns the live list, which starts empty even when the header constructor is used, so
    * callers add payment blocks through it.
    */
   public List<PaymentInstructionInformationSCT> getPmtInfs() {
      return pmtInfs;
   }

   public CustomerCreditTransferInitiationV03(GroupHeaderSCT grpHdr) {
      this.grpHdr = grpHdr;
   }
   public CustomerCreditTransferInitiationV03() {}

   // ------------------------------------------------------------------------

   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
            return grpHdr = new GroupHeaderSCT();
         } else
         if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
            PaymentInstructionInformationSCT toReturn = new PaymentInstructionInformationSCT();
            pmtInfs.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }

   protected void endElement(ElementParser parser) throws SAXException {
      // Index 1, the PmtInf position, is given to the closing check.
      parser.checkLastMandatory(1);
   }

   protected void printValue(EbicsPrintStream ps) {
      ps.<GroupHeaderSCT>printElement(null, "GrpHdr", grpHdr);
      ps.printElements(null, "PmtInf", pmtInfs);
   }
}
