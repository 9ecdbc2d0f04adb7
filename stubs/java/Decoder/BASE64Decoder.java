// Stand-in for the Decoder package (a copy of the JDK's old sun.misc BASE64 decoder classes that
// the app bundled; no registry serves it): decodes BASE64 text, line breaks allowed.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder extends CharacterDecoder {
    @Override
    public byte[] decodeBuffer(String inputString) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(inputString);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
