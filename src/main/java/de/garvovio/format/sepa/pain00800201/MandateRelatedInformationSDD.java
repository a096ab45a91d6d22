/*
 * Holds a mandate identifier and its signature date, and writes them as "MndtId" and "DtOfSgntr".
 * The nested Parser reads both back. It also accepts the amendment indicator, the amendment
 * details and the electronic signature elements, but it hands them to AnyElement.PARSER and never
 * stores them. A parsed instance therefore carries only the first two children, and printValue
 * never writes the others.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.RestrictedIdentification1;

import org.xml.sax.SAXException;

public class MandateRelatedInformationSDD extends EbicsElement {

	private static final long serialVersionUID = 1L;

    /** Nicht leer */
	private RestrictedIdentification1 mndtId;
	
	/** Nicht leer */
	private XMLDate dtOfSgntr; 
	
	@SuppressWarnings("unused")
	private MandateRelatedInformationSDD() {
	    // nur für Parsen
	}

	public MandateRelatedInformationSDD(
			RestrictedIdentification1 mndtId,
			XMLDate dtOfSgntr) {
		super();
		this.mndtId = mndtId;
		this.dtOfSgntr = dtOfSgntr;
	}

	public RestrictedIdentification1 getMndtId() {
		return mndtId;
	}

	public XMLDate getDtOfSgntr() {
		return dtOfSgntr;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// Both fields are dereferenced without a check, so each constructor argument must be
		// non-null before printing.
		mndtId.printOut("MndtId", ps);
		dtOfSgntr.printOut("DtOfSgntr", ps);
	}
	
	public static class Parser  extends ElementParser {
		private final MandateRelatedInformationSDD toReturn = new MandateRelatedInformationSDD();
		private final String parentUri;

		public Parser(String uri) {
			super(0);
			parentUri = uri;
		}
		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (parentUri.equals(uri)) {
				if ("MndtId".equals(localName) && allowChild( 0))
					return new RestrictedIdentification1.Parser();
				
				if ("DtOfSgntr".equals(localName) && allowChild(1))
					return new XMLDate().createParser();
				
				// The remaining optional elements are consumed generically so that a document
				// containing them still parses.
				if ("AmdmntInd".equals(localName) && allowChild(2))
					return AnyElement.PARSER;
				if ("AmdmntInfDtls".equals(localName) && allowChild(1, 3))
					return AnyElement.PARSER;
				if ("ElctrncSgntr".equals(localName) && allowChild(1, 4))
					return AnyElement.PARSER;
			}
			return null;
		}
		@Override
		protected void endChild(EbicsElement element) {
			// The indices match those passed to allowChild in createChild: 0 and 1 are stored, and
			// 2 to 4 fall through to default and are discarded.
			switch (currentChild) {
			case 0: toReturn.mndtId = (RestrictedIdentification1)element; break;
			case 1: toReturn.dtOfSgntr = (XMLDate)element; break;
			default: break;
			}
		}
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory( 1);
			return toReturn;
		}

	}


}
