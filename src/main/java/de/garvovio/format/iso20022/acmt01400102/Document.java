/*
 * Gives the Document root its fixed name and the namespace in URI through name() and namespace().
 * Parsing and printing of the AcctRpt child come unchanged from DocumentType, whose constructor
 * receives the report.
 */
package de.garvovio.format.iso20022.acmt01400102;

/**
 * Class Document for &lt;Document&gt; with namespace
 * urn:iso:std:iso:20022:tech:xsd:acmt.014.001.02.
 */
public class Document extends DocumentType
{

	private static final long serialVersionUID = 1L;

	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:acmt.014.001.02";
	public static final String NAME = "Document";

	@Override
	public String name()
	{
		return NAME;
	}

	@Override
	public String namespace()
	{
		return URI;
	}

	/**
	 * Standard constructor.
	 */
	public Document(AccountReportV02 acctRpt)
	{
		super(acctRpt);
	}

	public Document()
	{
	}
}
