/*
 * Reads and writes two text children, FrstTx then LastTx, as Max35Text fields. createChild builds
 * and stores each child as the parser meets it, and printValue emits them in the same order.
 * Unlike its neighbours here, it overrides no endElement, so no mandatory check runs when the
 * element closes.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for CardSequenceNumberRange1 complex type.
 */
public class CardSequenceNumberRange1
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;

    private Max35Text frstTx;
    private Max35Text lastTx;

    /**
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getFrstTx() {
        return frstTx;
    }

    /**
     * @param frstTx
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setFrstTx(Max35Text frstTx) {
        this.frstTx = frstTx;
    }

    /**
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getLastTx() {
        return lastTx;
    }

    /**
     * @param lastTx
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setLastTx(Max35Text lastTx) {
        this.lastTx = lastTx;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        if (parser.isParentUri(uri)) {
            // FrstTx uses allowChild(0), while LastTx passes (-1, 1); each index matches the
            // child's place in printValue.
            if ("FrstTx".equals(localName)&&parser.allowChild(0)) {
                return this.frstTx = new Max35Text();
            }
            if ("LastTx".equals(localName)&&parser.allowChild(-1, 1)) {
                return this.lastTx = new Max35Text();
            }
        }
        // Returning null leaves the element untaken by this object; a second FrstTx would replace
        // the stored field only if the parser allows it again.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FrstTx", this.frstTx);
        ps.printElement(null, "LastTx", this.lastTx);
    }

}
