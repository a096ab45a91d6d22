/*
 * Exercises the parsing and printing framework on a small document type defined here. Doc holds an
 * Id, a mandatory choice between repeated Item elements and one Single, a token list, a skipped
 * Skip block and a decimal Amt. DocB differs only by namespace. The tests parse through a
 * RootChoiceParser that picks the root class by namespace, print the result and parse it again.
 * They also check the error messages for a second choice branch, a missing branch, a bad attribute
 * and an unknown namespace.
 */
package de.garvovio.ebics.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The binding rules on a small document type: a mandatory choice whose branch is a repeated element
 * (a subsequence ended by the next sibling or the parent's end tag), an xs:list, skipped content,
 * optional elements after the choice, attributes, and the choice of the root class by namespace.
 */
class FrameworkRulesTest {

    static class Text extends SimpleStringElement {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Holds an xs:list of tokens: the text " A\n B " reads as A and B and prints as "A B".
     */
    static class Codes extends GenericListElement<Token> {
        private static final long serialVersionUID = 1L;

        Codes() {
            super(Token.class);
        }
    }

    /**
     * Has no tag of its own. Its branch is either a ChoiceList of Item elements or one Single,
     * both at position 0.
     */
    static class Choice extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        @SuppressWarnings("unchecked")
        ChoiceList<Text> getItems() {
            return get(ChoiceList.class, "Item");
        }

        Text getSingle() {
            return get(Text.class, "Single");
        }

        /**
         * Lets Doc recognise the start of the choice from the first child's name, before any
         * Choice instance exists.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            return parser.isParentUri(uri) && ("Item".equals(localName) || "Single".equals(localName));
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) {
            if (parser.isParentUri(uri)) {
                // allowOrIsChild admits further Items into the ChoiceList already open. Single
                // goes through allowChild, so a Single after an Item is refused, as the test with
                // two branches expects.
                if ("Item".equals(localName) && parser.allowOrIsChild(0)) {
                    // The branch is stored under its element name, which is the name getItems and
                    // getSingle look it up by.
                    return setElement(localName, new ChoiceList<Text>(Text.class, localName));
                }
                if ("Single".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Text());
                }
            }
            // Null means the element is not part of this choice; by the class comment, the next
            // sibling ends the subsequence.
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Fails the parse if no branch filled position 0.
            parser.checkLastMandatory(0);
        }
    }

    static class Doc extends EbicsRootElement {
        private static final long serialVersionUID = 1L;
        boolean flag;
        Text id;
        /**
         * Holds the choice group, which prints without a wrapper tag.
         */
        Choice choice1;
        Codes codes;
        DecimalElement amt;

        @Override
        public String name() {
            return "Doc";
        }

        @Override
        public String namespace() {
            return "urn:test:a";
        }

        @Override
        protected void addNamespaceDecls(EbicsPrintStream ps) {
            ps.addNamespaceDecl("", namespace());
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // Reads flag as a boolean, defaulting to false. The test expects "1" to read as true
            // and "yes" to fail with a message naming flag.
            flag = attributes.getBoolean("flag", false);
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            // Only a true flag is written, always as "true", so flag="1" prints back as
            // flag="true".
            if (flag) {
                ps.addAttribute("flag", "true");
            }
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) {
            if (parser.isParentUri(uri)) {
                if ("Id".equals(localName) && parser.allowChild(0)) {
                    return id = new Text();
                }
                // The choice takes position 1. Codes, Skip and Amt follow at positions 2 to 4, and
                // an Amt with no branch before it is rejected as unexpected.
                if (Choice.matches(parser, uri, localName) && parser.allowChild(1)) {
                    return choice1 = new Choice();
                }
                if ("Codes".equals(localName) && parser.allowChild(1, 2)) {
                    return codes = new Codes();
                }
                if ("Skip".equals(localName) && parser.allowChild(1, 3)) {
                    // Skip and everything inside it, attributes and nested Deep included, are
                    // consumed without being kept, so they never print.
                    return AnyElement.INSTANCE;
                }
                if ("Amt".equals(localName) && parser.allowChild(1, 4)) {
                    return amt = new DecimalElement();
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // A document that ends without a choice branch fails here.
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            ps.printOut("Id", id);
            // The choice prints in place, and its branch elements write their own tags.
            choice1.printValue(ps);
            // The cast selects the EbicsElement overload of printOut for the list.
            ps.printOut("Codes", (EbicsElement) codes);
            ps.printOut("Amt", amt);
        }
    }

    /**
     * Identical to Doc except for its namespace, so the root parser builds it for urn:test:b.
     */
    static class DocB extends Doc {
        private static final long serialVersionUID = 1L;

        @Override
        public String namespace() {
            return "urn:test:b";
        }
    }

    /**
     * The input mixes flag="1", an xsi schema location, an Item with surrounding blanks, tokens
     * split by a newline and a nested Skip block; all of these test how the content is read and
     * printed.
     */
    private static final String DOC = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Doc xmlns=\"urn:test:a\" flag=\"1\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"doc.xsd\">"
            + "<Id>ID-1</Id><Item>one</Item><Item> two </Item><Codes> A\n B </Codes>"
            + "<Skip any=\"x\">text<Deep>more</Deep></Skip><Amt>1.50</Amt></Doc>";

    private static RootChoiceParser rootParser() {
        RootChoiceParser parser = new RootChoiceParser();
        // An extra parser that accepts no child; its endElement throws, so any test that ends a
        // root through it fails.
        parser.addParser(new ElementParser() {
            @Override
            protected ElementParser createChild(String uri, String localName, String qName) {
                return null;
            }

            @Override
            protected EbicsElement endElement() throws SAXException {
                throw new SAXException("ended although unused");
            }
        });
        // The registration order is the order getRootNamespaces reports, a before b.
        parser.addPossibleRoot(Doc.class);
        parser.addPossibleRoot(DocB.class);
        return parser;
    }

    private static Doc parse(String xml) throws Exception {
        return (Doc) EbicsHandler.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), rootParser(), null);
    }

    @Test
    void choiceListListAndOptionalElementsPrintAsRead() throws Exception {
        Doc doc = parse(DOC);
        assertTrue(doc.flag);
        // Simple strings keep their blanks (" two "), while the list trims and splits its tokens.
        assertEquals(List.of("one", " two "), doc.choice1.getItems().stream().map(t -> t.getValue()).toList());
        assertNull(doc.choice1.getSingle());
        assertEquals(List.of(new Token("A"), new Token("B")), doc.codes);
        assertEquals(new BigDecimal("1.50"), doc.amt.getValue());

        String printed = new String(EbicsPrintStream.toByteArray(doc), StandardCharsets.UTF_8);
        // Printed output is pretty by default, with two-space indentation. The xsi attributes and
        // Skip are dropped.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Doc xmlns=\"urn:test:a\" flag=\"true\">\n  <Id>ID-1</Id>\n"
                + "  <Item>one</Item>\n  <Item> two </Item>\n  <Codes>A B</Codes>\n  <Amt>1.50</Amt>\n</Doc>", printed);
        // The printed form is a fixed point: parsing and printing it again gives the same text.
        assertEquals(printed, new String(EbicsPrintStream.toByteArray(parse(printed)), StandardCharsets.UTF_8));

        // the choice ends with its parent too
        Doc itemsOnly = parse("<Doc xmlns=\"urn:test:a\"><Id>2</Id><Item>x</Item><Item>y</Item></Doc>");
        assertEquals(2, itemsOnly.choice1.getItems().size());
        Doc single = parse("<Doc xmlns=\"urn:test:a\"><Id>3</Id><Single>s</Single><Amt>2</Amt></Doc>");
        assertEquals("s", single.choice1.getSingle().getValue());
        // With Single chosen, the Item branch was never created, so it reads as null.
        assertNull(single.choice1.getItems());
    }

    @Test
    void choiceTakesOneBranchAndIsMandatory() {
        SAXParseException twoBranches = assertThrows(SAXParseException.class,
                () -> parse("<Doc xmlns=\"urn:test:a\"><Id>1</Id><Item>x</Item><Single>s</Single></Doc>"));
        assertTrue(twoBranches.getMessage().contains("Unexpected child element 'Single'"), twoBranches.getMessage());
        SAXParseException noBranch = assertThrows(SAXParseException.class,
                () -> parse("<Doc xmlns=\"urn:test:a\"><Id>1</Id><Amt>2</Amt></Doc>"));
        assertTrue(noBranch.getMessage().contains("Unexpected child element 'Amt'"), noBranch.getMessage());
        SAXParseException badFlag = assertThrows(SAXParseException.class,
                () -> parse("<Doc xmlns=\"urn:test:a\" flag=\"yes\"><Id>1</Id><Single>s</Single></Doc>"));
        assertTrue(badFlag.getMessage().contains("flag"), badFlag.getMessage());
    }

    @Test
    void rootClassFollowsNamespace() throws Exception {
        assertEquals(List.of("urn:test:a", "urn:test:b"), rootParser().getRootNamespaces());
        Doc b = parse("<Doc xmlns=\"urn:test:b\"><Id>1</Id><Single>s</Single></Doc>");
        assertInstanceOf(DocB.class, b);
        assertEquals("s", b.choice1.getSingle().getValue());
        SAXParseException other = assertThrows(SAXParseException.class,
                () -> parse("<Doc xmlns=\"urn:test:c\"><Id>1</Id></Doc>"));
        assertTrue(other.getMessage().contains("Unexpected root element"), other.getMessage());

        Doc into = new Doc();
        // A root parser given an existing instance fills it and returns that same object.
        assertSame(into, EbicsHandler.parse(new ByteArrayInputStream(DOC.getBytes(StandardCharsets.UTF_8)),
                new EbicsRootParser(null, into), null));
        assertEquals("ID-1", into.id.getValue());
    }
}
