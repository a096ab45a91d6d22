package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Holds regulatory detail fields in positions 0 to 5, the last of which repeats.
 */
public class StructuredRegulatoryReporting3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text tp;

       /**
     * Returns a {@link Max35Text} object. 
     *
     * @return a {@link Max35Text} object. 
     */
    public Max35Text getTp() {
        return tp;
    }
    
public void setTp(Max35Text tp) {
        this.tp = tp;
    }

    private ISODate dt;

       /**
     * Returns a {@link ISODate} object. 
     *
     * @return a {@link ISODate} object. 
     */
    public ISODate getDt() {
        return dt;
    }
    
public void setDt(ISODate dt) {
        this.dt = dt;
    }

    private CountryCode ctry;

       /**
     * Returns a {@link CountryCode} object. 
     *
     * @return a {@link CountryCode} object. 
     */
    public CountryCode getCtry() {
        return ctry;
    }
    
public void setCtry(CountryCode ctry) {
        this.ctry = ctry;
    }

    private Max10Text cd;

       /**
     * Returns a {@link Max10Text} object. 
     *
     * @return a {@link Max10Text} object. 
     */
    public Max10Text getCd() {
        return cd;
    }
    
public void setCd(Max10Text cd) {
        this.cd = cd;
    }

    private ActiveOrHistoricCurrencyAndAmount amt;

       /**
     * Returns a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     *
     * @return a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     */
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }
    
public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }

    /**
     * Starts as an empty list, so Inf entries can be appended and printed without a null check.
     */
    private List<Max35Text> infs = new ArrayList<Max35Text>(0);

       /**
     * Returns a {@link List} of {@link Max35Text} objects. 
     *
     * @return a {@link List} of {@link Max35Text} objects. 
     */
    public List<Max35Text> getInfs() {
        return infs;
    }
    
/**
     * Creates a new {@link StructuredRegulatoryReporting3} object.
     */
    public StructuredRegulatoryReporting3() {}
    
    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
           if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new Max35Text();
            }
           // Positions 1 to 5 pass -1, so any of them may be skipped while the order is kept.
           if ("Dt".equals(localName) && parser.allowChild(-1,1)) {
               return dt = new ISODate();
           }
           if ("Ctry".equals(localName) && parser.allowChild(-1,2)) {
               return ctry = new CountryCode();
           }
           // This Cd is plain text here; it is not the code choice used by ServiceLevel8Choice.
           if ("Cd".equals(localName) && parser.allowChild(-1,3)) {
               return cd = new Max10Text();
           }
           if ("Amt".equals(localName) && parser.allowChild(-1,4)) {
               return amt = new ActiveOrHistoricCurrencyAndAmount();
           }
           // Repeated Inf elements are accepted at position 5, and each one becomes a new list
           // entry in order.
           if ("Inf".equals(localName) && parser.allowOrIsChild(-1,5)) {
               Max35Text toReturn = new Max35Text();
               infs.add(toReturn);
               return toReturn;
           }
        }
        // A child with an unknown name or a foreign namespace is not consumed here.
        return null;
    }
    

	/**
	 * Printing follows the parse positions, so Inf texts always come last.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
        // Null fields are passed to printElement like set ones; whether they are skipped is
        // decided by EbicsPrintStream.
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Dt", dt);
        ps.printElement(null, "Ctry", ctry);
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "Amt", amt);
        ps.printElements(null, "Inf", infs);
	}


    
}
