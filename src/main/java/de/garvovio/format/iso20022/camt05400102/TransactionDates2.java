/*
 * Models a set of dated values: seven optional single children, each an ISODateTime or ISODate
 * object, and a repeatable list of ProprietaryDate2 entries. For each start tag in the parent URI,
 * createChild assigns a fresh object to the field for that name, or appends one to the list, and
 * returns it for the parser to fill. printValue writes the children back in the order of positions
 * 0 to 7 passed to the parser. endElement is not overridden here, so no child is checked as
 * required when the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionDates2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private ISODateTime accptncDtTm;
	public ISODateTime getAccptncDtTm() { return this.accptncDtTm; }
	public void setAccptncDtTm(ISODateTime accptncDtTm) { this.accptncDtTm = accptncDtTm; }

	private ISODate tradActvtyCtrctlSttlmDt;
	public ISODate getTradActvtyCtrctlSttlmDt() { return this.tradActvtyCtrctlSttlmDt; }
	public void setTradActvtyCtrctlSttlmDt(ISODate tradActvtyCtrctlSttlmDt) { this.tradActvtyCtrctlSttlmDt = tradActvtyCtrctlSttlmDt; }

	private ISODate tradDt;
	public ISODate getTradDt() { return this.tradDt; }
	public void setTradDt(ISODate tradDt) { this.tradDt = tradDt; }

	private ISODate intrBkSttlmDt;
	public ISODate getIntrBkSttlmDt() { return this.intrBkSttlmDt; }
	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) { this.intrBkSttlmDt = intrBkSttlmDt; }

	private ISODate startDt;
	public ISODate getStartDt() { return this.startDt; }
	public void setStartDt(ISODate startDt) { this.startDt = startDt; }

	private ISODate endDt;
	public ISODate getEndDt() { return this.endDt; }
	public void setEndDt(ISODate endDt) { this.endDt = endDt; }

	private ISODateTime txDtTm;
	public ISODateTime getTxDtTm() { return this.txDtTm; }
	public void setTxDtTm(ISODateTime txDtTm) { this.txDtTm = txDtTm; }

	/**
	 * Starts empty and has no setter. Entries are added through the getter or by createChild,
	 * which appends one per Prtry tag.
	 */
	private List<ProprietaryDate2> prtrys = new ArrayList<ProprietaryDate2>(0);
	public List<ProprietaryDate2> getPrtrys() { return this.prtrys; }

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// AccptncDtTm and TxDtTm are created as ISODateTime and the other five as ISODate, so
			// a tag's value type follows the name mapping in this method.
			if ("AccptncDtTm".equals(localName) && parser.allowChild(0))
			{
				return(this.accptncDtTm = new ISODateTime());
			}
			// Each child after AccptncDtTm passes -1 and its position, 1 for
			// TradActvtyCtrctlSttlmDt up to 6 for TxDtTm.
			if ("TradActvtyCtrctlSttlmDt".equals(localName) && parser.allowChild(-1, 1))
			{
				return(this.tradActvtyCtrctlSttlmDt = new ISODate());
			}
			if ("TradDt".equals(localName) && parser.allowChild(-1, 2))
			{
				return(this.tradDt = new ISODate());
			}
			if ("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 3))
			{
				return(this.intrBkSttlmDt = new ISODate());
			}
			if ("StartDt".equals(localName) && parser.allowChild(-1, 4))
			{
				return(this.startDt = new ISODate());
			}
			if ("EndDt".equals(localName) && parser.allowChild(-1, 5))
			{
				return(this.endDt = new ISODate());
			}
			if ("TxDtTm".equals(localName) && parser.allowChild(-1, 6))
			{
				return(this.txDtTm = new ISODateTime());
			}
			// Prtry is the only repeatable child and comes last at position 7. It is matched
			// through allowOrIsChild, and each tag appends a new entry, so prtrys keeps document
			// order.
			if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 7))
			{
				final ProprietaryDate2 toReturn = new ProprietaryDate2();
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps)
	{
		// The single fields print before the list, following positions 0 to 7, so reordering these
		// lines changes the output order.
		ps.printElement(null, "AccptncDtTm", this.accptncDtTm);
		ps.printElement(null, "TradActvtyCtrctlSttlmDt", this.tradActvtyCtrctlSttlmDt);
		ps.printElement(null, "TradDt", this.tradDt);
		ps.printElement(null, "IntrBkSttlmDt", this.intrBkSttlmDt);
		ps.printElement(null, "StartDt", this.startDt);
		ps.printElement(null, "EndDt", this.endDt);
		ps.printElement(null, "TxDtTm", this.txDtTm);
		ps.printElements(null, "Prtry", this.prtrys);
	}
}
