/*
 * Top-level Document wrapper for the pain.008.001.01 group format; when printed it declares the
 * default namespace and xsi. Parsing runs in two stages. Parser accepts only the Document element
 * and hands it to MyParser. MyParser accepts the pain.008.001.01 element and delegates to
 * Pain00800101Grp.Parser, passing the same listener down so events reach it from every level.
 */
package de.garvovio.format.sepa.pain00800101grp;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pain00800101GrpDocument extends EbicsRootElement
{

	private static final long serialVersionUID = 1L;

	public static final String URI = "urn:sepade:xsd:pain.008.001.01.grp";

	private Pain00800101Grp pain00800101;

	private Pain00800101GrpDocument()
	{

	}

	public Pain00800101GrpDocument(Pain00800101Grp pain00800101)
	{
		this.pain00800101 = pain00800101;
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps)
	{
		ps.addNamespaceDecl("", URI);
		ps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	}

	public Pain00800101Grp getPain00800101()
	{
		return pain00800101;
	}

	@Override
	public String name()
	{
		return "Document";
	}

	@Override
	public void printValue(EbicsPrintStream ps)
	{
		pain00800101.printOut("pain.008.001.01", ps);
	}

	public static class Parser extends ElementParser
	{

		final Pain00800101GrpListener listener;

		public Parser(Pain00800101GrpListener listener)
		{
			super(0);
			this.listener = listener;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException
		{
			if (URI.equals(uri) && "Document".equals(localName) && allowChild(0))
				return new MyParser(listener);
			return null;
		}

		@Override
		protected EbicsElement endElement() throws SAXException
		{
			checkLastMandatory(0);
			// This outer parser only guards the root tag. The document object comes from MyParser,
			// so null is returned here.
			return null;
		}

	}

	public static class MyParser extends ElementParser
	{

		final Pain00800101GrpListener listener;

		final Pain00800101GrpDocument toReturn = new Pain00800101GrpDocument();

		MyParser(Pain00800101GrpListener listener)
		{
			super(0);
			this.listener = listener;
			// startDocument fires in the constructor, before any child has been read, so the
			// listener receives a document whose body is linked in afterwards.
			if (listener != null)
				listener.startDocument(toReturn);
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException
		{
			if (URI.equals(uri) && "pain.008.001.01".equals(localName) && allowChild(0))
			{
				Pain00800101Grp.Parser p = new Pain00800101Grp.Parser(listener);
				// The body is linked before it is parsed, so toReturn already points at the object
				// the child parser fills.
				toReturn.pain00800101 = p.toReturn;
				return p;
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element)
		{
		}

		@Override
		protected EbicsElement endElement() throws SAXException
		{
			checkLastMandatory(0);
			// endDocument runs after the mandatory check, with the parsed body attached.
			if (listener != null)
				listener.endDocument(toReturn);
			return toReturn;
		}

	}

}
