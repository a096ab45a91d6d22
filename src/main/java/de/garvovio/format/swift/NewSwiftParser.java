/*
 * Drives a line-based parser over a flat list of SwiftHandler entries that subclasses build with
 * the add methods; repeat and if/else markers become extra entries linked by indexes. Bytes are
 * split into lines, and each line is offered to the handlers from handlerPosition onward. The
 * first handler that accepts a line starts a new block, and a line nobody accepts extends the
 * current block up to its maximum length. A block reaches its handler only when the next block
 * starts or close runs, and close then checks that the remaining mandatory handlers are satisfied.
 */
package de.garvovio.format.swift;

import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class NewSwiftParser {
	
	/**
	 * 0 inside text, 1 just after a CR, 2 just after an LF; this lets CRLF count as a single
	 * break.
	 */
	private int inLineBreak = 0;

	private int lineNumber = 1;
	
	private final List<String> block = new ArrayList<String>( 4 );
	private int maxBlockLength = 0;
	private final List<SwiftHandler> handlers = new ArrayList<SwiftHandler>();
	private int handlerPosition = 0;
	private SwiftHandler currentHandler;
	/**
	 * Build-time stack of the indexes of open BeginRepeat and If entries.
	 */
	private final List<Integer> parserStack = new LinkedList<Integer>();

	private final ByteArrayOutputStream currentLine = new ByteArrayOutputStream( 80 );
	
	private final List<SwiftHandler> pendingHandlers = new ArrayList<SwiftHandler>();
	
	private final Charset charset;

	protected NewSwiftParser(Charset charset) {
		if ( charset == null ) {
			charset = Charset.forName( "ISO-8859-15" ); //$NON-NLS-1$
		}
		this.charset = charset;
	}
	
	protected void addOptional(SwiftHandler h) {
		h.mandatory = false;
		add( h );
	}

	protected void addMandatory(SwiftHandler h) {
		h.mandatory = true;
		add( h );
	}
	
	protected void addBeginRepeat() {
		add( new BeginRepeatHandler() );
	}
	
	protected void addEndRepeat() {
		add( new EndRepeatHandler() );
	}
	
	protected void addIf() {
		add( new IfHandler() );
	}
	
	protected void addElse() {
		// Needs an open if on top of the stack and leaves it there so addEndIf can close it.
		Integer i = parserStack.get( parserStack.size() - 1 );
		SwiftHandler h = handlers.get( i );
		if ( !(h instanceof IfHandler) ) {
			throw new IllegalStateException( "Not in if" );
		}
		// Form: if1, else1, ..., if1.endif
		handlers.add( new ElseHandler() );  
		// if1 jumps to next handler after the else later
		((IfHandler)h).jumpTo = handlers.size(); 
	}
	
	/**
	 * Example: after [If0, A1, Else2, B3], addEndIf sets the else's endIf to 4, the index the next
	 * added handler receives. Without an else, the if's jumpTo gets that index instead.
	 */
	protected void addEndIf() {
		Integer i = parserStack.remove( parserStack.size() - 1 );
		SwiftHandler h = handlers.get( i );
		if ( !(h instanceof IfHandler) ) {
			throw new IllegalStateException( "Endif not expected here" );
		}
		IfHandler ifH = (IfHandler)h;
		if ( ifH.jumpTo > 0 ) {
			h = handlers.get( ifH.jumpTo-1 ); // Else Handler
			((ElseHandler)h).endIf = handlers.size();
		} else {
			ifH.jumpTo = handlers.size();
		}
	}
	
	public int getLineNumber() {
		return lineNumber;
	}

	/**
	 * EndRepeat pops the stack and throws if the top is not a BeginRepeat, for example when an if
	 * inside the loop is still open.
	 */
	private void add(SwiftHandler h) {
		if ( h instanceof BeginRepeatHandler ) {
			parserStack.add( handlers.size() );
		}
		if ( h instanceof EndRepeatHandler ) {
			Integer i = parserStack.remove( parserStack.size() - 1 );
			if ( !(handlers.get( i ) instanceof BeginRepeatHandler) ) {
				throw new IllegalStateException( "End of loop not expected here" );
			}
			((EndRepeatHandler)h).loopBegin = i;
		}
		if ( h instanceof IfHandler ) {
			parserStack.add( handlers.size() );
		}
		handlers.add( h );
	}
		
	public void parse(InputStream is) throws IOException, ParseException {
		byte[] buffer = new byte[ 4096 ];
		int r;
		while ( (r = is.read( buffer )) > 0 ) {
			handleBytes( buffer, 0, r );
		}
		is.close();
		close();
	}

	public void parseAndClose(InputStream is) throws IOException, ParseException {
		// On success is is set to null, so the finally block closes the stream only after a
		// failure.
		try {
			parse( is );
			is = null;
		} finally {
			SystemUtils.close( is );
		}
	}

	public void handleBytes(byte[] bytes, int offset, int length)
			throws ParseException {
		while (length > 0) {
			byte b = bytes[offset++];
			length--;
			
			// For 'A\r\n\r\nB': the CR ends 'A', the next LF is swallowed, the following CR is
			// ignored in state 2, and the second LF emits an empty line.
			if ( b == '\r' ) {
				if ( inLineBreak == 0 ) {
					inLineBreak = 1;
					// The line is processed before the increment, so exceptions report the line
					// being processed.
					handleLine();
					lineNumber++;
				}
			} else if ( b == '\n' ) {
				if ( inLineBreak == 0 || inLineBreak == 2 ) {
					handleLine();
					lineNumber++;
				}
				inLineBreak = 2;
			} else {
				inLineBreak = 0;
				currentLine.write( b & 0xff );
			}
		}
	}
	
	public void close() throws ParseException {
		if ( currentLine.size() > 0 ) {
			handleLine();
		}
		if ( !block.isEmpty() ) {
			currentHandler.handle( block );
		}
		// Integer.MAX_VALUE means no if has been passed yet; otherwise this holds the last if's
		// alternative position.
		int jumpTo = Integer.MAX_VALUE;
		while ( handlerPosition < handlers.size() ) {
			SwiftHandler handler = handlers.get( handlerPosition );
			if ( handler instanceof EndRepeatHandler ) {
				handler.handle( null );
			} else if ( handler instanceof IfHandler ) {
				jumpTo = ((IfHandler)handler).jumpTo;
			} else if ( handler instanceof ElseHandler ) {
				handlerPosition = ((ElseHandler)handler).endIf;
				continue;
			} else if ( handler.mandatory ) {
				// A still-missing mandatory handler may accept an empty line and then receives the
				// block [""]. If it declines, the input is incomplete unless an if alternative
				// lies ahead.
				if ( handler.willHandle( "" ) == null ) {
					if ( jumpTo <= handlerPosition || jumpTo < 0 || jumpTo == Integer.MAX_VALUE ) { // no if-alternative
						throw new ParseException( "Missing mandatory handler " + handler );
					} 
					handlerPosition = jumpTo;
					continue;
				}
				block.clear();
				block.add( "" );
				handler.handle( block );
			}
			handlerPosition++;
		}
	}

	protected void throwParseException(String message) throws ParseException {
		throw new ParseException( "line " + lineNumber + ": " + message );
	}

	private void handleLine() throws ParseException {
		handleLine(StringUtils.toString( currentLine.toByteArray(), charset ));
		currentLine.reset();
	}

	private void handleLine(String s) throws ParseException {
		pendingHandlers.clear();
		// Optional handlers that decline are skipped; the first mandatory handler that declines
		// ends the scan.
		l1: for (int i = handlerPosition; i < handlers.size(); i++) {
			SwiftHandler handler = handlers.get(i);
			if (handler instanceof IfHandler) {
				IfHandler iHandler = (IfHandler) handler;
				// Tries the if-branch handlers up to jumpTo and stops after a mandatory one
				// declines. Otherwise the scan resumes at jumpTo.
				int j = i + 1;
				String consumed;
				while (true) {
					SwiftHandler newHandler = handlers.get(j);
					if ((consumed = newHandler.willHandle(s)) != null) {
						doHandle(s, newHandler);
						handlerPosition = j + 1;
						if (consumed != s) {
							handleLine(s.substring(consumed.length()));
						}
						return;
					}
					if (++j >= iHandler.jumpTo || newHandler.isMandatory()) {
						break;
					}
				}
				i = iHandler.jumpTo;
				handler = handlers.get(i);
			}
			// Reaching an else here means the if-branch was taken, so the scan skips to the end of
			// the if.
			if (handler instanceof ElseHandler) {
				i = ((ElseHandler) handler).endIf;
				handler = handlers.get(i);
			}
			if (handler instanceof BeginRepeatHandler) {
				pendingHandlers.add(handler);
				continue;
			}
			if (handler instanceof EndRepeatHandler) {
				EndRepeatHandler eHandler = (EndRepeatHandler) handler;
				pendingHandlers.add(handler);
				// Offers the line to the loop body again. A match starts a new iteration, and the
				// end and begin markers first receive handle(null).
				int j = eHandler.loopBegin + 1;
				while (j < i) {
					SwiftHandler newHandler = handlers.get(j);
					String consumed;
					if ((consumed = newHandler.willHandle(s)) != null) {
						pendingHandlers.add(handlers.get(eHandler.loopBegin));
						doHandle(s, newHandler);
						handlerPosition = j + 1;
						if (consumed != s) {
							handleLine(s.substring(consumed.length()));
						}
						return;
					}
					if (newHandler.isMandatory()) {
						continue l1;
					}
					++j;
				}
				continue;
			}
			String consumed;
			if ((consumed = handler.willHandle(s)) != null) {
				doHandle(s, handler);
				handlerPosition = i + 1;
				// A handler may accept only the start of the line; the rest is parsed as a line of
				// its own.
				if (!consumed.equals(s)) {
					handleLine(s.substring(consumed.length()));
				}
				return;
			}

			if (handler.isMandatory()) {
				break;
			}
		}
		// Before any handler has accepted a line, maxBlockLength is 0, so the first input line
		// must be accepted.
		if (block.size() == maxBlockLength) {
			throw new ParseException("Unhandled content of "
					+ currentHandler + " in line " + lineNumber + ": " + s);
		}
		block.add(s);
	}

	private void doHandle(String line, SwiftHandler newHandler)
			throws ParseException {
		// The previous block is only known to be complete now, so it is handed over before the new
		// one starts.
		if (!block.isEmpty()) {
			currentHandler.handle(block);
		}
		for (SwiftHandler ph : pendingHandlers) {
			ph.handle(null);
		}
		maxBlockLength = newHandler.getMaxBlockLength();
		currentHandler = newHandler;
		block.clear();
		block.add(line);
	}


}
