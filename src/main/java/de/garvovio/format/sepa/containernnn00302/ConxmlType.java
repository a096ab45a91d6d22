/*
 * Models a container element and maps it to and from XML: a ContainerId group (Conxml_L1), a
 * creation timestamp and a Conxml_C1 choice holding a list of MsgPain001, MsgPain002 or MsgPain008
 * entries. During parsing each createChild matches a child element by namespace and local name,
 * stores a fresh object in the matching field and returns it. endElement then has the parser check
 * the mandatory children, and the nested string types check their length and pattern at that
 * point. printValue writes the children back in the order they are matched.
 */
package de.garvovio.format.sepa.containernnn00302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ConxmlType extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Groups the sender id, id type and nine-digit time stamp; with no setters, its three fields
     * are filled only by the constructor or by createChild.
     */
    public static class Conxml_L1 extends EbicsElement
    {
        private static final long serialVersionUID = 1L;

        public static class Conxml_L1_L1 extends SimpleStringElement
        {
            private static final long serialVersionUID = 1L;

            public Conxml_L1_L1(String value)
            {
                super(value);
            }

            public Conxml_L1_L1()
            {
            }

            protected void endElement(ElementParser parser) throws SAXException
            {
                super.endElement(parser);
                // The base endElement runs first; afterwards only an upper bound of 22 characters
                // is checked, so an empty value passes while a 23-character one is rejected.
                if (this.value.length() > 22) throw new SAXParseException("Max length of 22 exeeded.", parser.getLocator());
            }
        }

        public static class Conxml_L1_L2 extends SimpleStringElement
        {
            private static final long serialVersionUID = 1L;

            public Conxml_L1_L2(String value)
            {
                super(value);
            }

            public Conxml_L1_L2()
            {
            }

            protected void endElement(ElementParser parser) throws SAXException
            {
                super.endElement(parser);
                // Length must be 1 to 4: an empty id type fails the first check, ABCDE (5
                // characters) fails the second, and ABCD passes.
                if (this.value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
                if (this.value.length() > 4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
            }
        }

        public static class Conxml_L1_L3 extends SimpleStringElement
        {
            private static final long serialVersionUID = 1L;

            public Conxml_L1_L3(String value)
            {
                super(value);
            }

            public Conxml_L1_L3()
            {
            }

            protected void endElement(ElementParser parser) throws SAXException
            {
                super.endElement(parser);
                // Together the two length checks demand exactly 9 characters, and the pattern is
                // tested only after them: 12345678 fails on length, 12345678A passes length but
                // fails the pattern, and 123456789 passes both.
                if (this.value.length() < 9) throw new SAXParseException("Min length of 9 undershoot.", parser.getLocator());
                if (this.value.length() > 9) throw new SAXParseException("Max length of 9 exeeded.", parser.getLocator());
                ((Parser) parser).checkPattern(PATTERN);
            }

            /**
             * Restates the nine-character bound of the length checks, limited to the digits 0 to
             * 9.
             */
            private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");
        }

        private Conxml_L1_L1 senderId;

        public Conxml_L1_L1 getSenderId()
        {
            return this.senderId;
        }

        private Conxml_L1_L2 idType;

        public Conxml_L1_L2 getIdType()
        {
            return this.idType;
        }

        private Conxml_L1_L3 timeStamp;

        public Conxml_L1_L3 getTimeStamp()
        {
            return this.timeStamp;
        }

        /** Create an element with specified child elements. */
        public Conxml_L1(Conxml_L1_L1 senderId, Conxml_L1_L2 idType, Conxml_L1_L3 timeStamp)
        {
            this.senderId = senderId;
            this.idType = idType;
            this.timeStamp = timeStamp;
        }

        /** Create an element without any children. */
        public Conxml_L1()
        {}

        /**
         * Each name is accepted only in the parent namespace, with index 0, 1 or 2 in the order
         * printValue writes them; anything else returns null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
        {
            if (parser.isParentUri(uri))
            {
                if ("SenderId".equals(localName) && parser.allowChild(0))
                {
                    return this.senderId = new Conxml_L1_L1();
                }
                if ("IdType".equals(localName) && parser.allowChild(1))
                {
                    return this.idType = new Conxml_L1_L2();
                }
                if ("TimeStamp".equals(localName) && parser.allowChild(2))
                {
                    return this.timeStamp = new Conxml_L1_L3();
                }
            }
            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException
        {
            // 2 is the highest index used in createChild.
            parser.checkLastMandatory(2);
        }

        protected void printValue(EbicsPrintStream ps)
        {
            ps.printElement(null, "SenderId", this.senderId);
            ps.printElement(null, "IdType", this.idType);
            ps.printElement(null, "TimeStamp", this.timeStamp);
        }
    }

    /**
     * Built around one element name and one ChoiceList of MsgPain001, MsgPain002 or MsgPain008
     * entries. The name-and-element constructor is protected, so outside code builds a choice
     * through the from methods.
     */
    public static class Conxml_C1 extends ChoiceElement
    {
        private static final long serialVersionUID = 1L;

        protected Conxml_C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }

        /**
         * The raw ChoiceList.class lookup is keyed by the same string that createChild and
         * fromMsgPain001s store under, and the same holds for the other two kinds, so each trio of
         * strings must stay identical.
         */
        public ChoiceList<MsgPain001> getMsgPain001s()
        {
            return get(ChoiceList.class, "MsgPain001");
        }

        public static Conxml_C1 fromMsgPain001s(ChoiceList<MsgPain001> msgPain001s)
        {
            return new Conxml_C1("MsgPain001", msgPain001s);
        }

        public ChoiceList<MsgPain002> getMsgPain002s()
        {
            return get(ChoiceList.class, "MsgPain002");
        }

        public static Conxml_C1 fromMsgPain002s(ChoiceList<MsgPain002> msgPain002s)
        {
            return new Conxml_C1("MsgPain002", msgPain002s);
        }

        public ChoiceList<MsgPain008> getMsgPain008s()
        {
            return get(ChoiceList.class, "MsgPain008");
        }

        public static Conxml_C1 fromMsgPain008s(ChoiceList<MsgPain008> msgPain008s)
        {
            return new Conxml_C1("MsgPain008", msgPain008s);
        }

        /** Create an element without any children. */
        public Conxml_C1()
        {}

        /**
         * Lets ConxmlType.createChild recognise the start of the choice from the first list
         * element's name, before any Conxml_C1 exists; its names must match those tested in
         * createChild below.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if (parser.isParentUri(uri))
            {
                if ("MsgPain001".equals(localName)) return true;
                if ("MsgPain002".equals(localName)) return true;
                if ("MsgPain008".equals(localName)) return true;
            }
            return false;
        }

        protected boolean isSubSequence()
        {
            return true;
        }

        /**
         * The key given to setElement is the local name, which equals the literal just tested, so
         * it lines up with the getters; an unknown name or namespace returns null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
        {
            if (parser.isParentUri(uri))
            {
                if ("MsgPain001".equals(localName) && parser.allowOrIsChild(0))
                {
                    return setElement(localName, new ChoiceList<MsgPain001>(MsgPain001.class, localName));
                }
                if ("MsgPain002".equals(localName) && parser.allowOrIsChild(0))
                {
                    return setElement(localName, new ChoiceList<MsgPain002>(MsgPain002.class, localName));
                }
                if ("MsgPain008".equals(localName) && parser.allowOrIsChild(0))
                {
                    return setElement(localName, new ChoiceList<MsgPain008>(MsgPain008.class, localName));
                }
            }
            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException
        {
            // Index 0 is the only one createChild uses in this choice.
            parser.checkLastMandatory(0);
        }
    }

    private Conxml_L1 containerId;

    public Conxml_L1 getContainerId()
    {
        return this.containerId;
    }

    public void setContainerId(Conxml_L1 containerId)
    {
        this.containerId = containerId;
    }

    private ISODateTime creDtTm;

    public ISODateTime getCreDtTm()
    {
        return this.creDtTm;
    }

    private Conxml_C1 choice1;

    public Conxml_C1 getChoice1()
    {
        return this.choice1;
    }

    /** Create an element with specified child elements. */
    public ConxmlType(ISODateTime creDtTm, Conxml_C1 choice1)
    {
        // containerId is left null here; outside parsing, setContainerId is the only way to give
        // it a value.
        this.creDtTm = creDtTm;
        this.choice1 = choice1;
    }

    /** Create an element without any children. */
    public ConxmlType()
    {}

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("ContainerId".equals(localName) && parser.allowChild(0))
            {
                return this.containerId = new Conxml_L1();
            }
            if ("CreDtTm".equals(localName) && parser.allowChild(-1, 1))
            {
                return this.creDtTm = new ISODateTime();
            }
        }
        // The choice has no element of its own: it begins at the first MsgPain element, recognised
        // by Conxml_C1.matches, and uses index 2, after 0 for ContainerId and 1 for CreDtTm.
        if (Conxml_C1.matches(parser, uri, localName) && parser.allowChild(2))
        {
            return this.choice1 = new Conxml_C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(2);
    }

    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "ContainerId", this.containerId);
        ps.printElement(null, "CreDtTm", this.creDtTm);
        // Unlike the two calls above, the choice is not passed to printElement under a name; its
        // own printValue writes the list it holds. choice1 must be set, as a null choice throws
        // NullPointerException here.
        this.choice1.printValue(ps);
    }
}
