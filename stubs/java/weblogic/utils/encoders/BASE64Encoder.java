// Stand-in for WebLogic's weblogic.utils.encoders (part of the WebLogic server, not served by any
// registry): encodes bytes as BASE64 text in lines of 76 characters, each ended by a line break.
package weblogic.utils.encoders;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {
    public String encodeBuffer(byte[] buffer) {
        String text = Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(buffer);
        return text.isEmpty() ? text : text + "\n";
    }
}
