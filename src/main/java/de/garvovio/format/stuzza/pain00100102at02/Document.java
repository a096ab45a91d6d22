package de.garvovio.format.stuzza.pain00100102at02;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class Document extends DocumentType
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	/** Namespace of the XSD document of the Austrian pain.001.001.02 format. */
	public static final String URI = "APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002";

	/** Default tag name of the document. */
	public static final String NAME = "Document";

	/**
	 * Returns the default tag name, where the XSD document starts.
	 * @return "Document"
	 */
	@Override
	public String name()
	{
		// The root tag name is used together with the namespace below to identify the XSD
		// document.
		return NAME;
	}

	/**
	 * Returns the namespace of the current document as stated in the XSD document.
	 * @return "APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002"
	 */
	@Override
	public String namespace()
	{
		return URI;
	}

	/**
	 * Creates a document containing the given message.
	 * @param pain_001_001_02
	 */
	public Document (Pain_001_001_02 pain_001_001_02)
	{
		// The message becomes the only child, printed as pain.001.001.02 under the Document tag.
		super(pain_001_001_02);
	}

	public Document ()
	{
		super();
	}
}
