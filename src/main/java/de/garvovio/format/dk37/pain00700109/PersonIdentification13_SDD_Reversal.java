/*
 * Holds a person identification made of a date and place of birth followed by another
 * identification. createChild parses both into fields, and printValue writes them back in the same
 * order.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentification13_SDD_Reversal
   extends
      EbicsElement
{
   private static final long serialVersionUID = 1L;



   private DateAndPlaceOfBirth1 dtAndPlcOfBirth;

   private GenericPersonIdentification1 othr;



   public DateAndPlaceOfBirth1 getDtAndPlcOfBirth()
   {
      return dtAndPlcOfBirth;
   }

   public void setDtAndPlcOfBirth(DateAndPlaceOfBirth1 dtAndPlcOfBirth)
   {
      this.dtAndPlcOfBirth = dtAndPlcOfBirth;
   }

   public GenericPersonIdentification1 getOthr()
   {
      return othr;
   }

   public void setOthr(GenericPersonIdentification1 othr)
   {
      this.othr = othr;
   }

   /**
    * DtAndPlcOfBirth is at position 0 and Othr at position 1, and each new child is stored in its
    * field before the parser fills it. Anything unmatched yields null. This class declares no
    * endElement override, so no checkLastMandatory call runs for it.
    */
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws
         SAXException
   {
      if (parser.isParentUri(uri))
      {
         if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0))
         {
            return dtAndPlcOfBirth = new DateAndPlaceOfBirth1();
         }
         if ("Othr".equals(localName) && parser.allowChild(-1,1))
         {
            return othr = new GenericPersonIdentification1();
         }
      }
      return null;
   }



   @Override
   protected void printValue(EbicsPrintStream ps)
   {
      ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
      ps.printElement(null, "Othr", othr);
   }

}
