/*
 * Holds mandate details: the mandate id, signature date, amendment flag, amendment details and
 * electronic signature. Each field can be set directly or filled by the parser as its tag arrives.
 * createChild stores each new child in its field and returns it for filling, and printValue writes
 * the five fields back in the same order that createChild numbers them.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * No constructor is declared, so instances start with every field null and are filled through the
 * setters or by parsing.
 */
public class MandateRelatedInformationSEPA extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private Max35Text mndtId;

   private ISODate dtOfSgntr;

   private TrueFalseIndicator amdmntInd;

   private AmendmentInformationDetailsSEPA amdmntInfDtls;

   private Max1025Text elctrncSgntr;

   public Max35Text getMndtId() {
      return mndtId;
   }

   public void setMndtId(Max35Text mndtId) {
      this.mndtId = mndtId;
   }

   public ISODate getDtOfSgntr() {
      return dtOfSgntr;
   }

   public void setDtOfSgntr(ISODate dtOfSgntr) {
      this.dtOfSgntr = dtOfSgntr;
   }

   public TrueFalseIndicator getAmdmntInd() {
      return amdmntInd;
   }

   public void setAmdmntInd(TrueFalseIndicator amdmntInd) {
      this.amdmntInd = amdmntInd;
   }

   public AmendmentInformationDetailsSEPA getAmdmntInfDtls() {
      return amdmntInfDtls;
   }

   public void setAmdmntInfDtls(AmendmentInformationDetailsSEPA amdmntInfDtls) {
      this.amdmntInfDtls = amdmntInfDtls;
   }

   public Max1025Text getElctrncSgntr() {
      return elctrncSgntr;
   }

   public void setElctrncSgntr(Max1025Text elctrncSgntr) {
      this.elctrncSgntr = elctrncSgntr;
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // MndtId passes 0 alone to allowChild. The four later children pass -1 together with
         // their own number, the same form GroupHeaderSEPA uses for CdtrAgt.
         if ("MndtId".equals(localName) && parser.allowChild(0)) {
            return mndtId = new Max35Text();
         }

         if ("DtOfSgntr".equals(localName) && parser.allowChild(-1, 1)) {
            return dtOfSgntr = new ISODate();
         }

         if ("AmdmntInd".equals(localName) && parser.allowChild(-1, 2)) {
            return amdmntInd = new TrueFalseIndicator();
         }

         if ("AmdmntInfDtls".equals(localName) && parser.allowChild(-1, 3)) {
            return amdmntInfDtls = new AmendmentInformationDetailsSEPA();
         }

         if ("ElctrncSgntr".equals(localName) && parser.allowChild(-1, 4)) {
            return elctrncSgntr = new Max1025Text();
         }
      }
      return null;
   }

   /**
    * Unlike most classes here, this class has no endElement override, so closing the element runs
    * no mandatory check of its own.
    */
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "MndtId", mndtId);
      ps.printElement(null, "DtOfSgntr", dtOfSgntr);
      ps.printElement(null, "AmdmntInd", amdmntInd);
      ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
      ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
   }

}
