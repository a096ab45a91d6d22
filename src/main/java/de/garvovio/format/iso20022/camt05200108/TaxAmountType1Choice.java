/*
 * Models the camt.052.001.08 tax amount type choice, which holds either a code (Cd) or a
 * proprietary text (Prtry). The outer class keeps one TaxAmountType1Choice_C1. While parsing, its
 * createChild accepts a Cd or Prtry tag through C1.matches and creates an empty C1, whose
 * createChild then builds the value and stores it by element name via setElement. In code, fromCd
 * or fromPrtry builds the C1 for the one-argument constructor, and printing goes through the C1.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Javaklasse für TaxAmountType1Choice complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="TaxAmountType1Choice">
 *   &lt;choice>
 *     &lt;element name="Cd" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}ExternalTaxAmountType1Code"/>
 *     &lt;element name="Prtry" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max35Text"/>
 *   &lt;/choice>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class TaxAmountType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the chosen alternative under its element name, Cd or Prtry, and getCd and getPrtry
	 * look up by those same names, so a value built with fromCd is read through getCd.
	 */
	public static class TaxAmountType1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Called by fromCd and fromPrtry; elementName must be Cd or Prtry to match the getters.
		 */
		protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

        /**
         * Ruft den Wert der cd-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link ExternalTaxAmountType1Code }
         *     
         */
        public ExternalTaxAmountType1Code getCd() {
            return get(ExternalTaxAmountType1Code.class, "Cd");
        }

        public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code cd) {
            return new TaxAmountType1Choice_C1("Cd", cd);
        }
		
        /**
         * Ruft den Wert der prtry-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link Max35Text }
         *     
         */
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static TaxAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new TaxAmountType1Choice_C1("Prtry", prtry);
        }

		public TaxAmountType1Choice_C1() {
			super();
		}

		/**
		 * True only for Cd or Prtry in the parent's namespace; any other tag makes the outer
		 * createChild return null.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				}
				if ("Prtry".equals(localName)) {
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
				// Both alternatives use slot 0, since only one of them may fill the choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalTaxAmountType1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException  {
			// At the closing tag, the parser checks mandatory slot 0, the chosen alternative.
			parser.checkLastMandatory(0);
		}
		
	}

    /**
     * The chosen alternative, null until set by the one-argument constructor or by parsing.
     */
    private TaxAmountType1Choice_C1 choice1;

	/**
     * Ruft den Wert der choice1-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TaxAmountType1Choice_C1 }
     *     
     */
    public TaxAmountType1Choice_C1 getChoice1() {
        return choice1;
    }

    public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public TaxAmountType1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only a Cd or Prtry tag creates the C1, which is kept in choice1 and returned as the new
		// child.
		if (TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new TaxAmountType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException  {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be non-null here, since it is dereferenced without a check.
		choice1.printValue(ps);
	}

}
