// Stand-in for the Decoder package (a copy of the JDK's old sun.misc BASE64 decoder classes that
// the app bundled; no registry serves it): decodes a text buffer into bytes.
package Decoder;

import java.io.IOException;

public abstract class CharacterDecoder {
    public abstract byte[] decodeBuffer(String inputString) throws IOException;
}
