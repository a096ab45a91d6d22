/*
 * Models a period given either by dates (Dt, DatePeriodDetails) or by date-times (DtTm,
 * DateTimePeriodDetails). Each alternative is a structured element with its own from and to
 * children. Parsing follows the same two-step path as the other choices: the outer createChild
 * opens an empty nested choice when matches accepts the name, and the nested createChild creates
 * the period object and registers it with setElement. Printing delegates to the nested choice,
 * which writes the one period it holds.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateOrDateTimePeriodChoice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Stores one period alternative under its element name; the static factories pair a ready
	 * period object with the matching name.
	 */
	public static class DateOrDateTimePeriodChoice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected DateOrDateTimePeriodChoice_C1(String e, EbicsElement v) {
			super(e, v);
		}

		/**
		 * Returns the period stored under Dt through the inherited get.
		 */
		public DatePeriodDetails getDt() {
			return get(DatePeriodDetails.class, "Dt");
		}

		public static DateOrDateTimePeriodChoice_C1 fromDt(DatePeriodDetails v) {
			return new DateOrDateTimePeriodChoice_C1("Dt", v);
		}

		public DateTimePeriodDetails getDtTm() {
			return get(DateTimePeriodDetails.class, "DtTm");
		}

		public static DateOrDateTimePeriodChoice_C1 fromDtTm(DateTimePeriodDetails v) {
			return new DateOrDateTimePeriodChoice_C1("DtTm", v);
		}

		public DateOrDateTimePeriodChoice_C1() {
		}

		/**
		 * True only for Dt or DtTm in the parent namespace. The outer createChild relies on this
		 * before creating the choice object.
		 */
		static boolean matches(ElementParser parser, String uri, String name) {
			if (parser.isParentUri(uri)) {
				if ("Dt".equals(name)) return true;
				if ("DtTm".equals(name)) return true;
			}
			return false;
		}

		@Override 
		protected boolean isSubSequence() {
			return true;
		}

		@Override 
		protected EbicsElement createChild(ElementParser parser, String uri,
				String name, String tostring) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both names claim position 0. The created period object is returned so that its
				// own createChild reads the from and to children.
				if ("Dt".equals(name) && parser.allowChild(0)) return setElement(name, new DatePeriodDetails());
				if ("DtTm".equals(name) && parser.allowChild(0)) return setElement(name, new DateTimePeriodDetails());
			}
			return null;
		}

		@Override 
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private DateOrDateTimePeriodChoice_C1 choice1;

	public DateOrDateTimePeriodChoice_C1 getChoice1() {
		return choice1;
	}

	public DateOrDateTimePeriodChoice(DateOrDateTimePeriodChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public DateOrDateTimePeriodChoice() {
	}

	@Override   
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		// Stores and returns an empty choice object; the concrete period is attached later by the
		// nested createChild.
		if (DateOrDateTimePeriodChoice_C1.matches(parser, uri, name) && parser.allowChild(0)) return choice1 = new DateOrDateTimePeriodChoice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException if choice1 was never set by the constructor or by parsing.
		choice1.printValue(ps);
	}
}
