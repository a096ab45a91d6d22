/*
 * Models an amount given as exactly one of two alternatives, InstdAmt or EqvtAmt, so it can be
 * parsed from XML and printed back. The outer AmountType4Choice holds one AmountType4Choice_C1.
 * When the parser reports a child, the outer createChild tests it with C1.matches and creates an
 * empty C1, and the C1's own createChild stores the actual amount object under its element name
 * via setElement. To print, the outer printValue hands the stream to the C1. Code building an
 * instance by hand calls fromInstdAmt or fromEqvtAmt and passes the result to the one-argument
 * constructor.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountType4Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;


	/**
	 * The getters read the stored element back by the same names that the factories and
	 * createChild use, so those spellings must stay identical in all three places.
	 */
	public static class AmountType4Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		


		protected AmountType4Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ActiveOrHistoricCurrencyAndAmount getInstdAmt() {
			return get(ActiveOrHistoricCurrencyAndAmount.class, "InstdAmt");
		}
		
		public static AmountType4Choice_C1 fromInstdAmt(ActiveOrHistoricCurrencyAndAmount instdAmt) {
			return new AmountType4Choice_C1("InstdAmt", instdAmt);
		}
		
		public EquivalentAmount2 getEqvtAmt() {
			return get(EquivalentAmount2.class, "EqvtAmt");
		}
		
		public static AmountType4Choice_C1 fromEqvtAmt(EquivalentAmount2 eqvtAmt) {
			return new AmountType4Choice_C1("EqvtAmt", eqvtAmt);
		}

		public AmountType4Choice_C1() {
		}
		
		/**
		 * Tests only the namespace and local name, not position or count; the outer createChild
		 * adds the allowChild check before it creates a C1.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("InstdAmt".equals(localName)) return true;
				if ("EqvtAmt".equals(localName)) return true;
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
				// Both alternatives pass index 0 because only one of them fills the choice.
				if ("InstdAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ActiveOrHistoricCurrencyAndAmount());
				
				if ("EqvtAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new EquivalentAmount2());

			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}		
	}
	

	/**
	 * Set by the constructor or by createChild; it is the only state the outer element keeps.
	 */
	private AmountType4Choice_C1 choice1;

	public AmountType4Choice_C1 getChoice1() {
		return choice1;
	}


	public AmountType4Choice(AmountType4Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public AmountType4Choice() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (AmountType4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new AmountType4Choice_C1();
			return choice1;
		}

		return null;
	}		
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}		


	/**
	 * Writes nothing of its own, only what the chosen alternative prints.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}	

}
