package de.garvovio.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * BitSet implementation with one field, that is attached to a calendar field.
 * BitSet uses intervals behind the scenes to allow to set intervals like
 * "all values from x to y" more effectively.
 */
public class CronBitSet implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Logger.getLogger(CronBitSet.class.getName()); 
	private int field;
	/**
	 * Kept sorted by from, with no two intervals overlapping or touching; get, clear and
	 * nextSetBit binary-search it and rely on that.
	 */
	List<CronInterval> intervals = new ArrayList<CronInterval>();

	/** Constructs a BitSet without a field attached */
	public CronBitSet() {
	}

	/**
	 * Constructs a CronBitSet parsed from a string as in {@link #setFromString(String)}, attached to the given field
	 */
	public CronBitSet(String fromString, int field) {
		setFromString(fromString);
		setField(field);
	}

	/** 
	 * Set all bits described in fromString.
	 * Format is 0,1,2-3,6-7,8- (equals 0,1,2,3,6,7,8,9,10,...)
	 * @throws IllegalArgumentException thrown by number parsing or if an interval is reversed
	 */
	public void setFromString(String fromString) {
		// Replaces rather than adds, so a string of only commas leaves the set empty.
		clearAll();
		StringTokenizer st = new StringTokenizer(fromString, ",");
		while(st.hasMoreTokens()) {
			String s = st.nextToken();
			int i = s.indexOf('-');
			if(i >= 0) {
				int from;
				// A leading '-' means open below, so "-5" covers everything up to 5; a negative
				// single value therefore cannot be written.
				if(i == 0)
					from = Integer.MIN_VALUE;
				else
					from = Integer.parseInt(s.substring(0,i).trim());
				int to;
				if(i == s.length() - 1)
					to = Integer.MAX_VALUE;
				else
					to = Integer.parseInt(s.substring(i + 1).trim());
				set(from,to);
			} else
				set(Integer.parseInt(s.trim()));
		}
	}

	public int getField() {
		return field;
	}

	public void setField(int field) {
		this.field = field;
	}

	public void clearAll() {
		intervals.clear();
	}

	public boolean get(int bit) {
		CronInterval ci = new CronInterval(bit,bit);
		// OVERLAP_COMPARATOR reports 0 for any interval containing the bit, so a hit at any index
		// means the bit is set.
		int index = Collections.binarySearch(intervals,ci,OVERLAP_COMPARATOR);
		return index >= 0;
	}

	public void clear(int bit) {
		CronInterval ci = new CronInterval(bit,bit);
		int index = Collections.binarySearch(intervals,ci,OVERLAP_COMPARATOR);
		if(index < 0)
			return;
		ci = intervals.get(index);
		if(ci.to==ci.from) {
			intervals.remove(index);
			return;
		}
		if(ci.to==bit) {
			ci.to--;
			return;
		}
		if(ci.from==bit) {
			ci.from++;
			return;
		}
		// Splits an interval around the bit, e.g. 2-8 minus 5 gives 2-4 (inserted before) and 6-8
		// (the old object, reused).
		CronInterval newCi = new CronInterval(ci.from,bit-1);
		ci.from = bit+1;
		intervals.add(index,newCi);
	}
	public void set(int bit) {
		set(bit,bit);
	}
	public void set(int fromBit, int toBit) {
		CronInterval ci = new CronInterval(fromBit,toBit);
		// Finds the insertion point by start; after adding, neighbours on both sides are merged
		// into the new interval until one no longer touches.
		int index = Collections.binarySearch(intervals,ci,FROM_COMPARATOR);
		if(index < 0)
			index = -index-1;
		intervals.add(index, ci);
		// Merging right first can extend ci.to, which in turn may swallow several following
		// intervals, e.g. set(1,9) over 2,4-5,10 gives 1-10.
		while(index+1 < intervals.size() && ci.merge(intervals.get(index+1)))
			intervals.remove(index+1);
		// Left side: only the directly preceding intervals can touch, so the loop stops at the
		// first one that does not merge.
		while(index>0) {
			--index;
			CronInterval ciOld = intervals.get(index);
			if(!ci.merge(ciOld))
				break;
			intervals.remove(index);
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<intervals.size();i++) {
			if(i != 0)
				sb.append(',');
			sb.append(intervals.get(i));
		}
		return sb.toString();
	}

	public int nextSetBit(int fromIndex) {
		CronInterval ci = new CronInterval(fromIndex,fromIndex);
		int index = Collections.binarySearch(intervals,ci,OVERLAP_COMPARATOR);
		if(index >= 0)
			return fromIndex;
		// On a miss, the insertion point is the first interval lying wholly above fromIndex; -1
		// means none is left.
		index = -index-1;
		if(index >= intervals.size())
			return -1;
		return intervals.get(index).from;
	}
	private static class CronInterval implements Serializable {
		private static final long serialVersionUID = 1L;
		int from,to;
		CronInterval(int from,int to) {
			if (from>to)
				throw new IllegalArgumentException(from+">"+to);
			this.from = from;
			this.to = to;
		}

		/** if this and ci overlap or touch, this is set to the merged interval and true is returned,
		 * otherwise false. */
		boolean merge(CronInterval ci) {
			if (from <= ci.from) {
				// ci.from-1 lets touching intervals merge (3-4 and 5-6 become 3-6); with ci.from
				// at Integer.MIN_VALUE this wraps, which matters only for open-below ranges.
				if (to < ci.from-1)
					return false;
			} else {
				if (ci.to < from-1)
					return false;
				from = ci.from;
			}
			to = Math.max(to,ci.to);
			return true;
		}

		@Override
		public boolean equals(Object obj) {
			if(!(obj instanceof CronInterval))
				return false;
			CronInterval ci = (CronInterval) obj;
			return from == ci.from && to == ci.to;
		}

		@Override
		public int hashCode() {
			return from
					^ Integer.rotateLeft(to, 16);
		}

		@Override
		public String toString() {
			if (from == to)
				return Integer.toString(from);
			return Integer.toString(from) + '-' + Integer.toString(to);
		}
	}
	private static final OverlapComparator OVERLAP_COMPARATOR = new OverlapComparator();
	private static final FromComparator FROM_COMPARATOR = new FromComparator();
	
	/**
	 * return 0 if o1 and o2 overlap,
	 * <br>-1 if o1.to < o2.from
	 * <br>1 if o1.from > o2.to
	 */
	private static class OverlapComparator implements Comparator<CronInterval>, Serializable {
		private static final long serialVersionUID = 1L;

		public int compare(CronInterval o1, CronInterval o2) {
			// Not a total order for general intervals; it is consistent only because the list
			// never holds overlapping intervals and probes are single points.
			if (o1.to<o2.from)
				return -1;
			if (o2.to<o1.from)
				return 1;
			return 0;
		}
		
	}
	private static class FromComparator implements Comparator<CronInterval>, Serializable {
		private static final long serialVersionUID = 1L;

		public int compare(CronInterval o1, CronInterval o2) {
			return Integer.compare(o1.from, o2.from);
		}
		
	}
	

	private static final int OK = 0;
	private static final int TRY_AGAIN = 1;
	private static final int FINAL_FAILURE = 2;

	/**
	 * Calculates next run 
	 * @param earliestStart earliest start date, will be modified in place towards the next run date
	 * @param bitSets ordered from coarsest to finest field (i.e. Calendar.MONTH has a lower index than Calendar.DAY_OF_MONTH)
	 * @return earliestStart or null if no run possible
	 */
	public static Calendar getNextRun(Calendar earliestStart, CronBitSet... bitSets) {
		// Rounds up to the next whole minute, so a start of 10:00:00.001 searches from 10:01:00.
		if (earliestStart.get(Calendar.MILLISECOND)!=0) {
			earliestStart.set(Calendar.MILLISECOND,0);
			earliestStart.add(Calendar.SECOND, 1);
		}
		if (earliestStart.get(Calendar.SECOND)!=0) {
			earliestStart.set(Calendar.SECOND,0);
			earliestStart.add(Calendar.MINUTE, 1);
		}
		// The recursion moves earliestStart forward field by field; on failure it has still been
		// changed.
		return getNextRun(earliestStart,0,bitSets)==OK ? earliestStart : null;
	}

	private static int getNextRun(Calendar earliestStart, int searchLevel,
			CronBitSet[] bitSets) {
		CronBitSet bitSet = bitSets[searchLevel];
		int field = bitSet.getField();
		// fullRun: this field and all finer ones are at their minimum and the period has its
		// largest length, so the search covers every value and a miss is final.
		boolean fullRun = earliestStart.get(field) == earliestStart.getMinimum(field) &&
				earliestStart.getActualMaximum(field) == earliestStart.getMaximum(field);
		for (int sf = searchLevel+1; fullRun && sf < bitSets.length; sf++)
			fullRun = earliestStart.get(bitSets[sf].getField()) == earliestStart.getMinimum(bitSets[sf].getField());
		int now;
		int possible;
		do {
			now = earliestStart.get(field);
			possible = bitSet.nextSetBit(now);
			if (possible < 0 || possible > earliestStart.getActualMaximum(field) ) {
				// Only the coarsest non-year level rolls over into the next period; deeper levels
				// hand back TRY_AGAIN so their parent advances instead.
				if (field == Calendar.YEAR || fullRun || searchLevel!=0)
					break;
				// no set bit left in this period: jump to the start of the next one
				earliestStart.add(field, earliestStart.getActualMaximum(field) - now + 1 );
				for (int i = searchLevel+1; i < bitSets.length; i++) {
					earliestStart.set(bitSets[i].getField(), earliestStart.getActualMinimum(bitSets[i].getField()));
				}
				// The new period may be shorter than the longest possible one (e.g. a 30-day
				// month), so a miss there is not yet proof that no run exists.
				fullRun = earliestStart.getActualMaximum(field) == earliestStart.getMaximum(field);
				possible = 0;
			} else {
				boolean isNow = (possible == now);
				if (!isNow) {
					for (int i = searchLevel+1; i<bitSets.length; i++)
						earliestStart.set(bitSets[i].getField(),earliestStart.getActualMinimum(bitSets[i].getField()));
					// DAY_OF_WEEK is moved by adding days, since setting it would jump within the
					// week rather than forward.
					if(field == Calendar.DAY_OF_WEEK)
						earliestStart.add(field,possible-now);
					else
						earliestStart.set(field,possible);
				}
				if (searchLevel==bitSets.length-1)
					return OK;
				// A 28-day February cannot prove that day 29 never matches, so
				// failure below must not count as final.
				if(field == Calendar.MONTH && earliestStart.getActualMaximum(Calendar.DAY_OF_MONTH) == 28)
					fullRun = false;
				int subResult = getNextRun(earliestStart,searchLevel + 1,bitSets);
				if (subResult != TRY_AGAIN)
					return subResult;
				// After the last value of this field fails below, a nested level reports TRY_AGAIN
				// to its parent; only a fullRun counts as final.
				if(possible == earliestStart.getActualMaximum(field) && (fullRun || searchLevel != 0))
					break;
				// Try the next value of this field and search the finer fields again from their
				// start.
				earliestStart.add(field, 1);
				//reset lower fields to their minimum
				for (int i = searchLevel+1; i < bitSets.length; i++) {
					earliestStart.set(bitSets[i].getField(), earliestStart.getActualMinimum(bitSets[i].getField()));
				}
			}
		} while (possible >= 0);
		if (searchLevel==0 || fullRun) {
			StringBuilder sb = new StringBuilder("No execution date found for bitsets:");
			for (int i = 0; i<bitSets.length; i++)
				sb.append(' ').append(bitSets[i].getField()).append(":[").append(bitSets[i]).append("]");
			LOGGER.warning(sb.toString());
			return FINAL_FAILURE;
		}
		return TRY_AGAIN;
	}
}
