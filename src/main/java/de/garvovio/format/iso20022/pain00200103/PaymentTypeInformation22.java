/*
 * Holds six child elements, InstrPrty, ClrChanl, SvcLvl, LclInstrm, SeqTp and CtgyPurp, which are
 * either set through the setters or created by createChild while the parser reads XML, and writes
 * them back out in printValue. For each child element, createChild matches the local name and asks
 * the parser whether that slot may occur. It then stores a new empty object in the matching field
 * and returns that object for the parser to fill. printValue emits the fields in the same order
 * that createChild tests them.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation22 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Each field holds one child object and stays null until a setter or createChild assigns it.
     */
    private Priority2Code instrPrty;
    private ClearingChannel2Code clrChanl;
    private ServiceLevel8Choice svcLvl;
    private LocalInstrument2Choice lclInstrm;
    private SequenceType1Code seqTp;
    private CategoryPurpose1Choice ctgyPurp;


    public Priority2Code getInstrPrty() {
        return instrPrty;
    }
    public void setInstrPrty(Priority2Code instrPrty) {
        this.instrPrty = instrPrty;
    }

    public ClearingChannel2Code getClrChanl() {
        return clrChanl;
    }
    public void setClrChanl(ClearingChannel2Code clrChanl) {
        this.clrChanl = clrChanl;
    }

    public ServiceLevel8Choice getSvcLvl() {
        return svcLvl;
    }
    public void setSvcLvl(ServiceLevel8Choice svcLvl) {
        this.svcLvl = svcLvl;
    }

    public LocalInstrument2Choice getLclInstrm() {
        return lclInstrm;
    }
    public void setLclInstrm(LocalInstrument2Choice lclInstrm) {
        this.lclInstrm = lclInstrm;
    }
    public SequenceType1Code getSeqTp() {
        return seqTp;
    }
    public void setSeqTp(SequenceType1Code seqTp) {
        this.seqTp = seqTp;
    }

    public CategoryPurpose1Choice getCtgyPurp() {
        return ctgyPurp;
    }
    public void setCtgyPurp(CategoryPurpose1Choice ctgyPurp) {
        this.ctgyPurp = ctgyPurp;
    }

    public PaymentTypeInformation22() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Only elements in the parent's namespace are considered. InstrPrty is gated by
        // allowChild(0), and the others pass -1 plus their position 1 to 5, which matches their
        // order in printValue. If the parser allows a name a second time, the new instance
        // replaces the earlier one in its field.
        if(parser.isParentUri(uri)) {
            if("InstrPrty".equals(localName) && parser.allowChild(0))
                return instrPrty = new Priority2Code();
            else if("ClrChanl".equals(localName) && parser.allowChild(-1,1))
                return clrChanl = new ClearingChannel2Code();
            else if("SvcLvl".equals(localName) && parser.allowChild(-1,2))
                return svcLvl = new ServiceLevel8Choice();
            else if("LclInstrm".equals(localName) && parser.allowChild(-1,3))
                return lclInstrm = new LocalInstrument2Choice();
            else if("SeqTp".equals(localName) && parser.allowChild(-1,4))
                return seqTp = new SequenceType1Code();
            else if("CtgyPurp".equals(localName) && parser.allowChild(-1,5))
                return ctgyPurp = new CategoryPurpose1Choice();

        }
        // Reached for a foreign namespace, an unknown name, or a name the parser does not allow at
        // this point.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Each call passes a null namespace and the element name, and the order of these calls
        // fixes the order of the children in the output.
        ps.printElement(null, "InstrPrty", instrPrty);
        ps.printElement(null, "ClrChanl", clrChanl);
        ps.printElement(null, "SvcLvl", svcLvl);
        ps.printElement(null, "LclInstrm", lclInstrm);
        ps.printElement(null, "SeqTp", seqTp);
        ps.printElement(null, "CtgyPurp", ctgyPurp);

    }
}
