/*
 * Represents mandate data: a mandatory mandate id and signature date, followed by an optional
 * amendment indicator, amendment details and electronic signature. createChild matches each child
 * element by name and schema position and stores it in its field. endElement checks that the
 * mandatory pair was seen, and printValue writes the five children back in sequence order. The
 * mandatory pair has no setters and comes only from the two-argument constructor or from parsing.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for MandateRelatedInformationSDD element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:complexType name="MandateRelatedInformationSDD">
 **    <xs:sequence>
 **      <xs:element name="MndtId" type="RestrictedIdentificationSEPA2"/>
 **      <xs:element name="DtOfSgntr" type="ISODate"/>
 **      <xs:element name="AmdmntInd" type="TrueFalseIndicator" minOccurs="0"/>
 **      <xs:element name="AmdmntInfDtls" type="AmendmentInformationDetailsSDD" minOccurs="0"/>
 **      <xs:element name="ElctrncSgntr" type="Max1025Text" minOccurs="0"/>
 **    </xs:sequence>
 **  </xs:complexType></xs:schema></pre>
 */
public class MandateRelatedInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * mndtId and dtOfSgntr are mandatory. The remaining three fields are optional and have
	 * setters.
	 */
	private RestrictedIdentificationSEPA2 mndtId;
	private ISODate dtOfSgntr;
	private TrueFalseIndicator amdmntInd;
	private AmendmentInformationDetailsSDD amdmntInfDtls;
	private Max1025Text elctrncSgntr;

	public RestrictedIdentificationSEPA2 getMndtId() {
		return mndtId;
	}

	public ISODate getDtOfSgntr() {
		return dtOfSgntr;
	}

	public TrueFalseIndicator getAmdmntInd() {
		return this.amdmntInd;
	}

	public void setAmdmntInd(TrueFalseIndicator amdmntInd) {
		this.amdmntInd = amdmntInd;
	}

	public AmendmentInformationDetailsSDD getAmdmntInfDtls() {
		return this.amdmntInfDtls;
	}

	public void setAmdmntInfDtls(AmendmentInformationDetailsSDD amdmntInfDtls) {
		this.amdmntInfDtls = amdmntInfDtls;
	}

	public Max1025Text getElctrncSgntr() {
		return this.elctrncSgntr;
	}

	public void setElctrncSgntr(Max1025Text elctrncSgntr) {
		this.elctrncSgntr = elctrncSgntr;
	}

	public MandateRelatedInformationSDD(RestrictedIdentificationSEPA2 mndtId, ISODate dtOfSgntr) {
		this.mndtId = mndtId;
		this.dtOfSgntr = dtOfSgntr;
	}

	public MandateRelatedInformationSDD() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// allowChild positions follow the schema: MndtId 0, DtOfSgntr 1, AmdmntInd 2,
			// AmdmntInfDtls 3, ElctrncSgntr 4.
			if ("MndtId".equals(localName) && parser.allowChild(0))
				return mndtId = new RestrictedIdentificationSEPA2();
			if ("DtOfSgntr".equals(localName) && parser.allowChild(1))
				return dtOfSgntr = new ISODate();
			// A single index is enough for AmdmntInd, because it sits directly after the mandatory
			// DtOfSgntr.
			if ("AmdmntInd".equals(localName) && parser.allowChild(2))
				return amdmntInd = new TrueFalseIndicator();
			// AmdmntInfDtls and ElctrncSgntr both also pass 1, the position of DtOfSgntr. The
			// optional elements before them may be absent. For example, ElctrncSgntr right after
			// DtOfSgntr spans positions 1 to 4.
			if ("AmdmntInfDtls".equals(localName) && parser.allowChild(1, 3))
				return amdmntInfDtls = new AmendmentInformationDetailsSDD();
			if ("ElctrncSgntr".equals(localName) && parser.allowChild(1, 4))
				return elctrncSgntr = new Max1025Text();
		}
		// Returned for a foreign namespace, an unknown name, or a refused child.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is DtOfSgntr, the last mandatory element; everything after it is optional.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing follows schema order. The three optional fields may be null here.
		ps.printElement(null, "MndtId", mndtId);
		ps.printElement(null, "DtOfSgntr", dtOfSgntr);
		ps.printElement(null, "AmdmntInd", amdmntInd);
		ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
		ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
	}
}
