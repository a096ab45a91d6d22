/*
 * Models a financial institution identification with five optional-looking children: BICFI,
 * ClrSysMmbId, Nm, PstlAdr and Othr. Each child has a getter and a setter, and the class has no
 * constructor with arguments. In createChild, BICFI uses the single-argument form of allowChild,
 * while the other four use the two-argument form with -1 and positions 1 to 4. The class does not
 * override endElement, and printValue writes the five children in a fixed order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification8 extends EbicsElement{
    private static final long serialVersionUID = 1L;

    /**
     * Each field is assigned by createChild while parsing, or by its setter when building in code.
     */
    private BICFIIdentifier bICFI;
    public BICFIIdentifier getBICFI() {return bICFI;}
    public void setBICFI(BICFIIdentifier bICFI) {this.bICFI = bICFI;}

    private ClearingSystemMemberIdentification2 clrSysMmbId;
    public ClearingSystemMemberIdentification2 getClrSysMmbId() {return clrSysMmbId;}
    public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) {this.clrSysMmbId = clrSysMmbId;}

    private Max140Text nm;
    public Max140Text getNm() {return nm;}
    public void setNm(Max140Text nm) {this.nm = nm;}

    private PostalAddress6 pstlAdr;
    public PostalAddress6 getPstlAdr() {return pstlAdr;}
    public void setPstlAdr(PostalAddress6 pstlAdr) {this.pstlAdr = pstlAdr;}

    private GenericFinancialIdentification1 othr;
    public GenericFinancialIdentification1 getOthr() {return othr;}
    public void setOthr(GenericFinancialIdentification1 othr) {this.othr = othr;}

    /**
     * BICFI takes slot 0, and ClrSysMmbId, Nm, PstlAdr and Othr take positions 1, 2, 3 and 4 with
     * -1 as the first argument; a name that is not recognised, or that is in another namespace,
     * returns null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("BICFI".equals(localName)  && parser.allowChild(0)) {return bICFI = new BICFIIdentifier();}
            if ("ClrSysMmbId".equals(localName)  && parser.allowChild(-1, 1)) {return clrSysMmbId = new ClearingSystemMemberIdentification2();}
            if ("Nm".equals(localName)  && parser.allowChild(-1, 2)) {return nm = new Max140Text();}
            if ("PstlAdr".equals(localName)  && parser.allowChild(-1, 3)) {return pstlAdr = new PostalAddress6();}
            if ("Othr".equals(localName)  && parser.allowChild(-1, 4)) {return othr = new GenericFinancialIdentification1();}
        }
        return null;
    }

    /**
     * Writes the children in the order BICFI, ClrSysMmbId, Nm, PstlAdr, Othr, each with a null
     * prefix, whatever order the fields were set in.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "BICFI", bICFI);
        ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Othr", othr);
    }
}
