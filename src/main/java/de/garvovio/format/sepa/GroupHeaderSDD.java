/*
 * Holds a direct-debit group header and reads and writes it as XML. Compared with the plain
 * headers, it has an optional BtchBookg at slot 2, which moves every later slot up by one. MsgId
 * is kept as a RestrictedIdentification1 element that prints itself. Parser fills one private
 * instance as children end. printValue writes the fields in the same order and omits BtchBookg and
 * CtrlSum while they are null.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.format.sepa.pain00800201.PartyIdentificationSDD1;

import java.math.BigDecimal;
import java.util.Date;

import org.xml.sax.SAXException;

public class GroupHeaderSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private RestrictedIdentification1 msgId;
	private Date creDtTm;
	private BatchBookingIndicator btchBookg;
	private BigDecimal ctrlSum;
	private long nbOfTxs;
	private Grouping1CodeSDD grpg;
	private PartyIdentificationSDD1 initgPty;

	/**
	 * Reserved for Parser, which fills every field from parsed children.
	 */
	private GroupHeaderSDD() {}
	/**
	 * Neither btchBookg nor ctrlSum is set here; both stay null until their setters run.
	 */
	public GroupHeaderSDD(RestrictedIdentification1 msgId, Date creDtTm, long nbOfTxs, PartyIdentificationSDD1 initgPty, Grouping1CodeSDD grpg) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
		this.grpg = grpg;
	}
	
	public Date getCreDtTm() {
		return creDtTm;
	}

	public BatchBookingIndicator getBtchBookg() {
		return btchBookg;
	}
	public void setBtchBookg(BatchBookingIndicator btchBookg) {
		this.btchBookg = btchBookg;
	}

	public RestrictedIdentification1 getMsgId() {
		return msgId;
	}

	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(BigDecimal ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public long getNbOfTxs() {
		return nbOfTxs;
	}

	public PartyIdentificationSDD1 getInitgPty() {
		return initgPty;
	}

	/**
	 * msgId, grpg and initgPty are dereferenced without checks and must be non-null. The two
	 * optional elements are skipped when null.
	 */
	@Override
	public void printValue(EbicsPrintStream ps) {
		msgId.printOut("MsgId", ps);
		TimeStamp.printOut(creDtTm, "CreDtTm", ps);
		if (btchBookg != null) {
			btchBookg.printOut("BtchBookg", ps);
		}
		ps.printStringElement("NbOfTxs", Long.toString(nbOfTxs));
		if (ctrlSum != null) {
			DecimalElement.printOut(ctrlSum, "CtrlSum", ps);
		}
		grpg.printOut("Grpg", ps);
		initgPty.printOut("InitgPty", ps);
	}
	
	
	public static class Parser extends ElementParser {

		/**
		 * The header under construction, exposed so callers can reach it while parsing is still in
		 * progress.
		 */
		public final GroupHeaderSDD toReturn = new GroupHeaderSDD();
		final String parentURI;
		
		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}
		
		@Override protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("MsgId".equals(localName) && allowChild(0)) return new RestrictedIdentification1.Parser();
				if ("CreDtTm".equals(localName) && allowChild(1)) return new TimeStamp(null).createParser();
				// BtchBookg is optional and takes slot 2.
				if ("BtchBookg".equals(localName) && allowChild(2)) return new BatchBookingIndicator().createParser();
				// Lower bound 1 is CreDtTm, so NbOfTxs is accepted right after CreDtTm when
				// BtchBookg is absent. Its value goes into slot 3.
				if ("NbOfTxs".equals(localName) && allowChild(1, 3)) return new IntegerElement().createParser();
				if ("CtrlSum".equals(localName) && allowChild(4)) return new DecimalElement().createParser();
				// Grpg lands in slot 5. Lower bound 3 lets it follow NbOfTxs when CtrlSum (slot 4)
				// is absent. MIXD only creates the parser.
				if ("Grpg".equals(localName) && allowChild(3, 5)) return Grouping1CodeSDD.MIXD.createParser();
				if ("InitgPty".equals(localName) && allowChild(6)) return new PartyIdentificationSDD1.Parser(uri);
			}
			return null;
		}

		@Override protected void endChild(EbicsElement element) {
			// The slots here are shifted by one compared with the plain headers because of
			// BtchBookg. For example, NbOfTxs is case 3 here, not case 2.
			switch(currentChild) {
			case 0: toReturn.msgId = (RestrictedIdentification1)element; break;
			case 1: toReturn.creDtTm = ((TimeStamp)element).getDate(); break;
			case 2: toReturn.btchBookg = (BatchBookingIndicator)element; break;
			case 3: toReturn.nbOfTxs = ((IntegerElement)element).longValue(); break;
			case 4: toReturn.ctrlSum = ((DecimalElement)element).getValue(); break;
			case 5: toReturn.grpg = (Grouping1CodeSDD)element; break;
			case 6: toReturn.initgPty = (PartyIdentificationSDD1)element;
			}
		}

		@Override protected EbicsElement endElement() throws SAXException {
			// Slot 6, InitgPty, is the last mandatory child; the header is returned only after
			// this check.
			checkLastMandatory(6);
			return toReturn;
		}
		
	}

}
