/*
 * Organisation identification that carries only a required BIC-or-BEI identifier. It is parsed
 * through createChild, checked as mandatory in endElement and written by printValue.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPA extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private AnyBICIdentifier bICOrBEI;

   public AnyBICIdentifier getBICOrBEI() {
      return bICOrBEI;
   }

   /**
    * The identifier has no setter, so code-built instances receive it only through this
    * constructor.
    */
   public OrganisationIdentificationSEPA(AnyBICIdentifier bICOrBEI) {
      this.bICOrBEI = bICOrBEI;
   }

   public OrganisationIdentificationSEPA() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // Any other name or namespace returns null and leaves the field unchanged.
         if ("BICOrBEI".equals(localName) && parser.allowChild(0)) {
            return bICOrBEI = new AnyBICIdentifier();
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
      ps.printElement(null, "BICOrBEI", bICOrBEI);
   }

}
