/*
 * Reads and writes a container made of a ContainerId block, a creation timestamp and one choice of
 * message lists. While parsing, each element's createChild receives the name and namespace of a
 * child tag, makes the matching object, stores it in a field and returns it so the parser can fill
 * it. Each child's endElement then checks its value or its completeness. For writing, printValue
 * emits the same children in the same order as the positions that createChild passes to
 * allowChild. The nested types L1 and C1 follow this same pattern one level down.
 */
package de.garvovio.format.dk39.containernnn001gbic5;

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

    public static class L1 extends EbicsElement {

        private static final long serialVersionUID = 1L;

        /**
         * Sender id text: it has no minimum length, so an empty value passes, but 23 or more
         * characters are rejected.
         */
        public static class L1_L1 extends SimpleStringElement {

            private static final long serialVersionUID = 1L;

            public L1_L1(String value)
            {
                super(value);
            }


            public L1_L1()
            {
                super();
            }


            @Override
            protected void endElement(ElementParser parser) throws SAXException
            {
                // The base class finishes the element first, so the check below sees value as the
                // base leaves it.
                super.endElement(parser);
                // 22 characters pass and 23 throw; the parser's locator places the error in the
                // input.
                if (value.length() > 22)
                    throw new SAXParseException("Max length of 22 exeeded.", parser.getLocator());
            }

        }

        public static class L1_L2 extends SimpleStringElement {

            private static final long serialVersionUID = 1L;

            public L1_L2(String value)
            {
                super(value);
            }


            public L1_L2()
            {
                super();
            }


            @Override
            protected void endElement(ElementParser parser) throws SAXException
            {
                super.endElement(parser);
                // Accepts 1 to 4 characters: "" fails here, "ABCD" passes and "ABCDE" fails on the
                // next check.
                if (value.length() < 1)
                    throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
                if (value.length() > 4)
                    throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
            }

        }

        public static class L1_L3 extends SimpleStringElement {

            private static final long serialVersionUID = 1L;

            public L1_L3(String value)
            {
                super(value);
            }


            public L1_L3()
            {
                super();
            }


            /**
             * Exactly nine ASCII digits, so "123456789" matches and "12345678A" does not.
             */
            private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");


            @Override
            protected void endElement(ElementParser parser) throws SAXException
            {
                super.endElement(parser);
                // The length checks come before the pattern check, so a wrong length is reported
                // with its own message; only a 9-character value reaches checkPattern.
                if (value.length() < 9)
                    throw new SAXParseException("Min length of 9 undershoot.", parser.getLocator());
                if (value.length() > 9)
                    throw new SAXParseException("Max length of 9 exeeded.", parser.getLocator());
                ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
            }

        }

        /**
         * Set either by the three-argument constructor or by createChild during parsing; it stays
         * null until then.
         */
        private L1_L1 senderId;
        public L1_L1 getSenderId()
        {
            return senderId;
        }

        private L1_L2 idType;
        public L1_L2 getIdType()
        {
            return idType;
        }

        private L1_L3 timeStamp;
        public L1_L3 getTimeStamp()
        {
            return timeStamp;
        }


        public L1(L1_L1 senderId, L1_L2 idType, L1_L3 timeStamp)
        {
            this.senderId = senderId;
            this.idType = idType;
            this.timeStamp = timeStamp;
        }


        public L1()
        {
            super();
        }


        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException
        {
            // Only tags in the parent's namespace are matched; any other tag falls through to
            // null.
            if (parser.isParentUri(uri))
            {
            // Positions 0, 1 and 2 follow the schema order SenderId, IdType, TimeStamp; each
            // branch both stores the new child and returns it.
            if ("SenderId".equals(localName) && parser.allowChild(0))
                return senderId = new L1_L1();
            if ("IdType".equals(localName) && parser.allowChild(1))
                return idType = new L1_L2();
            if ("TimeStamp".equals(localName) && parser.allowChild(2))
                return timeStamp = new L1_L3();
            }
            return null;
        }


        @Override
        protected void endElement(ElementParser parser) throws SAXException
        {
            // Position 2, TimeStamp, is given as the last mandatory child when the ContainerId
            // block closes.
            parser.checkLastMandatory(2);
        }


        @Override
        protected void printValue(EbicsPrintStream ps)
        {
            // A null namespace is passed for all three, and the order matches the positions used
            // in createChild.
            ps.printElement(null, "SenderId",  senderId);
            ps.printElement(null, "IdType",  idType);
            ps.printElement(null, "TimeStamp",  timeStamp);
        }
    }

    /**
     * Holds one of three message lists, stored under its element name through setElement and read
     * back by name with get.
     */
    public static class C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        public ChoiceList<MsgPain001> getMsgPain001s()
        {
            // The cast is unchecked; the getter returns whatever list is stored under
            // "MsgPain001".
            return (ChoiceList<MsgPain001>) get(ChoiceList.class, "MsgPain001");
        }

        /**
         * Builds a choice that already holds the given list under "MsgPain001".
         */
        public static C1 fromMsgPain001s(ChoiceList<MsgPain001> msgPain001s)
        {
            return new C1("MsgPain001", msgPain001s);
        }

        public ChoiceList<MsgPain007> getMsgPain007s()
        {
            return (ChoiceList<MsgPain007>) get(ChoiceList.class, "MsgPain007");
        }

        public static C1 fromMsgPain007s(ChoiceList<MsgPain007> msgPain007s)
        {
            return new C1("MsgPain007", msgPain007s);
        }

        public ChoiceList<MsgPain008> getMsgPain008s()
        {
            return (ChoiceList<MsgPain008>) get(ChoiceList.class, "MsgPain008");
        }

        public static C1 fromMsgPain008s(ChoiceList<MsgPain008> msgPain008s)
        {
            return new C1("MsgPain008", msgPain008s);
        }


        protected C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }


        public C1()
        {
            super();
        }


        /**
         * Used by ConxmlType.createChild to decide whether a tag opens this choice; it checks only
         * the namespace and the name, not the position.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if (parser.isParentUri(uri))
            {
            if ("MsgPain001".equals(localName))
                return true;
            if ("MsgPain007".equals(localName))
                return true;
            if ("MsgPain008".equals(localName))
                return true;
            }
            return false;
        }


        /**
         * The choice has no tag of its own: ConxmlType opens it when it sees a MsgPain tag and
         * writes it with printValue instead of printElement.
         */
        @Override
        protected boolean isSubSequence()
        {
            return true;
        }


        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException
        {
            if (parser.isParentUri(uri))
            {
            // All three alternatives use position 0 because only one branch is taken; the new
            // ChoiceList is keyed by localName, matching the getters.
            if ("MsgPain001".equals(localName) && parser.allowOrIsChild(0))
                return setElement(localName, new ChoiceList<MsgPain001>(MsgPain001.class, localName));
            if ("MsgPain007".equals(localName) && parser.allowOrIsChild(0))
                return setElement(localName, new ChoiceList<MsgPain007>(MsgPain007.class, localName));
            if ("MsgPain008".equals(localName) && parser.allowOrIsChild(0))
                return setElement(localName, new ChoiceList<MsgPain008>(MsgPain008.class, localName));
            }
            return null;
        }


        @Override
        protected void endElement(ElementParser parser) throws SAXException
        {
            // Position 0, the single alternative, must be present when the choice ends.
            parser.checkLastMandatory(0);
        }

    }

    public L1 getContainerId()
    {
        return containerId;
    }

    /**
     * Parsed from position 0, or set by the constructor.
     */
    private L1 containerId;

    public ISODateTime getCreDtTm()
    {
        return creDtTm;
    }

    private ISODateTime creDtTm;

    public C1 getChoice1()
    {
        return choice1;
    }

    /**
     * Parsed from position 2; a MsgPain tag starts the choice.
     */
    private C1 choice1;


    /**
     * Stores the parts as given; they are not validated here.
     */
    public ConxmlType(L1 containerId, ISODateTime creDtTm, C1 choice1)
    {
        this.containerId = containerId;
        this.creDtTm = creDtTm;
        this.choice1 = choice1;
    }


    public ConxmlType()
    {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        // ContainerId and CreDtTm must share the parent's namespace; C1.matches checks the
        // namespace itself.
        if (parser.isParentUri(uri))
        {
        if ("ContainerId".equals(localName) && parser.allowChild(0))
            return containerId = new L1();
        if ("CreDtTm".equals(localName) && parser.allowChild(1))
            return creDtTm = new ISODateTime();
        }
        // any of the message lists starts the choice
        if (C1.matches(parser, uri, localName) && parser.allowChild(2))
            return choice1 = new C1();
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Position 2, the message choice, is the last mandatory child, so a container without any
        // message list is rejected.
        parser.checkLastMandatory(2);
    }


    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "ContainerId",  containerId);
        ps.printElement(null, "CreDtTm",  creDtTm);
        // The choice's lists are written directly with no wrapper tag, so choice1 must be set
        // before printing.
        choice1.printValue(ps);
    }
}
