/*
 * Holds the Priority2Code under InstrPrty, a ServiceLevel under SvcLvl, a LocalInstrumentSEPA
 * under LclInstrm and a CategoryPurposeSEPA under CtgyPurp. Only SvcLvl is taken by the
 * constructor, and the other three have setters. Parsing indexes and printValue both use the order
 * InstrPrty, SvcLvl, LclInstrm, CtgyPurp.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Priority2Code instrPrty;

    private ServiceLevel svcLvl;

    private LocalInstrumentSEPA lclInstrm;

    private CategoryPurposeSEPA ctgyPurp;

    public Priority2Code getInstrPrty() {
        return instrPrty;
    }

    public void setInstrPrty(Priority2Code instrPrty) {
        this.instrPrty = instrPrty;
    }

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

    public PaymentTypeInformationSCT1(ServiceLevel svcLvl) {
        this.svcLvl = svcLvl;
    }

    public PaymentTypeInformationSCT1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // The else chain hangs off the inner if, so names are tested only within the parent
        // namespace. Indexes run from 0 to 3 in print order. SvcLvl also passes -1 because no
        // earlier element is set by the constructor. CtgyPurp, which follows the optional
        // LclInstrm, also passes 1, the index of SvcLvl.
        if (parser.isParentUri(uri)) if ("InstrPrty".equals(localName) && parser.allowChild(0)) return instrPrty = new Priority2Code();
        else if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1)) return svcLvl = new ServiceLevel();
        else if ("LclInstrm".equals(localName) && parser.allowChild(2)) return lclInstrm = new LocalInstrumentSEPA();
        else if ("CtgyPurp".equals(localName) && parser.allowChild(1, 3)) return ctgyPurp = new CategoryPurposeSEPA();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 1 is the index of SvcLvl, the element the constructor takes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "InstrPrty", instrPrty);
        ps.printElement(null, "SvcLvl", svcLvl);
        ps.printElement(null, "LclInstrm", lclInstrm);
        ps.printElement(null, "CtgyPurp", ctgyPurp);
    }

}
