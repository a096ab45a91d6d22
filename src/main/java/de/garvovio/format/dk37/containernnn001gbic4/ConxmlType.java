/*
 * Parses and prints the container body as a tree of EbicsElement objects. During parsing,
 * createChild on each element matches an incoming child by local name and namespace, stores a new
 * empty child in a field and returns it so the parser can fill it; endElement then runs the
 * closing checks. Printing walks the same fields in the same order: ContainerId, CreDtTm, then the
 * chosen message list. The nested L1 holds the three container-id parts with their length and
 * digit checks. C1 holds whichever of the three pain message lists is present.
 */
package de.garvovio.format.dk37.containernnn001gbic4;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ConxmlType extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * These fields are null until the full constructor sets them or createChild fills them during
     * parsing.
     */
    private ConxmlType.L1 containerId;
    private ISODateTime creDtTm;
    private ConxmlType.C1 choice1;

    /**
     * ContainerId content: SenderId, IdType and TimeStamp at child positions 0, 1 and 2, the same
     * order printValue writes them.
     */
    public static class L1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private L1.L1_L1 senderId;
	private L1.L1_L2 idType;
	private L1.L1_L3 timeStamp;

	public static class L1_L1 extends SimpleStringElement {
	    private static final long serialVersionUID = 1L;

	    @Override
	    protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check reads this.value after super.endElement has run. There is no lower bound, so
		// an empty SenderId passes, while a 23-character one is rejected with the parser's locator
		// as the error position.
		if (this.value.length() > 22)
		    throw new SAXParseException("Max length of 22 exeeded.", parser.getLocator());
	    }

	    public L1_L1(final String value) {
		super(value);
	    }

	    public L1_L1() {
		super();
	    }
	}

	public static class L1_L2 extends SimpleStringElement {
	    private static final long serialVersionUID = 1L;

	    @Override
	    protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// IdType accepts 1 to 4 characters: "" fails this test and "ABCDE" fails the next one.
		if (this.value.length() < 1)
		    throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());

		if (this.value.length() > 4)
		    throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	    }

	    public L1_L2(final String value) {
		super(value);
	    }

	    public L1_L2() {
		super();
	    }

	}

	public static class L1_L3 extends SimpleStringElement {
	    private static final long serialVersionUID = 1L;
	    /**
	     * The pattern means exactly nine digits; the length checks below report a wrong length
	     * before the pattern is tested.
	     */
	    private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");

	    @Override
	    protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Trace: "12345678" stops here, "1234567890" stops at the max-length test, and "12345678X"
		// has length 9 so it reaches the pattern check. That check needs the parser to be a
		// SimpleStringElement.Parser, or the cast fails.
		if (this.value.length() < 9)
		    throw new SAXParseException("Min length of 9 undershoot.", parser.getLocator());

		if (this.value.length() > 9)
		    throw new SAXParseException("Max length of 9 exeeded.", parser.getLocator());
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	    }

	    public L1_L3(final String value) {
		super(value);
	    }

	    public L1_L3() {
		super();
	    }

	}

	public L1.L1_L1 getSenderId() {
	    return this.senderId;
	}

	public L1.L1_L2 getIdType() {
	    return this.idType;
	}

	public L1.L1_L3 getTimeStamp() {
	    return this.timeStamp;
	}

	public L1(final L1.L1_L1 senderId, final L1.L1_L2 idType, final L1.L1_L3 timeStamp) {
	    super();
	    this.senderId = senderId;
	    this.idType = idType;
	    this.timeStamp = timeStamp;
	}

	public L1() {
	    super();
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
	    // Only children in the parent's namespace are accepted, each name paired with its position
	    // index for parser.allowChild. The new element is stored in its field before it is
	    // returned for the parser to fill; any other name yields null.
	    if (parser.isParentUri(uri)) {
		if ("SenderId".equals(localName) && parser.allowChild(0)) {
		    return this.senderId = new L1.L1_L1();
		}
		if ("IdType".equals(localName) && parser.allowChild(1)) {
		    return this.idType = new L1.L1_L2();
		}
		if ("TimeStamp".equals(localName) && parser.allowChild(2)) {
		    return this.timeStamp = new L1.L1_L3();
		}
	    }
	    return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
	    // Passes 2, the position of TimeStamp, the last of the three children.
	    parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
	    ps.printElement(null, "SenderId", this.senderId);
	    ps.printElement(null, "IdType", this.idType);
	    ps.printElement(null, "TimeStamp", this.timeStamp);
	}
    }

    /**
     * Holds one chosen branch: the ChoiceList for MsgPain001, MsgPain007 or MsgPain008, stored
     * under that element name.
     */
    public static class C1 extends ChoiceElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Looks up the stored element by name and returns it as the raw ChoiceList type, so the list's
	 * element type is not checked here.
	 */
	public ChoiceList<MsgPain001> getMsgPain001s() {
	    return get(ChoiceList.class, "MsgPain001");
	}

	/**
	 * Each factory records the list together with the element name of its branch.
	 */
	public static C1 fromMsgPain001s(final ChoiceList<MsgPain001> msgPain001s) {
	    return new C1("MsgPain001", msgPain001s);
	}

	public ChoiceList<MsgPain007> getMsgPain007s() {
	    return get(ChoiceList.class, "MsgPain007");
	}

	public static C1 fromMsgPain007s(final ChoiceList<MsgPain007> msgPain007s) {
	    return new C1("MsgPain007", msgPain007s);
	}

	public ChoiceList<MsgPain008> getMsgPain008s() {
	    return get(ChoiceList.class, "MsgPain008");
	}

	public static C1 fromMsgPain008s(final ChoiceList<MsgPain008> msgPain008s) {
	    return new C1("MsgPain008", msgPain008s);
	}

	protected C1(final String elementName, final EbicsElement element) {
	    super(elementName, element);
	}

	public C1() {
	    super();
	}

	/**
	 * Called from ConxmlType.createChild before any C1 exists, to decide whether an incoming
	 * element starts the choice. It accepts the same three names, under the same namespace test,
	 * as createChild below.
	 */
	static boolean matches(final ElementParser parser, final String uri, final String localName) {
	    if (parser.isParentUri(uri)) {
		if ("MsgPain001".equals(localName)) {
		    return true;
		}
		if ("MsgPain007".equals(localName)) {
		    return true;
		}
		if ("MsgPain008".equals(localName)) {
		    return true;
		}
	    }
	    return false;
	}

	@Override
	protected boolean isSubSequence() {
	    return true;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
	    if (parser.isParentUri(uri)) {
		// All three branches use position 0 with allowOrIsChild because the choice fills one slot.
		// A fresh ChoiceList typed to the matching message class is registered under the element
		// name and returned.
		if ("MsgPain001".equals(localName) && parser.allowOrIsChild(0)) {
		    return setElement(localName, new ChoiceList<>(MsgPain001.class, localName));
		}
		if ("MsgPain007".equals(localName) && parser.allowOrIsChild(0)) {
		    return setElement(localName, new ChoiceList<>(MsgPain007.class, localName));
		}
		if ("MsgPain008".equals(localName) && parser.allowOrIsChild(0)) {
		    return setElement(localName, new ChoiceList<>(MsgPain008.class, localName));
		}
	    }
	    return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
	    // Passes 0, the single slot of the choice.
	    parser.checkLastMandatory(0);
	}
    }

    public ConxmlType.L1 getContainerId() {
	return this.containerId;
    }

    public ISODateTime getCreDtTm() {
	return this.creDtTm;
    }

    public ConxmlType.C1 getChoice1() {
	return this.choice1;
    }

    public ConxmlType(final ConxmlType.L1 containerId, final ISODateTime creDtTm, final ConxmlType.C1 choice1) {
	super();
	this.containerId = containerId;
	this.creDtTm = creDtTm;
	this.choice1 = choice1;
    }

    public ConxmlType() {
	super();
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
	if (parser.isParentUri(uri)) {
	    // ContainerId and CreDtTm must be in the parent namespace, at positions 0 and 1.
	    if ("ContainerId".equals(localName) && parser.allowChild(0)) {
		return this.containerId = new ConxmlType.L1();
	    }
	    if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
		return this.creDtTm = new ISODateTime();
	    }
	}
	// The choice is tested outside the namespace block, through C1.matches on the message element
	// names themselves. When it fits, an empty C1 is created for position 2 and returned.
	if (ConxmlType.C1.matches(parser, uri, localName) && parser.allowChild(2)) {
	    return this.choice1 = new ConxmlType.C1();
	}
	return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
	// Passes 2, the position of the choice, which is the last child.
	parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
	ps.printElement(null, "ContainerId", this.containerId);
	ps.printElement(null, "CreDtTm", this.creDtTm);
	// The choice prints its list in place with no enclosing element; choice1 must be non-null here
	// because its method is called directly.
	this.choice1.printValue(ps);
    }
}
