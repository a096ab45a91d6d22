/*
 * Models a camt.052.001.08 choice that holds exactly one of five alternatives: a start sequence,
 * an end sequence, a list of ranges, a list of equal sequences or a list of not-equal sequences.
 * The outer class keeps a single SequenceRange1Choice_C1. During parsing, its createChild uses
 * C1.matches to recognise any alternative's tag and creates an empty C1. That C1's own createChild
 * then builds the value and stores it under the element name via setElement. In code, a static
 * from* factory builds the C1, the one-argument constructor wraps it, and printing delegates to
 * it.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Javaklasse für SequenceRange1Choice complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SequenceRange1Choice">
 *   &lt;choice>
 *     &lt;element name="FrSeq" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max35Text"/>
 *     &lt;element name="ToSeq" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max35Text"/>
 *     &lt;element name="FrToSeq" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}SequenceRange1" maxOccurs="unbounded"/>
 *     &lt;element name="EQSeq" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max35Text" maxOccurs="unbounded"/>
 *     &lt;element name="NEQSeq" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max35Text" maxOccurs="unbounded"/>
 *   &lt;/choice>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class SequenceRange1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the chosen alternative as one element keyed by its XML element name, and each getter
	 * reads back by that same name, so a value built with fromFrSeq is found by getFrSeq.
	 */
	public static class SequenceRange1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Called by the static factories; elementName must be one of the five names the getters
		 * look up.
		 */
		protected SequenceRange1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

        /**
         * Ruft den Wert der frSeq-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link Max35Text }
         *     
         */
        public Max35Text getFrSeq() {
            return get(Max35Text.class, "FrSeq");
        }

        public static SequenceRange1Choice_C1 fromFrSeq(Max35Text frSeq) {
            return new SequenceRange1Choice_C1("FrSeq", frSeq);
        }
		
        /**
         * Ruft den Wert der toSeq-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link Max35Text }
         *     
         */
        public Max35Text getToSeq() {
            return get(Max35Text.class, "ToSeq");
        }

        public static SequenceRange1Choice_C1 fromToSeq(Max35Text toSeq) {
            return new SequenceRange1Choice_C1("ToSeq", toSeq);
        }
		
        /**
         * Ruft den Wert der frToSeq-Eigenschaft ab.
         * 
         */
        public ChoiceList<SequenceRange1> getFrToSeqs() {
            // A list alternative is held as one ChoiceList stored under the name FrToSeq; build it
            // with fromFrToSeqs.
            return get(ChoiceList.class, "FrToSeq");
        }

        public static SequenceRange1Choice_C1 fromFrToSeqs(ChoiceList<SequenceRange1> frToSeqs) {
            return new SequenceRange1Choice_C1("FrToSeq", frToSeqs);
        }
		
        /**
         * Ruft den Wert der eQSeq-Eigenschaft ab.
         * 
         */
        public ChoiceList<Max35Text> getEQSeqs() {
            return get(ChoiceList.class, "EQSeq");
        }

        public static SequenceRange1Choice_C1 fromEQSeqs(ChoiceList<Max35Text> eQSeqs) {
            return new SequenceRange1Choice_C1("EQSeq", eQSeqs);
        }
		
        /**
         * Ruft den Wert der nEQSeq-Eigenschaft ab.
         * 
         */
        public ChoiceList<Max35Text> getNEQSeqs() {
            return get(ChoiceList.class, "NEQSeq");
        }

        public static SequenceRange1Choice_C1 fromNEQSeqs(ChoiceList<Max35Text> nEQSeqs) {
            return new SequenceRange1Choice_C1("NEQSeq", nEQSeqs);
        }

		/**
		 * Used for parsing: starts empty and gets its value through createChild.
		 */
		public SequenceRange1Choice_C1() {
			super();
		}

		/**
		 * True only for the five alternative names in the parent's namespace, so EQSeq there gives
		 * true, while an unknown name or another namespace gives false and the outer createChild
		 * returns null.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("FrSeq".equals(localName)) {
					return true;
				}
				if ("ToSeq".equals(localName)) {
					return true;
				}
				if ("FrToSeq".equals(localName)) {
					return true;
				}
				if ("EQSeq".equals(localName)) {
					return true;
				}
				if ("NEQSeq".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Single-valued alternatives ask allowChild(0) and the three list alternatives ask
				// allowOrIsChild(0); all use slot 0 because only one alternative fills the choice.
				if ("FrSeq".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("ToSeq".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("FrToSeq".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<>(SequenceRange1.class, localName));
				}
				if ("EQSeq".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<>(Max35Text.class, localName));
				}
				if ("NEQSeq".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<>(Max35Text.class, localName));
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException  {
			// At the closing tag, the parser checks mandatory slot 0, the one alternative.
			parser.checkLastMandatory(0);
		}
		
	}

    /**
     * The chosen alternative, null until set by the one-argument constructor or by parsing.
     */
    private SequenceRange1Choice_C1 choice1;

	/**
     * Ruft den Wert der choice1-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SequenceRange1Choice_C1 }
     *     
     */
    public SequenceRange1Choice_C1 getChoice1() {
        return choice1;
    }

    public SequenceRange1Choice(SequenceRange1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public SequenceRange1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only a tag that is one of the alternatives creates the C1, which is kept in choice1 and
		// returned as the new child.
		if (SequenceRange1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new SequenceRange1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException  {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set before printing, since it is dereferenced without a check.
		choice1.printValue(ps);
	}

}
