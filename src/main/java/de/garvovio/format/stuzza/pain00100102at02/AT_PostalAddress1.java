/*
 * Models a postal address that has repeatable address lines, a postal code and a country that must
 * be "AT". It is built either from the two-argument constructor or by an ElementParser that calls
 * createChild for each child tag and fills in the element it returns. endElement then runs
 * checkLastMandatory, and printValue writes the children back as AdrLine, PstCd, Ctry. The indices
 * 0 to 2 handed to the parser follow that same order.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.xml.sax.SAXException;

public class AT_PostalAddress1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Narrows the inherited two-letter country check to the single value "AT". super.endElement
	 * runs the CountryCode pattern first, so "DE" passes the pattern and is then rejected by the
	 * set lookup.
	 */
	public static class AT_PostalAddress1_L1 extends de.garvovio.format.stuzza.pain00100102at02.CountryCode {
	
		private static final long serialVersionUID = 1L;
		
		public AT_PostalAddress1_L1(String value) {
			super(value);
		}
		public AT_PostalAddress1_L1() {
		}
		
		private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
		static {
			ALLOWED_VALUES.add("AT");
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			super.endElement(parser);
			if (!ALLOWED_VALUES.contains(value))
				throw new SAXException("Value '" + value + "' not allowed");
		}
	}
	
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(1);
	private Max16Text pstCd;
	private AT_PostalAddress1_L1 ctry;

	public List<Max70Text> getAdrLines() {
		return adrLines;
	}
	public Max16Text getPstCd() {
		return pstCd;
	}
	public AT_PostalAddress1_L1 getCtry() {
		return ctry;
	}

	public AT_PostalAddress1(Max16Text pstCd, AT_PostalAddress1_L1 ctry) {
		this.pstCd = pstCd;
		this.ctry = ctry;
	}

	public AT_PostalAddress1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
			// Unlike the single fields, AdrLine goes through allowOrIsChild, and each occurrence
			// appends a fresh Max70Text instead of replacing a field. Three AdrLine tags therefore
			// yield a list of three, in document order.
			if ("AdrLine".equals(localName) && parser.allowOrIsChild(0)) {
				// create always a new object
				Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}
			if ("PstCd".equals(localName) && parser.allowChild(1)) {
				return pstCd = new Max16Text();
			}
			if ("Ctry".equals(localName) && parser.allowChild(2)) {
				return ctry = new AT_PostalAddress1_L1();
			}
		}
		
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 2 is Ctry, the last argument of the full constructor.
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElements(null, "AdrLine", adrLines);
		ps.printElement(null, "PstCd", pstCd);
		ps.printElement(null, "Ctry", ctry);
	}
}
