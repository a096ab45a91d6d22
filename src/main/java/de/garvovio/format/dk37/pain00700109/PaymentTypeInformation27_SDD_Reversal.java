/*
 * Holds payment type information: a service level, a local instrument, a sequence type and a
 * category purpose. These are parsed child by child into fields and printed back in the same
 * order. createChild numbers the children 0 to 3, and endElement checks mandatory children up to
 * position 2, the sequence type. The three-argument constructor fills exactly positions 0 to 2,
 * and only the category purpose has a setter.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation27_SDD_Reversal
   extends
      EbicsElement
{
   private static final long serialVersionUID = 1L;



   private ServiceLevel8Choice_SDD_Reversal svcLvl;

   private LocalInstrument2Choice_SDD_Reversal lclInstrm;

   private SequenceType3Code seqTp;

   private CategoryPurpose1Choice ctgyPurp;



   public ServiceLevel8Choice_SDD_Reversal getSvcLvl()
   {
      return svcLvl;
   }

   public LocalInstrument2Choice_SDD_Reversal getLclInstrm()
   {
      return lclInstrm;
   }

   public SequenceType3Code getSeqTp()
   {
      return seqTp;
   }

   public CategoryPurpose1Choice getCtgyPurp()
   {
      return ctgyPurp;
   }

   public void setCtgyPurp(CategoryPurpose1Choice ctgyPurp)
   {
      this.ctgyPurp = ctgyPurp;
   }

   public PaymentTypeInformation27_SDD_Reversal(ServiceLevel8Choice_SDD_Reversal svcLvl, LocalInstrument2Choice_SDD_Reversal lclInstrm, SequenceType3Code seqTp)
   {
      this.svcLvl = svcLvl;
      this.lclInstrm = lclInstrm;
      this.seqTp = seqTp;
   }

   public PaymentTypeInformation27_SDD_Reversal()
   {
   }



   /**
    * Each match stores the new child in its field before returning it for the parser to fill.
    * Unlisted names or another namespace yield null, and the allowChild numbers 0 to 3 follow the
    * print order.
    */
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws
         SAXException
   {
      if (parser.isParentUri(uri))
      {
         if ("SvcLvl".equals(localName) && parser.allowChild(0))
         {
            return svcLvl = new ServiceLevel8Choice_SDD_Reversal();
         }
         if ("LclInstrm".equals(localName) && parser.allowChild(1))
         {
            return lclInstrm = new LocalInstrument2Choice_SDD_Reversal();
         }
         if ("SeqTp".equals(localName) && parser.allowChild(2))
         {
            return seqTp = new SequenceType3Code();
         }
         if ("CtgyPurp".equals(localName) && parser.allowChild(3))
         {
            return ctgyPurp = new CategoryPurpose1Choice();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser)
      throws
         SAXException
   {
      // 2 is the position of SeqTp, the last of the three children the constructor takes.
      parser.checkLastMandatory(2);
   }



   /**
    * Print order follows positions 0 to 3, the order createChild checks them in.
    */
   @Override
   protected void printValue(EbicsPrintStream ps)
   {
      ps.printElement(null, "SvcLvl", svcLvl);
      ps.printElement(null, "LclInstrm", lclInstrm);
      ps.printElement(null, "SeqTp", seqTp);
      ps.printElement(null, "CtgyPurp", ctgyPurp);
   }

}
