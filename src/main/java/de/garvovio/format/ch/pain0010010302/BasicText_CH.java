package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * The Basic Text is based on a subset of the UTF-8 - Full ISO 8859-1 Character Set for European languages.
 * Cultural and regional variations can be represented with the full invariant characters set. Also included are
 * those characters used in the Western European languages, not included in the invariant set, such as Ç È É à etc.
 */
public class BasicText_CH extends SimpleStringElement {
    
    private static final long serialVersionUID = 1L;
    
    public BasicText_CH(String value) { super(value); }
    
    public BasicText_CH() { }
    
    /**
     * The whole value must consist of the listed characters; the trailing * lets an empty string
     * pass.
     */
    private static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9\\.,;:'\\+\\-/\\(\\)?\\*\\[\\]\\{\\}\\\\`\u00b4~ ]|[!\"#%&<>\u00f7=@_$\u00a3]|[\u00e0\u00e1\u00e2\u00e4\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f1\u00f2\u00f3\u00f4\u00f6\u00f9\u00fa\u00fb\u00fc\u00fd\u00df\u00c0\u00c1\u00c2\u00c4\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d2\u00d3\u00d4\u00d6\u00d9\u00da\u00db\u00dc\u00d1])*");
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }
}
