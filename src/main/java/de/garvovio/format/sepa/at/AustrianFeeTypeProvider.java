/*
 * Loads fee types from a semicolon-separated text file, or from a classpath copy when the file
 * does not exist, and indexes them by code and by allowed period type. Each period type's list is
 * sorted by code after loading. Lookups take a period string, derive its DateType from its length
 * and months, and pick the code's entry, using a separate entry for codes read with dateType 8.
 * Construction also initialises KnownTaxOfficeRecipient from a file in the same directory as the
 * given one.
 */
package de.garvovio.format.sepa.at;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

public class AustrianFeeTypeProvider {
	/**
	 * Period kinds a purpose can carry; the dateType mask in the fee type file maps onto these.
	 */
	public static enum DateType {
		YEAR, MONTH, INTERVAL, DATE, QUARTER, YEAR_01_12;
	}
	
	private final Map<String, AustrianFeeType> feeTypeMap = new HashMap<>();
	private final Map<DateType, List<AustrianFeeType>> dateFeeTypeMap = new HashMap<>();
	/**
	 * Codes read with dateType exactly 8, whose entry is stored under the code followed by 8.
	 */
	private final Set<String> duplicateCodes = new HashSet<>();
	
	public AustrianFeeTypeProvider(File file) throws Exception {
		BufferedReader reader = null;
		
		try {
			InputStream in;
			if (file.exists())
				in = new FileInputStream(file);
			else
				in = getClass().getResourceAsStream("/de/garvovio/format/sepa/at/AustrianFeeTypes.txt");
			
			if (in == null)
				throw new RuntimeException("Cant not find AustrianFeeTypes.txt");
			
			// Lines are decoded as ISO-8859-1. Each non-comment line needs
			// code;dateType;amountType;description plus an optional fifth field, where only prio
			// marks priority; fewer fields throw NoSuchElementException and non-numeric types
			// throw NumberFormatException.
			reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
			String s = reader.readLine();
			if (s != null) {
				do {
					if (!s.startsWith("#")) {
						StringTokenizer st = new StringTokenizer(s, ";");
						String code = st.nextToken().trim();
						int dateType = Integer.parseInt(st.nextToken().trim());
						int amountType = Integer.parseInt(st.nextToken().trim());
						String description = st.nextToken().trim();
						boolean hasPriority = st.hasMoreTokens() ? "prio".equals(st.nextToken().trim()) : false;
						AustrianFeeType feeType = new AustrianFeeType(code, description, dateType, amountType, hasPriority);
						// codes valid only for the 01/12 period are stored under a separate key
						if (dateType == 8) {
							duplicateCodes.add(code);
							// A later line with the same key replaces the earlier entry in
							// feeTypeMap.
							feeTypeMap.put(code + 8, feeType);
						}
						else {
							feeTypeMap.put(code, feeType);
						}
						
						// dateType is a bit mask of the allowed period types
						if (dateType >= 32) {
							addFeeType(feeType, DateType.DATE);
							dateType -= 32;
						}
						if (dateType >= 16) {
							addFeeType(feeType, DateType.QUARTER);
							dateType -= 16;
						}
						if (dateType >= 8) {
							addFeeType(feeType, DateType.YEAR_01_12);
							dateType -= 8;
						}
						if (dateType >= 4) {
							addFeeType(feeType, DateType.INTERVAL);
							addFeeType(feeType, DateType.QUARTER);
							addFeeType(feeType, DateType.YEAR_01_12);
							dateType -= 4;
						}
						if (dateType >= 2) {
							addFeeType(feeType, DateType.MONTH);
							dateType -= 2;
						}
						if (dateType >= 1) {
							addFeeType(feeType, DateType.YEAR);
						}
					}
					s = reader.readLine();
				} while(s != null);
				
				for (DateType dateType : dateFeeTypeMap.keySet()) {
					List<AustrianFeeType> feeTypes = dateFeeTypeMap.get(dateType);
					feeTypes.sort(Comparator.comparing(AustrianFeeType::getCode));
				}
			}
		}
		finally {
			if (reader != null)
				reader.close();
		}
		// Runs after the reader is closed, and only when loading succeeded.
		KnownTaxOfficeRecipient.init(new File(file.getParentFile(), "KnownTaxOfficeRecipients.txt"));
	}
	
	private void addFeeType(AustrianFeeType feeType, DateType dateType) {
		List<AustrianFeeType> feeTypeList = dateFeeTypeMap.computeIfAbsent(dateType, key -> new ArrayList<>());
		feeTypeList.add(feeType);
	}
	
	/**
	 * Uses the same length rules as FeeMessageDate, but a 7-character period is checked for a
	 * quarter before 01/12; null or any other length gives null.
	 */
	public DateType getDateType(String dateInfo) {
		if (dateInfo != null) {
			dateInfo = dateInfo.trim();
			final int length = dateInfo.length();
			if (length == 2)
				return DateType.YEAR;
			if (length == 4)
				return DateType.MONTH;
			if (length == 6)
				return DateType.DATE;
			if (length == 7) {
				String startMonth = dateInfo.substring(2, 4);
				String endMonth = dateInfo.substring(5);
				
				if (
						("01".equals(startMonth) && "03".equals(endMonth))
						|| ("04".equals(startMonth) && "06".equals(endMonth))
						|| ("07".equals(startMonth) && "09".equals(endMonth))
						|| ("10".equals(startMonth) && "12".equals(endMonth))) {
					return DateType.QUARTER;
				}
				else if (("01".equals(startMonth) && "12".equals(endMonth))) {
					return DateType.YEAR_01_12;
				}
				return DateType.INTERVAL;
			}
		}
		return null;
	}

	public boolean isDateTypeAllowed(AustrianFeeType feeType, DateType periodType) {
		List<AustrianFeeType> feeTypes = getFeeTypes(periodType);
		if (feeTypes != null)
			return feeTypes.contains(feeType);
		return false;
	}

	/**
	 * Null when no loaded fee type allows this period type.
	 */
	public List<AustrianFeeType> getFeeTypes(DateType periodType) {
		return dateFeeTypeMap.get(periodType);
	}
	
	/**
	 * Needs at least one fee type for the period type, because the map entry is used without a
	 * null check.
	 */
	public List<AustrianFeeType> getHighPriorityFeeTypes(DateType periodType) {
		return dateFeeTypeMap.get(periodType).stream().filter(AustrianFeeType::isPrioritized).collect(Collectors.toList());
	}
	
	public List<AustrianFeeType> getLowPriorityFeeTypes(DateType periodType) {
		return dateFeeTypeMap.get(periodType).stream().filter(ft -> { return !ft.isPrioritized(); }).collect(Collectors.toList());
	}

	public AustrianFeeType getFeeType(String code, String dateInfo) {
		return getFeeType(code, getDateType(dateInfo));
	}

	/**
	 * For a code read with dateType 8, only YEAR_01_12 periods reach the entry stored under code
	 * plus 8; other periods look up the plain code and get null unless the code also appears with
	 * another dateType.
	 */
	public AustrianFeeType getFeeType(String code, DateType dateType) {
		if (duplicateCodes.contains(code) && DateType.YEAR_01_12.equals(dateType))
			return feeTypeMap.get(code + 8);
		return feeTypeMap.get(code);
	}
}
