/*
 * Treats several alternative handlers as one grammar entry. willHandle picks the alternative that
 * accepts the line, and getMaxBlockLength, handle and toString then delegate to that choice.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.List;

public class OrHandler extends SwiftHandler {

	private List<SwiftHandler> items = new ArrayList<SwiftHandler>();

	private SwiftHandler currentHandler;

	@Override
	public int getMaxBlockLength() {
		return currentHandler.getMaxBlockLength();
	}

	@Override
	public void handle(List<String> block) throws ParseException {
		currentHandler.handle( block );
	}

	@Override
	public String willHandle(String firstLine) {
		// The most recently added item is tried first. If all decline, currentHandler is left
		// pointing at the first item.
		for (int i = items.size(); --i >= 0;) {
			currentHandler = items.get( i );
			String s;
			if ( (s = currentHandler.willHandle( firstLine )) != null ) {
				return s;
			}
		}
		return null;
	}
	
	public void add(SwiftHandler h) {
		items.add( h );
	}
	

	@Override
	public String toString() {
		if ( currentHandler != null ) {
			return currentHandler.toString();
		} else {
			return super.toString();
		}
	}

}
