/*
 * Garnishment record built from a type plus seven further children, which cover the parties,
 * reference, date, remitted amount and two yes/no indicators. createChild assigns each parsed
 * child to its field by local name, and printValue writes them out in the same order. Only the
 * type comes through a constructor. The other fields can be set with setters or by parsing.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Garnishment1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Has no setter, so after construction only parsing replaces it.
     */
    private GarnishmentType1 tp;
    private PartyIdentification43 grnshee;
    private PartyIdentification43 grnshmtAdmstr;
    private Max140Text refNb;
    private ISODate dt;
    private ActiveOrHistoricCurrencyAndAmount rmtdAmt;
    private TrueFalseIndicator fmlyMdclInsrncInd;
    private TrueFalseIndicator mplyeeTermntnInd;

    public GarnishmentType1 getTp() {
        return tp;
    }

    public PartyIdentification43 getGrnshee() {
        return grnshee;
    }

    public void setGrnshee(PartyIdentification43 grnshee) {
        this.grnshee = grnshee;
    }

    public PartyIdentification43 getGrnshmtAdmstr() {
        return grnshmtAdmstr;
    }

    public void setGrnshmtAdmstr(PartyIdentification43 grnshmtAdmstr) {
        this.grnshmtAdmstr = grnshmtAdmstr;
    }

    public Max140Text getRefNb() {
        return refNb;
    }

    public void setRefNb(Max140Text refNb) {
        this.refNb = refNb;
    }

    public ISODate getDt() {
        return dt;
    }

    public void setDt(ISODate dt) {
        this.dt = dt;
    }

    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
        return rmtdAmt;
    }

    public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
        this.rmtdAmt = rmtdAmt;
    }

    public TrueFalseIndicator getFmlyMdclInsrncInd() {
        return fmlyMdclInsrncInd;
    }

    public void setFmlyMdclInsrncInd(TrueFalseIndicator fmlyMdclInsrncInd) {
        this.fmlyMdclInsrncInd = fmlyMdclInsrncInd;
    }

    public TrueFalseIndicator getMplyeeTermntnInd() {
        return mplyeeTermntnInd;
    }

    public void setMplyeeTermntnInd(TrueFalseIndicator mplyeeTermntnInd) {
        this.mplyeeTermntnInd = mplyeeTermntnInd;
    }

    /**
     * Sets only the type, and every other field stays null until a setter or the parser fills it.
     */
    public Garnishment1(GarnishmentType1 tp) {
        this.tp = tp;
    }

    public Garnishment1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
        if (p.isParentUri(nsUri)) {
            // Slots are numbered in schema order: Tp is 0 and Grnshee is 1. The later children
            // pass 0 plus their own index, 2 through 7, to allowChild. Each branch stores the new
            // element in its field and also returns it, so the parser fills the object this
            // instance keeps.
            if ("Tp".equals(localName) && p.allowChild(0)) {
                return tp = new GarnishmentType1();
            } else if ("Grnshee".equals(localName) && p.allowChild(1)) {
                return grnshee = new PartyIdentification43();
            } else if ("GrnshmtAdmstr".equals(localName) && p.allowChild(0, 2)) {
                return grnshmtAdmstr = new PartyIdentification43();
            } else if ("RefNb".equals(localName) && p.allowChild(0, 3)) {
                return refNb = new Max140Text();
            } else if ("Dt".equals(localName) && p.allowChild(0, 4)) {
                return dt = new ISODate();
            } else if ("RmtdAmt".equals(localName) && p.allowChild(0, 5)) {
                return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
            } else if ("FmlyMdclInsrncInd".equals(localName) && p.allowChild(0, 6)) {
                return fmlyMdclInsrncInd = new TrueFalseIndicator();
            } else if ("MplyeeTermntnInd".equals(localName) && p.allowChild(0, 7)) {
                return mplyeeTermntnInd = new TrueFalseIndicator();
            }
        }
        // Reached for unknown names or a foreign namespace, so this element creates no child for
        // them.
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output order matches the slot order used in createChild, so printed output follows
        // the same sequence that parsing accepts.
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Grnshee", grnshee);
        ps.printElement(null, "GrnshmtAdmstr", grnshmtAdmstr);
        ps.printElement(null, "RefNb", refNb);
        ps.printElement(null, "Dt", dt);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
        ps.printElement(null, "FmlyMdclInsrncInd", fmlyMdclInsrncInd);
        ps.printElement(null, "MplyeeTermntnInd", mplyeeTermntnInd);
    }
}
