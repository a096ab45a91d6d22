/*
 * A single reversal ticket that also prints the container's hash value under the normal ticket
 * text. The hash is shown as hex bytes, eight per line, aligned under the value column.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.HexTool;

public class CC7SingleTicket extends C07Ticket
{
  private static final long serialVersionUID = 1L;
  private byte[] hashValue;

  public CC7SingleTicket( byte[] hashValue)
  {
    this.hashValue = hashValue;
  }

  @Override
  public void append( AbstractDisplayMessage message)
  {
    super.append( message);
    if( hashValue != null)
    {
      byte[] oneByte = new byte[1];
      String key = message.bundle.getString( "HASH_VALUE");
      message.buffer.append( "     ").append( key);
      // Pads the label with spaces up to keyWidth, like the other key/value lines.
      for( int j = key.length(); j++ < message.keyWidth; message.buffer.append( ' '))
        ;
      message.buffer.append( ": ");
      for( int i = 0; i < hashValue.length;)
      {
        // Example: with 20 bytes, bytes 0-7 go on the first line, and 8-15 and 16-19 go on
        // continuation lines indented by keyWidth plus 7 (the five-space margin and ": "). Bytes
        // on a line are separated by single spaces.
        if( (i % 8) == 0)
        {
          if( i > 0)
          {
            message.buffer.append( "\r\n");
            for( int j = message.keyWidth + 7; j-- > 0; message.buffer.append( ' '))
              ;
          }
        }
        else
        {
          message.buffer.append( ' ');
        }
        oneByte[0] = hashValue[i];
        message.buffer.append( HexTool.toHex( oneByte));
        i++;
      }
      message.buffer.append( "\r\n");
    }
  }

  public byte[] getHashValue()
  {
    return hashValue;
  }
}
