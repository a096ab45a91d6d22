/*
 * Holds one structured regulatory reporting entry with six optional children. Five of them are
 * single values: type, date, country, code and amount. The sixth, Inf, repeats as free-text lines.
 * createChild creates and stores the child named by each element, using the field's position 0 to
 * 5 as its index, and printValue writes them back in that same order.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Type for StructuredRegulatoryReporting3
 */
public class StructuredRegulatoryReporting3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max35Text tp; // No. 1, Card. 0..1
    public Max35Text getTp() {
        return tp;
    }
    public void setTp(Max35Text tp) {
        this.tp = tp;
    }

    private ISODate dt; // No. 2, Card. 0..1
    public ISODate getDt() {
        return dt;
    }
    public void setDt(ISODate dt) {
        this.dt = dt;
    }

    private CountryCode ctry; // No. 3, Card. 0..1
    public CountryCode getCtry() {
        return ctry;
    }
    public void setCtry(CountryCode ctry) {
        this.ctry = ctry;
    }

    private Max10Text cd; // No. 4, Card. 0..1
    public Max10Text getCd() {
        return cd;
    }
    public void setCd(Max10Text cd) {
        this.cd = cd;
    }

    private ActiveOrHistoricCurrencyAndAmount amt; // No. 5, Card. 0..1
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }
    public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }

    /**
     * The only repeatable child. Callers add lines through the getter's live list, which parsing
     * appends to; there is no setter.
     */
    private List<Max35Text> infs = new ArrayList<>(0); // No. 6, Card. 0..*
    public List<Max35Text> getInfs() {
        return infs;
    }

    /**
     * Each single field is replaced if its element appears again. Inf elements are appended in
     * reading order. For example, two Inf elements give a list of size 2. Unknown names or a
     * different namespace give null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new Max35Text();
            }
            if ("Dt".equals(localName) && parser.allowChild(-1, 1)) {
                return dt = new ISODate();
            }
            if ("Ctry".equals(localName) && parser.allowChild(-1, 2)) {
                return ctry = new CountryCode();
            }
            if ("Cd".equals(localName) && parser.allowChild(-1, 3)) {
                return cd = new Max10Text();
            }
            if ("Amt".equals(localName) && parser.allowChild(-1, 4)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("Inf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
                Max35Text toReturn = new Max35Text();
                infs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * Fixed order Tp, Dt, Ctry, Cd, Amt, then all Inf lines, matching the indices 0 to 5 used in
     * createChild.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Dt", dt);
        ps.printElement(null, "Ctry", ctry);
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "Amt", amt);
        ps.printElements(null, "Inf", infs);
    }
}
