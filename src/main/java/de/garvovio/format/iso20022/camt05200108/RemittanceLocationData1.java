/*
 * Describes one remittance location: a method code plus an optional electronic or postal address.
 * The one-argument constructor sets the method, and the addresses have setters. mtd has no setter,
 * so after default construction it is filled only by parsing. createChild maps Mtd, ElctrncAdr and
 * PstlAdr to positions 0, 1 and 2, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * RemittanceLocationData1.
 */
public class RemittanceLocationData1 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * Specifies the means by which the remittance advice information is sent to the creditor.
     */
    private RemittanceLocationMethod2Code mtd;

    public RemittanceLocationMethod2Code getMtd() {
        return mtd;
    }

    /**
     * Electronic address to which the remittance advice is sent.
     */
    private Max2048Text elctrncAdr;

    public Max2048Text getElctrncAdr() {
        return elctrncAdr;
    }
    public void setElctrncAdr(Max2048Text elctrncAdr) {
        this.elctrncAdr = elctrncAdr;
    }

    /**
     * Specifies the remittance advice location details through postal address.
     */
    private NameAndAddress16 pstlAdr;

    public NameAndAddress16 getPstlAdr() {
        return pstlAdr;
    }
    public void setPstlAdr(NameAndAddress16 pstlAdr) {
        this.pstlAdr = pstlAdr;
    }
    
    /**
     * This constructor is the only way besides parsing to set mtd.
     */
    public RemittanceLocationData1(RemittanceLocationMethod2Code mtd){
        this.mtd = mtd;
    }
    
    public RemittanceLocationData1() {
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Mtd".equals(localName) && parser.allowChild(0)) return mtd = new RemittanceLocationMethod2Code();
            if ("ElctrncAdr".equals(localName) && parser.allowChild(1)) return elctrncAdr = new Max2048Text();
            // PstlAdr passes 0 ahead of its position, where Mtd and ElctrncAdr pass a single
            // position. Its position 2 follows ElctrncAdr's 1.
            if ("PstlAdr".equals(localName) && parser.allowChild(0, 2)) return pstlAdr = new NameAndAddress16();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Checks position 0, the Mtd slot, when the element closes.
        parser.checkLastMandatory(0);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Mtd", mtd);
        ps.printElement(null, "ElctrncAdr", elctrncAdr);
        ps.printElement(null, "PstlAdr", pstlAdr);
    }
    
}
