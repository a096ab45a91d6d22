/*
 * Wraps a choice between a date (Dt) and a date-time (DtTm) for parsing and printing. The outer
 * createChild does not build Dt or DtTm itself. It asks the nested class's matches whether the
 * name is one of the two in the parent's namespace, and if so returns an empty choice object. That
 * object's own createChild then builds the date or date-time value through setElement. printValue
 * hands the whole output to the choice object.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date or date and time choice (DateAndDateTimeChoice)
 * 
 */
public class DateAndDateTimeChoice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Group 1: DateAndDateTimeChoice
	 * 
	 */
	public static class DateAndDateTimeChoice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Group 1: DateAndDateTimeChoice - Particular date (Dt)
		 * 
		 */
		public de.garvovio.format.iso20022.camt05400102.ISODate getDt() {
			// Looks up the stored value by class and by the name given to the constructor, so it
			// must use the same string as fromDt.
			return get(de.garvovio.format.iso20022.camt05400102.ISODate.class, "Dt");
		}

		/**
		 * Pairs the name Dt with an ISODate, the type getDt asks for; fromDtTm does the same for
		 * DtTm with ISODateTime.
		 */
		public static DateAndDateTimeChoice_C1 fromDt(
				de.garvovio.format.iso20022.camt05400102.ISODate value) {
			return new DateAndDateTimeChoice_C1("Dt", value);
		}

		/**
		 * Group 1: DateAndDateTimeChoice - Particular date and time (DtTm)
		 * 
		 */
		public de.garvovio.format.iso20022.camt05400102.ISODateTime getDtTm() {
			return get(
					de.garvovio.format.iso20022.camt05400102.ISODateTime.class,
					"DtTm");
		}

		public static DateAndDateTimeChoice_C1 fromDtTm(
				de.garvovio.format.iso20022.camt05400102.ISODateTime value) {
			return new DateAndDateTimeChoice_C1("DtTm", value);
		}

		/**
		 * Protected, so code outside this package and its subclasses goes through fromDt or
		 * fromDtTm, which keep each name matched to its value type.
		 */
		protected DateAndDateTimeChoice_C1(String name, EbicsElement value) {
			super(name, value);
		}

		public DateAndDateTimeChoice_C1() {
			super();
		}

		/**
		 * Checks only the namespace and the two names, without consulting allowChild; the outer
		 * createChild checks the position after this returns true.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Dt".equals(localName)) {
					return true;
				}
				if ("DtTm".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * Both branches ask for position 0, since either name alone fills the group; setElement
		 * records the element name together with the new value.
		 */
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String qName) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Dt".equals(localName)
						&& parser
								.allowChild(0)) {
					return setElement(
							localName,
							new de.garvovio.format.iso20022.camt05400102.ISODate());
				}
				if ("DtTm".equals(localName)
						&& parser
								.allowChild(0)) {
					return setElement(
							localName,
							new de.garvovio.format.iso20022.camt05400102.ISODateTime());
				}
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Group 1: DateAndDateTimeChoice
	 * 
	 */
	private DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice1;

	public DateAndDateTimeChoice_C1 getChoice1() {
		return choice1;
	}

	/**
	 * @param choice1
	 *            Group 1: DateAndDateTimeChoice
	 */
	public DateAndDateTimeChoice(DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public DateAndDateTimeChoice() {
		super();
	}

	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (DateAndDateTimeChoice.DateAndDateTimeChoice_C1.matches(parser, uri, localName)
				&& parser
						.allowChild(0)) {
			return choice1 = new DateAndDateTimeChoice.DateAndDateTimeChoice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
