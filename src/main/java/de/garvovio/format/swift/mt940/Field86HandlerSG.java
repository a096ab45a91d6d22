/*
 * Splits the lines of a booking's purpose text into a map of named parts.
 * evaluateStructuredPurpose is the only public method and drives every step. The first line gives
 * a booking text and a reference. A second line starting with FROM: or BEN: gives counterparty,
 * bank and account. The remaining text is read twice: once joined into one string for
 * /KEYWORD/value pairs, and once line by line for KEYWORD:value pairs. Text that neither pass
 * claims goes into BL_TOTAL_PURPOSE, BL_PURPOSE_OVERVIEW takes the best single purpose text, and
 * the only state shared by the static helpers is the map they pass along.
 */
package de.garvovio.format.swift.mt940;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class Field86HandlerSG {

    private static final String SLASH = "/";

    private static final String COLON = ":";

    private static final String NEWLINE = "\n";

    /**
     * Placeholder put between two adjacent slashes so that StringTokenizer, which drops empty
     * tokens, still reports the empty field; it is never copied into a value.
     */
    private static final String TEMP_TOKEN = "_";
	
	/**
	 * Prefix looked for after the first slash of the first line, followed by a slash, so the
	 * stored reference starts four characters into that part.
	 */
	public static final String ROC = "ROC";
    
    private static final String FROM = "FROM:";
    
    private static final String BEN = "BEN:";
    
    public static final String BNK = "BNK:";
    
    public static final String ACT = "ACT:";
    
    public static final String PURP = "PURP";
    
    public static final String RTRN = "RTRN";
    
    private static final String REMI = "REMI";
    
    public static final String CPRP = "CPRP";
    
    public static final String ORDP = "ORDP";
    
    public static final String ULTB = "ULTB";

    public static final String ULTD = "ULTD";

    public static final String IREF = "IREF";
    
    public static final String MARF = "MARF";
    
    public static final String SVCL = "SVCL";

    public static final String CSID = "CSID";

    private static final String INFO = "INFO";
    
    private static final String CHGS = "CHGS";
    
    private static final String OCMT = "OCMT";
    
    /**
     * Carries both slashes because it is searched for inside an OCMT amount; the exchange rate is
     * also stored under this exact string as its map key.
     */
    public static final String EXCH = "/EXCH/";
    
    /**
     * Keys starting with BL_ hold derived values in the result map, next to keys that are the raw
     * keywords themselves, such as REMI, BNK: or ACT:.
     */
    public static final String BL_COUNTER_PARTY = "BL_COUNTER_PARTY";
    
    public static final String BL_BOOKING_TEXT = "BL_BOOKING_TEXT";
    
    public static final String BL_END_TO_END_ID = "BL_END_TO_END_ID";
    
    public static final String BL_TOTAL_PURPOSE = "BL_TOTAL_PURPOSE";
    
    public static final String BL_PURPOSE_OVERVIEW = "BL_PURPOSE_OVERVIEW";
    
    public static final String BL_FIRST_PURPOSE_LINE = "BL_FIRST_PURPOSE_LINE";
    
    public static final String BL_CHGS = "BL_CHGS";
    
    public static final String BL_CHGS_CURRENCY = "BL_CHGS_CURRENCY";
    
	public static final String BL_OCMT = "BL_OCMT";
	
	public static final String BL_OCMT_CURRENCY = "BL_OCMT_CURRENCY";
    
    /**
     * Keywords whose values are kept in the map by both passes; in the slash pass a token equal to
     * one of them closes the value collected so far.
     */
    private static final Set<String> KEYWORDS = new HashSet<>();
    
    /**
     * Recognised keywords whose values are not kept: the slash pass writes them back as
     * /KEYWORD/value into the leftover text.
     */
    private static final Set<String> UNHANDLED_KEYWORDS = new HashSet<>();

    /**
     * Keywords whose value ends at its first blank in the slash pass; the rest of the value goes
     * to the leftover text, as store shows.
     */
    private static final Set<String> KEYWORDS_SPACE_NOT_ALLOWED = new HashSet<>();

    static {
        KEYWORDS.add(PURP);
        KEYWORDS.add(RTRN);
        KEYWORDS.add(REMI);
        KEYWORDS.add(INFO);
        KEYWORDS.add(CHGS);
        KEYWORDS.add(OCMT);
        KEYWORDS.add(IREF);
        KEYWORDS.add(MARF);
        KEYWORDS.add(CSID);

        UNHANDLED_KEYWORDS.add(CPRP);
        UNHANDLED_KEYWORDS.add(ORDP);
        UNHANDLED_KEYWORDS.add(ULTB);
        UNHANDLED_KEYWORDS.add(ULTD);
        UNHANDLED_KEYWORDS.add(SVCL);

        KEYWORDS_SPACE_NOT_ALLOWED.add(RTRN);
        KEYWORDS_SPACE_NOT_ALLOWED.add(CHGS);
        KEYWORDS_SPACE_NOT_ALLOWED.add(OCMT);
        KEYWORDS_SPACE_NOT_ALLOWED.add(CSID);
    }

	
	/**
	 * Returns null only when there is no first line, because otherwise the first line is stored
	 * under BL_FIRST_PURPOSE_LINE before anything else.
	 */
	public static Map<String,String> evaluateStructuredPurpose ( final String[] purposeLines ) {

        final Map<String,String> identifierMap = new HashMap<>();

		if ( purposeLines != null && purposeLines.length >= 1 && purposeLines[0] != null ) {
			final String firstLine = purposeLines[0].trim();
            identifierMap.put ( BL_FIRST_PURPOSE_LINE, firstLine) ;
			evaluateFirstLine(identifierMap, firstLine);
			
			final int countLines = purposeLines.length;
			
			if ( countLines >= 2 && purposeLines[1] != null ) {
			    // Collects the text cut from the second line after a slash in the counterparty,
			    // bank or account value; it becomes the start of the slash-pass input below.
			    final StringBuilder sb = new StringBuilder();
		    	evaluateSecondLine ( identifierMap, purposeLines[1].trim(), sb );
		    	// A counterparty key means the second line started with FROM: or BEN:, and only
		    	// then are lines from index 2 on scanned; otherwise the second line is treated as
		    	// ordinary purpose text.
		    	if ( identifierMap.containsKey(BL_COUNTER_PARTY) ) {
		    		if ( countLines >= 2 ) {
					    final List<String> lines = new ArrayList<>();
		    			// Each raw line is appended without a separator for the slash pass and
		    			// also kept as its own entry for the colon pass, which works one line at a
		    			// time.
		    			for ( int i=2; i< countLines; i++ ) {
		    				sb.append(purposeLines[i]);
		    				lines.add(purposeLines[i]);
						}
		    			final String concatenatedLines = sb.toString();
		    			final String remainingInfo1 = evaluateRemainingLines(identifierMap, concatenatedLines);
		    			String remainingInfo2 = null;
		    			// The colon pass runs only when a colon appears; otherwise remainingInfo2
		    			// stays null and setTotalPurpose falls back to the slash-pass leftover.
		    			if ( concatenatedLines.contains(COLON)) {
		    				remainingInfo2 = evaluateRemainingLines(identifierMap, lines);
		    			}
		    			setTotalPurpose(identifierMap, firstLine, remainingInfo1, remainingInfo2);
		    		}
		    	} else {
				    // Lines from index 1 on, the second line included, because it held no
				    // counterparty.
				    final List<String> furtherLines = new ArrayList<>( Arrays.asList( purposeLines).subList( 1, countLines ));
		    		evaluateBookingWithoutCounterParty ( identifierMap, firstLine, furtherLines);
		    	}
			} else {
		    	// A single line gives no further text, so the total purpose becomes the first
		    	// line.
		    	evaluateBookingWithoutCounterParty(identifierMap, firstLine, null);
			}
		}

		if ( identifierMap.size() > 0 ) {
		    setPurposeOverview(identifierMap);
			return identifierMap;
		}
		return null;
	}

    /** the total purpose contains all remaining information
     * */
    private static void setTotalPurpose(final Map<String, String> identifierMap, final String firstLine, final String remainingInfo1,
                                        final String remainingInfo2) {
        // Priority: a REMI value plus the slash-pass leftover, else an INFO value plus the
        // colon-pass leftover, else the first line plus the colon leftover when that pass ran,
        // else the first line plus the slash leftover; e.g. REMI=Rent with leftover abc gives
        // Rent, a newline, then abc.
        if ( identifierMap.containsKey(REMI)) {
            String totalPurpose = identifierMap.get(REMI);
            if (remainingInfo1.length() > 0) {
                totalPurpose = totalPurpose + NEWLINE + remainingInfo1;
            }
            identifierMap.put(BL_TOTAL_PURPOSE, totalPurpose);

        } else if ( identifierMap.containsKey(INFO)) {
            String totalPurpose = identifierMap.get(INFO);
            if (remainingInfo2 != null && remainingInfo2.length() > 0) {
                totalPurpose = totalPurpose + NEWLINE + remainingInfo2;
            }
            identifierMap.put(BL_TOTAL_PURPOSE, totalPurpose);

        } else if ( remainingInfo2 != null) {
            identifierMap.put( BL_TOTAL_PURPOSE, getTotalPurpose(firstLine, remainingInfo2));

        } else {
            identifierMap.put ( BL_TOTAL_PURPOSE, getTotalPurpose(firstLine, remainingInfo1));
        }
    }

    /**
     * Adds the leftover on a new line only when it is non-empty, so a first line with nothing left
     * over comes back unchanged.
     */
    private static String getTotalPurpose(final String firstLine, final String remainingInfo) {
        if (remainingInfo.length() > 0) {
            return firstLine + NEWLINE + remainingInfo;
        }
        return firstLine;
    }

    /**
     * Uses the first non-empty value of REMI, INFO and the first line; when all three are missing
     * or empty, no overview key is set.
     */
    private static void setPurposeOverview(Map<String, String> identifierMap) {
        String purpose = identifierMap.get(REMI);
        if (purpose != null && purpose.length() > 0) {
            identifierMap.put(BL_PURPOSE_OVERVIEW, purpose);
            return;
        }
        purpose = identifierMap.get(INFO);
        if (purpose != null && purpose.length() > 0) {
            identifierMap.put(BL_PURPOSE_OVERVIEW, purpose);
            return;
        }
        purpose = identifierMap.get(BL_FIRST_PURPOSE_LINE);
        if (purpose != null && purpose.length() > 0) {
            identifierMap.put(BL_PURPOSE_OVERVIEW, purpose);
        }
    }

    /**
     * The size check passes in both calls from evaluateStructuredPurpose because the first line is
     * stored before them; furtherLines is null when there was only one line.
     */
    private static void evaluateBookingWithoutCounterParty(final Map<String, String> identifierMap, final String firstLine,
                                                           final List<String> furtherLines) {
        if (identifierMap.size() > 0) {
            if ( furtherLines != null) {
                // Runs the same two passes as the counterparty case, but without text carried over
                // from the second line.
                final String concatenatedLines = appendLines(furtherLines);
                String remainingInfo1 = evaluateRemainingLines(identifierMap, concatenatedLines);
                String remainingInfo2 = null;
                if (concatenatedLines.contains(COLON)) {
                    remainingInfo2 = evaluateRemainingLines(identifierMap, furtherLines);
                }
                setTotalPurpose(identifierMap, firstLine, remainingInfo1, remainingInfo2);
            } else {
                if (firstLine != null && (!firstLine.isEmpty())) {
                    // An empty leftover and no colon pass make the total purpose just the first
                    // line, since no REMI or INFO value can have been stored on this path.
                    setTotalPurpose(identifierMap, firstLine, "", null);
                }
            }
        }
    }

	private static String appendLines(final List<String> lines ) {
	    final StringBuilder sb = new StringBuilder();
	    for (String line: lines) {
	        sb.append(line);
        }
	    return sb.toString();
	}

	/**
	 * Splits at the first slash only when it lies past index 0. Text before it is the booking
	 * text; text after it is a ROC reference when it starts with ROC/, and an end-to-end id
	 * otherwise. Example: TRANSFER/ROC/123 gives booking text TRANSFER and ROC 123. A line with no
	 * slash, or one starting with a slash, becomes booking text as a whole.
	 */
	private static void evaluateFirstLine(
			final Map<String, String> identifierMap, final String line) {
		int posSlash = line.indexOf(SLASH);
		if ( posSlash > 0 ) {
			identifierMap.put ( BL_BOOKING_TEXT, line.substring(0,posSlash) );
			final String secondPart = line.substring(posSlash+1);
			if ( secondPart.startsWith(ROC + SLASH)) {
				identifierMap.put ( ROC, secondPart.substring(4));
			} else {
				identifierMap.put( BL_END_TO_END_ID, secondPart);
			}
		} else {
			identifierMap.put ( BL_BOOKING_TEXT, line);
		}
	}

	/**
	 * A line starting with neither FROM: nor BEN: adds nothing; the caller detects this by the
	 * missing counterparty key.
	 */
	private static void evaluateSecondLine(
			final Map<String, String> identifierMap, final String line, final StringBuilder remaingInfo ) {
			if ( line.startsWith(FROM) ) {
				evaluateCounterParty ( identifierMap, FROM, line, remaingInfo );
        } else if ( line.startsWith(BEN) ) {
            evaluateCounterParty ( identifierMap, BEN, line, remaingInfo );
        }
	}

	/**
	 * Cuts the text after the FROM: or BEN: keyword at BNK: and ACT:. Example: FROM:Foo BNK:B1
	 * ACT:123/x has BNK: at index 9 and ACT: at index 16. It gives counterparty Foo, bank B1 and
	 * account 123, and /x is moved to remainingInfo.
	 */
	private static void evaluateCounterParty ( final Map<String, String> identifierMap, final String counterPartyKeyword,
                                               final String line, final StringBuilder remainingInfo) {
			final int posBnk = line.indexOf(BNK);
			final int posAct = line.indexOf(ACT);
			if ( posBnk >= 0 ) {
				identifierMap.put(BL_COUNTER_PARTY, line.substring(counterPartyKeyword.length(), posBnk).trim());
				// ACT: counts only when it starts after the bank code begins; if ACT: is missing
				// or comes before BNK:, all text after BNK: is taken as the bank code.
				if ( posAct > posBnk + BNK.length() ) {
                    identifierMap.put(BNK, line.substring(posBnk + BNK.length(), posAct).trim() );
					// Only the last value on the line is cut at a slash; values that sit between
					// two keywords are kept whole.
					final String accountNumber = line.substring(posAct + ACT.length()).trim();
					identifierMap.put(ACT, removeAdditionalInfo(accountNumber, remainingInfo) );
	            } else {
                    final String bankCode = line.substring(posBnk + BNK.length()).trim();
                    identifierMap.put ( BNK, removeAdditionalInfo(bankCode, remainingInfo));
                }
	        } else if ( posAct > 0 ) {
	            identifierMap.put ( BL_COUNTER_PARTY, line.substring(counterPartyKeyword.length(), posAct).trim() );
				final String accountNumber = line.substring(posAct + ACT.length()).trim();
				identifierMap.put ( ACT, removeAdditionalInfo(accountNumber, remainingInfo) );
				
			} else {
	            // Without BNK: or ACT:, the whole rest of the line is the counterparty.
	            final String counterParty = line.substring(counterPartyKeyword.length()).trim();
                identifierMap.put ( BL_COUNTER_PARTY, removeAdditionalInfo(counterParty, remainingInfo));
		    }
	}
	
	/**
	 * Moves everything from the first slash on into remainingInfo, slash included, so the slash
	 * pass can read it as /KEYWORD/value; a slash at index 0 is left in place.
	 */
	private static String removeAdditionalInfo(final String s, final StringBuilder remainingInfo) {
        String info = s;
		int posSlash = info.indexOf(SLASH);
		if ( posSlash > 0 ) {
	        remainingInfo.append(info.substring(posSlash));
	        info = info.substring(0, posSlash);
	    }
	    return info;
	}

    /**
     *
     * @param identifierMap result map
     * @return remaining info
     */
    static String evaluateRemainingLines(final Map<String, String> identifierMap, String line) {
	    // Turns // into /_/ so an empty field survives tokenizing; e.g. /REMI/abc//def yields the
	    // tokens REMI, abc, _ and def, and REMI gets the value abc//def.
	    line = insertTempTokens(line);
        final StringTokenizer st = new StringTokenizer(line, SLASH);

	    final StringBuilder remainingInfo = new StringBuilder();
	    String keyWord = null;
        String unhandledKeyWord = null;
        StringBuilder value = null;
	    // keyWord and unhandledKeyWord are never set at the same time. value collects the tokens
	    // since the last keyword, and tokenPosition counts the tokens read so far, used only to
	    // decide on a leading slash.
	    int tokenPosition = 0;
	    while (st.hasMoreTokens()) {
            tokenPosition++;
            final String token = st.nextToken();

	        // A keyword closes the pending value: it is stored under the current keyword, written
	        // back with an unhandled keyword, or kept as leftover when no keyword came before it.
	        if ( KEYWORDS.contains(token)) {
	            //store value
                if ( value != null ) {
                    if ( keyWord != null) {
                        store ( identifierMap, keyWord, value.toString(), remainingInfo);

                    } else if ( unhandledKeyWord != null) {
                        remainingInfo.append ( SLASH).append(unhandledKeyWord).append(SLASH).append(value);

                    } else {
                        appendUnexpectedToken(remainingInfo, tokenPosition, value.toString());
                    }

                } else {
	                //keyword or unhandled keyword expected, URL or error
                    if ( keyWord != null) {
                        // A keyword followed directly by another keyword had no value and is
                        // passed on as leftover text.
                        appendUnexpectedToken(remainingInfo, tokenPosition, keyWord);

                    } else if ( unhandledKeyWord != null) {
                        appendUnexpectedToken(remainingInfo, tokenPosition, unhandledKeyWord);
                    }
                }
	            keyWord = token;
                unhandledKeyWord = null;
                value = null;

	        } else if ( UNHANDLED_KEYWORDS.contains(token)) {
                //store value
                if ( value != null ) {
                    if ( keyWord != null) {
                        store ( identifierMap, keyWord, value.toString(), remainingInfo);

                    } else if ( unhandledKeyWord != null) {
                        remainingInfo.append ( SLASH).append(unhandledKeyWord).append(SLASH).append(value);

                    } else {
                        appendUnexpectedToken(remainingInfo, tokenPosition, value.toString());
                    }

                } else {
                    //keyword or unhandled keyword expected, URL or error
                    if ( keyWord != null) {
                        appendUnexpectedToken(remainingInfo, tokenPosition, keyWord);

                    } else if ( unhandledKeyWord != null) {
                        appendUnexpectedToken(remainingInfo, tokenPosition, unhandledKeyWord);
                    }
                }
                keyWord = null;
                unhandledKeyWord = token;
                value = null;
	            
            } else {
                // Joins value tokens with the slash the tokenizer removed; a placeholder token
                // adds only that slash, which keeps the double slash.
                if ( value == null) {
                    value = new StringBuilder();
                } else {
                    value.append(SLASH);
                }
	            
	            if ( !token.equals(TEMP_TOKEN)) {
                    value.append(token);
                }
	        }
        }

	    // process last token
        if (value != null ) {
            // The end of input closes the last value the same way a keyword would, with
            // tokenPosition now equal to the token count.
            if ( keyWord != null) {
                store ( identifierMap, keyWord, value.toString(), remainingInfo);

            } else if ( unhandledKeyWord != null) {
                remainingInfo.append ( SLASH).append(unhandledKeyWord).append(SLASH).append(value);

            } else {
                appendUnexpectedToken(remainingInfo, tokenPosition, value.toString());
            }

        } else {
            if ( keyWord != null) {
                appendUnexpectedToken(remainingInfo, tokenPosition, keyWord);

            } else if ( unhandledKeyWord != null) {
                appendUnexpectedToken(remainingInfo, tokenPosition, unhandledKeyWord);
            }
        }
	    return remainingInfo.toString();
	}

    /**
     * previousChar starts as a blank, so a slash at index 0 never gets a placeholder.
     */
    private static String insertTempTokens(final String s ) {
	    StringBuilder sb = new StringBuilder();
	    char previousChar = ' ';
	    final int countChars = s.length();
	    for ( int i =0; i<countChars; i++) {
	        final char currentChar = s.charAt(i);
	        if (currentChar == '/' && previousChar == '/') {
	            sb.append(TEMP_TOKEN);
            }
	        sb.append(currentChar);
	        previousChar = currentChar;
        }
	    return sb.toString();
    }

    /**
     * Example: an RTRN value of X1 extra stores X1 and appends " extra", leading blank included,
     * to the leftover, while REMI keeps its blanks. A value that starts with a blank is stored
     * whole, since firstSpace must exceed 0.
     */
    private static void store(final Map<String, String> identifierMap, final String key, String value,
                              final StringBuilder remainingInfo) {
        final int firstSpace = value.indexOf(" ");
        if ( firstSpace > 0 && (!isSpaceAllowed(key))) {
            // only the part before the first space belongs to the key, the rest is additional info
            identifierMap.put ( key, removeFinalSlash(value.substring(0, firstSpace)));
            remainingInfo.append(value.substring(firstSpace));
        } else {
            identifierMap.put ( key, removeFinalSlash(value));
        }
    }

    private static boolean isSpaceAllowed(final String key) {
        if ( KEYWORDS_SPACE_NOT_ALLOWED.contains(key)) {
            return false;
        }
        return true;
    }

    /**
     * Drops one trailing slash, as left by a value ending in //; e.g. /REMI/abc// is tokenized to
     * REMI, abc and _, builds abc/, and stores abc.
     */
    private static String removeFinalSlash(final String s) {
	    if ( s.endsWith(SLASH)) {
	        return s.substring(0, s.lastIndexOf(SLASH));
        }
	    return s;
    }

    /**
     * Adds a leading slash only from the third token on, so text at the very start is copied bare;
     * e.g. abc/REMI/x leaves abc, while a/b/REMI/x leaves /a/b.
     */
    private static void appendUnexpectedToken(final StringBuilder remainingInfo, final int tokenPosition, final String token) {
        if ( tokenPosition > 2 ) {
            remainingInfo.append(SLASH);
        }
        remainingInfo.append(token);
    }

    /**
     * Colon pass: each line is handled alone, so a KEYWORD: only counts within its own line.
     */
    private static String evaluateRemainingLines ( final Map<String,String> identifierMap, final List<String> lines) {
        final StringBuilder remainingInfo = new StringBuilder();
        for (String line: lines ) {
            evaluateLine(line, identifierMap, remainingInfo);
        }
        return remainingInfo.toString();
    }

    /**
     * StringTokenizer drops empty pieces, so three or more non-empty colon-separated pieces go to
     * the multi-colon parser; otherwise the text before the first colon decides. Example: REMI:
     * Rent stores REMI=Rent, while OCMT: and CHGS: need an amount and a currency and become
     * leftover text when those fail.
     */
    private static void evaluateLine(final String line, final Map<String, String> identifierMap, final StringBuilder remainingInfo) {
        StringTokenizer st = new StringTokenizer(line, COLON);
        if ( st.countTokens() > 2 ) {
            evaluateLineWithMultipleColons (st, identifierMap, remainingInfo);
        } else {
            int posColon = line.indexOf(COLON);
	    	if ( posColon > 0 ) {
		    	final String token = line.substring(0, posColon).trim();
			    if (KEYWORDS.contains(token)) {
				    final String remainingLine = line.substring(posColon + 1).trim();
                    if ( OCMT.equals(token)) {
                        if ( ! evaluateOriginalAmount(identifierMap, remainingLine)) {
                        	// An unparsed OCMT or CHGS line is appended with no newline, unlike
                        	// the other leftover lines below.
                        	remainingInfo.append(line);
                        }
                    } else if ( CHGS.equals(token)) {
                        if ( ! evaluateCharges(identifierMap, remainingLine)) {
                            remainingInfo.append(line);
                        }
                    } else {
                        identifierMap.put(token, remainingLine);
                    }
			    } else {
				    // Leftover lines are joined with newlines, with none before the first one.
				    if (remainingInfo.length() > 0 ) {
					    remainingInfo.append(NEWLINE);
			        }
			        remainingInfo.append(line);
                }
	        } else {
                if ( remainingInfo.length() > 0 ) {
                    remainingInfo.append(NEWLINE);
                }
                remainingInfo.append(line);
            }
        }
    }

    /**
     * Pairs each keyword piece with the piece after it; a piece whose last blank-separated word is
     * a keyword ends the value there and opens that keyword. Example: REMI:abc INFO:def gives the
     * pieces REMI, abc INFO and def, and stores REMI=abc and INFO=def.
     */
    private static void evaluateLineWithMultipleColons(final StringTokenizer st, final Map<String, String> identifierMap,
                                                       final StringBuilder remainingInfo) {
        String keyWord = null;
        String nextKeyWord = null;
        String value = null;
        while (st.hasMoreTokens()) {
            final String token = st.nextToken();
            if (KEYWORDS.contains(token)) {
                keyWord = token;
            } else {
                if (keyWord == null && value != null) {
                    remainingInfo.append(value).append(COLON);
                }
                final int lastPosSpace = token.lastIndexOf(' ');
                // The last piece never has a keyword split off, since no value could follow it.
                if ( lastPosSpace > 0 && st.hasMoreTokens()) {
                    final String keyWordCandidate = token.substring(lastPosSpace+1);
                    if (KEYWORDS.contains(keyWordCandidate)) {
	                    nextKeyWord  = keyWordCandidate;
        	            value = token.substring(0, lastPosSpace);
            	    	} else {
                	    	value = token;
                    	}		
	            
                } else {
                    value = token;
                }
            }
            if (keyWord != null && value != null ) {
                identifierMap.put(keyWord, value);
                keyWord = nextKeyWord;
                nextKeyWord = null;
                value = null;
            }
        }
        // Anything left unpaired at the end is appended to the leftover without separators.
        if (keyWord != null) {
        	remainingInfo.append(keyWord);
        }
        if (value != null) {
            remainingInfo.append(value);
        }
        if ( nextKeyWord != null) {
        	remainingInfo.append(nextKeyWord);
        }
    }

    /**
     * Reads an amount, then three characters of currency, optionally followed by /EXCH/ and a
     * rate. Example: 100.00EUR/EXCH/1.1/ gives amount 100.00, currency EUR and rate 1.1, with the
     * final slash dropped; 100.00EUR alone gives only amount and currency. A comma decimal such as
     * 100,00EUR fails the BigDecimal check and returns false.
     */
    private static boolean evaluateOriginalAmount(final Map<String, String> identifierMap, final String remainingLine) {
        int posExch = remainingLine.indexOf(EXCH);
	    // Index 4 leaves room for at least one amount character plus three currency characters; an
	    // /EXCH/ nearer the start makes the whole line be tried as amount plus currency.
	    if (posExch >= 4) {
	        final String ocmt = remainingLine.substring(0, posExch-3);
	        final String ocmtCurrency = remainingLine.substring(posExch-3, posExch);
	        String exch = remainingLine.substring(posExch+EXCH.length());
            if ( exch.endsWith(SLASH)) {
                exch = exch.substring(0, exch.length()-1);
            }
	        if ( checkAmount(ocmt) && checkCurrency(ocmtCurrency) && checkAmount(exch)) {
                identifierMap.put(BL_OCMT, ocmt);
                identifierMap.put(BL_OCMT_CURRENCY, ocmtCurrency);
                identifierMap.put(EXCH, exch);
	            return true;
            }
        } else {
	        int length = remainingLine.length();
	        if ( length >= 4 ) {
	            String ocmt = remainingLine.substring(0,length-3);
	            final String ocmtCurrency = remainingLine.substring(length-3);
	            if ( checkAmount(ocmt) && checkCurrency(ocmtCurrency)) {
                    identifierMap.put(BL_OCMT, ocmt);
                    identifierMap.put(BL_OCMT_CURRENCY, ocmtCurrency);
	                return true;
                }
            }
        }
        return false;
    }

    /**
     * Same split as for OCMT, without an exchange rate: the last three characters are the
     * currency, e.g. 2.50EUR gives 2.50 and EUR, and four characters is the minimum length.
     */
    private static boolean evaluateCharges(final Map<String, String> identifierMap, final String remainingLine) {
	    int length = remainingLine.length();
	    if ( length >= 4 ) {
	        String chgs = remainingLine.substring(0, length-3);
            final String chgsCurrency = remainingLine.substring(length-3);
            if ( checkAmount(chgs) && checkCurrency(chgsCurrency)) {
                identifierMap.put ( BL_CHGS, chgs);
                identifierMap.put ( BL_CHGS_CURRENCY, chgsCurrency);
                return true;
            }
        }
        return false;
    }

    /**
     * Any exception from the BigDecimal constructor, including one for null or empty input, counts
     * as not an amount.
     */
    private static boolean checkAmount(final String val) {
        try {
            new BigDecimal(val);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Any exception from Currency.getInstance counts as an unknown currency.
     */
    private static boolean checkCurrency(final String val) {
        try {
            Currency.getInstance(val);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
}
