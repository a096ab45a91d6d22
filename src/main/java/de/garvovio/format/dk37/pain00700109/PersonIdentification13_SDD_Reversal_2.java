/*
 * Reduced person identification whose single child, Othr, is parsed into one field, checked when
 * the element closes and printed back.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentification13_SDD_Reversal_2
   extends
      EbicsElement
{
   private static final long serialVersionUID = 1L;



   private GenericPersonIdentification1_SDD_Reversal othr;



   public GenericPersonIdentification1_SDD_Reversal getOthr()
   {
      return othr;
   }

   /**
    * Fills the one child directly; the no-argument form leaves it to parsing.
    */
   public PersonIdentification13_SDD_Reversal_2(GenericPersonIdentification1_SDD_Reversal othr)
   {
      this.othr = othr;
   }

   public PersonIdentification13_SDD_Reversal_2()
   {
   }



   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws
         SAXException
   {
      if (parser.isParentUri(uri))
      {
         // Othr is the only child, so it takes position 0.
         if ("Othr".equals(localName) && parser.allowChild(0))
         {
            return othr = new GenericPersonIdentification1_SDD_Reversal();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser)
      throws
         SAXException
   {
      // 0 is the position of Othr, the only child, so the mandatory check covers it.
      parser.checkLastMandatory(0);
   }



   @Override
   protected void printValue(EbicsPrintStream ps)
   {
      ps.printElement(null, "Othr", othr);
   }

}
