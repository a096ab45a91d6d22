/*
 * Holds one booking as a Field61 and a Field86 plus the object it belongs to, and writes the two
 * fields out in that order. The currency comes from the parent: getField60F for an MT940Header and
 * getField34F_1 for an MT942Header. OCMT and CHGS contents are looked up first in the Field61
 * additional information and then in the joined Field86 raw lines. extractIdentifiers turns
 * purpose lines of the form XXXX+value into a map.
 */
package de.garvovio.format.swift.mt940;

import de.garvovio.format.swift.Field61;
import de.garvovio.format.swift.Field86;
import de.garvovio.format.swift.SwiftElement;
import de.garvovio.format.swift.mt942.MT942Header;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MT940Booking extends SwiftElement {

    private static final long serialVersionUID = 1L;
    
    public static final String EREF = "EREF";
    
    public static final String SVWZ = "SVWZ";
    
    public static final String KREF = "KREF";
    
    public static final String MREF = "MREF";
    
    public static final String CRED = "CRED";
    
    public static final String OAMT = "OAMT";
    
    /**
     * Carry their slashes and are passed whole as the tag to StringUtils.getContentBetweenTags,
     * together with the slash delimiter.
     */
    private static final String OCMT = "/OCMT/";
    
    private static final String CHGS = "/CHGS/";

    private static final String DELIMITER = "/";
    
    /**
     * Untyped; getCurrency only knows MT940Header and MT942Header parents.
     */
    private final Object parent;

    private final Field61 field61;
    private final Field86 field86;

    public MT940Booking(final Object parent, final Field61 field61, final Field86 field86) {
        this.parent = parent;
        this.field61 = field61;
        this.field86 = field86;
    }

    public Field61 getField61() {
        return this.field61;
    }

    public Field86 getField86() {
        return this.field86;
    }

    /**
     * Either field may be null and is then skipped; the Field61 always comes first.
     */
    @Override
    public void writeTo(Writer w) throws IOException {
        if (this.field61 != null) {
            this.field61.writeTo(w);
        }

        if (this.field86 != null) {
            this.field86.writeTo(w);
        }
    }

    public Object getParent() {
    	return this.parent;
    }
    
    /**
     * Returns null for a null parent or for any other parent type.
     */
    public Currency getCurrency() {
        final Object o = this.getParent();
        if (o instanceof MT940Header) {
            return ((MT940Header) o).getField60F().getCurrency();
        } else if (o instanceof MT942Header) {
            return ((MT942Header) o).getField34F_1().getCurrency();
        } else {
            return null;
        }
    }
    
    /**
     * Currency from first 3 chars
     * length >= 3
     */
    public Currency parseCurrency(String in) {
        // Input shorter than three characters breaks the documented precondition and makes
        // substring throw; an IllegalArgumentException from the lookup gives null instead.
        try {
            return Currency.getInstance(in.substring(0, 3));
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * Amount after position 3+
     * length >= 4
     */
    public BigDecimal parseAmount(String in) {
        // Example: EUR123,45 gives 123.45; the comma becomes a dot because the BigDecimal
        // constructor accepts only a dot as decimal separator.
        return new BigDecimal(in.substring(3).replace(',', '.'));
    }
    
    public String getOCMT() {
    	return getTagContent(OCMT);
    }

    public String getCHGS() {
    	return getTagContent(CHGS);
    }

    /**
     * The Field61 additional information is searched first. Only a null result there falls back to
     * the Field86 raw lines joined without separators, so a tag broken over two lines is read as
     * one. With no Field86 or no raw lines, the result is null.
     */
    private String getTagContent(String tag) {
        String content = StringUtils.getContentBetweenTags(
        		getField61().getAdditionalInformation()
        		, tag
            	, DELIMITER 
        	);
        if ( content == null) {
        	if ( getField86() != null ) {
	        	String[] rawLines = getField86().getRawLines();
	            if ( rawLines != null && rawLines.length > 0) {
	                StringBuffer sb = new StringBuffer();
	                for (String line: rawLines) {
	                    sb.append(line);
	                }
	                return StringUtils.getContentBetweenTags(
	                		sb.toString()
	                		, tag
	                		, DELIMITER 
	                	);
	            }
            } 
        	return null;
        }
        return content;        	
    }
    
	/**
	 * A line starts an identifier only when its first plus sign is at index 4; e.g. EREF+123 gives
	 * EREF, and a plus sign elsewhere, or none, gives null.
	 */
	private static String getIdentifier(final String purposeLine) {
        if ( purposeLine.indexOf("+") == 4 ) {
            return purposeLine.substring(0, 4);
        } else {
            return null;
        }
    }

    /**
     * Lines without an identifier extend the current value, joined without a separator. Lines
     * before the first identifier and null entries are dropped, and a repeated identifier keeps
     * its last value. Example: EREF+AB, CD, SVWZ+X gives EREF=ABCD and SVWZ=X.
     */
    public static Map<String,String> extractIdentifiers(String[] pArray) {
        String previousIdentifier = null;
        String value = null;
        Map<String,String> map = new HashMap<String,String>();
        if ( pArray != null && pArray.length > 0 ) {
            for ( String p : pArray ) {
                if ( p != null ) {
                    String identifier = getIdentifier(p);
                    if ( identifier != null) {
                        if ( previousIdentifier != null ) {
                            map.put(previousIdentifier, value);
                        }
                        previousIdentifier = identifier;
                        // The value starts after the four-character identifier and its plus sign.
                        value = p.substring(5);
                    } else {
                        if ( previousIdentifier != null ) {
                            value = value + p;
                        }
                    }
                }
            }
            if ( previousIdentifier != null ) {
                map.put(previousIdentifier, value);
            }
        }
        return map;
    }

}
