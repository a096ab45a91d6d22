package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Corresponds to element '<code>PmtTpInf</code>'.
 */
public class PaymentTypeInformation2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * See {@link #getInstrPrty()}.
     */
    private Priority2Code instrPrty;

    /**
     * See {@link #getChoice1()}.
     */
    private PaymentTypeInformation2_C1 choice1;

    /**
     * See {@link #getLclInstrm()}.
     */
    private LocalInstrument1Choice lclInstrm;

    /**
     * See {@link #getSeqTp()}.
     */
    private SequenceType1Code seqTp;

    /**
     * See {@link #getCtgyPurp()}.
     */
    private PaymentCategoryPurpose1Code ctgyPurp;

    /**
     * Choice between SvcLvl and ClrChanl; only one element is held and printed in place, without a
     * wrapper tag.
     */
    static public class PaymentTypeInformation2_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected PaymentTypeInformation2_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ServiceLevel3Choice getSvcLvl() {
            return get(ServiceLevel3Choice.class, "SvcLvl");
        }
        public static PaymentTypeInformation2_C1 fromSvcLvl(ServiceLevel3Choice svcLvl) {
            return new PaymentTypeInformation2_C1("SvcLvl", svcLvl);
        }

        public ClearingChannel2Code getClrChanl() {
            return get(ClearingChannel2Code.class, "ClrChanl");
        }
        public static PaymentTypeInformation2_C1 fromClrChanl(ClearingChannel2Code clrChanl) {
            return new PaymentTypeInformation2_C1("ClrChanl", clrChanl);
        }

        public PaymentTypeInformation2_C1() {
        }

        /**
         * Lets the outer element see whether an incoming tag starts this choice before it creates
         * the choice object.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
            if (parser.isParentUri(uri)) {
                if ("SvcLvl".equals(localName)) {
                    return true;
                }
                if ("ClrChanl".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returning true makes the choice share its parent's sequence and not form an element of
         * its own.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("SvcLvl".equals(localName) &&
                    parser.allowChild(0)) {
                    return setElement(localName, new ServiceLevel3Choice());
                }
                // ClrChanl is accepted even when nothing came before it, since -1 is allowed as
                // predecessor.
                if ("ClrChanl".equals(localName) &&
                    parser.allowChild(-1, 0)) {
                    return setElement(localName, new ClearingChannel2Code());
                }
            }
            return null;
        }
    }

    /**
     * Returns the value of the '<code>instrPrty</code>' element.
     *
     * @return the value of the '<code>instrPrty</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public Priority2Code getInstrPrty() {
        return instrPrty;
    }
    public void setInstrPrty(Priority2Code instrPrty) {
        this.instrPrty = instrPrty;
    }

    /**
     * Returns the value of the '<code>choice1</code>' element.
     *
     * @return the value of the '<code>choice1</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public PaymentTypeInformation2_C1 getChoice1() {
        return choice1;
    }
    public void setChoice1(PaymentTypeInformation2_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Returns the value of the '<code>lclInstrm</code>' element.
     *
     * @return the value of the '<code>lclInstrm</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public LocalInstrument1Choice getLclInstrm() {
        return lclInstrm;
    }
    public void setLclInstrm(LocalInstrument1Choice lclInstrm) {
        this.lclInstrm = lclInstrm;
    }

    /**
     * Returns the value of the '<code>seqTp</code>' element.
     *
     * @return the value of the '<code>seqTp</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public SequenceType1Code getSeqTp() {
        return seqTp;
    }
    public void setSeqTp(SequenceType1Code seqTp) {
        this.seqTp = seqTp;
    }

    /**
     * Returns the value of the '<code>ctgyPurp</code>' element.
     *
     * @return the value of the '<code>ctgyPurp</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public PaymentCategoryPurpose1Code getCtgyPurp() {
        return ctgyPurp;
    }
    public void setCtgyPurp(PaymentCategoryPurpose1Code ctgyPurp) {
        this.ctgyPurp = ctgyPurp;
    }

    /**
     * Plain children are tried first; any name that is not one of them falls through to the choice
     * check below.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("InstrPrty".equals(localName) &&
                parser.allowChild(0)) {
                return instrPrty = new Priority2Code();
            }
            // The -1 lower bound lets LclInstrm, SeqTp and CtgyPurp show up without the optional
            // children before them.
            if ("LclInstrm".equals(localName) &&
                parser.allowChild(-1, 2)) {
                return lclInstrm = new LocalInstrument1Choice();
            }
            if ("SeqTp".equals(localName) &&
                parser.allowChild(-1, 3)) {
                return seqTp = new SequenceType1Code();
            }
            if ("CtgyPurp".equals(localName) &&
                parser.allowChild(-1, 4)) {
                return ctgyPurp = new PaymentCategoryPurpose1Code();
            }
        }
        // The choice takes position 1, between InstrPrty (0) and LclInstrm (2).
        if (PaymentTypeInformation2_C1.matches(parser, uri, localName) &&
            parser.allowChild(-1, 1)) {
            // Only the choice holder is created here; the chosen child itself is then built by the
            // holder's own createChild.
            return choice1 = new PaymentTypeInformation2_C1();
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "InstrPrty", instrPrty);
        // The choice is optional here, so it is printed only when set, and then inline with no
        // enclosing tag.
        if (choice1 != null) {
            choice1.printValue(ps);
        }
        ps.printElement(null, "LclInstrm", lclInstrm);
        ps.printElement(null, "SeqTp", seqTp);
        ps.printElement(null, "CtgyPurp", ctgyPurp);
    }
}
