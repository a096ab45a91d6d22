/*
 * Structured remittance block whose only child is a creditor reference. createChild accepts a
 * CdtrRefInf tag in the parent's namespace at position 0 and stores the new object. printValue
 * writes it back under the same tag.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation16_SDD_Reversal extends EbicsElement
{
   private static final long serialVersionUID = 1L;
  private CreditorReferenceInformation2_SDD_Reversal cdtrRefInf;
   
   
   public CreditorReferenceInformation2_SDD_Reversal getCdtrRefInf ()
   {
      return cdtrRefInf;
   }
   
   public void setCdtrRefInf (CreditorReferenceInformation2_SDD_Reversal cdtrRefInf)
   {
      this.cdtrRefInf = cdtrRefInf;
   }
   
   @Override
   protected EbicsElement createChild (ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException
   {
      // All three conditions must hold; any other tag, namespace or refused position makes
      // createChild return null.
      if (parser.isParentUri (namespaceURI) && "CdtrRefInf".equals (localName) && parser.allowChild (0))
         return cdtrRefInf = new CreditorReferenceInformation2_SDD_Reversal();

      return null;
   }

   @Override
   protected void printValue (EbicsPrintStream ps)
   {
      // Prints the single child under the same tag name that parsing accepts.
      ps.printElement (null, "CdtrRefInf", cdtrRefInf);
   }
}
