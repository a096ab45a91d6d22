/*
 * Holds payment type details: an instruction priority, a choice between service level and clearing
 * channel, a local instrument, a sequence type and a category purpose. createChild handles the
 * four plain fields by name first. It then asks the nested choice class whether the element is
 * SvcLvl or ClrChanl and creates the choice holder only in that case. endElement checks the choice
 * position, and printValue writes the parts in order with the choice second.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation6 extends EbicsRootElement
{
    private static final long serialVersionUID = 1;

    /**
     * Holds one alternative, SvcLvl or ClrChanl, stored under its element name. The from*
     * factories build it for output, and the no-argument constructor serves parsing.
     */
    public static class PaymentTypeInformation6_C1 extends ChoiceElement {
	private static final long serialVersionUID = 1;
	protected PaymentTypeInformation6_C1(String elementName, EbicsElement element)
	{
	    super(elementName, element);
	}
	public ServiceLevel2Choice getSvcLvl()
	{
	    return get(ServiceLevel2Choice.class, "SvcLvl");
	}
	public static PaymentTypeInformation6_C1 fromSvcLvl(ServiceLevel2Choice svcLvl)
	{
	    return new PaymentTypeInformation6_C1("SvcLvl", svcLvl);
	}
	public ClearingChannel2Code getClrChanl()
	{
	    return get(ClearingChannel2Code.class, "ClrChanl");
	}
	public static PaymentTypeInformation6_C1 fromClrChanl(ClearingChannel2Code clrChanl)
	{
	    return new PaymentTypeInformation6_C1("ClrChanl", clrChanl);
	}
        public PaymentTypeInformation6_C1()
	{
	}
	/**
	 * Recognises the two alternative names in the parent namespace without consulting the parser's
	 * position state.
	 */
	static boolean matches(ElementParser parser,
			       String uri,
			       String localName)
	{
	    if (parser.isParentUri(uri))
	    {
		if ("SvcLvl".equals(localName))
		    return true;

		if ("ClrChanl".equals(localName))
		    return true;
	    }
	    return false;
	}
        protected EbicsElement createChild(ElementParser parser,
                                           String uri,
                                           String localName,
                                           String name)
	    throws SAXException
	{
	    if (parser.isParentUri(uri))
	    {
		if ("SvcLvl".equals(localName) && parser.allowChild(0))
		    return setElement(localName, new ServiceLevel2Choice());

		if ("ClrChanl".equals(localName) && parser.allowChild(-1, 0))
		    return setElement(localName, new ClearingChannel2Code());
	    }
	    return null;
	}
    }

    public String name()
    {
        return "PaymentTypeInformation6";
    }

    protected void addNamespaceDecls(EbicsPrintStream ps)
    {
    }

    private Priority2Code instrPrty;
    private PaymentTypeInformation6_C1 choice1;
    private LocalInstrument1Choice lclInstrm;
    private SequenceType1Code seqTp;
    private PaymentCategoryPurpose1Code ctgyPurp;

    public Priority2Code getInstrPrty()
    {
        return instrPrty;
    }

    public void setInstrPrty(Priority2Code instrPrty)
    {
        this.instrPrty = instrPrty;
    }

    public PaymentTypeInformation6_C1 getChoice1()
    {
        return choice1;
    }

    public LocalInstrument1Choice getLclInstrm()
    {
        return lclInstrm;
    }

    public void setLclInstrm(LocalInstrument1Choice lclInstrm)
    {
        this.lclInstrm = lclInstrm;
    }

    public SequenceType1Code getSeqTp()
    {
        return seqTp;
    }

    public void setSeqTp(SequenceType1Code seqTp)
    {
        this.seqTp = seqTp;
    }

    public PaymentCategoryPurpose1Code getCtgyPurp()
    {
        return ctgyPurp;
    }

    public void setCtgyPurp(PaymentCategoryPurpose1Code ctgyPurp)
    {
        this.ctgyPurp = ctgyPurp;
    }

    /**
     * Only the choice is taken here, since it is the one part printValue dereferences directly;
     * the other parts are set through setters.
     */
    public PaymentTypeInformation6(PaymentTypeInformation6_C1 choice1)
    {
        this.choice1 = choice1;
    }

    public PaymentTypeInformation6()
    {
    }

    protected EbicsElement createChild(ElementParser parser,
                                       String uri,
                                       String localName,
                                       String name)
        throws SAXException
    {
        // Indexes follow print order: InstrPrty 0, the choice 1, LclInstrm 2, SeqTp 3, CtgyPurp 4.
        // SeqTp and CtgyPurp pass 1 as the first argument, while the choice passes -1.
        if (parser.isParentUri(uri))
        {
            if ("InstrPrty".equals(localName) && parser.allowChild(0))
                return instrPrty = new Priority2Code();

            if ("LclInstrm".equals(localName) && parser.allowChild(2))
                return lclInstrm = new LocalInstrument1Choice();

            if ("SeqTp".equals(localName) && parser.allowChild(1, 3))
                return seqTp = new SequenceType1Code();

            if ("CtgyPurp".equals(localName) && parser.allowChild(1, 4))
                return ctgyPurp = new PaymentCategoryPurpose1Code();
        }
        // Reached for any name not handled above. matches repeats the namespace check itself, so
        // this test sits outside the isParentUri block.
        if (PaymentTypeInformation6_C1.matches(parser, uri, localName))
        {
            if (parser.allowChild(-1, 1))
                return choice1 = new PaymentTypeInformation6_C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Index 1 is the position of choice1 as numbered in createChild.
        parser.checkLastMandatory(1);
    }

    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "InstrPrty", instrPrty);
        // choice1 must be non-null here; it is set by the constructor or when parsing meets SvcLvl
        // or ClrChanl.
        choice1.printValue(ps);
	ps.printElement(null, "LclInstrm", lclInstrm);
	ps.printElement(null, "SeqTp", seqTp);
	ps.printElement(null, "CtgyPurp", ctgyPurp);
    }
}
