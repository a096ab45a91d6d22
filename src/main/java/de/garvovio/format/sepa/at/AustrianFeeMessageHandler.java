/*
 * Converts between payment purpose text and fee message objects, and sums their amounts. A purpose
 * is one or more messages, each a period code followed by items of a signed cent amount and a
 * letter fee code, such as 08+100AZ. Parsing validates the whole text, splits it into messages and
 * each message into its period and items, then resolves each code through the provider for that
 * period. Building a purpose reverses this by concatenating the period and the formatted items.
 * Messages that share a period can be merged into one.
 */
package de.garvovio.format.sepa.at;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.garvovio.format.sepa.at.AustrianFeeTypeProvider.DateType;

public class AustrianFeeMessageHandler {
	/**
	 * A whole purpose is one or more messages back to back with no separator; it is checked with
	 * matches(), so any extra character fails.
	 */
	private static final Pattern purposePattern = Pattern.compile("(\\d{2}(\\d{2}(/?\\d{2})?)?([-+](0|([1-9]([0-9]{0,10})?))[A-Z]{1,3})+)+");
	/**
	 * A message is a period of 2, 4 or 6 digits, or 7 characters with a slash such as 1601/04,
	 * followed by one or more items.
	 */
	private static final Pattern messagePattern = Pattern.compile("\\d{2}(\\d{2}(/?\\d{2})?)?([-+](0|([1-9]([0-9]{0,10})?))[A-Z]{1,3})+");
	private static final Pattern datePattern = Pattern.compile("\\d{2}(\\d{2}(/?\\d{2})?)?");
	/**
	 * An item is a sign, a cent amount without leading zeros of at most 11 digits (or a lone 0),
	 * then 1 to 3 capital letters as the fee code.
	 */
	private static final Pattern itemPattern = Pattern.compile("([-+](0|([1-9]([0-9]{0,10})?))[A-Z]{1,3})");
	private static final Pattern amountPattern = Pattern.compile("[-+](0|([1-9]([0-9]{0,10})?))");
	
	public static boolean isValidPattern(String purpose) {
		Matcher m = purposePattern.matcher(purpose);
		return  m.matches();
	}
	
	/**
	 * Net total over all messages, with credit items subtracted.
	 */
	public static BigDecimal getAmountSum(List<AustrianFeeMessage> messages) {
		BigDecimal result = BigDecimal.ZERO;
		for (AustrianFeeMessage message : messages)
			result = result.add(getAmountSum(message));
		return result;
	}
	
	private static BigDecimal getAmountSum(AustrianFeeMessage message) {
		BigDecimal result = BigDecimal.ZERO;
		for (AustrianFeeItem item : message.getFeeItems()) {
			if (item.isCredit()) {
				result = result.subtract(item.getAmount());
			}
			else {
				result = result.add(item.getAmount());
			}
		}
		return result;
	}

	/**
	 * Messages are concatenated in list order; no separator is needed because each message starts
	 * with digits right after the previous item's letters.
	 */
	public static String getPurpose(List<AustrianFeeMessage> messages) {
		StringBuffer sb = new StringBuffer();
		for (AustrianFeeMessage message : messages)
			sb.append(getPurpose(message));
		return sb.toString();
	}

	public static String getPurpose(AustrianFeeMessage message) {
		StringBuffer sb = new StringBuffer();
		sb.append(message.getDateInfo());
		sb.append(getPurposePart(message.getFeeItems()));
		return sb.toString();
	}

	/**
	 * Each item becomes signed cents followed by its code, so 1.00 that is not a credit with code
	 * AZ gives +100AZ; every item needs a fee type here.
	 */
	public static String getPurposePart(List<AustrianFeeItem> feeItems) {
		StringBuffer sb = new StringBuffer();
		for (AustrianFeeItem feeItem : feeItems) {
			sb.append(getAmountString(feeItem.getAmount(), feeItem.isCredit()));
			sb.append(feeItem.getFeeType().getCode());
		}
		return sb.toString();
	}
	
	public static String getAmountString(BigDecimal amount) {
		return getAmountString(amount, false);
	}
	
	/**
	 * Converts euros to whole cents with an explicit sign: 12.34 gives +1234, or -1234 as a
	 * credit. The pattern has no fraction digits, so DecimalFormat rounds away any fraction of a
	 * cent.
	 */
	public static String getAmountString(BigDecimal amount, boolean isCredit) {
		BigDecimal amountInCent = amount.scaleByPowerOfTen(2);
		if (isCredit)
			amountInCent = amountInCent.multiply(BigDecimal.valueOf(-1));
		DecimalFormat df = new DecimalFormat("+0;-0");
		return df.format(amountInCent);
	}
	
	/**
	 * Inverse of getAmountString: the signed cent text -1234 becomes -12.34.
	 */
	private static BigDecimal getAmount(String s) {
		BigDecimal amountInCent = new BigDecimal(s);
		return amountInCent.scaleByPowerOfTen(-2);
	}
	
	/**
	 * Returns null for null or invalid text; otherwise returns the messages keyed by period, with
	 * same-period messages merged.
	 */
	public static Map<String, AustrianFeeMessage> getFeeMessages(String purpose, AustrianFeeTypeProvider provider) {
		if (purpose != null && isValidPattern(purpose)) {
			List<AustrianFeeMessage> messages = parse(purpose, provider);
			if (messages != null)
				return getFeeMessageMap(messages);
		}
		return null;
	}
	
	public static List<AustrianFeeMessage> getFeeMessagesAsList(String purpose, AustrianFeeTypeProvider provider) {
		if (purpose != null && isValidPattern(purpose)) {
			List<AustrianFeeMessage> messages = parse(purpose, provider);
			if (messages != null)
				return getUniqueFeeMessages(messages);
		}
		return null;
	}
	
	/**
	 * Merges messages with an equal period into one; the result order follows the HashMap, not the
	 * input.
	 */
	public static List<AustrianFeeMessage> getUniqueFeeMessages(List<AustrianFeeMessage> messages) {
		if (messages != null) {
			List<AustrianFeeMessage> result = new ArrayList<>();
			result.addAll(getFeeMessageMap(messages).values());
			return result;
		}
		return null;
	}
	
	/**
	 * The first message seen for a period keeps the key and receives the items of later ones, so
	 * that first message's own item list is changed.
	 */
	private static Map<String, AustrianFeeMessage> getFeeMessageMap(List<AustrianFeeMessage> messages) {
		HashMap<String, AustrianFeeMessage> feeMessageMap = new HashMap<>();
		for (AustrianFeeMessage message : messages) {
			String dateInfo = message.getDateInfo();
			AustrianFeeMessage existingMessage = feeMessageMap.get(dateInfo);
			if (existingMessage != null) {
				existingMessage.addFeeItems(message.getFeeItems());
			}
			else {
				feeMessageMap.put(dateInfo, message);
			}
		}
		return feeMessageMap;
	}
	
	/**
	 * Expects text that already passed isValidPattern. Each message is split at the end of its
	 * leading period and each item at the end of its signed amount; in 1601/04+1234U the period is
	 * 1601/04, the amount 12.34 and the code U.
	 */
	private static List<AustrianFeeMessage> parse(String purpose, AustrianFeeTypeProvider provider) {
		List<AustrianFeeMessage> messages = new ArrayList<>();
		for (MatchResult r : findMatches(messagePattern, purpose)) {
			String message = r.group();
			MatchResult dateResult = findFirstMatch(datePattern, message);
			String dateInfo = dateResult.group();
			String remainingMessage = message.substring(dateResult.end());
			List<AustrianFeeItem> items = new ArrayList<>();
			for (MatchResult r2 : findMatches(itemPattern, remainingMessage)) {
				String item = r2.group();
				MatchResult amountResult = findFirstMatch(amountPattern, item);
				String amountString = amountResult.group();
				String feeCode = item.substring(amountResult.end());
				BigDecimal amount = getAmount(amountString);
				// The sign moves into the credit flag and the stored amount is the absolute value,
				// so -500X becomes 5.00 with isCredit true.
				boolean isCredit = amount.signum() < 0;
				// The provider resolves the code for this period's type and may give null for an
				// unknown code.
				items.add(new AustrianFeeItem(provider.getFeeType(feeCode, dateInfo), amount.abs(), isCredit));
			}
			messages.add(new AustrianFeeMessage(dateInfo, items));
		}
		return messages;
	}

	private static Iterable<MatchResult> findMatches(Pattern pattern, CharSequence s) {
		List<MatchResult> results = new ArrayList<>();
		for (Matcher m = pattern.matcher(s); m.find();)
			results.add(m.toMatchResult());
		return results;
	}
	
	/**
	 * The find result is not checked; callers pass text that already matched a larger pattern
	 * beginning with this one, so a match exists.
	 */
	private static MatchResult findFirstMatch(Pattern pattern, CharSequence s) {
		Matcher m = pattern.matcher(s);
		m.find();
		return m.toMatchResult();
	}
	
	
	/**
	 * Readable dump of one message for console output.
	 */
	private static String getMessageInfo(AustrianFeeMessage message) {
		StringBuffer sb = new StringBuffer();
		sb.append("Zeitraum: " + message.getDateInfo());
		sb.append("\n");
		for (AustrianFeeItem item : message.getFeeItems()) {
			AustrianFeeType type = item.getFeeType();
			sb.append("Abgabentyp: ");
			// a code missing from the fee type file has no type
			sb.append(String.valueOf(type));
			sb.append("\n");
			sb.append("Betrag: ");
			sb.append(item.getAmount());
			sb.append(" EUR");
			sb.append("\n");
		}
		return sb.toString();
	}
	
	
	/**
	 * Builds a period string from its parts and parses one back into type, year, months and
	 * quarter; a year is stored as 2000 plus the two leading digits.
	 */
	public static class FeeMessageDate {
		/**
		 * Every type but DATE starts with the year minus 2000 in two digits, so 2016 with MONTH
		 * and month1 04 gives 1604, and INTERVAL with 01 and 04 gives 1601/04. QUARTER appends the
		 * quarter text as given, such as 01/03 from getQuarterString. DATE uses the date's yyMMdd
		 * form.
		 */
		public static String getDateInfo(DateType dateType, Integer year, String month1, String month2, String quarter, Date date) {
			StringBuilder sb = new StringBuilder();
			switch (dateType) {
			case YEAR: {
				sb.append(String.format("%02d", year - 2000));
				break;
			}
			case MONTH: {
				sb.append(String.format("%02d", year - 2000));
				sb.append(month1);
				break;
			}
			case INTERVAL: {
				sb.append(String.format("%02d", year - 2000));
				sb.append(month1);
				sb.append('/');
				sb.append(month2);
				break;
			}
			case QUARTER: {
				sb.append(String.format("%02d", year - 2000));
				sb.append(quarter);
				break;
			}
			case YEAR_01_12: {
				sb.append(String.format("%02d", year - 2000));
				sb.append("01/12");
				break;
			}
			case DATE: {
				sb.append(new SimpleDateFormat("yyMMdd").format(date));
				break;
			}
			default:
				break;
			}
			return sb.toString();
		}
		
		private DateType dateType = DateType.YEAR;
		private Integer year;
		private String month1 = "";
		private String month2 = "";
		private String quarterString = "";
		private Integer quarter;
		/**
		 * Holds the current time unless the period is a six-digit date.
		 */
		private Calendar date = Calendar.getInstance();
		
		/**
		 * Dispatches on length: 2 is a year, 4 a month, 6 a date and 7 a month range; any other
		 * length keeps the default YEAR. The text must have at least two leading digits.
		 */
		public FeeMessageDate(String dateInfo) {
			int length = dateInfo.length();
			year = 2000 + Integer.parseInt(dateInfo.substring(0, 2));
			if (length == 2)
				dateType = DateType.YEAR;
			else if (length == 4) {
				dateType = DateType.MONTH;
				month1 = dateInfo.substring(2);
			}
			else if (length == 6) {
				dateType = DateType.DATE;
				date = Calendar.getInstance();
				// Calendar months are zero-based, hence the minus one; the time of day stays that
				// of construction.
				date.set(year, Integer.parseInt(dateInfo.substring(2, 4)) - 1, Integer.parseInt(dateInfo.substring(4)));
			}
			else if (length == 7) {
				month1 = dateInfo.substring(2, 4);
				month2 = dateInfo.substring(5);
				// 01/12 is tested first; isQuarter sets quarter and quarterString as a side
				// effect, so 1604/06 gives QUARTER with quarter 2.
				if (isYear()) {
					dateType = DateType.YEAR_01_12;
				}
				else if (isQuarter()) {
					dateType = DateType.QUARTER;
				}
				else
					dateType = DateType.INTERVAL;
			}
		}

		private boolean isYear() {
			return "01".equals(month1) && "12".equals(month2);
		}

		private boolean isQuarter() {
			if ("01".equals(month1) && "03".equals(month2)) {
				quarter = 1;
			}
			else if ("04".equals(month1) && "06".equals(month2)) {
				quarter = 2;
			}
			else if ("07".equals(month1) && "09".equals(month2)) {
				quarter = 3;
			}
			else if ("10".equals(month1) && "12".equals(month2)) {
				quarter = 4;
			}
			if (quarter != null) {
				quarterString = month1 + "/" + month2;
				return true;
			}
			return false;
		}

		public DateType getDateType() {
			return dateType;
		}

		public Integer getYear() {
			return year;
		}

		public String getMonth1() {
			return month1;
		}

		public String getMonth2() {
			return month2;
		}

		public String getQuarterString() {
			return quarterString;
		}

		public Integer getQuarter() {
			return quarter;
		}

		public Calendar getDate() {
			return date;
		}
	}

	/**
	 * Parses two sample purposes and prints their messages, then prints several BigDecimal values
	 * in plain and default string form.
	 */
	public static void main(String[] args) throws Exception {
		File file = new File("D:\\Client_Development\\blbanking\\SG_Schulung\\data\\AustrianFeeTypes.txt");
		AustrianFeeTypeProvider provider = new AustrianFeeTypeProvider(file);
		
		String [] purposes = {"08+100AZ", "1601/04+1234U+32199EEE15+1234U+32199EEE"};
		for (String purpose : purposes) {
			List<AustrianFeeMessage> messages = parse(purpose, provider);
			System.out.println("Verwendungszweck <" + purpose + ">------------------");
			for (AustrianFeeMessage message : messages)
				System.out.println(getMessageInfo(message));
		}
		List<BigDecimal> l = new ArrayList<>();
		l.add(new BigDecimal("999999999.99"));
		l.add(new BigDecimal("1234567.89"));
		l.add(new BigDecimal(".8"));
		l.add(new BigDecimal("123"));
		l.add(new BigDecimal("123."));
		l.add(new BigDecimal("-123."));
		for (BigDecimal bd : l)
			System.out.println("BigDeciaml <" + bd +"> PlainString <"+bd.toPlainString()+"> + String <"+bd.toString()+">");
	}
}
