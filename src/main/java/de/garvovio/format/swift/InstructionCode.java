/*
 * Closed set of four-letter instruction codes, each created once as a constant that registers
 * itself in lookup maps together with an MT101 category and a flag for additional free text.
 * getInstance and readResolve map a code string back to its single instance, so identity
 * comparison still holds after deserialisation. The static MT101 helpers combine categories with a
 * fixed conflict table to work out which codes may still be added to a set already chosen, and to
 * order codes by category.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.Serializable;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

/**
 * Verschlüsselte Anweisung mit oder ohne Additional Information
 * 
 */
public class InstructionCode extends SwiftElement implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Declaration order matters: compareMT101Codes compares ordinals, so ReceiverInstruction sorts
	 * first and NotAllowed last.
	 */
	private static enum MT101Category {
		ReceiverInstruction,
		Routing,
		FollowingPartyInstruction,
		Information,
		Unknown,
		NotAllowed
	};
	
	/**
	 * Both maps must stay declared above the constants. Static fields initialise top to bottom, so
	 * moving the maps below would leave them null when the constant constructors run.
	 */
	private static final HashMap<String, InstructionCode> INSTANCES = new HashMap<String, InstructionCode>();
	
	// codes whose category allows them in MT101
	private static final HashMap<String, InstructionCode> MT101_INSTANCES = new HashMap<String, InstructionCode>();

	private final String code;
	
	private final MT101Category mt101Category;

	private final boolean additionalInfoAllowed;
	
	public static final InstructionCode CHQB = new InstructionCode( "CHQB", MT101Category.FollowingPartyInstruction ); //$NON-NLS-1$
	
	public static final InstructionCode CMSW = new InstructionCode( "CMSW", MT101Category.ReceiverInstruction ); //$NON-NLS-1$
	
	public static final InstructionCode CMTO = new InstructionCode( "CMTO", MT101Category.ReceiverInstruction, true ); //$NON-NLS-1$
	
	public static final InstructionCode CMZB = new InstructionCode( "CMZB", MT101Category.ReceiverInstruction ); //$NON-NLS-1$
	
	public static final InstructionCode CORT = new InstructionCode( "CORT", MT101Category.ReceiverInstruction ); //$NON-NLS-1$
	
	public static final InstructionCode INTC = new InstructionCode( "INTC", MT101Category.ReceiverInstruction ); //$NON-NLS-1$

	public static final InstructionCode NETS = new InstructionCode( "NETS", MT101Category.Routing ); //$NON-NLS-1$

	public static final InstructionCode PHON = new InstructionCode( "PHON", MT101Category.FollowingPartyInstruction, true ); //$NON-NLS-1$

	public static final InstructionCode REPA = new InstructionCode( "REPA", MT101Category.ReceiverInstruction, true ); //$NON-NLS-1$
	
	public static final InstructionCode RTGS = new InstructionCode( "RTGS", MT101Category.Routing ); //$NON-NLS-1$
	
	public static final InstructionCode URGP = new InstructionCode( "URGP", MT101Category.ReceiverInstruction ); //$NON-NLS-1$
	
	public static final InstructionCode OTHR = new InstructionCode( "OTHR", MT101Category.Information, true ); //$NON-NLS-1$

	/**
	 * Codes without a category get NotAllowed: getInstance finds them, but getAllowedMT101Codes
	 * never offers them.
	 */
	public static final InstructionCode SDVA = new InstructionCode( "SDVA" ); //$NON-NLS-1$
	
	public static final InstructionCode BONL = new InstructionCode( "BONL" ); //$NON-NLS-1$
	
	public static final InstructionCode HOLD = new InstructionCode( "HOLD" ); //$NON-NLS-1$
	
	public static final InstructionCode PHOB = new InstructionCode( "PHOB" ); //$NON-NLS-1$
	
	public static final InstructionCode TELB = new InstructionCode( "TELB" ); //$NON-NLS-1$
	
	public static final InstructionCode TELE = new InstructionCode( "TELE" ); //$NON-NLS-1$
	
	public static final InstructionCode PHOI = new InstructionCode( "PHOI" ); //$NON-NLS-1$
	
	public static final InstructionCode TELI = new InstructionCode( "TELI" ); //$NON-NLS-1$
	
	public static final InstructionCode EQUI = new InstructionCode( "EQUI", MT101Category.Unknown ); //$NON-NLS-1$

	private InstructionCode(String code) {
		this( code, MT101Category.NotAllowed, false );
	}

	private InstructionCode(String code, MT101Category mt101Category) {
		this( code, mt101Category, false );
	}

	/**
	 * Because registration happens in the constructor, every constant is in the maps once the
	 * class is initialised. A second constant with the same code would replace the first in both
	 * maps.
	 */
	private InstructionCode(String code, MT101Category mt101Category, boolean additionalInfoAllowed) {
		this.code = code;
		this.mt101Category = mt101Category;
		this.additionalInfoAllowed = additionalInfoAllowed;
		
		INSTANCES.put( code, this );
		if ( !MT101Category.NotAllowed.equals(mt101Category) ) {
			MT101_INSTANCES.put( code, this );
		}
	}

	/**
	 * Ob zusätzlich frei zu gestaltende Information folgen kann
	 * 
	 * @return true, wenn zusätzliche Information zu erwarten ist
	 */
	public boolean isAdditionalInfoAllowed() {
		return additionalInfoAllowed;
	}
	
	/**
	 * Starts from every MT101 code in sorted order, then removes codes already used and codes they
	 * conflict with. For example, existing {CHQB} removes CHQB plus its nine conflicts and leaves
	 * EQUI, INTC and OTHR. Null or empty input returns all MT101 codes.
	 */
	public static Set<String> getAllowedMT101Codes(Collection<String> existingCodes) {
		Set<String> allowedCodes = new TreeSet<String>();
		allowedCodes.addAll( MT101_INSTANCES.keySet() );
		if ( existingCodes != null && existingCodes.size() > 0 ) {
			for ( String existingCode : existingCodes ) {
				// OTHR stays available, so it can be given more than once.
				if ( !OTHR.code.equals(existingCode) ) {
					allowedCodes.remove( existingCode );
				}
				String[] forbiddenCodes = getForbiddenMT101Codes( existingCode );
				if ( forbiddenCodes != null ) {
					for ( String forbiddenCode : forbiddenCodes ) {
						allowedCodes.remove( forbiddenCode );
					}
				}
			}
		}
		return allowedCodes;
	}
	
	/**
	 * Conflict table for one code. Codes without an entry, including unknown strings, return null,
	 * and a null argument throws NullPointerException from the string switch.
	 */
	public static String[] getForbiddenMT101Codes(String existingCode) {
		switch( existingCode ) {
		case "CHQB":
			return new String[]{ CMSW.code, CMTO.code, CMZB.code, CORT.code, NETS.code, PHON.code, REPA.code, RTGS.code, URGP.code };
		case "CMSW":
			return new String[]{ CHQB.code, CMTO.code, CMZB.code, CORT.code, EQUI.code };
		case "CMTO":
			return new String[]{ CHQB.code, CMSW.code, CMZB.code, CORT.code, EQUI.code };
		case "CMZB":
			return new String[]{ CHQB.code, CMSW.code, CMTO.code, CORT.code, EQUI.code };
		case "CORT":
			return new String[]{ CHQB.code, CMSW.code, CMTO.code, CMZB.code, REPA.code };
		case "EQUI":
			return new String[]{ CMSW.code, CMTO.code, CMZB.code };
		case "NETS":
			return new String[]{ CHQB.code, RTGS.code };
		case "RTGS":
			return new String[]{ CHQB.code, NETS.code };
		case "REPA":
			return new String[]{ CHQB.code, CORT.code };
		case "PHON":
		case "URGP":
			return new String[]{ CHQB.code };
		default:
			return null;
		}
	}
	
	/**
	 * Negative when ic1's category comes earlier in the enum, e.g. CMSW (ReceiverInstruction)
	 * before NETS (Routing). Codes of the same category compare as equal.
	 */
	public static int compareMT101Codes(InstructionCode ic1, InstructionCode ic2) {
		 return ic1.mt101Category.compareTo( ic2.mt101Category );
	}

	/**
	 * Returns null for a code that was never registered.
	 */
	public static InstructionCode getInstance(String s) {
		return INSTANCES.get(s);
	}

	/**
	 * Java serialisation calls this, so a deserialised copy is replaced by the registered constant
	 * with the same code.
	 */
	private Object readResolve() throws InvalidObjectException {
		Object toReturn = INSTANCES.get(code);
		if (toReturn == null) {
			throw new InvalidObjectException( "No such instance: " + code); //$NON-NLS-1$
		}
		return toReturn;
	}

	@Override
	public String toString() {
		return this.code;
	}

	@Override
	public void writeTo(Writer w) throws IOException {
		w.write(code);
	}

	/**
	 * Returns the key view of the registry map rather than a copy, so removing from it removes
	 * registered codes.
	 */
	public static Set<String> getInstuctionCodes() {
		return INSTANCES.keySet();
	}

}
