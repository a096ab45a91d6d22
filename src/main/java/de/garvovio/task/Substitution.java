package de.garvovio.task;

import de.garvovio.util.PropertyUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Substitutes place holders in raw messages.
 * put '\$('-sign before a place holder name and ')' after it to get it substituted.
 * Place holder name can also be the group number of a regex match if set by {@link #setMatcher(java.util.regex.MatchResult)}
 * Furthermore placeholders can be added, by {@link #addPlaceHolder(String, Object)}
 */
public class Substitution {
	private static final Pattern DATE_MODIFIER_PATTERN =
			Pattern.compile("([+\\-])([\\d]+)([y,M,W,d,h,H,m,s,S])");
	private static final Map<Character, Integer> DATE_PATTERN_TO_CALENDAR_FIELD = new HashMap<Character, Integer>();
	static {
		DATE_PATTERN_TO_CALENDAR_FIELD.put('y', Calendar.YEAR);
		DATE_PATTERN_TO_CALENDAR_FIELD.put('M', Calendar.MONTH);
		DATE_PATTERN_TO_CALENDAR_FIELD.put('W', Calendar.WEEK_OF_YEAR);
		DATE_PATTERN_TO_CALENDAR_FIELD.put('d', Calendar.DAY_OF_MONTH);
		DATE_PATTERN_TO_CALENDAR_FIELD.put('h', Calendar.HOUR);
		// 'h' and 'H' both map to HOUR, the 12-hour field; adding to it still moves the time by
		// whole hours.
		DATE_PATTERN_TO_CALENDAR_FIELD.put('H', Calendar.HOUR);
		DATE_PATTERN_TO_CALENDAR_FIELD.put('m', Calendar.MINUTE);
		DATE_PATTERN_TO_CALENDAR_FIELD.put('s', Calendar.SECOND);
		DATE_PATTERN_TO_CALENDAR_FIELD.put('S', Calendar.MILLISECOND);
	}
	
	private static final Logger LOGGER = Logger.getLogger(Substitution.class.getName());
	private final HashMap<String,Object> placeHolders = new HashMap<>();
	private final HashMap<String,VariableSubstitution> variablePlaceHolders = new HashMap<>();
	protected MatchResult matcher;
	private String def;
	private boolean fortify;

	public static interface SerializableSubstitutionValue extends Serializable {
		Object readReplace(Substitution sub);
	}
	public static interface VariableSubstitution {
		String getValue(String modifier, String variable);
	}

	public Substitution() {
		variablePlaceHolders.put("DATE", new DateSubstitution());
	}

	public Substitution(Date date) {
		variablePlaceHolders.put("DATE", new DateSubstitution(date));
	}

	/**
	 * Copies only the maps and matcher; def and fortify start unset in the copy.
	 */
	public Substitution(Substitution s) {
		placeHolders.putAll(s.placeHolders);
		variablePlaceHolders.putAll(s.variablePlaceHolders);
		matcher = s.matcher;
	}
	
	/**
	 * Sets a match result, the group numbers can then be used as place holder name.
	 * @param m match result of some matcher to take group numbers from.
	 */
	public void setMatcher(MatchResult m) {
		matcher = m;
	}

	/**
	 * Add a place holder with a value. Place holders take precedence over system properties
	 * if both are defined with the same name.
	 * @param key
	 * @param value
	 */
	public void addPlaceHolder(String key, Object value) {
		placeHolders.put(key, value);
	}
	
	/**
	 * Returns all place holders added to this substitution.
	 * @return all added place holders.
	 */
	public Map<String,Object> getPlaceHolders() {
		return Collections.unmodifiableMap(placeHolders);
	}
	
	/**
	 * Add a late raw message place holder.
	 * Raw message is substituted by current values of this class when used by
	 * {@link Object#toString()}. The raw message substitution is stored
	 * in a place holder.
	 */
	public void addLateSubstitution(String key, String rawMessage) {
		addPlaceHolder(key, new LateSubstitution(rawMessage, this));	
	}

	/**
	 * Adds a date with given key.
	 * @param key to select date.
	 * @param value date to be used for substitution.
	 */
	public void addDatePlaceHolder(String key, Date value) {
		variablePlaceHolders.put(key, new DateSubstitution(value));
	}
	
	/**
	 * Adds a variable with given key.
	 * @param key to select variable.
	 * @param value variable to be used for substitution.
	 */
	public void addVariablePlaceHolder(String key, VariableSubstitution value) {
		variablePlaceHolders.put(key, value);
	}

	/**
	 * Returns a place holder by key or null if the key was not set as placeholder.
	 * @param key to grab replacement value for.
	 */
	public Object getPlaceHolder(String key) {
		return placeHolders.get(key);
	}
	
	/**
	 * Substitutes the standard placeholders in rawMessage.
	 * If a substitution can not be resolved the placeholder is left intact
	 * and a warning is written to log.
	 * @param rawMessage message to be substituted
	 * @return rawMessage with placeholders filled
	 */
	public String substitute(String rawMessage) {
		if(rawMessage == null)
			return null;
		StringBuilder sb = new StringBuilder(rawMessage.length());
		for(int i = 0; i < rawMessage.length(); i++) {
			char c = rawMessage.charAt(i);
			// "$$" yields one '$', '$' followed by anything but '(' is kept as written, and a
			// trailing '$' is copied through.
			if(c=='$' && i < rawMessage.length() - 1) {
				i++;
				c = rawMessage.charAt(i);
				if (c=='$')
					sb.append(c);
				else if (c!='(')
					sb.append('$').append(c);
				else {
					int first = i+1;
					i = skipToken(rawMessage, i);
					// A null result drops the token; replaceToken as shown only returns null when
					// the matched regex group is null.
					String tmp = replaceToken(rawMessage.substring(first,i));
					if ( tmp != null )
						sb.append(tmp);
				}
			} else
				sb.append(c);
		}

		return sb.toString();
	}

	/**
	 * Sets fortify for this call only and restores the previous value, even when an exception is
	 * thrown.
	 */
	public String secretSubstitution(String rawMessage) {
		boolean oldFortify = fortify;
		fortify = true;
		try {
			return substitute(rawMessage);
		} finally {
			fortify = oldFortify;
		}
	}

	protected int skipToken(String rawMessage, int i) {
		assert rawMessage.charAt(i) == '(';
		i++; //skip '('
		int level = 1;
		// Counts nested parentheses so "$(a(b))" ends at the outer ')'; running past the end means
		// the ')' is missing.
		do try {
			char c = rawMessage.charAt(++i);
			if (c=='(')
				++level;
			else if (c==')')
				--level;
		} catch (StringIndexOutOfBoundsException e) {
			// In fortify mode the raw exception is rethrown so the message text, which may hold
			// secret values, does not reach the exception.
			if(fortify)
				throw e;
			throw new IllegalArgumentException("Raw message "+rawMessage+" is probably not well formed!");
		}
		while (level!=0);
		return i;
	}

	/**
	 * Do not use () or $ in substitution values! Parsing errors can occur otherwise...
	 */
	public void fortify() {
		fortify = true;
	}

	protected String replaceToken(String t) {
		String origT = t;
		// "CHR n" yields the character with decimal code n; a non-numeric n throws
		// NumberFormatException.
		if(t.startsWith("CHR ")) {
			return String.valueOf((char) Integer.parseInt(t.substring(4)));
		}
		if(t.startsWith("DEFAULT ")) {
			// Sets the default for every later token of this and later substitutions, and emits
			// nothing itself.
			def = t.substring(8);
			return "";
		}
		String property = null;
		{ //cut away .PROPERTY if st exists. 
			int i = t.indexOf('.');
			if ( i > 0 ) {
				int w = t.indexOf(' ');
				// A dot only splits off a property when it comes before any space, so "DATE
				// yyyy.MM" stays a variable with a format.
				if ( w < 0 || w > i ) {
					property = t.substring(i + 1);
					t = t.substring(0,i);
				}
			}
		}
		Object o = placeHolders.get(t);
		if ( o == null ) {
			if (matcher != null)
				try { //check if numeric group id
					int m = Integer.parseInt(t);
					return matcher.group(m);
				} catch (NumberFormatException e) { // ignore
				}
			// Uses origT, not t, because a property cut may have removed part of the variable's
			// format.
			String[] dt = origT.split(" ", 2); // space cannot be in variable name
			if(dt.length == 2) {
				String[] keyAndModifier = parseVariableModifier(dt[0].trim());
				VariableSubstitution vs = variablePlaceHolders.get(keyAndModifier[0]);
				if(vs != null) {
					if(keyAndModifier.length == 2) {
						return vs.getValue(keyAndModifier[1], dt[1].trim());
					} else {
						return vs.getValue(null, dt[1].trim());
					}
				}
			}
		} else if (property != null) {
			o = PropertyUtil.getProperty(o, property, def != null, def);
		}
		// System properties are the last fallback, keyed by the full token text.
		if ( o == null )
			o = System.getProperty("de.garvovio.task.Substitution."+origT);
		if ( o == null ) // still null : ERROR
			if ( def == null) {
				if ( !fortify )
					LOGGER.warning("No replacement for "+origT+" found!");
				// Unresolved tokens are kept verbatim so the gap stays visible in the output.
				o = "$("+origT+")";
			} else {
				if ( !fortify )
					LOGGER.fine("No replacement for "+origT+" found!");
				o = def;
			}
		return o.toString();
	}

	private static String[] parseVariableModifier(String keyAndModifier) {
		int plusIndex = keyAndModifier.indexOf('+');
		int minusIndex = keyAndModifier.indexOf('-');
		int tildeIndex = keyAndModifier.indexOf('~');
		
		// All three indexOf results are -1 only when their sum is -3, since each is at least -1.
		if(plusIndex + minusIndex + tildeIndex == -3) {
			return new String[] { keyAndModifier };
		} else {
			int modifierStart = keyAndModifier.length();
			if(plusIndex >= 0) {
				modifierStart = Math.min(modifierStart, plusIndex);
			}
			if(minusIndex >= 0) {
				modifierStart = Math.min(modifierStart, minusIndex);
			}
			if(tildeIndex >= 0) {
				modifierStart = Math.min(modifierStart, tildeIndex);
			}
			// E.g. "DATE-10d" gives {"DATE", "-10d"}; the modifier starts at the first of '+', '-'
			// or '~'.
			return new String[] { keyAndModifier.substring(0, modifierStart), keyAndModifier.substring(modifierStart)};
		}
	}
	
	protected static Date modifyDate(Date inputDate, String dateModifiers) {
		// applies each signed modifier like -1y or +2d to the input date in order
		Matcher dmMatcher = DATE_MODIFIER_PATTERN.matcher(dateModifiers);
		Calendar toReturn = Calendar.getInstance();
		toReturn.setTime(inputDate);

		boolean matched = false;
		// Text between matches is skipped, so "-1yfoo" still applies -1y; a string with no match
		// at all throws.
		while(dmMatcher.find()) {
			String group = dmMatcher.group();
			Matcher innerMatcher = DATE_MODIFIER_PATTERN.matcher(group);
			if(!innerMatcher.matches() || innerMatcher.groupCount() != 3) {
				throw new IllegalArgumentException("Illegal date modifier. Define like \"-1y+2d\". Wrong format \"" + group + "\" in \"" + dateModifiers + "\"");
			}
			String sign = innerMatcher.group(1);
			// The sign is put into the number, so "-10d" adds -10 days.
			String number = "+".equals(sign) ? innerMatcher.group(2) : "-" + innerMatcher.group(2);
			int change = Integer.valueOf(number);
			int calendarField = getCalendarField(innerMatcher.group(3));
			toReturn.add(calendarField, change);
			matched = true;
		}

		if(!matched) {
			throw new IllegalArgumentException("Illegal date modifier '" + dateModifiers  + "'. Define like \"-1y+2d\".");
		}

		return toReturn.getTime();
	}

	private static int getCalendarField(String patternChar) {
		if(patternChar.length() != 1) {
			throw new IllegalArgumentException("Only single pattern characters allowed: " + patternChar);
		}
		Integer toReturn = DATE_PATTERN_TO_CALENDAR_FIELD.get(patternChar.charAt(0));
		if(toReturn == null) {
			throw new IllegalArgumentException("Illegal pattern character: " + patternChar);
		}
		return toReturn;
	}

	public void setDefault(String def) {
		this.def = def;
	}

	private static class LateSubstitution implements SerializableSubstitutionValue {
		private static final long serialVersionUID = 1l;
		private final String rawMessage;
		/**
		 * Transient: after deserialization readReplace must set it again before toString is used.
		 */
		private transient Substitution substitution;

		private LateSubstitution(String rawMessage, Substitution substitution) {
			this.rawMessage = rawMessage;
			this.substitution = substitution;
		}

		@Override
		public String toString() {
			return substitution.substitute(rawMessage);
		}

		@Override
		public Object readReplace(Substitution substitution) {
			this.substitution = substitution;
			return this;
		}
	}

	public static void main(String[] args) {
		Substitution sub = new Substitution();
		System.out.println(sub.substitute("$(DATE-10d FIRST_OF_PREVIOUS_MONTH)"));
	}
	public static class DateSubstitution implements VariableSubstitution {

		private final Date date;
		
		public DateSubstitution() {
			this(new Date());
		}
		
		public DateSubstitution(Date date) {
			this.date = date;
		}
		
		protected SimpleDateFormat getSimpleDateformat(String value) {
			return new SimpleDateFormat(value);
		}
		
		@Override
		public String getValue(String modifier, String value) {
			Date myDate = date;
			String constant = null;
			// Text like "FIRST_OF_PREVIOUS_MONTH yyyy-MM" splits into a constant and a format;
			// without a format yyyy-MM-dd is used.
			if(value.startsWith("FIRST_OF") || value.startsWith("LAST_OF")) {
				String[] constantAndFormat = value.split(" ", 2);
				constant = constantAndFormat[0];
				if(constantAndFormat.length == 2) {
					value = constantAndFormat[1];
				} else {
					value = "yyyy-MM-dd";
				}
			}
			
			SimpleDateFormat sdf = getSimpleDateformat(value);
			if(modifier != null) {
				// Modifiers apply before FIRST/LAST, so "-10d FIRST_OF_MONTH" is the first of the
				// month that holds the date ten days back.
				myDate = modifyDate(myDate, modifier);
			}
			if(constant != null) {
				Calendar newDate = Calendar.getInstance();
				newDate.setTime(myDate);
				String[] sub = constant.split("_");
				// Only four-part constants such as FIRST_OF_THIS_MONTH are applied; anything else
				// formats the date unchanged.
				if(sub.length != 4) {
					return sdf.format(myDate);
				}
				if(sub[2].equals("PREVIOUS")) {
					if(sub[3].equals("YEAR")) {
						newDate.add(Calendar.YEAR, -1);
					} 
					if(sub[3].equals("MONTH")) {
						newDate.add(Calendar.MONTH, -1);
					}
				}
				if(sub[0].equals("FIRST")) { 
					if(sub[3].equals("YEAR")) {
						newDate.set(Calendar.MONTH, newDate.getActualMinimum(Calendar.MONTH));
					}
					newDate.set(Calendar.DATE, 1);
				}
				if(sub[0].equals("LAST")) {
					if(sub[3].equals("YEAR")) {
						// MONTH is set before the day is looked up, so the last day is taken from
						// the new month, e.g. 31 in December.
						newDate.set(Calendar.MONTH, newDate.getActualMaximum(Calendar.MONTH));
					}
					newDate.set(Calendar.DATE, newDate.getActualMaximum(Calendar.DAY_OF_MONTH));
				}
				myDate = newDate.getTime();
			}

			return sdf.format(myDate);
		}
	}
	
	public static class UTCDateSubstitution extends DateSubstitution {

		@Override
		protected SimpleDateFormat getSimpleDateformat(String value) {
			SimpleDateFormat sdf =  new SimpleDateFormat(value);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			return sdf;
		}
	}
	
	

}
