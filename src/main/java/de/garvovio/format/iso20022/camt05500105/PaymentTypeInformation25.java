package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the type of payment.
 * 
 */
public class PaymentTypeInformation25
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;
    /**
     * Agreed applicable instruction priority in markets where priority is used to determine the speed of payment.
     * (Optional)
     * 
     */
    private Priority2Code instrPrty;
    /**
     * Clearing channel to be used to process the payment instruction.
     * <p>
     * (Optional)
     * 
     */
    private ClearingChannel2Code clrChanl;
    /**
     * Specification of a pre-agreed service or level of service between the parties, as published in an external service level code list.
     * <p>
     * (Optional)
     * 
     */
    private ServiceLevel8Choice svcLvl;
    /**
     * User community specific instrument.
     * (Optional)
     * 
     */
    private LocalInstrument2Choice lclInstrm;
    /**
     * Identifies the nature of a direct debit.
     * (Optional)
     * 
     */
    private SequenceType3Code seqTp;
    /**
     * Specifies the high level purpose of the instruction based on a set of pre-defined categories.
     * (Optional)
     * 
     */
    private CategoryPurpose1Choice ctgyPurp;

    /**
     * Agreed applicable instruction priority in markets where priority is used to determine the speed of payment.
     * (Optional)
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
     * Agreed applicable instruction priority in markets where priority is used to determine the speed of payment.
     * (Optional)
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
     * Clearing channel to be used to process the payment instruction.
     * <p>
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link ClearingChannel2Code }
     *     
     */
    public ClearingChannel2Code getClrChanl() {
        return clrChanl;
    }

    /**
     * Clearing channel to be used to process the payment instruction.
     * <p>
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link ClearingChannel2Code }
     *     
     */
    public void setClrChanl(ClearingChannel2Code value) {
        this.clrChanl = value;
    }

    /**
     * Specification of a pre-agreed service or level of service between the parties, as published in an external service level code list.
     * <p>
     * (Optional)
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
     * Specification of a pre-agreed service or level of service between the parties, as published in an external service level code list.
     * <p>
     * (Optional)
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
     * User community specific instrument.
     * (Optional)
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
     * User community specific instrument.
     * (Optional)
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
     * Identifies the nature of a direct debit.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link SequenceType3Code }
     *     
     */
    public SequenceType3Code getSeqTp() {
        return seqTp;
    }

    /**
     * Identifies the nature of a direct debit.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link SequenceType3Code }
     *     
     */
    public void setSeqTp(SequenceType3Code value) {
        this.seqTp = value;
    }

    /**
     * Specifies the high level purpose of the instruction based on a set of pre-defined categories.
     * (Optional)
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
     * Specifies the high level purpose of the instruction based on a set of pre-defined categories.
     * (Optional)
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
     * Accepts the six children only in the order InstrPrty, ClrChanl, SvcLvl, LclInstrm, SeqTp,
     * CtgyPurp, numbered 0 to 5. Each may occur at most once, and an unknown name or namespace
     * gives null.
     */
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceURI)) {
            // InstrPrty is checked only against index 0, while every later child passes -1
            // together with its own index.
            if ("InstrPrty".equals(localName)&&parser.allowChild(0)) {
                return instrPrty = new Priority2Code();
            }
            if ("ClrChanl".equals(localName)&&parser.allowChild(-1, 1)) {
                return clrChanl = new ClearingChannel2Code();
            }
            if ("SvcLvl".equals(localName)&&parser.allowChild(-1, 2)) {
                return svcLvl = new ServiceLevel8Choice();
            }
            if ("LclInstrm".equals(localName)&&parser.allowChild(-1, 3)) {
                return lclInstrm = new LocalInstrument2Choice();
            }
            if ("SeqTp".equals(localName)&&parser.allowChild(-1, 4)) {
                return seqTp = new SequenceType3Code();
            }
            if ("CtgyPurp".equals(localName)&&parser.allowChild(-1, 5)) {
                return ctgyPurp = new CategoryPurpose1Choice();
            }
        }
        return null;
    }

    /**
     * The print order must match the createChild positions, otherwise printed output could not be
     * read back by this parser.
     */
    protected void printValue(EbicsPrintStream printer) {
        printer.printElement(null, "InstrPrty", instrPrty);
        printer.printElement(null, "ClrChanl", clrChanl);
        printer.printElement(null, "SvcLvl", svcLvl);
        printer.printElement(null, "LclInstrm", lclInstrm);
        printer.printElement(null, "SeqTp", seqTp);
        printer.printElement(null, "CtgyPurp", ctgyPurp);
    }

}
