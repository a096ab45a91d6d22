/*
 * Parses and writes a cheque instruction made of ten single-valued optional parts and two
 * repeating lists. For each child tag, createChild returns a new child object to the parser;
 * single fields are overwritten, while list fields are appended. Getters and setters let callers
 * build the same structure in code. The two lists have no setters, so they are filled through
 * their getters before printValue serialises everything.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Element for a cheque instruction; every child is optional and, when parsed, must appear in the
 * order ChqTp, ChqNb, ChqFr, DlvryMtd, DlvrTo, InstrPrty, ChqMtrtyDt, FrmsCd, MemoFld,
 * RgnlClrZone, PrtLctn, Sgntr. MemoFld and Sgntr repeat (the schema allows 2 and 5; the count is
 * not checked).
 */
public class Cheque7 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ChequeType2Code chqTp;
    private Max35Text chqNb;
    private NameAndAddress10 chqFr;
    private ChequeDeliveryMethod1Choice dlvryMtd;
    /**
     * Shares the NameAndAddress10 type with chqFr. Only the tag name decides which field a parsed
     * child lands in.
     */
    private NameAndAddress10 dlvrTo;
    private Priority2Code instrPrty;
    private ISODate chqMtrtyDt;
    private Max35Text frmsCd;
    /**
     * Created empty and never replaced in this class, so getMemoFlds returns the live list.
     * Callers add memo lines to it directly, and parsing appends to the same list.
     */
    private List<Max35Text> memoFlds = new ArrayList<Max35Text>(0);
    private Max35Text rgnlClrZone;
    private Max35Text prtLctn;
    /**
     * Like memoFlds, this is the live list returned by getSgntrs, and parsed Sgntr children are
     * appended to it.
     */
    private List<Max70Text> sgntrs = new ArrayList<Max70Text>(0);

    public ChequeType2Code getChqTp() {
        return chqTp;
    }

    public void setChqTp(ChequeType2Code chqTp) {
        this.chqTp = chqTp;
    }

    public Max35Text getChqNb() {
        return chqNb;
    }

    public void setChqNb(Max35Text chqNb) {
        this.chqNb = chqNb;
    }

    public NameAndAddress10 getChqFr() {
        return chqFr;
    }

    public void setChqFr(NameAndAddress10 chqFr) {
        this.chqFr = chqFr;
    }

    public ChequeDeliveryMethod1Choice getDlvryMtd() {
        return dlvryMtd;
    }

    public void setDlvryMtd(ChequeDeliveryMethod1Choice dlvryMtd) {
        this.dlvryMtd = dlvryMtd;
    }

    public NameAndAddress10 getDlvrTo() {
        return dlvrTo;
    }

    public void setDlvrTo(NameAndAddress10 dlvrTo) {
        this.dlvrTo = dlvrTo;
    }

    public Priority2Code getInstrPrty() {
        return instrPrty;
    }

    public void setInstrPrty(Priority2Code instrPrty) {
        this.instrPrty = instrPrty;
    }

    public ISODate getChqMtrtyDt() {
        return chqMtrtyDt;
    }

    public void setChqMtrtyDt(ISODate chqMtrtyDt) {
        this.chqMtrtyDt = chqMtrtyDt;
    }

    public Max35Text getFrmsCd() {
        return frmsCd;
    }

    public void setFrmsCd(Max35Text frmsCd) {
        this.frmsCd = frmsCd;
    }

    public List<Max35Text> getMemoFlds() {
        return memoFlds;
    }

    public Max35Text getRgnlClrZone() {
        return rgnlClrZone;
    }

    public void setRgnlClrZone(Max35Text rgnlClrZone) {
        this.rgnlClrZone = rgnlClrZone;
    }

    public Max35Text getPrtLctn() {
        return prtLctn;
    }

    public void setPrtLctn(Max35Text prtLctn) {
        this.prtLctn = prtLctn;
    }

    public List<Max70Text> getSgntrs() {
        return sgntrs;
    }

    /**
     * Each match assigns the new child to its field (or appends it to its list) before returning
     * it; a name from another namespace, an unknown name or one the parser rejects for its
     * position gives null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            // ChqTp alone calls allowChild with a single argument, index 0. Every later part
            // passes -1 with indexes 1 to 11, rising in print order.
            if ("ChqTp".equals(localName) && parser.allowChild( 0 ))
                return chqTp = new ChequeType2Code();

            if ("ChqNb".equals(localName) && parser.allowChild( -1, 1 ))
                return chqNb = new Max35Text();

            if ("ChqFr".equals(localName) && parser.allowChild( -1, 2 ))
                return chqFr = new NameAndAddress10();

            if ("DlvryMtd".equals(localName) && parser.allowChild( -1, 3 ))
                return dlvryMtd = new ChequeDeliveryMethod1Choice();

            if ("DlvrTo".equals(localName) && parser.allowChild( -1, 4 ))
                return dlvrTo = new NameAndAddress10();

            if ("InstrPrty".equals(localName) && parser.allowChild( -1, 5 ))
                return instrPrty = new Priority2Code();

            if ("ChqMtrtyDt".equals(localName) && parser.allowChild( -1, 6 ))
                return chqMtrtyDt = new ISODate();

            if ("FrmsCd".equals(localName) && parser.allowChild( -1, 7 ))
                return frmsCd = new Max35Text();

            // Repeating children call allowOrIsChild at their index instead of allowChild. Each
            // accepted MemoFld adds a new entry, so two MemoFld tags give a two-entry list in
            // document order.
            if ("MemoFld".equals(localName) && parser.allowOrIsChild( -1, 8 )) {
                Max35Text toReturn = new Max35Text();
                memoFlds.add(toReturn);
                return toReturn;
            }

            if ("RgnlClrZone".equals(localName) && parser.allowChild( -1, 9 ))
                return rgnlClrZone = new Max35Text();

            if ("PrtLctn".equals(localName) && parser.allowChild( -1, 10 ))
                return prtLctn = new Max35Text();

            // Handled the same way as MemoFld. Each accepted Sgntr tag appends one Max70Text to
            // sgntrs.
            if ("Sgntr".equals(localName) && parser.allowOrIsChild( -1, 11 )) {
                Max70Text toReturn = new Max70Text();
                sgntrs.add(toReturn);
                return toReturn;
            }

        }
        return null;
    }

    /**
     * Writes children in the same order createChild accepts them, so parsed output round-trips in
     * schema order.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "ChqTp", chqTp);
        ps.printElement(null, "ChqNb", chqNb);
        ps.printElement(null, "ChqFr", chqFr);
        ps.printElement(null, "DlvryMtd", dlvryMtd);
        ps.printElement(null, "DlvrTo", dlvrTo);
        ps.printElement(null, "InstrPrty", instrPrty);
        ps.printElement(null, "ChqMtrtyDt", chqMtrtyDt);
        ps.printElement(null, "FrmsCd", frmsCd);
        // The two lists go through printElements, while the single fields go through printElement.
        ps.printElements(null, "MemoFld", memoFlds);
        ps.printElement(null, "RgnlClrZone", rgnlClrZone);
        ps.printElement(null, "PrtLctn", prtLctn);
        ps.printElements(null, "Sgntr", sgntrs);
    }

}
