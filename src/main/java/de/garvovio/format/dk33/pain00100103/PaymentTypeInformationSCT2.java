/*
 * Has the same structure as PaymentTypeInformationSCT1 but without InstrPrty, so every index
 * shifts down by one: SvcLvl 0, LclInstrm 1, CtgyPurp 2. Only SvcLvl comes through the
 * constructor, and the other two have setters.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ServiceLevel svcLvl;

    private LocalInstrumentSEPA lclInstrm;

    private CategoryPurposeSEPA ctgyPurp;

    public ServiceLevel getSvcLvl() {
        return svcLvl;
    }

    public LocalInstrumentSEPA getLclInstrm() {
        return lclInstrm;
    }

    public void setLclInstrm(LocalInstrumentSEPA lclInstrm) {
        this.lclInstrm = lclInstrm;
    }

    public CategoryPurposeSEPA getCtgyPurp() {
        return ctgyPurp;
    }

    public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
        this.ctgyPurp = ctgyPurp;
    }

    public PaymentTypeInformationSCT2(ServiceLevel svcLvl) {
        this.svcLvl = svcLvl;
    }

    public PaymentTypeInformationSCT2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // The else branches bind to the inner if and run only for the parent namespace, otherwise
        // the method returns null. CtgyPurp follows the optional LclInstrm and also passes 0, the
        // index of SvcLvl.
        if (parser.isParentUri(uri)) if ("SvcLvl".equals(localName) && parser.allowChild(0)) return svcLvl = new ServiceLevel();
        else if ("LclInstrm".equals(localName) && parser.allowChild(1)) return lclInstrm = new LocalInstrumentSEPA();
        else if ("CtgyPurp".equals(localName) && parser.allowChild(0, 2)) return ctgyPurp = new CategoryPurposeSEPA();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 0 is the index of SvcLvl, the element set by the constructor.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The fields are written in the same order that their indexes give during parsing.
        ps.printElement(null, "SvcLvl", svcLvl);
        ps.printElement(null, "LclInstrm", lclInstrm);
        ps.printElement(null, "CtgyPurp", ctgyPurp);
    }

}
