/*
 * Represents a price given either as a single deal price or as proprietary prices, held in one
 * ChoiceElement wrapper. When parsing, the outer createChild first asks the wrapper's matches
 * method whether the child name is one of the two alternatives, and only then creates the wrapper.
 * The wrapper stores the chosen child under its element name through setElement. Printing is
 * handed entirely to the wrapper.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionPrice3Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class TransactionPrice3Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected TransactionPrice3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public Price2 getDealPric() {
			return get(Price2.class, "DealPric");
		}

		/**
		 * Builds a wrapper holding the deal price alternative, which can then be passed to the
		 * one-argument constructor of the outer element.
		 */
		public static TransactionPrice3Choice_C1 fromDealPric(Price2 dealPric) {
			return new TransactionPrice3Choice_C1("DealPric", dealPric);
		}

		public ChoiceList<ProprietaryPrice2> getPrtrys() {
			return get(ChoiceList.class, "Prtry");
		}

		public static TransactionPrice3Choice_C1 fromPrtrys(ChoiceList<ProprietaryPrice2> prtrys) {
			return new TransactionPrice3Choice_C1("Prtry", prtrys);
		}

		public TransactionPrice3Choice_C1() {
		}

		/**
		 * Checks only namespace and name, without the parser's position rules, so that the outer
		 * createChild can decide whether to start the wrapper.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("DealPric".equals(localName))
					return true;
				if("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives use position 0. Prtry is stored as a ChoiceList of
				// ProprietaryPrice2 named after the element, so getPrtrys reads it back under the
				// key Prtry.
				if("DealPric".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Price2());
				if("Prtry".equals(localName) && parser.allowOrIsChild(0))
					return setElement(localName, new ChoiceList<>(ProprietaryPrice2.class, localName));
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private TransactionPrice3Choice_C1 choice1;

	public TransactionPrice3Choice_C1 getChoice1() {
		return choice1;
	}

	public TransactionPrice3Choice(TransactionPrice3Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public TransactionPrice3Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(TransactionPrice3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new TransactionPrice3Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced directly, so it must be set through the constructor or by
		// parsing before printing.
		choice1.printValue(ps);
	}

}
