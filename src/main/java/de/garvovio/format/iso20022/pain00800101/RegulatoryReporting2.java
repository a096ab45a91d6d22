/*
 * Groups regulatory reporting data: an indicator code DbtCdtRptgInd, a RegulatoryAuthority and a
 * StructuredRegulatoryReporting2 details block. Parsing fills each field from its tag at positions
 * 0 to 2, the returned nested elements such as Authrty then taking their own children, and
 * printValue writes the three in the same order. All fields have setters and there is no
 * constructor for mandatory elements.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RegulatoryReporting2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	// Indicates whether the reported information is part of a credit
	// report, a debit report, or both.
	private RegulatoryReportingType1Code dbtCdtRptgInd;

	public RegulatoryReportingType1Code getDbtCdtRptgInd()
	{
		return dbtCdtRptgInd;
	}

	public void setDbtCdtRptgInd(RegulatoryReportingType1Code dbtCdtRptgInd)
	{
		this.dbtCdtRptgInd = dbtCdtRptgInd;
	}
	
	// Entity requiring the regulatory reporting information.
	private RegulatoryAuthority authrty;

	public RegulatoryAuthority getAuthrty()
	{
		return authrty;
	}

	public void setAuthrty(RegulatoryAuthority authrty)
	{
		this.authrty = authrty;
	}
	
	// Set of elements used to provide details on the regulatory reporting information.
	private StructuredRegulatoryReporting2 rgltryDtls;

	public StructuredRegulatoryReporting2 getRgltryDtls()
	{
		return rgltryDtls;
	}

	public void setRgltryDtls(StructuredRegulatoryReporting2 rgltryDtls)
	{
		this.rgltryDtls = rgltryDtls;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String parentUri,
			String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(parentUri))
		{
			// The indicator is built as RegulatoryReportingType1Code, so a value other than its
			// allowed codes fails when that element ends.
			if ("DbtCdtRptgInd".equals(localName) && parser.allowChild(0))
				return dbtCdtRptgInd = new RegulatoryReportingType1Code();
			
			if ("Authrty".equals(localName) && parser.allowChild(-1, 1))
				return authrty = new RegulatoryAuthority();
			
			if ("RgltryDtls".equals(localName) && parser.allowChild(-1, 2))
				return rgltryDtls = new StructuredRegulatoryReporting2();
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Order here must match positions 0, 1, 2 in createChild, so written output parses back.
		ps.printElement(null, "DbtCdtRptgInd", dbtCdtRptgInd);
		ps.printElement(null, "Authrty", authrty);
		ps.printElement(null, "RgltryDtls", rgltryDtls);
	}
}
