/*
 * Models a SEPA group header: a message id and a creation timestamp, followed by one agent held in
 * the nested choice class. The agent is either a debtor agent or a creditor agent. The parent
 * recognises the agent names through the choice's static matches method and opens an empty choice.
 * The choice's own createChild then builds the agent and records its tag name through setElement.
 * On output the choice is written inline after CreDtTm, with no wrapping tag of its own.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSEPA extends EbicsElement {

   private static final long serialVersionUID = 1L;

   /**
    * Holds one alternative out of DbtrAgt and CdtrAgt. Both alternatives carry the same
    * institution type, so only the stored element name tells them apart.
    */
   public static class GroupHeaderSEPA_C1 extends ChoiceElement {

      private static final long serialVersionUID = 1L;

      protected GroupHeaderSEPA_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      public BranchAndFinancialInstitutionIdentificationSEPA1 getDbtrAgt() {
         return get(BranchAndFinancialInstitutionIdentificationSEPA1.class, "DbtrAgt");
      }

      /**
       * Factory for code-built headers: it wraps the agent under the name DbtrAgt, and getDbtrAgt
       * looks it up again by that class and name.
       */
      public static GroupHeaderSEPA_C1 fromDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 dbtrAgt) {
         return new GroupHeaderSEPA_C1("DbtrAgt", dbtrAgt);
      }

      public BranchAndFinancialInstitutionIdentificationSEPA1 getCdtrAgt() {
         return get(BranchAndFinancialInstitutionIdentificationSEPA1.class, "CdtrAgt");
      }

      public static GroupHeaderSEPA_C1 fromCdtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt) {
         return new GroupHeaderSEPA_C1("CdtrAgt", cdtrAgt);
      }

      public GroupHeaderSEPA_C1() {
      }

      /**
       * Called by the parent before any choice exists. It tests only the namespace and the two
       * names, and asks the parser nothing about position.
       */
      static boolean matches(ElementParser parser, String uri, String localName) {
         if (parser.isParentUri(uri)) {
            if ("DbtrAgt".equals(localName)) return true;
            if ("CdtrAgt".equals(localName)) return true;
         }
         return false;
      }

      @Override
      protected boolean isSubSequence() {
         return true;
      }

      @Override
      protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
         if (parser.isParentUri(uri)) {
            if ("DbtrAgt".equals(localName) && parser.allowChild(0)) return setElement(localName, new BranchAndFinancialInstitutionIdentificationSEPA1());
            // CdtrAgt passes -1 together with 0 to allowChild, whereas DbtrAgt passes 0 alone.
            if ("CdtrAgt".equals(localName) && parser.allowChild(-1, 0)) return setElement(localName, new BranchAndFinancialInstitutionIdentificationSEPA1());
         }
         return null;
      }

   }

   private RestrictedIdentificationSEPA1 msgId;

   private ISODateTime creDtTm;

   private GroupHeaderSEPA_C1 choice1;

   public RestrictedIdentificationSEPA1 getMsgId() {
      return msgId;
   }

   public ISODateTime getCreDtTm() {
      return creDtTm;
   }

   public GroupHeaderSEPA_C1 getChoice1() {
      return choice1;
   }

   public void setChoice1(GroupHeaderSEPA_C1 choice1) {
      this.choice1 = choice1;
   }

   public GroupHeaderSEPA(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm) {
      this.msgId = msgId;
      this.creDtTm = creDtTm;
   }

   public GroupHeaderSEPA() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("MsgId".equals(localName) && parser.allowChild(0)) {
            return msgId = new RestrictedIdentificationSEPA1();
         }

         if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
            return creDtTm = new ISODateTime();
         }
      }
      // This check sits outside the namespace block because matches performs its own isParentUri
      // test. The choice takes number 2 here, after MsgId at 0 and CreDtTm at 1.
      if (GroupHeaderSEPA_C1.matches(parser, uri, localName) && parser.allowChild(2)) return choice1 = new GroupHeaderSEPA_C1();
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The argument is CreDtTm's number, 1, not the choice's 2.
      parser.checkLastMandatory(1);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "MsgId", msgId);
      ps.printElement(null, "CreDtTm", creDtTm);
      // The choice is optional here: a header built without setChoice1 prints only MsgId and
      // CreDtTm.
      if (choice1 != null) choice1.printValue(ps);
   }

}
