/*
 * Describes account interest: an optional type, any number of rates, an optional period and an
 * optional reason text. createChild matches children by name in order and adds each Rate to the
 * list. printValue writes them back in that same order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountInterest2 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private InterestType1Choice tp;
   public InterestType1Choice getTp() {return tp;}
   public void setTp(InterestType1Choice tp) {this.tp = tp;}

   /**
    * The list is created empty and never replaced, so getRates hands out the live list.
    */
   private List<Rate3> rates = new ArrayList<>(0);
   public List<Rate3> getRates() {return rates;}

   private DateTimePeriodDetails frToDt;
   public DateTimePeriodDetails getFrToDt() {return frToDt;}
   public void setFrToDt(DateTimePeriodDetails frToDt) {this.frToDt = frToDt;}

   private Max35Text rsn;
   public Max35Text getRsn() {return rsn;}
   public void setRsn(Max35Text rsn) {this.rsn = rsn;}

   /**
    * This is the only constructor, and there is no endElement override calling checkLastMandatory,
    * as the other elements here do for their constructor-set children.
    */
   public AccountInterest2() {}

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Tp".equals(localName) && parser.allowChild(0)) {
            return tp=new InterestType1Choice();
         }
         // -1 says no constructor-set child precedes Rate, since Tp has only a setter; 1 is Rate's
         // position, and allowOrIsChild lets Rate repeat.
         if ("Rate".equals(localName) && parser.allowOrIsChild(-1,1)) {
            Rate3 toReturn = new Rate3();
            rates.add(toReturn);
            return toReturn;
         }
         // The same -1 holds for FrToDt at position 2 and Rsn at 3, since nothing before them is
         // set by a constructor.
         if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
            return frToDt=new DateTimePeriodDetails();
         }
         if ("Rsn".equals(localName) && parser.allowChild(-1, 3)) {
            return rsn=new Max35Text();
         }
      }
      return null;
   }
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "Tp", tp);
      ps.printElements(null, "Rate", rates);
      ps.printElement(null, "FrToDt", frToDt);
      ps.printElement(null, "Rsn", rsn);
   }
}
