/*
 * Holds one remittance location entry: a mandatory method code plus an optional electronic address
 * and an optional postal address. The parser gets child objects from createChild, and after the
 * element closes endElement checks the mandatory slot. printValue writes the three fields in
 * declared order.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type for RemittanceLocationDetails1
 */
public class RemittanceLocationDetails1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Mandatory (1..1) but has no setter, so outside parsing it can only be given through the
     * one-argument constructor.
     */
    private RemittanceLocationMethod2Code mtd; // No. 1, Card. 1..1
    public RemittanceLocationMethod2Code getMtd() {
        return mtd;
    }

    private Max2048Text elctrncAdr; // No. 2, Card. 0..1
    public Max2048Text getElctrncAdr() {
        return elctrncAdr;
    }
    public void setElctrncAdr(Max2048Text elctrncAdr) {
        this.elctrncAdr = elctrncAdr;
    }

    private NameAndAddress10 pstlAdr; // No. 3, Card. 0..1
    public NameAndAddress10 getPstlAdr() {
        return pstlAdr;
    }
    public void setPstlAdr(NameAndAddress10 pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    /**
     * @param mtd Mandatory (Card. 1..1)
     */
    public RemittanceLocationDetails1(RemittanceLocationMethod2Code mtd) {
        this.mtd = mtd;
    }

    /**
     * Leaves mtd null. Parsing sets it when a Mtd child appears, and endElement then checks slot
     * 0.
     */
    public RemittanceLocationDetails1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // The three branches pass different index forms: Mtd uses 0, ElctrncAdr uses 1,
            // PstlAdr uses (0, 2).
            if ("Mtd".equals(localName) && parser.allowChild(0)) {
                return mtd = new RemittanceLocationMethod2Code();
            }
            if ("ElctrncAdr".equals(localName) && parser.allowChild(1)) {
                return elctrncAdr = new Max2048Text();
            }
            if ("PstlAdr".equals(localName) && parser.allowChild(0, 2)) {
                return pstlAdr = new NameAndAddress10();
            }
        }
        return null;
    }

    /**
     * Index 0 is the Mtd slot, the only mandatory field here, and it is checked once the element
     * has been fully read.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Mtd", mtd);
        ps.printElement(null, "ElctrncAdr", elctrncAdr);
        ps.printElement(null, "PstlAdr", pstlAdr);
    }
}
