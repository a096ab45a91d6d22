package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Provides further details of the original message.
 */
public class OriginalGroupHeader16_SDD_Reversal extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Point to point reference assigned by the instructing party to unambiguously identify the original message.<br>
	 * <br>
	 * Type: Maximum 35 characters.<br>
	 */
	public static class L1 extends Max35Text {
		private static final long serialVersionUID = 1L;

		public L1(String value) {
			super(value);
		}

		public L1() {
		}
		
		/**
		 * On top of the 1 to 35 length check in Max35Text, only letters, digits, space and the
		 * listed punctuation pass; the bar inside the brackets is a literal character.
		 */
		private final static Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

		@Override
		protected void endElement(ElementParser parser) throws  SAXException {
			super.endElement(parser);
			((Parser)parser).checkPattern(PATTERN);
		}
		
		
	}



	private L1 orgnlMsgId;

	/**
	 * Point to point reference assigned by the instructing party to unambiguously identify the original message.<br>
	 * <br>
	 * Type: Maximum 35 characters.<br>
	 */
	public L1 getOrgnlMsgId() {
		return orgnlMsgId;
	}

	private Max35Text orgnlMsgNmId;

	/**
	 * Specifies the original message name identifier.<br>
	 * <br>
	 * Type: Maximum 35 characters.<br>
	 */
	public Max35Text getOrgnlMsgNmId() {
		return orgnlMsgNmId;
	}

	private PaymentReversalReason9_SDD_Reversal rvslRsnInf;

	public PaymentReversalReason9_SDD_Reversal getRvslRsnInf() {
		return rvslRsnInf;
	}

	public void setRvslRsnInf(PaymentReversalReason9_SDD_Reversal value) {
		this.rvslRsnInf = value;
	}

	/**
	 * Both arguments are mandatory children; the reversal reason stays optional.
	 */
	public OriginalGroupHeader16_SDD_Reversal(L1 orgnlMsgId, Max35Text orgnlMsgNmId) {
		this.orgnlMsgId = orgnlMsgId;
		this.orgnlMsgNmId = orgnlMsgNmId;
	}

	public OriginalGroupHeader16_SDD_Reversal() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String name, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlMsgId".equals(name) && parser.allowChild(0)) return orgnlMsgId = new L1();
			if ("OrgnlMsgNmId".equals(name) && parser.allowChild(1)) return orgnlMsgNmId = new Max35Text();
			if ("RvslRsnInf".equals(name) && parser.allowChild(2)) return rvslRsnInf = new PaymentReversalReason9_SDD_Reversal();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 requires OrgnlMsgId and OrgnlMsgNmId to be present before the end tag.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order follows the schema sequence and must stay aligned with the slot indexes
		// used in createChild.
		ps.printElement(null, "OrgnlMsgId", orgnlMsgId);
		ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
		ps.printElement(null, "RvslRsnInf", rvslRsnInf);

	}
}
