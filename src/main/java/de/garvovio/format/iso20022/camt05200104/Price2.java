package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * 
 * Generic price format. This format will be used by the Place of trade to report it's market status data.
 * 
 * 
 * <p>
 * Java class for Price2 complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="Price2"&gt;
 * &lt;sequence&gt;
 * &lt;element name="Tp" type="{}YieldedOrValueType1Choice"/&gt;
 * &lt;element name="Val" type="{}PriceRateOrAmountChoice"/&gt;
 * &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
public class Price2 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   private YieldedOrValueType1Choice tp;
   private PriceRateOrAmountChoice val;

   /**
    * 
    * Type of price.
    * 
    * 
    * @return possible object is {@link YieldedOrValueType1Choice }
    * 
    */
   public YieldedOrValueType1Choice getTp() {
      return tp;
   }

   /**
    * 
    * Price that is provided for each type of pricing methodolgy that are applicable for the type of balance and/or financial instrument.
    * 
    * 
    * @return possible object is {@link PriceRateOrAmountChoice }
    * 
    */
   public PriceRateOrAmountChoice getVal() {
      return val;
   }

   /**
    * Both children are mandatory, so this constructor takes both.
    */
   public Price2(YieldedOrValueType1Choice tp, PriceRateOrAmountChoice val) {
      this.tp = tp;
      this.val = val;
   }

   public Price2() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // Tp and Val are both mandatory and must appear in this order.
         if ("Tp".equals(localName) && parser.allowChild(0)) {
            return tp = new YieldedOrValueType1Choice();
         }
         if ("Val".equals(localName) && parser.allowChild(1)) {
            return val = new PriceRateOrAmountChoice();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 1 is Val; it fails if Val was not read before the element closed.
      parser.checkLastMandatory(1);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "Tp", tp);
      ps.printElement(null, "Val", val);
   }

}
