/*
 * Holds the password policy read from the banking preferences and applies it: check validates a
 * candidate password, hasToChange and getLoginInfo work out expiry, saveUsage records a change,
 * and getDescription lists rules for display. getRequirement builds one cached instance on first
 * use and keeps it until reloadRequirements clears it, so preference edits apply only after a
 * reload. The static default helpers compare against, or overwrite, the defaults held on
 * PreferenceConstants.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.PasswordHistory;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.util.BLLogger;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class PasswordRequirement {

	private static PasswordRequirement INSTANCE = null;
	
	/**
	 * Only drops the cache; the preferences are read again on the next getRequirement call.
	 */
	public static void reloadRequirements(){
		INSTANCE = null;
	}
	
	/**
	 * True if any setting is weaker than the defaults: a number below its default, or a character
	 * class switched off while the default requires it. For example, with a default minimum length
	 * of 8, passing 6 returns true whatever the other values are.
	 */
	public static boolean isLessSecureThanDefault(int minLength, 
			boolean letter, boolean lowerCase, boolean upperCase, boolean number, boolean special, 
			int changeInDays, int historyCheck, int userLocked){
		
		return minLength < Integer.parseInt(PreferenceConstants.PASSWORD_MIN_LENGTH.getDefaultValue())
		  ||   (Boolean.parseBoolean(PreferenceConstants.PASSWORD_NEED_LETTER.getDefaultValue()) && !letter)
		  ||   (Boolean.parseBoolean(PreferenceConstants.PASSWORD_NEED_LOWER.getDefaultValue()) && !lowerCase)
		  ||   (Boolean.parseBoolean(PreferenceConstants.PASSWORD_NEED_UPPER.getDefaultValue()) && !upperCase)
		  ||   (Boolean.parseBoolean(PreferenceConstants.PASSWORD_NEED_NUMBER.getDefaultValue()) && !number)
		  ||   (Boolean.parseBoolean(PreferenceConstants.PASSWORD_NEED_SPECIAL.getDefaultValue()) && !special)
		  || changeInDays < Integer.parseInt(PreferenceConstants.PASSWORD_CHANGE_IN_DAYS.getDefaultValue())
		  || userLocked < Integer.parseInt(PreferenceConstants.PASSWORD_USER_LOCKED.getDefaultValue())
		  || historyCheck < Integer.parseInt(PreferenceConstants.PASSWORD_CHECK_HISTORY.getDefaultValue());
	}
	
	/**
	 * Stores each value in string form as the PreferenceConstants default, which is what
	 * isLessSecureThanDefault parses, so later comparisons use these numbers.
	 */
	public static void setDefaultValues(int minLength,
			boolean letter, boolean lowerCase, boolean upperCase, boolean number, boolean special,
			int changeInDays, int historyCheck, int userLocked){

		PreferenceConstants.PASSWORD_CHANGE_IN_DAYS.setDefaultValue(String.valueOf(changeInDays));
		PreferenceConstants.PASSWORD_CHECK_HISTORY.setDefaultValue(String.valueOf(historyCheck));
		PreferenceConstants.PASSWORD_MIN_LENGTH.setDefaultValue(String.valueOf(minLength));
		PreferenceConstants.PASSWORD_NEED_LETTER.setDefaultValue(String.valueOf(letter));
		PreferenceConstants.PASSWORD_NEED_LOWER.setDefaultValue(String.valueOf(lowerCase));
		PreferenceConstants.PASSWORD_NEED_NUMBER.setDefaultValue(String.valueOf(number));
		PreferenceConstants.PASSWORD_NEED_SPECIAL.setDefaultValue(String.valueOf(special));
		PreferenceConstants.PASSWORD_NEED_UPPER.setDefaultValue(String.valueOf(upperCase));
		PreferenceConstants.PASSWORD_USER_LOCKED.setDefaultValue(String.valueOf(userLocked));
		
	}
	
	public static PasswordRequirement getRequirement() {
		if (INSTANCE == null){
			DatabasePreferenceStore prefs = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null);
			// Arguments must follow the constructor's order, with letter second and the lock count
			// last; swapping two of the same type would silently mix rules.
			INSTANCE = new PasswordRequirement(
					prefs.getInt(PreferenceConstants.PASSWORD_MIN_LENGTH), 
					prefs.getBoolean(PreferenceConstants.PASSWORD_NEED_LETTER),
					prefs.getBoolean(PreferenceConstants.PASSWORD_NEED_LOWER), 
					prefs.getBoolean(PreferenceConstants.PASSWORD_NEED_UPPER), 
					prefs.getBoolean(PreferenceConstants.PASSWORD_NEED_NUMBER), 
					prefs.getBoolean(PreferenceConstants.PASSWORD_NEED_SPECIAL), 
					prefs.getInt(PreferenceConstants.PASSWORD_CHANGE_IN_DAYS), 
					prefs.getInt(PreferenceConstants.PASSWORD_CHECK_HISTORY), 
					prefs.getInt(PreferenceConstants.PASSWORD_USER_LOCKED));
		}
		return INSTANCE;
	}

	private final int minLength;
	private final boolean lowerCase;
	private final boolean upperCase;
	private final boolean number;
	private final boolean special;
	private final boolean letter;
	private final int changeInDays;
	private final int historyCheck;
	private final int userLockedCount;

	private PasswordRequirement(int minLength,
			boolean letter,
			boolean lowerCase,
			boolean upperCase,
			boolean number,
			boolean special, 
			int changeInDays, 
			int historyCheck,
			int userLockedCount) {
		super();
		this.minLength = minLength;
		this.letter = letter;
		this.lowerCase = lowerCase;
		this.upperCase = upperCase;
		this.number = number;
		this.special = special;
		this.changeInDays = changeInDays;
		this.historyCheck = historyCheck;
		this.userLockedCount = userLockedCount;
	}

	/**
	 * Runs the rules in a fixed order and returns the localized message of the first that fails,
	 * or null when all pass; a minLength of 0 or less skips the length rule. For example, "abc123"
	 * with lower case, digit and special required passes the first two and fails on special.
	 */
	public String check(char[] pwd, User user, Locale locale){
		if (minLength > 0 && pwd.length < minLength){
			return BankingApiMessages.getString(locale, "PasswordRequirement.minLength", minLength); //$NON-NLS-1$
		}
		if (letter) {
			boolean hasOnlyNonLetterChar = true;
			for (char c : pwd) {
				if (Character.isLetter(c)) {
					hasOnlyNonLetterChar = false;
					break;
				}
			}
			if (hasOnlyNonLetterChar) {
				return BankingApiMessages.getString(locale, "PasswordRequirement.letter");
			}
		}
		if (lowerCase){
			boolean hasNoLowerCaseChar = true;
			for (char c : pwd) {
				if (Character.isLowerCase(c)) {
					hasNoLowerCaseChar = false;
					break;
				}
			}
			if (hasNoLowerCaseChar) {
				return BankingApiMessages.getString(locale, "PasswordRequirement.lowerCase"); //$NON-NLS-1$
			}
		}
		if (upperCase){
			boolean hasNoUpperCaseChar = true;
			for (char c : pwd) {
				if (Character.isUpperCase(c)) {
					hasNoUpperCaseChar = false;
					break;
				}
			}
			if (hasNoUpperCaseChar) {
				return BankingApiMessages.getString(locale, "PasswordRequirement.upperCase"); //$NON-NLS-1$
			}
		}
		if (number){
			boolean hasNoDigit = true;
			for (char c : pwd) {
				if (Character.isDigit(c)) {
					hasNoDigit = false;
					break;
				}
			}
			if (hasNoDigit){
				return BankingApiMessages.getString(locale, "PasswordRequirement.number");//$NON-NLS-1$
			}
		}
		if (special){
			boolean hasNoSpecialChar = true;
			for (char c : pwd) {
				// Any char that is neither a letter nor a digit counts, spaces included.
				if (!Character.isLetterOrDigit(c)) {
					hasNoSpecialChar = false;
					break;
				}
			}
			if (hasNoSpecialChar){
				return BankingApiMessages.getString(locale, "PasswordRequirement.special");//$NON-NLS-1$
			}
		}
		// History is only consulted for a known user and a positive historyCheck, which is handed
		// to the lookup.
		if (user != null && historyCheck > 0){
			if (PasswordHistory.wasPasswordAlreadyUsed(user, pwd, historyCheck)){
				return BankingApiMessages.getString(locale, "PasswordRequirement.historyCheck");//$NON-NLS-1$
			}
		}
		return null;
	}
	
	/**
	 * Writes the history entry only when history checking is on, turning any failure into a
	 * RuntimeException. The last-change time is set, the user saved and the change logged only
	 * when a logger is given.
	 */
	public void saveUsage(User user, char[] pwd, BLLogger logger){
		final long savePoint = System.currentTimeMillis();
		
		if (historyCheck > 0){
			try {
				PasswordHistory.saveEncryptPassword(user, pwd);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		if (logger != null){
			user.setLastPasswordChange(new Date(savePoint));
			user.save();
			logger.logInfo("The password of the user " +user.getName() + " was changed.");
		}
	}
	
	/**
	 * Null and smartcard users never have to change, and a changeInDays of 0 or less means no
	 * expiry. Otherwise a missing last-change time forces a change, and expiry is the last change
	 * plus changeInDays calendar days: changed 30 days and one hour ago with changeInDays 30 gives
	 * true.
	 */
	public boolean hasToChange(User user){
		if (user == null || User.SecurityMedium.SMARTCARD.equals(user.getSecurityMedium())) {
			return false;
			
		}
		
		if (changeInDays > 0){
			if (user.getLastPasswordChange() == null) return true;
			final Calendar changeDate = Calendar.getInstance();
			changeDate.setTime(user.getLastPasswordChange());
			changeDate.add(Calendar.DAY_OF_MONTH, changeInDays);
			return (System.currentTimeMillis() - changeDate.getTimeInMillis()) > 0;
		}
		return false;
	}
	
	public String getLoginInfo(User user, Locale locale){
		// No message for a null or smartcard user, or for a user with no recorded login.
		if (user == null || User.SecurityMedium.SMARTCARD.equals(user.getSecurityMedium()) || user.getLastLogin() == null) return null;
		
		if (changeInDays > 0){
			final Calendar changeDate = Calendar.getInstance();
			if (user.getLastPasswordChange() == null){
				return BankingApiMessages.getString(locale, "PasswordRequirement.loginMessage", changeDate.getTime(), 0); //$NON-NLS-1$
			}
			changeDate.setTime(user.getLastPasswordChange());
			changeDate.add(Calendar.DAY_OF_MONTH, changeInDays);
			
			final Calendar nowPlus5 = Calendar.getInstance();
			nowPlus5.add(Calendar.DAY_OF_MONTH, 5);
			
			// Warns only when expiry falls within the next five days, which includes an expiry
			// already passed.
			if (changeDate.before(nowPlus5)){
				long diff = 0;
				Calendar day = Calendar.getInstance();
				// Counts whole days by stepping forward from now until reaching the expiry, so
				// part days round up: expiry 2.5 days ahead gives 3, an expiry already past gives
				// 0.
				while(day.getTimeInMillis() < changeDate.getTimeInMillis()){
					day.add(Calendar.DAY_OF_MONTH, 1);
					diff++;
				}
				return BankingApiMessages.getString(locale, "PasswordRequirement.loginMessage", changeDate.getTime(), diff);
			}
		}
		return null;
	}
	
	/**
	 * Lists only the character and length rules; expiry and history are not described.
	 */
	public List<String> getDescription(Locale locale){
		final List<String> description = new ArrayList<String>();
		
		if (minLength > 1) {
			description.add(PreferenceConstants.PASSWORD_MIN_LENGTH.getLabel(locale) + " " + minLength); //$NON-NLS-1$
		}
		// The general letter rule is listed only when neither case rule is, since each case rule
		// already needs a letter.
		if (letter && !lowerCase && !upperCase) {
			description.add(PreferenceConstants.PASSWORD_NEED_LETTER.getLabel(locale));
		}
		if (lowerCase) {
			description.add(PreferenceConstants.PASSWORD_NEED_LOWER.getLabel(locale));
		}
		if (upperCase) {
			description.add(PreferenceConstants.PASSWORD_NEED_UPPER.getLabel(locale));
		}
		if (number){
			description.add(PreferenceConstants.PASSWORD_NEED_NUMBER.getLabel(locale));
		}
		if (special){
			description.add(PreferenceConstants.PASSWORD_NEED_SPECIAL.getLabel(locale));
		}
		
		return description;
	}
	
	public int getMinLength() {
		return minLength;
	}
	
	public boolean isLowerCase() {
		return lowerCase;
	}
	
	public boolean isUpperCase() {
		return upperCase;
	}
	
	public boolean isNumber() {
		return number;
	}
	
	public boolean isSpecial() {
		return special;
	}
	
	public boolean isLetter() {
		return letter;
	}

}
