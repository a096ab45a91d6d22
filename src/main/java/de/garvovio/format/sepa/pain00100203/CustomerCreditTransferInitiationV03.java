/*
 * Top level of a credit transfer initiation: one group header followed by a list of payment
 * instruction blocks. Parsing sets the header and appends a new block for every PmtInf element.
 * Printing writes the header and then the whole list with printElements.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Container for a SEPA credit transfer initiation.
 */
public class CustomerCreditTransferInitiationV03 extends EbicsElement {
   
   private static final long serialVersionUID = 1L;
   
   private GroupHeaderSCT grpHdr;
   public GroupHeaderSCT getGrpHdr() {
      return this.grpHdr;
   }
   
   /**
    * Starts empty with room for one entry. The getter returns this same list, so callers add
    * payment blocks to it directly; the constructor leaves it empty.
    */
   private List<PaymentInstructionInformationSCT> pmtInfs = new ArrayList<PaymentInstructionInformationSCT>(1);
   public List<PaymentInstructionInformationSCT> getPmtInfs() {
      return this.pmtInfs;
   }
   
   public CustomerCreditTransferInitiationV03(GroupHeaderSCT grpHdr) {
      this.grpHdr = grpHdr;
   }
   
   public CustomerCreditTransferInitiationV03() { }
   
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
            return grpHdr = new GroupHeaderSCT();
         }
         // Unlike the single-valued children, PmtInf is checked with allowOrIsChild, and each
         // match appends a new object instead of replacing a field, so repeated PmtInf elements
         // collect in document order.
         if ("PmtInf".equals(localName) && (parser.allowOrIsChild(1))) {
            PaymentInstructionInformationSCT toReturn = new PaymentInstructionInformationSCT();
            pmtInfs.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 1 is PmtInf, so the check reaches past the header to the payment block position.
      parser.checkLastMandatory(1);
   }
   
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "GrpHdr", grpHdr);
      ps.printElements(null, "PmtInf", pmtInfs);
   }
   
}
