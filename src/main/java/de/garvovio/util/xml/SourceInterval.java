/*
 * Serializable, immutable pair of start and end positions with value equality.
 */
package de.garvovio.util.xml;

import java.io.Serializable;

public class SourceInterval implements Serializable {
	private static final long serialVersionUID = 1L;

	public final int start, end;
	
	public SourceInterval(int start, int end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public int hashCode() {
		// Rotating end keeps swapped pairs apart: (1,2) hashes to 0x20001, (2,1) to 0x10002.
		return start ^ Integer.rotateLeft(end, 16);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SourceInterval))
			return false;
		SourceInterval other = (SourceInterval) obj;
		return other.start == start && other.end == end;
	}
	
	public int getStart() {
		return start;
	}
	
	public int getEnd() {
		return end;
	}
}
