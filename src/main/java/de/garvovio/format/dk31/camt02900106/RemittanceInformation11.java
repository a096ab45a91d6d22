package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * RemittanceInformation11
 *
 * Information that locates and identifies a specific referred to item.
 */
public class RemittanceInformation11 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Ustrd + SimpleAttribute [0..?]
	 *
	 * Information supplied to enable the matching of an entry with the items that the transfer is intended to settle, such as commercial invoices in an accounts receivable system, in an unstructured form.
	 */
	private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

	/**
	 * The live list is returned, so callers add entries here; it is empty, not null, when no Ustrd
	 * was read.
	 */
	public List<Max140Text> getUstrds()
	{
		return ustrds;
	}

	/**
	 * Strd + SimpleAttribute [0..?]
	 *
	 * Information supplied to enable the matching/reconciliation of an entry with the items that the payment is intended to settle, such as commercial invoices in an accounts' receivable system, in a structured form.
	 */
	private List<StructuredRemittanceInformation13> strds = new ArrayList<StructuredRemittanceInformation13>(0);

	public List<StructuredRemittanceInformation13> getStrds()
	{
		return strds;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Ustrd".equals(localName) && parser.allowOrIsChild(0))
			{
				// Each Ustrd appends, so several unstructured lines keep their document order.
				Max140Text toReturn = new Max140Text();
				ustrds.add(toReturn);
				return toReturn;
			}
			else if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1))
			{
				StructuredRemittanceInformation13 toReturn = new StructuredRemittanceInformation13();
				strds.add(toReturn);
				return toReturn;
			}
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Unstructured entries are always written before structured ones, mirroring the order the
		// parser accepts.
		ps.printElements(null, "Ustrd", ustrds);
		ps.printElements(null, "Strd", strds);
	}
}
