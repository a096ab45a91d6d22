/*
 * Holds the optional financial-institution entries of one transaction and a repeating proprietary
 * list, filled while XML is read and written back in a fixed order. During parsing, createChild
 * gets each child element's URI and local name, checks with the parser that the element fits its
 * position, then creates an empty object, stores it and hands it back for the parser to fill.
 * printValue later writes the same element names in the same order. The position numbers passed to
 * the parser and the print sequence must therefore change together when an element is added or
 * moved.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Parties involved in the settled transaction.
 */
public class TransactionAgents3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private BranchAndFinancialInstitutionIdentification5 dbtrAgt;

    public BranchAndFinancialInstitutionIdentification5 getDbtrAgt() {
        return dbtrAgt;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification5 dbtrAgt) {
        this.dbtrAgt = dbtrAgt;
    }

    private BranchAndFinancialInstitutionIdentification5 cdtrAgt;

    public BranchAndFinancialInstitutionIdentification5 getCdtrAgt() {
        return cdtrAgt;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification5 cdtrAgt) {
        this.cdtrAgt = cdtrAgt;
    }

    private BranchAndFinancialInstitutionIdentification5 intrmyAgt1;

    public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt1() {
        return intrmyAgt1;
    }

    public void setIntrmyAgt1(BranchAndFinancialInstitutionIdentification5 intrmyAgt1) {
        this.intrmyAgt1 = intrmyAgt1;
    }

    private BranchAndFinancialInstitutionIdentification5 intrmyAgt2;

    public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt2() {
        return intrmyAgt2;
    }

    public void setIntrmyAgt2(BranchAndFinancialInstitutionIdentification5 intrmyAgt2) {
        this.intrmyAgt2 = intrmyAgt2;
    }

    private BranchAndFinancialInstitutionIdentification5 intrmyAgt3;

    public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt3() {
        return intrmyAgt3;
    }

    public void setIntrmyAgt3(BranchAndFinancialInstitutionIdentification5 intrmyAgt3) {
        this.intrmyAgt3 = intrmyAgt3;
    }

    private BranchAndFinancialInstitutionIdentification5 rcvgAgt;

    public BranchAndFinancialInstitutionIdentification5 getRcvgAgt() {
        return rcvgAgt;
    }

    public void setRcvgAgt(BranchAndFinancialInstitutionIdentification5 rcvgAgt) {
        this.rcvgAgt = rcvgAgt;
    }

    private BranchAndFinancialInstitutionIdentification5 dlvrgAgt;

    public BranchAndFinancialInstitutionIdentification5 getDlvrgAgt() {
        return dlvrgAgt;
    }

    public void setDlvrgAgt(BranchAndFinancialInstitutionIdentification5 dlvrgAgt) {
        this.dlvrgAgt = dlvrgAgt;
    }

    private BranchAndFinancialInstitutionIdentification5 issgAgt;

    public BranchAndFinancialInstitutionIdentification5 getIssgAgt() {
        return issgAgt;
    }

    public void setIssgAgt(BranchAndFinancialInstitutionIdentification5 issgAgt) {
        this.issgAgt = issgAgt;
    }

    private BranchAndFinancialInstitutionIdentification5 sttlmPlc;

    public BranchAndFinancialInstitutionIdentification5 getSttlmPlc() {
        return sttlmPlc;
    }

    public void setSttlmPlc(BranchAndFinancialInstitutionIdentification5 sttlmPlc) {
        this.sttlmPlc = sttlmPlc;
    }

    /**
     * Starts empty and has no setter; callers add entries through the list returned by getPrtrys,
     * which is this object's own list, and parsing appends to the same list.
     */
    private List<ProprietaryAgent3> prtrys = new ArrayList<ProprietaryAgent3>(0);

    public List<ProprietaryAgent3> getPrtrys() {
        return prtrys;
    }

    /**
     * {@inheritDoc}
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        // Only children in the same namespace as this element are considered; anything else falls
        // through to the null return.
        if (parser.isParentUri(uri)) {
            if ("DbtrAgt".equals(localName)) {
                // DbtrAgt is the first element in the sequence, so it is checked with the
                // single-argument form at position 0; every later element passes -1 together with
                // its own position.
                if (parser.allowChild(0)) {
                    // Assigning and returning in one step leaves this object and the parser
                    // holding the same instance; if the same element name were accepted again, the
                    // earlier object would be replaced by a fresh one.
                    return this.dbtrAgt = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("CdtrAgt".equals(localName)) {
                // Positions 1 to 8 follow the order in which printValue writes the elements; for
                // example, IntrmyAgt2 is position 3 because it is the fourth element written.
                if (parser.allowChild(-1, 1)) {
                    return this.cdtrAgt = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("IntrmyAgt1".equals(localName)) {
                if (parser.allowChild(-1, 2)) {
                    return this.intrmyAgt1 = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("IntrmyAgt2".equals(localName)) {
                if (parser.allowChild(-1, 3)) {
                    return this.intrmyAgt2 = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("IntrmyAgt3".equals(localName)) {
                if (parser.allowChild(-1, 4)) {
                    return this.intrmyAgt3 = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("RcvgAgt".equals(localName)) {
                if (parser.allowChild(-1, 5)) {
                    return this.rcvgAgt = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("DlvrgAgt".equals(localName)) {
                if (parser.allowChild(-1, 6)) {
                    return this.dlvrgAgt = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("IssgAgt".equals(localName)) {
                if (parser.allowChild(-1, 7)) {
                    return this.issgAgt = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("SttlmPlc".equals(localName)) {
                if (parser.allowChild(-1, 8)) {
                    return this.sttlmPlc = new BranchAndFinancialInstitutionIdentification5();
                }
            } else if ("Prtry".equals(localName)) {
                // Prtry is the one repeating entry, so it uses allowOrIsChild at position 9 and
                // appends a new ProprietaryAgent3 for each accepted occurrence instead of
                // overwriting a field.
                if (parser.allowOrIsChild(-1, 9)) {
                    ProprietaryAgent3 toReturn = new ProprietaryAgent3();
                    this.prtrys.add(toReturn);
                    
                    return toReturn;
                }
            }
        }
        // Reached for a foreign namespace, an unknown local name, or when the parser declines the
        // element at that position.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected void printValue(EbicsPrintStream ps){
        // This print order is the sequence that the position numbers in createChild refer to.
        ps.printElement(null, "DbtrAgt", this.dbtrAgt);
        ps.printElement(null, "CdtrAgt", this.cdtrAgt);
        ps.printElement(null, "IntrmyAgt1", this.intrmyAgt1);
        ps.printElement(null, "IntrmyAgt2", this.intrmyAgt2);
        ps.printElement(null, "IntrmyAgt3", this.intrmyAgt3);
        ps.printElement(null, "RcvgAgt", this.rcvgAgt);
        ps.printElement(null, "DlvrgAgt", this.dlvrgAgt);
        ps.printElement(null, "IssgAgt", this.issgAgt);
        ps.printElement(null, "SttlmPlc", this.sttlmPlc);
        // The whole list is written under the repeated name Prtry, one element per entry in list
        // order.
        ps.printElements(null, "Prtry", this.prtrys);
    }

}
