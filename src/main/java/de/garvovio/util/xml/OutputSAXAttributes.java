/*
 * Holds the attributes of one element for SAX callbacks, in the order they were added, with the
 * source intervals of each name and value. Positional getters read the list, while name lookups go
 * through one map keyed both by qualified-name strings and by URI/local-name pairs. An instance
 * can be refilled with clear() and then addAttribute() calls; every type is reported as CDATA.
 */
package de.garvovio.util.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public class OutputSAXAttributes implements Attributes
{
  /**
   * The index always equals the entry's position in the attributes list, so getIndex results work
   * with the positional getters.
   */
  private static class Attribute
  {
    final int index;
    final String uri;
    final String localName;
    final String qName;
    final String value;
    final SourceInterval nameLocation;
    final SourceInterval valueLocation;
    
    private Attribute(final int index, final String uri,
        final String localName, final String qName, final String value,
        final SourceInterval nameLocation, final SourceInterval valueLocation)
    {
      this.index = index;
      this.uri = uri;
      this.localName = localName;
      this.qName = qName;
      this.value = value;
      this.nameLocation = nameLocation;
      this.valueLocation = valueLocation;
    }
  }
  
  /**
   * Both parts must be non-null, because equals and hashCode dereference them.
   */
  private static class QName
  {
    private final String uri;
    private final String localName;
    
    public QName(final String uri, final String localName)
    {
      this.uri = uri;
      this.localName = localName;
    }
    @Override
    public boolean equals(final Object obj)
    {
      if (!(obj instanceof QName)) return false;
      QName other = (QName)obj;
      return other.uri.equals(uri) && other.localName.equals(localName);
    }
    @Override
    public int hashCode()
    {
      // XOR alone would give the same hash for swapped pairs such as (a, b) and (b, a); rotating
      // the local name's hash by 16 bits breaks that symmetry.
      return uri.hashCode() ^ Integer.rotateLeft(localName.hashCode(),16);
    }
  }

  
  /**
   * String keys and QName keys never match each other, since String.equals and QName.equals each
   * require their own type.
   */
  private final Map<Object, Attribute> attributesMap = new HashMap<Object, Attribute>();
  private final List<Attribute> attributes = new ArrayList<Attribute>();

  public int getIndex(final String qName)
  {
    Attribute a = attributesMap.get(qName);
    return a == null ? -1 : a.index;
  }

  public int getIndex(final String uri, final String localName)
  {
    Attribute a = attributesMap.get(new QName(uri, localName));
    return a == null ? -1 : a.index;
  }

  public int getLength()
  {
    return attributes.size();
  }

  /**
   * An index outside 0 to getLength()-1 makes the list's get throw IndexOutOfBoundsException.
   */
  public String getLocalName(final int index)
  {
    return attributes.get(index).localName;
  }

  public String getQName(final int index)
  {
    return attributes.get(index).qName;
  }

  public String getType(final int index)
  {
    return "CDATA";
  }

  public String getType(final String qName)
  {
    return "CDATA";
  }

  public String getType(final String uri, final String localName)
  {
    return "CDATA";
  }

  public String getURI(final int index)
  {
    return attributes.get(index).uri;
  }

  public String getValue(final int index)
  {
    return attributes.get(index).value;
  }

  public SourceInterval getNameLocation(final int index)
  {
    return attributes.get(index).nameLocation;
  }

  public SourceInterval getValueLocation(final int index)
  {
    return attributes.get(index).valueLocation;
  }

  public String getValue(final String qName)
  {
    Attribute a = attributesMap.get(qName);
    return a == null ? null : a.value;
  }

  public String getValue(final String uri, final String localName)
  {
    Attribute a = attributesMap.get(new QName(uri, localName));
    return a == null ? null : a.value;
  }
  
  /**
   * Both collections must be cleared together, or old name lookups would point at entries no
   * longer in the list.
   */
  void clear()
  {
    attributes.clear();
    attributesMap.clear();
  }

  
  void addAttribute(final String uri, final String localName, final String qName,
      final String value, final SourceInterval nameLocation, final SourceInterval valueLocation)
  {
    // Using size() before adding numbers the attributes 0, 1, 2 in insertion order.
    Attribute a = new Attribute(attributes.size(), uri, localName, qName, value, nameLocation, valueLocation);
    attributes.add(a);
    // With a duplicate qName, this put replaces the map entry, so getIndex returns the later index
    // while the list keeps both entries.
    attributesMap.put(qName, a);
    if (uri != null && localName != null)
    {
      attributesMap.put(new QName(uri, localName), a);
    }
  }


}
