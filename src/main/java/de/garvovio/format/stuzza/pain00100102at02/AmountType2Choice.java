/*
 * Wraps an amount as a choice with one alternative, InstdAmt, whose value is capped at
 * 999999999.99. While parsing, the outer createChild asks the static matches whether the incoming
 * tag is InstdAmt and, if so, creates an empty AmountType2Choice_C1. That choice's createChild
 * then builds the amount and registers it through setElement under its tag name, where getInstdAmt
 * later looks it up. For writing, fromInstdAmt builds the choice, and printValue calls the
 * choice's own printValue rather than ps.printElement.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class AmountType2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class AmountType2Choice_C1 extends ChoiceElement {
	
		private static final long serialVersionUID = 1L;

		public static class AmountType2Choice_C1_L1 extends de.garvovio.format.stuzza.pain00100102at02.RB32_CurrencyAndAmount {
		
			private static final long serialVersionUID = 1L;
			
			public AmountType2Choice_C1_L1(BigDecimal value, RB32_CurrencyCode ccy) {
				super(value, ccy);
			}
			public AmountType2Choice_C1_L1() {
			}
			
			/**
			 * For example, 999999999.99 passes and 1000000000.00 throws. The cap is checked after
			 * the inherited RB32_CurrencyAndAmount checks in super.endElement.
			 */
			private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");
			@Override
			protected void endElement(ElementParser parser) throws SAXException {
				super.endElement(parser);
				checkMaxInclusive(MAX_INCLUSIVE);
			}
		}
		
		protected AmountType2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public AmountType2Choice_C1.AmountType2Choice_C1_L1 getInstdAmt() {
			return get(AmountType2Choice_C1.AmountType2Choice_C1_L1.class, "InstdAmt");
		}
		public static AmountType2Choice_C1 fromInstdAmt(AmountType2Choice_C1.AmountType2Choice_C1_L1 instdAmt) {
			return new AmountType2Choice_C1("InstdAmt", instdAmt);
		}
		

		public AmountType2Choice_C1() {
		}

		/**
		 * Tests only the namespace and the tag name and creates nothing, so the enclosing element
		 * can decide whether to open the choice at all.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri) && "InstdAmt".equals(localName))
				return true;
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri) && "InstdAmt".equals(localName) && parser.allowChild(0))
				return setElement(localName, new AmountType2Choice_C1.AmountType2Choice_C1_L1());
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Index 0 is InstdAmt, the only alternative this choice accepts.
			parser.checkLastMandatory(0);
		}
	}
	
	private AmountType2Choice_C1 choice1;

	public AmountType2Choice_C1 getChoice1() {
		return choice1;
	}

	public AmountType2Choice(AmountType2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public AmountType2Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (AmountType2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new AmountType2Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the choice, the sole child and the only constructor argument.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
