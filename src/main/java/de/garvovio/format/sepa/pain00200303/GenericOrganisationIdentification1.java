/*
 * Holds a generic organisation identifier made of a required Id text plus an optional scheme name
 * and issuer. Instances are built either in code through the constructor and setters, or by the
 * XML parser, which fills the fields as their tags arrive. endElement runs the parser's mandatory
 * check, and printValue writes the fields back in the order Id, SchmeNm, Issr.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private Max35Text id;

   private OrganisationIdentificationSchemeName1Choice schmeNm;

   private Max35Text issr;

   public Max35Text getId() {
      return id;
   }

   public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
      return schmeNm;
   }

   public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
      this.schmeNm = schmeNm;
   }

   public Max35Text getIssr() {
      return issr;
   }

   public void setIssr(Max35Text issr) {
      this.issr = issr;
   }

   /**
    * Id has no setter, so outside parsing this constructor is the only way to give it a value.
    */
   public GenericOrganisationIdentification1(Max35Text id) {
      this.id = id;
   }

   public GenericOrganisationIdentification1() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Id".equals(localName) && parser.allowChild(0)) {
            return id = new Max35Text();
         }

         if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
            return schmeNm = new OrganisationIdentificationSchemeName1Choice();
         }

         if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
            return issr = new Max35Text();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // The print order matches the numbering used in createChild: Id 0, SchmeNm 1, Issr 2.
      ps.printElement(null, "Id", id);
      ps.printElement(null, "SchmeNm", schmeNm);
      ps.printElement(null, "Issr", issr);
   }

}
