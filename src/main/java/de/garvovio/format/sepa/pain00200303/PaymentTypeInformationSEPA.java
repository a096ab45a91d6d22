/*
 * Collects payment type details as five single child elements held in settable fields. createChild
 * creates and stores each child as its tag is met, and printValue writes them back in the same
 * order. With no endElement override it asks the parser for no checkLastMandatory check, unlike
 * PaymentTransactionInformationSEPA.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SEPA PaymentTypeInformationSEPA
 */
public class PaymentTypeInformationSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Priority2Code instrPrty;
    private ServiceLevelSEPA svcLvl;
    private LocalInstrumentSEPA lclInstrm;
    private SequenceType1Code seqTp;
    private CategoryPurposeSEPA ctgyPurp;

    public Priority2Code getInstrPrty() {
        return instrPrty;
    }

    public void setInstrPrty(Priority2Code instrPrty) {
        this.instrPrty = instrPrty;
    }

    public ServiceLevelSEPA getSvcLvl() {
        return svcLvl;
    }

    public void setSvcLvl(ServiceLevelSEPA svcLvl) {
        this.svcLvl = svcLvl;
    }

    public LocalInstrumentSEPA getLclInstrm() {
        return lclInstrm;
    }

    public void setLclInstrm(LocalInstrumentSEPA lclInstrm) {
        this.lclInstrm = lclInstrm;
    }

    public SequenceType1Code getSeqTp() {
        return seqTp;
    }

    public void setSeqTp(SequenceType1Code seqTp) {
        this.seqTp = seqTp;
    }

    public CategoryPurposeSEPA getCtgyPurp() {
        return ctgyPurp;
    }

    public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
        this.ctgyPurp = ctgyPurp;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // InstrPrty passes index 0, and each later name passes its position (SvcLvl 1 through
        // CtgyPurp 4), matching printValue's order. A name outside these five, or a URI failing
        // isParentUri, returns null because the else chain belongs to the inner if.
        if (parser.isParentUri(uri))
            if ("InstrPrty".equals(localName) && parser.allowChild(0))
                return instrPrty = new Priority2Code();
            else if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1))
                return svcLvl = new ServiceLevelSEPA();
            else if ("LclInstrm".equals(localName) && parser.allowChild(-1, 2))
                return lclInstrm = new LocalInstrumentSEPA();
            else if ("SeqTp".equals(localName) && parser.allowChild(-1, 3))
                return seqTp = new SequenceType1Code();
            else if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 4))
                return ctgyPurp = new CategoryPurposeSEPA();
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output order is fixed here and must stay in step with the indices used in
        // createChild.
        ps.printElement(null, "InstrPrty", instrPrty);
        ps.printElement(null, "SvcLvl", svcLvl);
        ps.printElement(null, "LclInstrm", lclInstrm);
        ps.printElement(null, "SeqTp", seqTp);
        ps.printElement(null, "CtgyPurp", ctgyPurp);
    }
}
