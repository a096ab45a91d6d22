/*
 * Groups a reporting indicator (RegulatoryReportingType1Code) with an authority
 * (RegulatoryAuthority) and structured details (StructuredRegulatoryReporting2). createChild maps
 * each child name to a new object stored in its field, and printValue writes the three back in the
 * order of their positions. The indicator's code type checks its own text against a fixed set when
 * its element ends.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RegulatoryReporting2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private RegulatoryReportingType1Code dbtCdtRptgInd;

	public RegulatoryReportingType1Code getDbtCdtRptgInd() {
		return dbtCdtRptgInd;
	}

	public void setDbtCdtRptgInd(RegulatoryReportingType1Code dbtCdtRptgInd) {
		this.dbtCdtRptgInd = dbtCdtRptgInd;
	}

	private RegulatoryAuthority authrty;

	public RegulatoryAuthority getAuthrty() {
		return authrty;
	}

	public void setAuthrty(RegulatoryAuthority authrty) {
		this.authrty = authrty;
	}

	private StructuredRegulatoryReporting2 rgltryDtls;

	public StructuredRegulatoryReporting2 getRgltryDtls() {
		return rgltryDtls;
	}

	public void setRgltryDtls(StructuredRegulatoryReporting2 rgltryDtls) {
		this.rgltryDtls = rgltryDtls;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions rise with schema order: DbtCdtRptgInd uses 0, Authrty uses -1 and 1, and
			// RgltryDtls uses -1 and 2. A new child inserted between them would shift these
			// numbers.
			if ("DbtCdtRptgInd".equals(localName) && parser.allowChild(0)) {
				return dbtCdtRptgInd = new RegulatoryReportingType1Code();
			}
			if ("Authrty".equals(localName) && parser.allowChild(-1, 1)) {
				return authrty = new RegulatoryAuthority();
			}
			if ("RgltryDtls".equals(localName) && parser.allowChild(-1, 2)) {
				return rgltryDtls = new StructuredRegulatoryReporting2();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DbtCdtRptgInd", dbtCdtRptgInd);
		ps.printElement(null, "Authrty", authrty);
		ps.printElement(null, "RgltryDtls", rgltryDtls);
	}
}
