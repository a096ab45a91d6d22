/*
 * Result part of a protocol entry; NEXT_RESULT starts a new line indented by 22 spaces.
 */
package de.garvovio.format.ptk2;

public interface ResultInfo extends ProtocolMessage {

    String NEXT_RESULT = ProtocolMessage.NEXT_LINE + "                      ";

    Result getResult();

    Result[] getResults();

    boolean isSuccess();

}
