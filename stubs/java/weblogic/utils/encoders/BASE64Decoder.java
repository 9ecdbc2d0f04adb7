// Stand-in for WebLogic's weblogic.utils.encoders (part of the WebLogic server, not served by any
// registry): decodes BASE64 text, line breaks allowed.
package weblogic.utils.encoders;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String inputString) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(inputString);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
