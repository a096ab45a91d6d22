/*
 * Wraps a single Id text child. createChild builds a Max34Text for an Id tag in the parent's
 * namespace, keeps it in the field and returns it to be filled. endElement then calls
 * checkLastMandatory, and printValue writes the field back under the name Id.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SimpleIdentificationInformation2 extends EbicsRootElement {
   private static final long serialVersionUID = 1L;

   @Override
   public String name() {
      return "SimpleIdentificationInformation2";
   }

   @Override
   protected void addNamespaceDecls(EbicsPrintStream ps) {
   }

   private Max34Text id;

   public Max34Text getId() {
      return id;
   }

   public SimpleIdentificationInformation2(Max34Text id) {
      this.id = id;
   }

   public SimpleIdentificationInformation2() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // If allowChild lets a second Id tag through, the new object replaces the one stored
         // before.
         if ("Id".equals(localName) && parser.allowChild(0)) {
            id = new Max34Text();
            return id;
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
      // id can still be null for an instance made with the no-arg constructor and never parsed. It
      // is passed to printElement as it is.
      ps.printElement(null, "Id", id);
   }
}
