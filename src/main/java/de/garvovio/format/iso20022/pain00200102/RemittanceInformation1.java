/*
 * Maps an XML element with any number of Ustrd text children and Strd structured children onto two
 * lists. These lists are filled while parsing and written back when printing. For each matching
 * tag, createChild makes a new child object, appends it to the matching list and returns it so the
 * parser can fill it. printValue then writes every Ustrd entry before every Strd entry, whatever
 * order they arrived in.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation1 extends EbicsRootElement {
   private static final long serialVersionUID = 1L;

   @Override
   public String name() {
      return "RemittanceInformation1";
   }

   @Override
   protected void addNamespaceDecls(EbicsPrintStream ps) {
   }

   private List<Max140Text> ustrds;

   public List<Max140Text> getUstrds() {
      return ustrds;
   }

   private List<StructuredRemittanceInformation6> strds;

   public List<StructuredRemittanceInformation6> getStrds() {
      return strds;
   }

   {
      // Both lists start empty rather than null, so createChild, printValue and callers of the
      // getters can use them without null checks. Entries are added through the getters, since no
      // setters exist.
      ustrds = new ArrayList<Max140Text>(0);
      strds = new ArrayList<StructuredRemittanceInformation6>(0);
   }

   public RemittanceInformation1() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
            Max140Text toReturn = new Max140Text();
            ustrds.add(toReturn);
            return toReturn;
         }
         if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
            StructuredRemittanceInformation6 toReturn = new StructuredRemittanceInformation6();
            strds.add(toReturn);
            return toReturn;
         }
      }
      // Any other tag name, or any namespace the parser does not accept as the parent's, gets no
      // child object.
      return null;
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElements(null, "Ustrd", ustrds);
      ps.printElements(null, "Strd", strds);
   }
}
