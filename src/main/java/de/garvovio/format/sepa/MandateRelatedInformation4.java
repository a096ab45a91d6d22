/*
 * Holds a direct-debit mandate's identifier and signature date and reads and writes them as XML.
 * Parser fills one private instance from MndtId and DtOfSgntr. It also accepts three optional
 * amendment and signature elements and drops them, so printValue writes only the two stored
 * fields.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.XMLDate;

import org.xml.sax.SAXException;

public class MandateRelatedInformation4 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private String mndtId;
	private XMLDate dtOfSgntr;
	
	/**
	 * Used only by Parser, which sets both fields from parsed children.
	 */
	private MandateRelatedInformation4() {
	}

	public MandateRelatedInformation4(String mndtId, XMLDate dtOfSgntr) {
		this.mndtId = mndtId;
		this.dtOfSgntr = dtOfSgntr;
	}

	public String getMndtId() {
		return mndtId;
	}

	public XMLDate getDtOfSgntr() {
		return dtOfSgntr;
	}

	/**
	 * dtOfSgntr is dereferenced, so it must be set before printing.
	 */
	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("MndtId", mndtId);
		dtOfSgntr.printOut("DtOfSgntr", ps);
	}
	
	public static class Parser extends ElementParser {

		private final MandateRelatedInformation4 toReturn = new MandateRelatedInformation4();
		private final String parentUri;
		
		public Parser(String uri) {
			super(0);
			this.parentUri = uri;
		}

		@Override protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (parentUri.equals(uri)) {
				// Max35Text limits MndtId to between 1 and 35 characters.
				if ("MndtId".equals(localName) && allowChild(0)) return new Max35Text.Parser();
				if ("DtOfSgntr".equals(localName) && allowChild(1)) return new XMLDate().createParser();
				// Slots 2 to 4 go through AnyElement.PARSER and have no case in endChild, so their
				// content is read but never stored or printed.
				if ("AmdmntInd".equals(localName) && allowChild(2)) return AnyElement.PARSER;
				// Lower bound 1 lets AmdmntInfDtls follow DtOfSgntr directly when AmdmntInd is
				// missing. ElctrncSgntr below works the same way.
				if ("AmdmntInfDtls".equals(localName) && allowChild(1, 3)) return AnyElement.PARSER;
				if ("ElctrncSgntr".equals(localName) && allowChild(1, 4)) return AnyElement.PARSER;
			}
			return null;
		}

		@Override protected void endChild(EbicsElement element) {
			switch(currentChild) {
			case 0: toReturn.mndtId = ((Max35Text)element).getValue(); break;
			case 1: toReturn.dtOfSgntr = (XMLDate) element; break;
			}
		}

		@Override protected EbicsElement endElement() throws SAXException {
			// DtOfSgntr at slot 1 is the last required child; the later optional slots may be
			// absent.
			checkLastMandatory(1);
			return toReturn;
		}
	}

}
