/*
 * Maps an element with a StsOrgtr party child, a StsRsn choice and any number of AddtlStsRsnInf
 * text lines. StsOrgtr and StsRsn are single fields with setters. The text lines go into a list
 * that starts empty and is reached through its getter. createChild stores or appends each new
 * child and returns it for filling. printValue writes StsOrgtr, then StsRsn, then the list.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StatusReasonInformation1 extends EbicsRootElement {
   private static final long serialVersionUID = 1L;

   @Override
   public String name() {
      return "StatusReasonInformation1";
   }

   @Override
   protected void addNamespaceDecls(EbicsPrintStream ps) {
   }

   private PartyIdentification8 stsOrgtr;

   public PartyIdentification8 getStsOrgtr() {
      return stsOrgtr;
   }

   public void setStsOrgtr(PartyIdentification8 stsOrgtr) {
      this.stsOrgtr = stsOrgtr;
   }

   private StatusReason1Choice stsRsn;

   public StatusReason1Choice getStsRsn() {
      return stsRsn;
   }

   public void setStsRsn(StatusReason1Choice stsRsn) {
      this.stsRsn = stsRsn;
   }

   private List<Max105Text> addtlStsRsnInfs;

   public List<Max105Text> getAddtlStsRsnInfs() {
      return addtlStsRsnInfs;
   }

   {
      // The list is created when the object is built, so createChild, printValue and getter
      // callers never see null.
      addtlStsRsnInfs = new ArrayList<Max105Text>(0);
   }

   public StatusReasonInformation1() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("StsOrgtr".equals(localName) && parser.allowChild(0)) {
            stsOrgtr = new PartyIdentification8();
            return stsOrgtr;
         }
         if ("StsRsn".equals(localName) && parser.allowChild(-1, 1)) {
            stsRsn = new StatusReason1Choice();
            return stsRsn;
         }
         // allowOrIsChild is the call used here for the repeated AddtlStsRsnInf entries, as for
         // both lists in RemittanceInformation1. The single-valued fields above use allowChild.
         if ("AddtlStsRsnInf".equals(localName) && parser.allowOrIsChild(-1, 2)) {
            Max105Text toReturn = new Max105Text();
            addtlStsRsnInfs.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "StsOrgtr", stsOrgtr);
      ps.printElement(null, "StsRsn", stsRsn);
      // The list is handed over whole, with its entries in the order createChild appended them or
      // callers added them.
      ps.printElements(null, "AddtlStsRsnInf", addtlStsRsnInfs);
   }
}
