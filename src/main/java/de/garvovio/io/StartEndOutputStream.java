/*
 * Keeps the first startLength bytes written in start and the latest bytes in end, an array twice
 * the tail length, so shifting is needed only when it fills. getStart and getEnd return copies cut
 * to what has been written; if fewer bytes than a length arrived, all of them are returned.
 */
package de.garvovio.io;

import java.io.OutputStream;
import java.io.Serializable;

/** outputstream that remembers head and tail of byte input
 */
public class StartEndOutputStream extends OutputStream implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The tail always lies in end[0..iEnd), and its last endSize bytes are the newest.
     */
    private final byte[] end;
    private final byte[] start;
    private final int endSize;
    private int iStart = 0, iEnd = 0;


    /** get end
     * @return end
     */
    public byte[] getEnd() {
        // For example, with endLength 3 and iEnd 5, this returns a copy of end[2..5).
        if (iEnd > endSize) {
            byte[] toReturn = new byte[endSize];
            System.arraycopy(end, iEnd - endSize, toReturn, 0, endSize);
            return toReturn;
        }
        byte[] toReturn = new byte[iEnd];
        System.arraycopy(end, 0, toReturn, 0, iEnd);
        return toReturn;
    }

    /** get start
     * @return start
     */
    public byte[] getStart() {
        byte[] toReturn = new byte[iStart];
        System.arraycopy(start, 0, toReturn, 0, iStart);
        return toReturn;
    }

    /** construct
     *
     * @param startLength number of bytes to remember from start
     * @param endLength   number of bytes to remember from end
     */
    public StartEndOutputStream(int startLength, int endLength) {
        start = new byte[startLength];
        end = new byte[endLength * 2];
        endSize = endLength;
    }

    @Override
    public void write(int param) {
        if (iStart < start.length)
            start[iStart++] = (byte) param;
        if (iEnd < end.length)
            end[iEnd++] = (byte) param;
        else {
            // When end is full, the newer half moves down so the newest endSize bytes stay, and
            // the new byte follows them.
            System.arraycopy(end, endSize, end, 0, endSize);
            end[endSize] = (byte) param;
            iEnd = endSize + 1;
        }
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (iStart < start.length) {
            int min = Math.min(len, start.length - iStart);
            System.arraycopy(b, off, start, iStart, min);
            iStart += min;
        }
        // A write at least endSize long replaces the whole tail with its own last endSize bytes.
        if (len >= endSize) {
            System.arraycopy(b, off + len - endSize, end, 0, endSize);
            iEnd = endSize;
        } else {
            // With endLength 4, iEnd 7 and len 3, the total 10 exceeds 8, so end[4..7) moves to
            // the front, the new bytes land at index 3, and iEnd becomes 6, still above endSize.
            if (len + iEnd > end.length) {
                System.arraycopy(end, endSize, end, 0, iEnd - endSize);
                System.arraycopy(b, off, end, iEnd - endSize, len);
                iEnd = iEnd - endSize + len;
            } else {
                System.arraycopy(b, off, end, iEnd, len);
                iEnd += len;
            }
        }
    }
}
