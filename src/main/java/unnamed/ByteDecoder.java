/*
 * Declares decoding for byte arrays and for general objects, which may throw DecoderException.
 */
package unnamed;

import org.apache.commons.codec.DecoderException;

public interface ByteDecoder extends ObjectDecoder
{
    public byte[] decode( byte[] pArray ) throws DecoderException;

    @Override
    public Object decode( Object pObject ) throws DecoderException;
}
