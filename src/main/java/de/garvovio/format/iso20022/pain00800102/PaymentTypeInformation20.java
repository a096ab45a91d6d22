package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for PaymentTypeInformation20.
 */
public class PaymentTypeInformation20 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field stays null unless it is set or parsed, and a repeated element overwrites the
	 * earlier value.
	 */
	private Priority2Code instrPrty;
    private ServiceLevel8Choice svcLvl;
    private LocalInstrument2Choice lclInstrm;
    private SequenceType1Code seqTp;
    private CategoryPurpose1Choice ctgyPurp;

    /**
     * Gets the value of the instrPrty property.
     * 
     * @return
     *     possible object is
     *     {@link Priority2Code }
     *     
     */
    public Priority2Code getInstrPrty() {
        return instrPrty;
    }

    /**
     * Sets the value of the instrPrty property.
     * 
     * @param value
     *     allowed object is
     *     {@link Priority2Code }
     *     
     */
    public void setInstrPrty(Priority2Code value) {
        this.instrPrty = value;
    }

    /**
     * Gets the value of the svcLvl property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceLevel8Choice }
     *     
     */
    public ServiceLevel8Choice getSvcLvl() {
        return svcLvl;
    }

    /**
     * Sets the value of the svcLvl property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceLevel8Choice }
     *     
     */
    public void setSvcLvl(ServiceLevel8Choice value) {
        this.svcLvl = value;
    }

    /**
     * Gets the value of the lclInstrm property.
     * 
     * @return
     *     possible object is
     *     {@link LocalInstrument2Choice }
     *     
     */
    public LocalInstrument2Choice getLclInstrm() {
        return lclInstrm;
    }

    /**
     * Sets the value of the lclInstrm property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocalInstrument2Choice }
     *     
     */
    public void setLclInstrm(LocalInstrument2Choice value) {
        this.lclInstrm = value;
    }

    /**
     * Gets the value of the seqTp property.
     * 
     * @return
     *     possible object is
     *     {@link SequenceType1Code }
     *     
     */
    public SequenceType1Code getSeqTp() {
        return seqTp;
    }

    /**
     * Sets the value of the seqTp property.
     * 
     * @param value
     *     allowed object is
     *     {@link SequenceType1Code }
     *     
     */
    public void setSeqTp(SequenceType1Code value) {
        this.seqTp = value;
    }

    /**
     * Gets the value of the ctgyPurp property.
     * 
     * @return
     *     possible object is
     *     {@link CategoryPurpose1Choice }
     *     
     */
    public CategoryPurpose1Choice getCtgyPurp() {
        return ctgyPurp;
    }

    /**
     * Sets the value of the ctgyPurp property.
     * 
     * @param value
     *     allowed object is
     *     {@link CategoryPurpose1Choice }
     *     
     */
    public void setCtgyPurp(CategoryPurpose1Choice value) {
        this.ctgyPurp = value;
    }

    /**
     * All five children are optional, and this class has no mandatory check at its end. Indices 0
     * to 4 follow the print order, with InstrPrty taking a single index and the rest passing -1 as
     * the first argument.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                       String name) throws SAXException {
        EbicsElement result = null;
        if (parser.isParentUri(uri)) {
            if ("InstrPrty".equals(localName) && parser.allowChild(0)) {
                result = this.instrPrty = new Priority2Code();
            } else if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1)) {
                result = this.svcLvl = new ServiceLevel8Choice();
            } else if ("LclInstrm".equals(localName) && parser.allowChild(-1, 2)) {
                result = this.lclInstrm = new LocalInstrument2Choice();
            } else if ("SeqTp".equals(localName) && parser.allowChild(-1, 3)) {
                result = this.seqTp = new SequenceType1Code();
            } else if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 4)) {
                result = this.ctgyPurp = new CategoryPurpose1Choice();
            }
        }
        return result;
    }

    /**
     * Writes the children in the same order as the indices in createChild. Reordering these calls
     * changes the output sequence, and the parser would then reject that sequence.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
    	ps.printElement(null, "InstrPrty", this.instrPrty);
    	ps.printElement(null, "SvcLvl", this.svcLvl);
    	ps.printElement(null, "LclInstrm", this.lclInstrm);
    	ps.printElement(null, "SeqTp", this.seqTp);
    	ps.printElement(null, "CtgyPurp", this.ctgyPurp);
	}

}
