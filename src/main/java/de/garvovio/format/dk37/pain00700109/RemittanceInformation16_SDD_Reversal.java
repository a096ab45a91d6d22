/*
 * Holds remittance information for a reversal: an unstructured Max140Text and a structured block.
 * Both are parsed from child tags and printed back in the same order. createChild checks the
 * namespace first, then asks the parser about Ustrd at position 0 and Strd at position 1.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformation16_SDD_Reversal extends EbicsElement
{
   private static final long serialVersionUID = 1L;
  private Max140Text ustrd;
   private StructuredRemittanceInformation16_SDD_Reversal strd;
   
   
   public Max140Text getUstrd ()
   {
      return ustrd;
   }
   
   public void setUstrd (Max140Text ustrd)
   {
      this.ustrd = ustrd;
   }
   
   public StructuredRemittanceInformation16_SDD_Reversal getStrd ()
   {
      return strd;
   }
   
   public void setStrd (StructuredRemittanceInformation16_SDD_Reversal strd)
   {
      this.strd = strd;
   }
   
   @Override
   protected EbicsElement createChild (ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException
   {
      if (parser.isParentUri (namespaceURI))
      {
         if ("Ustrd".equals (localName) && parser.allowChild (0)) return ustrd = new Max140Text();
         // Strd creates a nested structured element, which then parses its own children.
         if ("Strd".equals (localName) && parser.allowChild (-1,1)) return strd = new StructuredRemittanceInformation16_SDD_Reversal();
      }

      return null;
   }

   @Override
   protected void printValue (EbicsPrintStream ps)
   {
      // Writes the two parts in the same order as their parse positions, Ustrd before Strd.
      ps.printElement (null, "Ustrd", ustrd);
      ps.printElement (null, "Strd", strd);
   }
}
