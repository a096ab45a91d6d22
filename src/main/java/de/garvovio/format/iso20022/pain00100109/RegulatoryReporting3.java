/*
 * Models one regulatory reporting block made of an indicator code, an authority and any number of
 * detail entries. While parsing, createChild builds each child in place and returns it for the
 * parser to fill, and printValue writes the same fields back in the same order. The detail list
 * has no setter, so callers add entries through the list that getDtlss returns.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Regulatory reporting information.
 * 
 */
public class RegulatoryReporting3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Low level of descriptive information pertaining to the regulatory reporting
	 * requirement.
	 */
	private RegulatoryReportingType1Code dbtCdtRptgInd;

	public RegulatoryReportingType1Code getDbtCdtRptgInd() {
		return dbtCdtRptgInd;
	}

	public void setDbtCdtRptgInd(RegulatoryReportingType1Code dbtCdtRptgInd) {
		this.dbtCdtRptgInd = dbtCdtRptgInd;
	}

	/**
	 * Authority receiving the information, such as a central bank.
	 */
	private RegulatoryAuthority2 authrty;

	public RegulatoryAuthority2 getAuthrty() {
		return authrty;
	}

	public void setAuthrty(RegulatoryAuthority2 authrty) {
		this.authrty = authrty;
	}

	/**
	 * Set of elements used to provide details on a regulatory reporting.
	 */
	private List<StructuredRegulatoryReporting3> dtlss;

	public RegulatoryReporting3() {
		super();
		// The list starts empty rather than null, so createChild can append to it and printValue
		// can pass it on even when no Dtls element appears.
		dtlss = new ArrayList<StructuredRegulatoryReporting3>(0);
	}

	public List<StructuredRegulatoryReporting3> getDtlss() {
		return dtlss;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("DbtCdtRptgInd".equals(localName) && parser.allowChild(0)) {
				return dbtCdtRptgInd = new RegulatoryReportingType1Code();
			}
			if ("Authrty".equals(localName) && parser.allowChild(-1, 1)) {
				return authrty = new RegulatoryAuthority2();
			}
			// Dtls uses allowOrIsChild instead of allowChild, and each accepted element is
			// appended, so repeated Dtls elements build up in document order.
			if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 2)) {
				StructuredRegulatoryReporting3 toReturn = new StructuredRegulatoryReporting3();
				dtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DbtCdtRptgInd", dbtCdtRptgInd);
		ps.printElement(null, "Authrty", authrty);
		ps.printElements(null, "Dtls", dtlss);
	}
}
