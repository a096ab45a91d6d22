package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for PaymentIdentification1.
 */
public class PaymentIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text instrId;
    private Max35Text endToEndId;

    /**
     * Gets the value of the instrId property.
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getInstrId() {
        return instrId;
    }

    /**
     * Sets the value of the instrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setInstrId(Max35Text value) {
        this.instrId = value;
    }

    /**
     * Gets the value of the endToEndId property.
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getEndToEndId() {
        return endToEndId;
    }

    /**
     * Creates a {@link PaymentIdentification1}.
     */
    public PaymentIdentification1(Max35Text endToEndId) {
        super();
        this.endToEndId = endToEndId;
    }
    
    /**
     * Creates a {@link PaymentIdentification1}.
     */
    public PaymentIdentification1() {
        super();
    }

    /**
     * Only two children are known here. InstrId has index 0 and EndToEndId has index 1, and a
     * second occurrence overwrites the first.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                       String name) throws SAXException {
        EbicsElement result = null;
        if (parser.isParentUri(uri)) {
            if ("InstrId".equals(localName) && parser.allowChild(0)) {
                result = instrId = new Max35Text();
            } else if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) {
                result = endToEndId = new Max35Text();
            }
        }
        return result;
    }

    /**
     * Index 1 is EndToEndId. Parsing fails unless the element has been reached, so the no-argument
     * constructor leaves an object that must have endToEndId set before it is complete.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrId", this.instrId);
		ps.printElement(null, "EndToEndId", this.endToEndId);
	}

}
