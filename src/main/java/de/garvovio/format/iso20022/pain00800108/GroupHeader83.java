/*
 * Models a group header element with a required MsgId, CreDtTm, NbOfTxs and InitgPty. It also
 * holds a repeatable Authstn list and optional CtrlSum and FwdgAgt. createChild creates each child
 * as its tag arrives, appending Authstn entries to a list instead of replacing a field, and
 * endElement requests the check that required children up to InitgPty were seen. printValue writes
 * the seven slots in their sequence order, printing the list with printElements.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class GroupHeader83 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max35Text msgId;

    public Max35Text getMsgId() {
        return msgId;
    }

    private ISODateTime creDtTm;

    public ISODateTime getCreDtTm() {
        return creDtTm;
    }

    /**
     * Starts empty with capacity 0 and is never null. Parsing appends one entry per Authstn tag.
     */
    private List<Authorisation1Choice> authstns = new ArrayList<>(0);

    /**
     * Returns the field's own list rather than a copy, so callers add authorisations through it;
     * there is no setter.
     */
    public List<Authorisation1Choice> getAuthstns() {
        return authstns;
    }

    private Max15NumericText nbOfTxs;

    public Max15NumericText getNbOfTxs() {
        return nbOfTxs;
    }

    private DecimalNumber ctrlSum;

    public DecimalNumber getCtrlSum() {
        return ctrlSum;
    }

    public void setCtrlSum(DecimalNumber ctrlSum) {
        this.ctrlSum = ctrlSum;
    }

    private PartyIdentification135 initgPty;

    public PartyIdentification135 getInitgPty() {
        return initgPty;
    }

    private BranchAndFinancialInstitutionIdentification6 fwdgAgt;

    public BranchAndFinancialInstitutionIdentification6 getFwdgAgt() {
        return fwdgAgt;
    }

    public void setFwdgAgt(BranchAndFinancialInstitutionIdentification6 fwdgAgt) {
        this.fwdgAgt = fwdgAgt;
    }

    /**
     * Takes exactly the four children that have no setter; the two optional ones are set
     * afterwards through their setters.
     */
    public GroupHeader83(Max35Text msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentification135 initgPty) {
        this.msgId = msgId;
        this.creDtTm = creDtTm;
        this.nbOfTxs = nbOfTxs;
        this.initgPty = initgPty;
    }

    public GroupHeader83() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("MsgId".equals(localName) && parser.allowChild(0))
                return this.msgId = new Max35Text();
            if ("CreDtTm".equals(localName) && parser.allowChild(1))
                return this.creDtTm = new ISODateTime();
            // Authstn uses allowOrIsChild rather than allowChild, so a second Authstn at index 2
            // is also accepted. Each match adds a fresh Authorisation1Choice, preserving document
            // order in the list.
            if ("Authstn".equals(localName) && parser.allowOrIsChild(2)) {
                Authorisation1Choice toReturn = new Authorisation1Choice();
                this.authstns.add(toReturn);
                return toReturn;
            }
            // The pair (1, 3) names CreDtTm, the nearest earlier required child, and NbOfTxs's own
            // slot, so NbOfTxs may follow CreDtTm directly when no Authstn occurs.
            if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3))
                return this.nbOfTxs = new Max15NumericText();
            if ("CtrlSum".equals(localName) && parser.allowChild(4))
                return this.ctrlSum = new DecimalNumber();
            // Likewise (3, 5) pairs the required NbOfTxs with InitgPty's slot, bridging the
            // optional CtrlSum at 4.
            if ("InitgPty".equals(localName) && parser.allowChild(3, 5))
                return this.initgPty = new PartyIdentification135();
            if ("FwdgAgt".equals(localName) && parser.allowChild(6))
                return this.fwdgAgt = new BranchAndFinancialInstitutionIdentification6();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 5 is InitgPty, the last of the four required children; the optional FwdgAgt at 6
        // comes after it.
        parser.checkLastMandatory(5);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "MsgId", msgId);
        ps.printElement(null, "CreDtTm", creDtTm);
        // printElements writes one Authstn element per list entry, between CreDtTm and NbOfTxs as
        // in the parse order.
        ps.printElements(null, "Authstn", authstns);
        ps.printElement(null, "NbOfTxs", nbOfTxs);
        ps.printElement(null, "CtrlSum", ctrlSum);
        ps.printElement(null, "InitgPty", initgPty);
        ps.printElement(null, "FwdgAgt", fwdgAgt);
    }

}
