/*
 * Describes a set of capabilities as a mix of repeatable code lists and single values. createChild
 * appends or assigns a new child for each recognised tag, and printValue writes lists and single
 * values back in one fixed order. The class overrides no endElement and so makes no
 * mandatory-element check of its own. Its only constructor takes no arguments.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * PointOfInteractionCapabilities1
 *
 */
public class PointOfInteractionCapabilities1 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   /**
    * Three of the five children are lists. Each starts empty and its getter returns the same list
    * object, so entries are added to it directly.
    */
   private List<CardDataReading1Code> cardRdngCpbltiess = new ArrayList<CardDataReading1Code>(0);
      public List<CardDataReading1Code> getCardRdngCpbltiess()
      {
         return cardRdngCpbltiess;
      }
      
   private List<CardholderVerificationCapability1Code> crdhldrVrfctnCpbltiess = new ArrayList<CardholderVerificationCapability1Code>(0);
      public List<CardholderVerificationCapability1Code> getCrdhldrVrfctnCpbltiess()
      {
         return crdhldrVrfctnCpbltiess;
      }
      
   private OnLineCapability1Code onLineCpblties;
      public OnLineCapability1Code getOnLineCpblties()
      {
         return onLineCpblties;
      }
      
      public void setOnLineCpblties(OnLineCapability1Code onLineCpblties)
      {
         this.onLineCpblties = onLineCpblties;
      }
      
   private List<DisplayCapabilities1> dispCpbltiess = new ArrayList<DisplayCapabilities1>(0);
      public List<DisplayCapabilities1> getDispCpbltiess()
      {
         return dispCpbltiess;
      }
      
   private Max3NumericText prtLineWidth;
      public Max3NumericText getPrtLineWidth()
      {
         return prtLineWidth;
      }
      
      public void setPrtLineWidth(Max3NumericText prtLineWidth)
      {
         this.prtLineWidth = prtLineWidth;
      }
      
   
   public PointOfInteractionCapabilities1()
   {
   }
   
   /**
    * Every check after the first passes -1 as its first number, and its second number is the
    * child's position in printValue order, 1 to 4. Only CardRdngCpblties uses the single-number
    * form, with 0.
    */
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
   {
      if (parser.isParentUri(uri)) {
         // Each matching tag creates a new code object and appends it, so repeated tags build the
         // list in document order. The object is returned empty for the parser to fill.
         if ("CardRdngCpblties".equals(localName) && parser.allowOrIsChild(0)) {
            CardDataReading1Code toReturn = new CardDataReading1Code();
            cardRdngCpbltiess.add(toReturn);
            return toReturn;
         }
         if ("CrdhldrVrfctnCpblties".equals(localName) && parser.allowOrIsChild(-1, 1)) {
            CardholderVerificationCapability1Code toReturn = new CardholderVerificationCapability1Code();
            crdhldrVrfctnCpbltiess.add(toReturn);
            return toReturn;
         }
         // OnLineCpblties and PrtLineWidth are single values: a match stores the new object in its
         // field and returns it.
         if ("OnLineCpblties".equals(localName) && parser.allowChild(-1, 2)) {
            return onLineCpblties = new OnLineCapability1Code();
         }
         if ("DispCpblties".equals(localName) && parser.allowOrIsChild(-1, 3)) {
            DisplayCapabilities1 toReturn = new DisplayCapabilities1();
            dispCpbltiess.add(toReturn);
            return toReturn;
         }
         if ("PrtLineWidth".equals(localName) && parser.allowChild(-1, 4)) {
            return prtLineWidth = new Max3NumericText();
         }
      }
      // Null means the tag was not accepted here, whether because of a different namespace, an
      // unknown name or a failed check.
      return null;
   }
   
   protected void printValue(EbicsPrintStream ps)
   {
      // List children go through printElements under their repeated tag name. The order of these
      // five calls matches the positions used in createChild.
      ps.printElements(null, "CardRdngCpblties", cardRdngCpbltiess);
      ps.printElements(null, "CrdhldrVrfctnCpblties", crdhldrVrfctnCpbltiess);
      ps.printElement(null, "OnLineCpblties", onLineCpblties);
      ps.printElements(null, "DispCpblties", dispCpbltiess);
      ps.printElement(null, "PrtLineWidth", prtLineWidth);
   }
   
}
